/*
 * TABS and PAGES run in parallel: the tab at index i shows the fragment class at index i, so both
 * must keep the same order and length.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import fds.onm.llk.R;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.NoteFragment;
import flc.ast.fragment.PlayFragment;
import flc.ast.fragment.ReadFragment;

/** The launcher: four tabs, bookshelf, reading, notes and game; the bookshelf shows first. */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private static final int[] TABS = {R.id.tvBook, R.id.tvRead, R.id.tvNote, R.id.tvPlay};
    private static final List<Class<? extends Fragment>> PAGES =
            List.of(BookFragment.class, ReadFragment.class, NoteFragment.class, PlayFragment.class);

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
    }

    @Override
    public void initData() {
        // Acts as a click on the bookshelf tab, so the first page loads through the same path as a
        // user tap.
        onClickCallback(mDataBinding.tvBook);
    }

    @Override
    public void onClickCallback(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (v.getId() == TABS[i]) {
                // Replacing by class makes the fragment manager create a new fragment on every tab
                // tap, which drops the earlier page's state.
                getSupportFragmentManager().beginTransaction().replace(R.id.flContent, PAGES.get(i), null).commit();
            }
        }
    }
}
