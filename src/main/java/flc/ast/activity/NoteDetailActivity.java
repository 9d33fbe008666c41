/*
 * NoteListActivity sets mItem before starting this screen. Saving always builds a fresh NoteBean
 * stamped with the current time. It replaces the stored note equal to mItem, or inserts the new
 * note when none matches, and then saves the whole list.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.bean.NoteBean;
import flc.ast.databinding.ActivityNoteDetailBinding;
import util.DateUtil;

/** Shows and edits mItem, or a new note when it is null; saving tells the notes tab through "jason.broadcast.noteListNotify". */
public class NoteDetailActivity extends BaseAc<ActivityNoteDetailBinding> {
    public static NoteBean mItem;

    @Override
    public int onCreate() {
        return R.layout.activity_note_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        if (mItem != null) {
            mDataBinding.etTitle.setText(mItem.getTitle());
            mDataBinding.etContent.setText(mItem.getContent());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSave) {
            String content = mDataBinding.etContent.getText().toString();
            // Only the content has to be filled in; an empty title is allowed. Blank content shows
            // a toast and keeps the screen open.
            if (content.trim().isEmpty()) {
                ToastUtils.showShort("请输入笔记内容");
                return;
            }
            NoteBean note = new NoteBean(mDataBinding.etTitle.getText().toString(), content,
                    DateUtil.getNowString(new SimpleDateFormat("yyyy/MM/dd HH:mm")));
            List<NoteBean> list = SignStorage.getNoteList();
            // indexOf relies on NoteBean.equals, which compares title, content and date, so the
            // edited note is found by value in the freshly loaded list. A null mItem matches no
            // stored note and gives -1.
            int index = list.indexOf(mItem);
            if (index >= 0) {
                list.set(index, note);
            } else {
                // New notes go first, so the newest shows at the top of the list.
                list.add(0, note);
            }
            SignStorage.saveNoteList(list);
            sendBroadcast(new Intent("jason.broadcast.noteListNotify"));
        }
        finish();
    }
}
