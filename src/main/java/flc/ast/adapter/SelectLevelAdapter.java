/*
 * Items are zero-based level indices, compared directly against unlockPos.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;

/** Level cells numbered from 1; cells at or past unlockPos look locked (grey). */
public class SelectLevelAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public int unlockPos;

    public SelectLevelAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        // Shown one-based, so item 0 reads "1". With unlockPos 4, items 0 to 3 are yellow and item
        // 4 onwards are grey.
        holder.setText(R.id.tvText, String.valueOf(item + 1))
                .setBackgroundColor(R.id.tvText, Color.parseColor(item >= unlockPos ? "#BDBDBD" : "#FEC335"));
    }
}
