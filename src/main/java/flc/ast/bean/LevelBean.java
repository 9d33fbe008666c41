/*
 * Stored by SignStorage as JSON, one entry per question type. GamePageActivity raises curLevel
 * when a level is solved.
 */
package flc.ast.bean;

/** The stored level of a question type: levels below curLevel are open. */
public class LevelBean {
    private final int typeId;
    private final String name;
    /**
     * The only mutable field; typeId and name are fixed when the bean is built.
     */
    private int curLevel;

    public LevelBean(int typeId, String name, int curLevel) {
        this.typeId = typeId;
        this.name = name;
        this.curLevel = curLevel;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getCurLevel() {
        return curLevel;
    }

    public void setCurLevel(int curLevel) {
        this.curLevel = curLevel;
    }
}
