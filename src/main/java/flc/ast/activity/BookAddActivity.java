/*
 * Opens SelectDocActivity at once with request code 1 and waits for its result, and this screen
 * finishes whatever comes back. On success the path extra becomes a RecentBean stamped with
 * today's date. Its type is the static mType, which callers set before starting this screen.
 */
package flc.ast.activity;

import android.content.Intent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import data.SignStorage;
import util.FileOpener;
import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.bean.RecentBean;
import flc.ast.databinding.ActivityListBinding;
import util.DateUtil;

/** Adds a book: the document chosen in SelectDocActivity goes first in the recent reads and opens. */
public class BookAddActivity extends BaseAc<ActivityListBinding> {
    public static int mType;

    @Override
    public int onCreate() {
        return R.layout.activity_list;
    }

    @Override
    public void initView() {
        mDataBinding.tvTitle.setText("添加书籍");
    }

    @Override
    public void initData() {
        SelectDocActivity.startForRet(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            File file = new File(data.getStringExtra("path"));
            List<RecentBean> list = SignStorage.getRecentList();
            // Drops any entry with the same path first, so a book added again moves to the top
            // instead of appearing twice.
            list.removeIf(bean -> bean.getBookFile().equals(file.getPath()));
            // mType is stored as a string; for example, ClassifyMoreActivity sets 1, which is
            // saved as "1".
            list.add(0, new RecentBean(file.getName(), file.getPath(), DateUtil.getNowString(new SimpleDateFormat("yyyy/MM/dd")), String.valueOf(mType)));
            SignStorage.saveRecentList(list);
            FileOpener.open(mContext, file);
        }
        finish();
    }
}
