/*
 * Shows one resource that PoetryActivity hands over through the static fields mItem and mTypeName,
 * set before this screen starts. mItem must not be null when initData runs. The back arrow is the
 * only registered click, and it finishes the screen.
 */
package flc.ast.activity;

import android.view.View;

import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPoetryDetailBinding;
import stark.common.bean.StkResBean;

/** A resource's type name, name and content. */
public class PoetryDetailActivity extends BaseAc<ActivityPoetryDetailBinding> {
    public static StkResBean mItem;
    public static String mTypeName;

    @Override
    public int onCreate() {
        return R.layout.activity_poetry_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tvType.setText(mTypeName);
        mDataBinding.tvName.setText(mItem.getName());
        mDataBinding.tvContent.setText(mItem.getContent());
    }

    @Override
    public void onClickCallback(View v) {
        finish();
    }
}
