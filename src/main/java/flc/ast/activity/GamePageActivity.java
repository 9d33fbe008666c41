/*
 * Callers fill the static fields before starting this screen. mAllList holds the questions,
 * currentLevel is a zero-based index into it, totalLevel appears in the title, and mTypeName and
 * mTypeId name the question type. A wrong option only shows a toast. A right one saves progress,
 * broadcasts, sets RESULT_OK and finishes.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.BaseAc;
import flc.ast.adapter.WeekAdapter;
import flc.ast.bean.LevelBean;
import flc.ast.databinding.ActivityGamePageBinding;
import stark.common.bean.StkQuesBean;

/**
 * One level: the question of currentLevel and its options. The right answer opens the next level of mTypeId in the
 * stored level list and tells SelectLevelActivity through "sample.broadcast.gameListNotify".
 */
public class GamePageActivity extends BaseAc<ActivityGamePageBinding> {
    public static List<StkQuesBean> mAllList;
    public static int currentLevel;
    public static int totalLevel;
    public static String mTypeName;
    public static int mTypeId;
    private WeekAdapter optionAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_game_page;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvOption.setLayoutManager(new LinearLayoutManager(mContext));
        optionAdapter = new WeekAdapter();
        mDataBinding.rvOption.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // currentLevel must be a valid index into mAllList. The title shows it one-based, so index
        // 2 of 10 levels reads as 3/10.
        StkQuesBean question = mAllList.get(currentLevel);
        mDataBinding.tvTitle.setText(mTypeName + "　第" + (currentLevel + 1) + "/" + totalLevel + "关");
        mDataBinding.tvQuestion.setText(question.question);
        optionAdapter.setList(question.options);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Compares the tapped option text with the answer by string equality, so the answer must
        // match one option exactly.
        if (!optionAdapter.getItem(position).equals(mAllList.get(currentLevel).answer)) {
            ToastUtils.showShort("回答错误，再想想");
            return;
        }
        // SelectLevelActivity reads the first stored entry of the type; levels below its curLevel are open.
        List<LevelBean> levels = SignStorage.getLevelList();
        for (LevelBean level : levels) {
            if (level.getTypeId() == mTypeId) {
                // Adding 2 opens the level after this one. Solving index 2 sets curLevel to 4,
                // which leaves indices 0 to 3 open, including index 3, the next level. max keeps
                // progress from going back when an earlier level is replayed.
                level.setCurLevel(Math.max(level.getCurLevel(), currentLevel + 2));
                // Stops at the first match, so only that entry changes.
                break;
            }
        }
        SignStorage.saveLevelList(levels);
        // Lets the level list refresh while this screen closes.
        sendBroadcast(new Intent("sample.broadcast.gameListNotify"));
        ToastUtils.showShort("回答正确");
        // Tells a caller that started this screen for a result that the level was solved.
        setResult(RESULT_OK);
        finish();
    }
}
