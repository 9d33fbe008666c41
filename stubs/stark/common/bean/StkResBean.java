package stark.common.bean;

/** Stand-in for the resource server's resource bean. */
public class StkResBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
