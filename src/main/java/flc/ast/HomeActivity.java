package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import fds.onm.llk.R;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.NoteFragment;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.ReadFragment;

/** The launcher: four tabs, bookshelf, reading, notes and game; the bookshelf shows first. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvBook.setOnClickListener(this);
        mDataBinding.tvRead.setOnClickListener(this);
        mDataBinding.tvNote.setOnClickListener(this);
        mDataBinding.tvPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showTab(new BookFragment());
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvBook:
                showTab(new BookFragment());
                break;
            case R.id.tvRead:
                showTab(new ReadFragment());
                break;
            case R.id.tvNote:
                showTab(new NoteFragment());
                break;
            case R.id.tvPlay:
                showTab(new PlayFragment());
                break;
        }
    }

    private void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }
}
