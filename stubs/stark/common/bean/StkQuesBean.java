package stark.common.bean;

import java.util.List;

/** Stand-in for the resource server's question bean: the answer is the text of the right option. */
public class StkQuesBean {
    public String question;
    public List<String> options;
    public String answer;
}
