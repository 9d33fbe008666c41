/*
 * Shows the default bookshelves from BookshelfManager in a three-column grid. Only each tile's add
 * button is registered as a child click, so a tap elsewhere on a tile does nothing.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.novelcreator.lib.model.BookshelfManager;

import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.adapter.HomeClassifyAdapter;
import flc.ast.databinding.ActivityListBinding;

/** Every category; a category's add button adds a book. */
public class ClassifyMoreActivity extends BaseAc<ActivityListBinding> {
    private HomeClassifyAdapter classifyAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText("全部分类");
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        classifyAdapter = new HomeClassifyAdapter();
        classifyAdapter.addChildClickViewIds(R.id.ivClassifyAdd);
        mDataBinding.rvList.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        classifyAdapter.setList(BookshelfManager.getInstance().getDefBookshelves());
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back arrow is registered for plain clicks, so any click here means going back.
        finish();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Sets type 1 for every category before opening BookAddActivity, which reads this static
        // when it saves the recent entry.
        BookAddActivity.mType = 1;
        startActivity(BookAddActivity.class);
    }
}
