/*
 * An immutable value object. Equality covers all three fields, and NoteDetailActivity relies on
 * this to find a note again in a list freshly parsed from storage.
 */
package flc.ast.bean;

import java.util.Objects;

/** A note: title, content and the time it was saved. */
public class NoteBean {
    private final String title;
    private final String content;
    private final String date;

    public NoteBean(String title, String content, String date) {
        this.title = title;
        this.content = content;
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NoteBean)) {
            return false;
        }
        NoteBean note = (NoteBean) o;
        // Objects.equals accepts null fields, so two notes that both have a null title can still
        // compare equal.
        return Objects.equals(title, note.title) && Objects.equals(content, note.content) && Objects.equals(date, note.date);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal notes always have equal hashes.
        return Objects.hash(title, content, date);
    }
}
