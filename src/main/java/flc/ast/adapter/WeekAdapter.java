/*
 * Binds each string as it is to a text cell. GamePageActivity uses it for options, and a tap's
 * getItem returns the string that is checked against the answer.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;

/** A row of plain texts: the week-day names, or a question's options. */
public class WeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WeekAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvText, item);
    }
}
