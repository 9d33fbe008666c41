package stark.common.bean;

/** Stand-in for the resource server's tag bean. */
public class StkTagResBean {
    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }
}
