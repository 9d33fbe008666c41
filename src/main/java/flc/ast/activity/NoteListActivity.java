/*
 * Lists every stored note and opens NoteDetailActivity. It passes the chosen note, or null for a
 * new one, through that screen's static mItem before starting it.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.ActivityListBinding;

/** Every stored note; a tap opens it, the add button opens an empty one. */
public class NoteListActivity extends BaseAc<ActivityListBinding> {
    private NoteAdapter noteAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText("全部笔记");
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvAdd.setVisibility(View.VISIBLE);
        mDataBinding.tvAdd.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        noteAdapter = new NoteAdapter();
        mDataBinding.rvList.setAdapter(noteAdapter);
        noteAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads in onResume rather than in initData, so notes saved in NoteDetailActivity appear
        // when this screen comes back to the front.
        noteAdapter.setList(SignStorage.getNoteList());
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvAdd) {
            // Clears any note left from an earlier tap; otherwise the detail screen would open
            // that note instead of an empty one.
            NoteDetailActivity.mItem = null;
            startActivity(NoteDetailActivity.class);
        } else {
            // Any click other than add comes from the back arrow.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item comes from the list loaded in onResume, and NoteDetailActivity finds it again
        // by value when it saves.
        NoteDetailActivity.mItem = noteAdapter.getItem(position);
        startActivity(NoteDetailActivity.class);
    }
}
