/*
 * Binds each Bookshelf to a tile with its image resource and name. The add button reaches a
 * listener only when the screen registers ivClassifyAdd as a child click id, as
 * ClassifyMoreActivity does.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.novelcreator.lib.model.bean.Bookshelf;

import fds.onm.llk.R;

/** Category tiles: image, name and an add button (ivClassifyAdd). */
public class HomeClassifyAdapter extends BaseQuickAdapter<Bookshelf, BaseViewHolder> {
    public HomeClassifyAdapter() {
        super(R.layout.item_classify);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Bookshelf item) {
        holder.setImageResource(R.id.ivImage, item.getImageRes()).setText(R.id.tvName, item.getName());
    }
}
