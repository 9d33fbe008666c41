/*
 * Binds each MyCalendarBean to one text cell of the month grid that RecordListAdapter builds.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;
import flc.ast.bean.MyCalendarBean;

/** Calendar cells: checked-in days on green, today in red, other months' days in grey. */
public class CalendarAdapter extends BaseQuickAdapter<MyCalendarBean, BaseViewHolder> {
    public CalendarAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyCalendarBean item) {
        // The text colour takes the first case that holds, so grey for another month's day wins
        // over red for today. The green background is set on its own, so a checked-in today shows
        // red text on green.
        holder.setText(R.id.tvText, item.getDate())
                .setTextColor(R.id.tvText, Color.parseColor(item.isOtherMonth() ? "#BBBBBB" : item.isToday() ? "#E53935" : "#333333"))
                .setBackgroundColor(R.id.tvText, item.isRecord() ? Color.parseColor("#81C784") : Color.TRANSPARENT);
    }
}
