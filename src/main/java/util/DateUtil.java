/*
 * Static helpers that format the current time, parse text to millis and turn a date string into a
 * weekday name from the app's string resources. getWeekName depends on toTime, so text the format
 * cannot parse becomes -1 ms and yields the weekday of that instant rather than an error.
 */
package util;

import com.blankj.utilcode.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import fds.onm.llk.R;

public class DateUtil {
    /** Indexed by Calendar.DAY_OF_WEEK - 1, so that the names are the app's own whatever the device's language. */
    private static final int[] WEEK_NAMES = {R.string.sunday_text, R.string.monday_text, R.string.tuesday_text,
            R.string.wednesday_text, R.string.thursday_text, R.string.friday_text, R.string.saturday_text};

    public static String getNowString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /** The time in millis, or -1 for text that the format can't parse. */
    public static long toTime(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String getWeekName(String date, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(toTime(date, format));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes
        // 0–6; a Thursday, 5, picks thursday_text at index 4.
        return Utils.getApp().getString(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }
}
