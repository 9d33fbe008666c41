/*
 * Robolectric tests of sign-in: the month grid's layout and its record marks, the once-a-day
 * check-in, and the yearly record screen that loads in the background. Sign-ins are seeded raw as
 * yyyy.MM.dd text under key_sign_list, and pick() drives the date pickers through the latest
 * dialog shown.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.activity.SignInActivity;
import flc.ast.activity.SignRecordActivity;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.bean.MyCalendarBean;

@RunWith(RobolectricTestRunner.class)
public class SignTest {
    /**
     * The calendar adapter's cells, one per grid position and seven to a row, so an index modulo 7
     * gives a weekday column.
     */
    private static List<MyCalendarBean> grid(SignInActivity sign) {
        return ((CalendarAdapter) Ui.list(sign, R.id.rvCalendar).getAdapter()).getData();
    }

    /** The cell of the given day of the shown month. */
    private static int cellOf(List<MyCalendarBean> grid, int day) {
        // Cells of other months are skipped so that a leading 31 or a trailing 1 of a neighbouring
        // month is not matched; the result is -1 when the day is not shown.
        for (int i = 0; i < grid.size(); i++) {
            if (!grid.get(i).isOtherMonth() && grid.get(i).getDate().equals(String.valueOf(day))) {
                return i;
            }
        }
        return -1;
    }

    private static void pick(int year, int month) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npYear)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.npMonth)).setValue(month);
        dialog.findViewById(R.id.tvConfirm).performClick();
        Ui.idle();
    }

    @Test
    public void monthGridPutsEachFirstUnderItsWeekdayInAnyLanguage() {
        // With a US default locale, the grid and the week names must still follow the app's own
        // week_list, which starts on Sunday.
        Locale.setDefault(Locale.US);
        SignInActivity sign = Ui.start(SignInActivity.class);
        Calendar now = Calendar.getInstance();
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), Ui.text(sign, R.id.tvDate));
        List<MyCalendarBean> grid = grid(sign);
        assertTrue(grid.get(cellOf(grid, now.get(Calendar.DAY_OF_MONTH))).isToday());
        String[] week = sign.getResources().getStringArray(R.array.week_list);
        assertEquals(7, Ui.list(sign, R.id.rvWeekDay).getAdapter().getItemCount());
        // A sign-in on 2024.02.29 is stored before February 2024 is picked, so the leap day's cell
        // is marked.
        SignStorage.spHelper.sp.edit().putString("key_sign_list", "2024.02.29").apply();
        Ui.tap(sign, R.id.tvDate);
        pick(2024, 2);
        assertEquals("2024年02月", Ui.text(sign, R.id.tvDate));
        grid = grid(sign);
        assertTrue(grid.get(cellOf(grid, 29)).isRecord());
        // Three cells before February 1 is January 29, which has the sign-in's day number but
        // another month, so it stays unmarked.
        assertFalse(grid.get(cellOf(grid, 1) - 3).isRecord());
        // February 1, 2024 was a Thursday, so its index modulo 7 is 4, week_list's "四", and
        // January 31 comes just before it.
        assertEquals("四", week[cellOf(grid, 1) % 7]);
        assertEquals("31", grid.get(cellOf(grid, 1) - 1).getDate());
        // 29 cells from the 1st to the end mean the grid stops at the leap day, with no next-month
        // cells after it.
        assertEquals(29, grid.size() - cellOf(grid, 1));
        // 1900 is divisible by 100 but not by 400, so it is not a leap year and February has 28
        // days.
        sign.setDay(1900, 2);
        assertEquals(28, grid(sign).size() - cellOf(grid(sign), 1));
        // November 1, 2026 is a Sunday, so it opens a row at column 0.
        sign.setDay(2026, 11);
        assertEquals("日", week[cellOf(grid(sign), 1) % 7]);
    }

    @Test
    public void checkInOncePerDay() {
        SignInActivity sign = Ui.start(SignInActivity.class);
        // The first check-in succeeds, relabels the button, counts one day and marks today's cell;
        // the second is refused and stores nothing.
        Ui.tap(sign, R.id.ivToSign);
        assertEquals("签到成功", Ui.toast());
        assertEquals("今日已签到", Ui.text(sign, R.id.ivToSign));
        assertEquals("太棒了，你已经累计签到1天！", Ui.text(sign, R.id.tvSignNum));
        List<MyCalendarBean> grid = grid(sign);
        assertTrue(grid.get(cellOf(grid, Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).isRecord());
        Ui.tap(sign, R.id.ivToSign);
        assertEquals("今日已签到，明天再来吧", Ui.toast());
        assertEquals(1, SignStorage.getSignList().size());
    }

    @Test
    public void recordShowsTheChosenYearsCheckIns() throws Exception {
        // A sign-in on March 5, 2025; the record screen shows a loading dialog while its 12 months
        // fill in the background.
        SignStorage.spHelper.sp.edit().putString("key_sign_list", "2025.03.05").apply();
        SignInActivity sign = Ui.start(SignInActivity.class);
        Ui.tap(sign, R.id.tvRecord);
        SignRecordActivity record = Ui.next(SignRecordActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        RecordListAdapter months = (RecordListAdapter) Ui.list(record, R.id.rvRecord).getAdapter();
        // Ui.await polls until the background results reach the main thread, so the checks that
        // follow see them.
        Ui.await(() -> months.getItemCount() == 12);
        Ui.tap(record, R.id.tvYear);
        // Picking 2025 reloads that year; index 2 is March, where the 5th is marked and the 6th is
        // not, after which the loading dialog hides.
        pick(2025, 1);
        Ui.await(() -> months.getData().get(2).getDays().stream().anyMatch(MyCalendarBean::isRecord));
        List<MyCalendarBean> march = months.getData().get(2).getDays();
        assertEquals("3月", months.getData().get(2).getMonth());
        assertTrue(march.get(cellOf(march, 5)).isRecord());
        assertFalse(march.get(cellOf(march, 6)).isRecord());
        Ui.await(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
    }
}
