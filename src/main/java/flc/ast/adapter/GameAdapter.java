/*
 * Shows question-type names. selectedPosition is set from outside and takes effect only when rows
 * are bound again.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;
import stark.common.bean.StkQuesTypeList;

/** Question types; the one at selectedPosition is highlighted. */
public class GameAdapter extends BaseQuickAdapter<StkQuesTypeList.StkQuesType, BaseViewHolder> {
    public int selectedPosition = -1;

    public GameAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkQuesTypeList.StkQuesType item) {
        // The default -1 matches no layout position, so nothing is highlighted until a caller sets
        // it. Cells that are not selected get light grey rather than a transparent background.
        holder.setText(R.id.tvText, item.name)
                .setBackgroundColor(R.id.tvText, Color.parseColor(holder.getLayoutPosition() == selectedPosition ? "#FEC335" : "#EEEEEE"));
    }
}
