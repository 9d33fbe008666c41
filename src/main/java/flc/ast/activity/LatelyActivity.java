/*
 * Shows the stored recent list in a single column. A tap hands the row's stored path to
 * FileOpener, and the back arrow, the only plain click registered, finishes the screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;

import data.SignStorage;
import util.FileOpener;
import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.adapter.Recent2Adapter;
import flc.ast.databinding.ActivityListBinding;

/** Every recent read; a tap opens the book. */
public class LatelyActivity extends BaseAc<ActivityListBinding> {
    private Recent2Adapter recentAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText("最近阅读");
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        recentAdapter = new Recent2Adapter();
        mDataBinding.rvList.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Read once in initData, so entries added while this screen stays open show only after it
        // is recreated.
        recentAdapter.setList(SignStorage.getRecentList());
    }

    @Override
    public void onClickCallback(View v) {
        finish();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FileOpener.open(mContext, new File(recentAdapter.getItem(position).getBookFile()));
    }
}
