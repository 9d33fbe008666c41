/*
 * Nests a calendar grid inside each month row of the record list.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;
import model.MonthRecord;

/** One month a row: its title above a 7-column calendar grid. */
public class RecordListAdapter extends BaseQuickAdapter<MonthRecord, BaseViewHolder> {
    public RecordListAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MonthRecord item) {
        holder.setText(R.id.tvMonth, item.getMonth());
        RecyclerView rvDays = holder.getView(R.id.rvDays);
        // A new layout manager and CalendarAdapter are made on every bind, because a recycled row
        // may have shown another month. The inner adapter gets this month's day cells and shows
        // them seven to a row, in the order MonthRecord gives them.
        rvDays.setLayoutManager(new GridLayoutManager(getContext(), 7));
        CalendarAdapter calendarAdapter = new CalendarAdapter();
        calendarAdapter.setList(item.getDays());
        rvDays.setAdapter(calendarAdapter);
    }
}
