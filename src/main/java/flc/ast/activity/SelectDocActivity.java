/*
 * Lets the user pick one document file from those found on the device and returns its path to the
 * caller. startForRet opens the screen for a result. initData asks MediaStoreHelper for book files
 * with a BookFileCallback bound to this activity, and updateDocList/setDocList replace the
 * adapter's list. Tapping a row stores its index in temPos and copies it into the adapter's
 * lastPos and curPos. The confirm view then sends that item's path back under the "path" extra
 * with RESULT_OK.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.novelreader.book.utils.media.MediaStoreHelper;
import com.stark.novelreader.read.BookFileCallback;

import fds.onm.llk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.DocAdapter;
import flc.ast.databinding.ActivitySelectDocBinding;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.IntentUtil;

public class SelectDocActivity extends BaseAc<ActivitySelectDocBinding> {
    //用于记录选择的position
    private int temPos = -1;
    /**
     * -1 means no row is chosen; the confirm handler checks for a negative value before it reads
     * an item.
     */
    private String mSelectPath;
    private DocAdapter docAdapter;

    /**
     * Static entry point that pushes a file list into the given activity; setNewInstance replaces
     * the adapter's data rather than appending to it.
     */
    public static void updateDocList(SelectDocActivity activity, List<File> list) {
        activity.setDocList(list);
    }
    private void setDocList(List<File> list) {
        docAdapter.setNewInstance(list);
    }

    public static void startForRet(Activity activity, int requestCode) {
        Intent intent = IntentUtil.getIntent(activity, SelectDocActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_doc;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelectBack.setOnClickListener(this);
        mDataBinding.tvSelectNum.setOnClickListener(this);
        mDataBinding.rvDocument.setLayoutManager(new LinearLayoutManager(mContext));
        docAdapter=new DocAdapter();
        mDataBinding.rvDocument.setAdapter(docAdapter);
        docAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        MediaStoreHelper.getAllBookFile(this, new BookFileCallback(this));
        // Runs right after the file query starts, so at first both markers become -1 and no row is
        // marked.
        docAdapter.lastPos = docAdapter.curPos = temPos;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivSelectBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvSelectNum) {
            // nothing selected yet
            if (temPos < 0) {
                return;
            }
            File file=docAdapter.getItem(temPos);
            Intent intent = new Intent();
            // The path goes back under the key "path", and finish closes the picker.
            intent.putExtra("path",file.getPath());
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous choice goes to lastPos and the new one to curPos, e.g. tapping row 4 after
        // row 1 gives lastPos 1 and curPos 4; notifyDataSetChanged then redraws every row.
        docAdapter.lastPos = temPos;
        docAdapter.curPos = position;
        temPos = position;
        docAdapter.notifyDataSetChanged();
    }
}
