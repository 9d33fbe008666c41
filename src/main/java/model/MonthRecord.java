/*
 * Pairs a month title, such as "3月" in SignTest, with that month's calendar cells; both are stored
 * as given, the list without a copy, so callers share it.
 */
package model;

import java.util.List;

import flc.ast.bean.MyCalendarBean;

/** One month of the sign-in record: its title and its calendar cells. */
public class MonthRecord {
    private final String month;
    private final List<MyCalendarBean> days;

    public MonthRecord(String month, List<MyCalendarBean> days) {
        this.month = month;
        this.days = days;
    }

    public String getMonth() {
        return month;
    }

    public List<MyCalendarBean> getDays() {
        return days;
    }
}
