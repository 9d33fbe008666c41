/*
 * Shows a month calendar of daily sign-ins and lets the user sign in for today. SignStorage keeps
 * the sign-in days as a list of "yyyy.MM.dd" strings. Tapping the sign button appends today's date
 * and saves the list. showRecord then marks the matching cells, sets mHasSignIn and updates the
 * running total. setDay builds the cells for a year and month from the month length and the
 * weekday of the 1st, and setShowNowDay flags today's cell. The tvDate heading holds the shown
 * month as "yyyy年MM月" and showRecord parses that text back, so the heading and setDay must always
 * change together.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;

import util.DateUtil;
import util.ListStringUtil;

import fds.onm.llk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CalendarAdapter;
import flc.ast.adapter.WeekAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.databinding.ActivitySignInBinding;
import flc.ast.dialog.SelDateDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import data.SignStorage;

import stark.common.basic.event.EventStatProxy;

public class SignInActivity extends BaseAc<ActivitySignInBinding> {
    /**
     * Same pattern as the stored sign-in strings; getFirstWeekDay also parses its year.month.01
     * string through it.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    private WeekAdapter weekAdapter;
    private CalendarAdapter calendarAdapter;
    /**
     * Becomes true once showRecord finds today's date in the stored list, and it stops a second
     * tap from adding the same day again.
     */
    private boolean mHasSignIn;


    @Override
    public int onCreate() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initData() {
        mDataBinding.tvDate.setText(DateUtil.getNowString(new SimpleDateFormat("yyyy年MM月")));
        // setDay must run before showRecord, because showRecord only marks cells that are already
        // in the adapter.
        setDay(Integer.parseInt(DateUtil.getNowString(new SimpleDateFormat("yyyy"))), Integer.parseInt(DateUtil.getNowString(new SimpleDateFormat("M"))));
        showRecord();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.flAd);
        mDataBinding.ivSignBack.setOnClickListener(this);
        mDataBinding.tvRecord.setOnClickListener(this);
        mDataBinding.rvWeekDay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        weekAdapter = new WeekAdapter();
        mDataBinding.rvWeekDay.setAdapter(weekAdapter);
        weekAdapter.setOnItemClickListener(this);
        weekAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.week_list)));

        mDataBinding.rvCalendar.setLayoutManager(new GridLayoutManager(mContext, 7));
        calendarAdapter = new CalendarAdapter();
        mDataBinding.rvCalendar.setAdapter(calendarAdapter);
        calendarAdapter.setOnItemClickListener(this);
        mDataBinding.ivToSign.setOnClickListener(this);
        mDataBinding.tvDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSignBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivToSign) {
            if (!mHasSignIn) {
                // Copies the stored list, appends today as "yyyy.MM.dd" and writes it back under
                // "key_sign_list"; apply updates the preferences in memory at once and writes to
                // disk in the background.
                List<String> list_sign = new ArrayList<>();
                List<String> list = SignStorage.getSignList();
                if (list != null && list.size() != 0) {
                    list_sign.addAll(list);
                }
                list_sign.add(DateUtil.getNowString(format));
                SignStorage.spHelper.sp.edit().putString("key_sign_list", ListStringUtil.listToString(list_sign)).apply();
                ToastUtils.showShort(R.string.punch_success_tips);
            } else {
                ToastUtils.showShort(R.string.puch_alread_tips);
            }
            // Runs on both branches so the button text, marks and total reflect the list just
            // saved.
            showRecord();
        } else if (id == R.id.tvDate) {
            SelDateDialog selDateDialog = new SelDateDialog(mContext);
            selDateDialog.setListener(new SelDateDialog.DateSelectListener() {
                @Override
                public void onSelect(int year, int month) {
                    // The month is zero-padded to match the "yyyy年MM月" text that showRecord parses
                    // back.
                    mDataBinding.tvDate.setText(String.format("%d年%02d月", year, month));
                    setDay(year, month);
                    showRecord();
                }
            });
            selDateDialog.show();


        } else if (id == R.id.tvRecord) {
            startActivity(SignRecordActivity.class);
        }
    }


    /**
     * Maps the weekday name of the month's 1st to a column, Monday 0 through Sunday 6; a name that
     * matches none of the string resources falls back to 0.
     */
    private int getFirstWeekDay(int month, int year) {
        String day = DateUtil.getWeekName(year + "." + month + ".01", format);

        if (day.equals(getString(R.string.monday_text))) {
            return 0;
        } else if (day.equals(getString(R.string.tuesday_text))) {
            return 1;
        } else if (day.equals(getString(R.string.wednesday_text))) {
            return 2;
        } else if (day.equals(getString(R.string.thursday_text))) {
            return 3;
        } else if (day.equals(getString(R.string.friday_text))) {
            return 4;
        } else if (day.equals(getString(R.string.saturday_text))) {
            return 5;
        } else if (day.equals(getString(R.string.sunday_text))) {
            return 6;
        } else {
            return 0;
        }
    }

    /**
     * Months 4, 6, 9 and 11, and any value outside 1 to 12, fall to the default of 30. February
     * follows the Gregorian leap rule, so a year divisible by 100 but not by 400 gets 28.
     */
    private int getMonthDayCount(int month, int year) {
        int day_Count = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day_Count = 31;
                break;
            case 2:
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    day_Count = 29;
                } else {
                    day_Count = 28;
                }
                break;
            default:
                day_Count = 30;
        }
        return day_Count;
    }

    public final void setDay(int year, int month) {
        int monthDays = getMonthDayCount(month, year);
        // the month before January is December
        int lastMonthDays = getMonthDayCount(month == 1 ? 12 : month - 1, year);
        int weekNum = getFirstWeekDay(month, year);
        List<MyCalendarBean> calendarBeans = new ArrayList<>();
        // indexnum is incremented before use, so the first leading cell shows lastMonthDays -
        // weekNum. E.g. weekNum 2 after a 31-day month labels cells 0, 1 and 2 as 29, 30 and 31,
        // and day 1 lands in cell 3.
        int indexnum = lastMonthDays - weekNum - 1;
        for (int g = 0; g < 42; g++) {
            MyCalendarBean calendarBean;
            // Day d sits in cell d + weekNum. Cells after the last day satisfy g - weekNum > 0 and
            // are skipped, so the list holds weekNum + 1 + monthDays entries rather than 42, e.g.
            // 33 for weekNum 2 and a 30-day month.
            if (g > weekNum && g - weekNum <= monthDays) {
                calendarBean = new MyCalendarBean("" + (g - weekNum), g, false, false, false);
            } else {
                if (g - weekNum > 0) {
                    continue;
                }
                indexnum++;
                calendarBean = new MyCalendarBean("" + indexnum, g, false, false, true);
            }
            calendarBeans.add(calendarBean);
        }
        calendarAdapter.setList(calendarBeans);
        LogUtils.d("数据列表", calendarAdapter.getData());
        String day_ch = year + "." + month + ".";
        setShowNowDay(day_ch);
    }

    /**
     * Skips cells from the previous month, compares the unpadded year.month.day with today in
     * "yyyy.M.d" form, and stops at the first match.
     */
    public final void setShowNowDay(String day_ch) {
        for (MyCalendarBean myCalendarBean : calendarAdapter.getData()) {
            if (!TextUtils.isEmpty(myCalendarBean.getDate()) && !myCalendarBean.isOtherMonth()) {
                if ((day_ch + myCalendarBean.getDate()).equals(DateUtil.getNowString(new SimpleDateFormat("yyyy.M.d")))) {
                    myCalendarBean.setToday(true);
                    break;
                }
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }


    public final void showRecord() {
        // Clears every record flag first so that marks from an earlier month or list do not
        // linger.
        for (MyCalendarBean bean : calendarAdapter.getData()) {
            bean.setRecord(false);
        }
        String month = mDataBinding.tvDate.getText().toString();
        List<String> list_sign_in = SignStorage.getSignList();
        if (list_sign_in != null && list_sign_in.size() > 0) {
            for (String day : list_sign_in) {
                for (MyCalendarBean myCalendarBean : calendarAdapter.getData()) {
                    // Both sides become times: the stored day is parsed with format, and the
                    // heading text plus the cell number and 日 is parsed with "yyyy年MM月dd日". A cell
                    // therefore matches only that exact day of the shown month.
                    if (!myCalendarBean.isOtherMonth() && DateUtil.toTime(day, format) == DateUtil.toTime(month + myCalendarBean.getDate() + "日", new SimpleDateFormat("yyyy年MM月dd日"))) {
                        myCalendarBean.setRecord(true);
                    }
                }
                // Today's entry switches the button to its signed-in text and colour.
                if (day.equals(DateUtil.getNowString(format))) {
                    mHasSignIn = true;
                    mDataBinding.ivToSign.setText("今日已签到");
                    mDataBinding.ivToSign.setBackgroundColor(Color.parseColor("#FFDC89"));
                }
            }
        } else {
            mHasSignIn = false;
            mDataBinding.ivToSign.setText("立即签到");
            mDataBinding.ivToSign.setBackgroundColor(Color.parseColor("#FEC335"));
        }
        // The total is the number of stored entries, so it counts every saved date, not only the
        // shown month.
        List<String> listSignIn = SignStorage.getSignList();
        if (listSignIn != null && listSignIn.size() != 0) {
            mDataBinding.tvSignNum.setText("太棒了，你已经累计签到" + listSignIn.size() + "天！");
        } else {
            mDataBinding.tvSignNum.setText("太棒了，你已经累计签到0天！");
        }
        calendarAdapter.notifyDataSetChanged();
    }

  }
