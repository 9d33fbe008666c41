/*
 * Shows the levels of one question type as a five-column grid and opens a game for an unlocked
 * level. The static mTypeItem must be set before this screen starts, because initView, the
 * receiver and getLevelNum all read its id and name. The unlock point comes from the saved
 * LevelBean whose typeId matches. It is read at start and again whenever the
 * "sample.broadcast.gameListNotify" broadcast arrives. The question list is fetched once in
 * initData and its indices become the grid's items. Tapping an unlocked cell hands the full
 * question list and the chosen index to GamePageActivity through its static fields.
 */
package flc.ast.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fds.onm.llk.R;

import flc.ast.BaseAc;
import flc.ast.adapter.SelectLevelAdapter;
import flc.ast.bean.LevelBean;
import flc.ast.databinding.ActivitySelectLevelBinding;

import java.util.ArrayList;
import java.util.List;

import callback.QuestionCallback;

import data.SignStorage;

import stark.common.api.StkResApi;
import stark.common.bean.StkQuesBean;
import stark.common.bean.StkQuesTypeList;

public class SelectLevelActivity extends BaseAc<ActivitySelectLevelBinding> {

    //关卡
    private SelectLevelAdapter selectLevelAdapter;
    public static StkQuesTypeList.StkQuesType mTypeItem;
    private List<Integer> mLevelNumList;
    private List<LevelBean> levelBeanList;
    private List<StkQuesBean> mCurGameList;
    /**
     * Stays 0 when no saved LevelBean matches the type, and with the check in onItemClickCallback
     * that leaves every cell locked.
     */
    private int currentPos = 0;


    @Override
    public int onCreate() {
        return R.layout.activity_select_level;
    }

    @Override
    public void initView() {
        levelBeanList = new ArrayList<>();
        List<LevelBean> list = SignStorage.getLevelList();
        if (list != null && list.size() != 0) {
            levelBeanList.addAll(list);
        }

        // Takes the first entry whose typeId matches; e.g. a saved curLevel of 3 makes currentPos
        // 3, so cells 0, 1 and 2 can be opened.
        for (int i = 0; i < levelBeanList.size(); i++) {
            if (levelBeanList.get(i).getTypeId() == mTypeItem.id) {
                currentPos = levelBeanList.get(i).getCurLevel();
                break;
            }
        }

        mLevelNumList = new ArrayList<>();
        mCurGameList = new ArrayList<>();
        mDataBinding.ivLevelBack.setOnClickListener(this);
        mDataBinding.rvLevel.setLayoutManager(new GridLayoutManager(mContext, 5));
        selectLevelAdapter = new SelectLevelAdapter();
        mDataBinding.rvLevel.setAdapter(selectLevelAdapter);
        selectLevelAdapter.unlockPos = currentPos;
        selectLevelAdapter.setOnItemClickListener(this);

        // Registered here on mContext and unregistered in onDestroy; the two calls must stay
        // paired, since unregistering a receiver that was never registered throws.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sample.broadcast.gameListNotify");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Repeats the lookup from initView so the grid reflects a newly saved curLevel, then redraws
     * all cells with the new unlock point.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            levelBeanList = new ArrayList<>();
            List<LevelBean> list = SignStorage.getLevelList();
            if (list != null && list.size() != 0) {
                levelBeanList.addAll(list);
            }

            for (int i = 0; i < levelBeanList.size(); i++) {
                if (levelBeanList.get(i).getTypeId() == mTypeItem.id) {
                    currentPos = levelBeanList.get(i).getCurLevel();
                    break;
                }
            }
            selectLevelAdapter.unlockPos = currentPos;
            selectLevelAdapter.notifyDataSetChanged();
        }
    };

    private void getLevelNum() {

        // Requests the type's questions with createParamMap(1, 100). On success, each question's
        // index 0..n-1 becomes a grid item and the questions are kept in mCurGameList for the game
        // screen. On failure, the message is shown as a toast.
        StkResApi.getQuestionList(this, mTypeItem.id,
                StkResApi.createParamMap(1, 100), new QuestionCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object obj) {
                        List<StkQuesBean> list = (List<StkQuesBean>) obj;
                        if (success) {
                            for (int i = 0; i < list.size(); i++) {
                                mLevelNumList.add(i);
                            }
                            mCurGameList.addAll(list);
                            selectLevelAdapter.setList(mLevelNumList);
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }


    @Override
    public void initData() {
        getLevelNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivLevelBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Cells at or beyond currentPos are locked, so the tap only shows the not-yet-unlocked
        // toast.
        if (position >= currentPos) {
            ToastUtils.showShort("该关卡还未解锁");
            return;
        }
        // GamePageActivity takes its input from these static fields, so all five must be set
        // before it starts; the result comes back with request code 100.
        GamePageActivity.mAllList = mCurGameList;
        GamePageActivity.currentLevel = position;
        GamePageActivity.totalLevel = mCurGameList.size();
        GamePageActivity.mTypeName = mTypeItem.name;
        GamePageActivity.mTypeId = mTypeItem.id;
        startActivityForResult(new Intent(mContext, GamePageActivity.class), 100);
    }
}
