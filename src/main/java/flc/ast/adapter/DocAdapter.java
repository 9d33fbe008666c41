/*
 * Lists files by name. Callers move curPos and lastPos and refresh the rows, since convert reads
 * only curPos.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

import fds.onm.llk.R;

/** Document rows; the row at curPos is highlighted, lastPos is the one chosen before it. */
public class DocAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    public int lastPos = -1;
    public int curPos = -1;

    public DocAdapter() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, File item) {
        // Compares with the holder's layout position, so a row repaints its highlight only when it
        // is bound again. The starting value of -1 highlights no row.
        holder.setText(R.id.tvText, item.getName())
                .setBackgroundColor(R.id.tvText, holder.getLayoutPosition() == curPos ? Color.parseColor("#FEC335") : Color.TRANSPARENT);
    }
}
