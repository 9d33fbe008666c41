/*
 * Mutable holder with a getter and a setter for every field; the constructor sets the day and the
 * two timestamps, while sub stays 0 until setSub is called, as the tests do to seed 7 or 30
 * minutes.
 */
package flc.ast.bean;

/** A reading-time entry: its day (yyyy/MM/dd), start and end in millis, and the minutes read that day. */
public class TimeBean {
    private String data;
    private long time;
    private long last;
    private int sub;

    public TimeBean(String data, long time, long last) {
        this.data = data;
        this.time = time;
        this.last = last;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLast() {
        return last;
    }

    public void setLast(long last) {
        this.last = last;
    }

    public int getSub() {
        return sub;
    }

    public void setSub(int sub) {
        this.sub = sub;
    }
}
