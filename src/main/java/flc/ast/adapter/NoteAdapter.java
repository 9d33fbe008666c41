/*
 * Binds a NoteBean's title, content and saved time to one note row for NoteListActivity; the
 * screen sets the click handling.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;
import flc.ast.bean.NoteBean;

public class NoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {
    public NoteAdapter() {
        super(R.layout.item_note);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, NoteBean item) {
        holder.setText(R.id.tvTitle, item.getTitle()).setText(R.id.tvContent, item.getContent()).setText(R.id.tvDate, item.getDate());
    }
}
