/*
 * Shows only each resource's name in a plain text cell; PoetryActivity lays them out two to a row
 * and handles the taps.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fds.onm.llk.R;
import stark.common.bean.StkResBean;

public class PoetryAdapter2 extends BaseQuickAdapter<StkResBean, BaseViewHolder> {
    public PoetryAdapter2() {
        super(R.layout.item_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StkResBean item) {
        holder.setText(R.id.tvText, item.getName());
    }
}
