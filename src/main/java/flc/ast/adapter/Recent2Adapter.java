/*
 * Binds recent-read entries to plain text cells.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;
import flc.ast.bean.RecentBean;

/** Recent reads by name; the blank item (no book file) shows an add sign. */
public class Recent2Adapter extends BaseQuickAdapter<RecentBean, BaseViewHolder> {
    public Recent2Adapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecentBean item) {
        // getBookFile must not be null, because isEmpty is called on it. An entry with an empty
        // path shows "+" instead of its name.
        holder.setText(R.id.tvText, item.getBookFile().isEmpty() ? "+" : item.getName());
    }
}
