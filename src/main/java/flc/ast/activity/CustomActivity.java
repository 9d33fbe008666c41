/*
 * Reuses the note-editing layout with its content field hidden, so the title field alone takes the
 * category name. Saving with a name that is not blank adds a bookshelf and finishes. A blank name
 * shows a toast and keeps the screen open, and back finishes without saving.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.novelcreator.lib.model.BookshelfManager;

import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.databinding.ActivityNoteDetailBinding;

/** Makes a custom category from the name typed in the title field. */
public class CustomActivity extends BaseAc<ActivityNoteDetailBinding> {
    public static int mType;

    @Override
    public int onCreate() {
        return R.layout.activity_note_detail;
    }

    @Override
    public void initView() {
        mDataBinding.etContent.setVisibility(View.GONE);
        mDataBinding.etTitle.setHint("分类名称");
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            // Trimmed so that a name made only of spaces counts as empty.
            String name = mDataBinding.etTitle.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入分类名称");
                return;
            }
            BookshelfManager.getInstance().addBookshelf(name);
        }
        finish();
    }
}
