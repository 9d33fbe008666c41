package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import util.DateUtil;

import fds.onm.llk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.bean.MyCalendarBean;
import flc.ast.databinding.ActivitySignRecordBinding;
import flc.ast.dialog.SelYearDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import model.MonthRecord;

import data.SignStorage;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

/**
 * Shows a year of sign-in history as twelve month grids. initData and the year dialog both call
 * setDay. setDay shows a progress dialog, builds one MonthRecord per month in RxUtil's
 * doBackground and emits the list once. Its accept then hands that list to the adapter and
 * dismisses the dialog. Each month comes from getDay, which lays out 42 cells from the month
 * length (getDayNum) and the weekday of the 1st (getWeekNum). It then flags today's cell and any
 * day found in SignStorage's "yyyy.MM.dd" list.
 */
public class SignRecordActivity extends BaseAc<ActivitySignRecordBinding> {
    /**
     * Parses the stored sign-in strings, the year.month.01 string used for the weekday lookup, and
     * the year.month.day strings in getDay.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    private RecordListAdapter recordListAdapter;


    @Override
    public int onCreate() {
        return R.layout.activity_sign_record;
    }

    @Override
    public void initData() {
        String year = DateUtil.getNowString(new SimpleDateFormat("yyyy"));
        mDataBinding.tvYear.setText(DateUtil.getNowString(new SimpleDateFormat("yyyy年")));
        setDay(Integer.parseInt(year));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.flAd);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        recordListAdapter = new RecordListAdapter();
        mDataBinding.rvRecord.setAdapter(recordListAdapter);
        recordListAdapter.setOnItemClickListener(this);
        mDataBinding.tvYear.setOnClickListener(this);
        mDataBinding.ivRecordBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivRecordBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvYear) {
            // The chosen year rebuilds the whole twelve-month list through setDay.
            SelYearDialog selYearDialog = new SelYearDialog(this);
            selYearDialog.setListener(new SelYearDialog.YearSelectListener() {
                @Override
                public void onSelect(int year) {
                    setDay(year);
                }
            });
            selYearDialog.show();
        }
    }


    /**
     * For months 1 to 12 only February reaches the default, which uses the leap rule: divisible by
     * 4 and not by 100, or divisible by 400, gives 29.
     */
    private int getDayNum(int month, int year) {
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
            case 4:
            case 6:
            case 9:
            case 11:
                day_Count = 30;
                break;
            default:
                if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                    day_Count = 29;
                } else {
                    day_Count = 28;
                }
        }
        return day_Count;
    }

    /**
     * Column of the month's 1st, Monday 0 to Sunday 6, found by matching the weekday name against
     * the string resources; a name with no match gives 0.
     */
    private int getWeekNum(int month, int year) {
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

    private List<MyCalendarBean> getDay(int month, int year) {
        int day_num = getDayNum(month, year);
        int week_num = getWeekNum(month, year);

        List<MyCalendarBean> calendarBeans = new ArrayList<>();
        // All 42 cells are kept here. Cells outside the month get an empty date and the
        // other-month flag, and day d sits in cell d + week_num, e.g. week_num 4 puts day 1 in
        // cell 5.
        for (int g = 0; g < 42; g++) {
            MyCalendarBean calendarBean;
            if (g > week_num && g - week_num <= day_num) {
                calendarBean = new MyCalendarBean("" + (g - week_num), g, false, false, false);
            } else {
                calendarBean = new MyCalendarBean("", g, false, false, true);
            }
            calendarBeans.add(calendarBean);
        }

        // Read once per month, so building a year reads the stored list 12 times.
        List<String> list_sign_in = SignStorage.getSignList();
        for (MyCalendarBean myCalendarBean : calendarBeans) {
            if (!TextUtils.isEmpty(myCalendarBean.getDate())) {
                // The unpadded year.month.day is compared with today in "yyyy.M.d" form.
                if ((year + "." + month + "." + myCalendarBean.getDate()).equals(DateUtil.getNowString(new SimpleDateFormat("yyyy.M.d")))) {
                    myCalendarBean.setToday(true);
                }
            }
            if (list_sign_in != null && list_sign_in.size() > 0) {
                for (String day : list_sign_in) {
                    // Both sides are compared as times from the same "yyyy.MM.dd" pattern, and the
                    // inner loop stops at the first stored day that matches the cell.
                    if (DateUtil.toTime(day, format) == DateUtil.toTime(year + "." + month + "." + myCalendarBean.getDate(), new SimpleDateFormat("yyyy.MM.dd"))) {
                        myCalendarBean.setRecord(true);
                        break;
                    }
                }
            }
        }

        return calendarBeans;
    }

    public final void setDay(int year) {
        // The dialog shown here is closed in accept after a delay of 800 ms.
        showDialog(getString(R.string.get_sign_in_ing));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<MonthRecord> monthRecords_year = new ArrayList<>();
                // i runs from 0 to 11, so month i + 1 is built and labelled "(i + 1)月"; the
                // default branch shares case 0's label.
                for (int i = 0; i < 12; i++) {
                    List<MyCalendarBean> calendarBeans = getDay(i + 1, year);
                    MonthRecord monthRecord;
                    switch (i) {
                        case 0:
                        default:
                            monthRecord = new MonthRecord("1月", calendarBeans);
                            break;
                        case 1:
                            monthRecord = new MonthRecord("2月", calendarBeans);
                            break;
                        case 2:
                            monthRecord = new MonthRecord("3月", calendarBeans);
                            break;
                        case 3:
                            monthRecord = new MonthRecord("4月", calendarBeans);
                            break;
                        case 4:
                            monthRecord = new MonthRecord("5月", calendarBeans);
                            break;
                        case 5:
                            monthRecord = new MonthRecord("6月", calendarBeans);
                            break;
                        case 6:
                            monthRecord = new MonthRecord("7月", calendarBeans);
                            break;
                        case 7:
                            monthRecord = new MonthRecord("8月", calendarBeans);
                            break;
                        case 8:
                            monthRecord = new MonthRecord("9月", calendarBeans);
                            break;
                        case 9:
                            monthRecord = new MonthRecord("10月", calendarBeans);
                            break;
                        case 10:
                            monthRecord = new MonthRecord("11月", calendarBeans);
                            break;
                        case 11:
                            monthRecord = new MonthRecord("12月", calendarBeans);
                            break;
                    }
                    monthRecords_year.add(monthRecord);
                }
                // The whole year is emitted as one list, which accept casts back to
                // List<MonthRecord>.
                emitter.onNext(monthRecords_year);
            }

            @Override
            public void accept(Object o) {
                recordListAdapter.setList((List<MonthRecord>) o);
                dismissDialog(800L);
            }
        });
    }
}
