package stark.common.bean;

/** Stand-in for the resource server's question-type bean. */
public class StkQuesTypeList {
    public static class StkQuesType {
        public int id;
        public String name;
    }
}
