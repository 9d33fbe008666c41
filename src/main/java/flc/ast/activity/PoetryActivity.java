/*
 * Callers set mTitleName and mHashId before starting this screen. initData asks the resource API
 * for the tag's resources, with mHashId appended to the request path and the parameter map from
 * createParamMap(1, 10). It then fills a two-column grid, or shows the returned message as a toast
 * on failure. A tap passes the resource and this screen's title on to PoetryDetailActivity.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.adapter.PoetryAdapter2;
import flc.ast.databinding.ActivityListBinding;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/** The resources of the tag mHashId, under its name mTitleName. */
public class PoetryActivity extends BaseAc<ActivityListBinding> {
    public static String mTitleName;
    public static String mHashId;
    private PoetryAdapter2 poetryAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText(mTitleName);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        poetryAdapter = new PoetryAdapter2();
        mDataBinding.rvList.setAdapter(poetryAdapter);
        poetryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        StkResApi.getTagResourceList(this, "http://resource-api.example/api/tag/getTagResourceList/" + mHashId,
                StkResApi.createParamMap(1, 10), (success, msg, list) -> {
                    if (success) {
                        // The result arrives as an untyped object and is cast here, so on success
                        // the API must deliver a list of StkResBean.
                        poetryAdapter.setList((List<StkResBean>) list);
                    } else {
                        // On failure the grid keeps what it held before and only the message is
                        // shown.
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        finish();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both statics must be set before startActivity, because the detail screen reads them in
        // initData.
        PoetryDetailActivity.mItem = poetryAdapter.getItem(position);
        PoetryDetailActivity.mTypeName = mTitleName;
        startActivity(PoetryDetailActivity.class);
    }
}
