/*
 * Immutable value built whole by its constructor; of the four values it keeps, only the name and
 * the book file's path can be read back, and BookTest expects the path exactly as File.getPath()
 * gave it.
 */
package flc.ast.bean;

/** A recent read: the book's name, its file's path, when it was added and its category type. */
public class RecentBean {
    private final String name;
    private final String bookFile;
    private final String date;
    private final String type;

    public RecentBean(String name, String bookFile, String date, String type) {
        this.name = name;
        this.bookFile = bookFile;
        this.date = date;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getBookFile() {
        return bookFile;
    }
}
