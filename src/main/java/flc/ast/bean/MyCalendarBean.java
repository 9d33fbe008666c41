/*
 * date and otherMonth are fixed at construction. today and record have setters, so a caller can
 * mark a cell after it is built. CalendarAdapter reads all three flags to choose the cell's text
 * and background colours.
 */
package flc.ast.bean;

/** One calendar cell: the day's number as text, and whether it is today, checked in, or of another month. */
public class MyCalendarBean {
    private final String date;
    private boolean today;
    private boolean record;
    private final boolean otherMonth;

    public MyCalendarBean(String date, int position, boolean today, boolean record, boolean otherMonth) {
        this.date = date;
        this.today = today;
        this.record = record;
        this.otherMonth = otherMonth;
    }

    public String getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public boolean isOtherMonth() {
        return otherMonth;
    }
}
