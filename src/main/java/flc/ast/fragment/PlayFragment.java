/*
 * Shows up to three horizontal rows of game types and starts level selection for the chosen type.
 * initData requests the type list once and splits its first 18 items across the rows. It then
 * makes sure each type has a stored level record, starting at level 1, and saves the list. A tap
 * in any row selects that item and clears the other two rows. The start button passes the selected
 * type to SelectLevelActivity through a static field.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fds.onm.llk.R;

import flc.ast.activity.SelectLevelActivity;
import flc.ast.adapter.GameAdapter;
import flc.ast.bean.LevelBean;
import flc.ast.databinding.FragmentPlayBinding;

import java.util.ArrayList;
import java.util.List;

import callback.QuestionCallback;
import data.SignStorage;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkQuesTypeList;

public class PlayFragment extends BaseNoModelFragment<FragmentPlayBinding> {
    private GameAdapter gameLine1Adapter;
    private GameAdapter gameLine2Adapter;
    private GameAdapter gameLine3Adapter;
    /**
     * Hold the selected position in each row, with -1 meaning no selection. They start at 0, so
     * before any tap the start button picks item 0 of the first row.
     */
    private int pos1;
    private int pos2;
    private int pos3;
   /**
    * Filled from storage in initView; the type-list callback then appends records for new types to
    * it and saves it.
    */
   private List<LevelBean> levelBeanList;
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.ivStart.setOnClickListener(this);
        mDataBinding.rvGameLine1.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        gameLine1Adapter = new GameAdapter();//适配器添加
        mDataBinding.rvGameLine1.setAdapter(gameLine1Adapter);
        gameLine1Adapter.setOnItemClickListener(this);//item点击事件回调

        mDataBinding.rvGameLine2.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        gameLine2Adapter = new GameAdapter();
        mDataBinding.rvGameLine2.setAdapter(gameLine2Adapter);
        gameLine2Adapter.setOnItemClickListener(this);

        mDataBinding.rvGameLine3.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        gameLine3Adapter = new GameAdapter();
        mDataBinding.rvGameLine3.setAdapter(gameLine3Adapter);
        gameLine3Adapter.setOnItemClickListener(this);
        // -1 tells each adapter that nothing is highlighted, so no row shows a selection at first.
        gameLine2Adapter.selectedPosition=-1;
        gameLine1Adapter.selectedPosition=-1;
        gameLine3Adapter.selectedPosition=-1;

        levelBeanList = new ArrayList<>();//关卡等级的列表
        List<LevelBean> beans = SignStorage.getLevelList();//返回listbean
        if (beans != null && beans.size() != 0) {
            levelBeanList.addAll(beans);
        }

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only one row can hold a selection: choosing position 2 in row 2 gives pos2 = 2 and sets
        // pos1, pos3 and the other rows' selectedPosition to -1.
        if(adapter==gameLine1Adapter){
            pos1=position;
            pos2=-1;
            pos3=-1;
            gameLine1Adapter.selectedPosition=position;
            gameLine2Adapter.selectedPosition=-1;
            gameLine3Adapter.selectedPosition=-1;

        }else if (adapter==gameLine2Adapter){
            pos2=position;
            pos1=-1;
            pos3=-1;
            gameLine2Adapter.selectedPosition=position;
            gameLine1Adapter.selectedPosition=-1;
            gameLine3Adapter.selectedPosition=-1;
        }else if (adapter==gameLine3Adapter){
            pos3=position;
            pos2=-1;
            pos1=-1;
            gameLine3Adapter.selectedPosition=position;
            gameLine2Adapter.selectedPosition=-1;
            gameLine1Adapter.selectedPosition=-1;
        }
        // All three rows are redrawn because a tap in one row can clear the highlight in another.
        gameLine1Adapter.notifyDataSetChanged();
        gameLine2Adapter.notifyDataSetChanged();
        gameLine3Adapter.notifyDataSetChanged();
    }

    /**
     * Rows are filled by index: 0–5, 6–11 and 12–17, as far as the result reaches.
     */
    private void getGameClassify() {
        StkResApi.getQuestionTypeList(this, new QuestionCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object obj) {
                List<StkQuesTypeList.StkQuesType> list = (List<StkQuesTypeList.StkQuesType>) obj;
                if (success) {
                    // The loops use addData, so each result is appended to what a row already
                    // holds.
                    for (int i = 0; i < 6 && i < list.size(); i++) {
                        if (list.get(i) != null) {
                            gameLine1Adapter.addData(list.get(i));//添加数据源,ui会跟着变化
                        }

                    }
                    for (int i = 6; i <12 && i < list.size(); i++) {
                        if (list.get(i) != null) {
                            gameLine2Adapter.addData(list.get(i));//添加数据源,ui会跟着变化
                        }

                    }
                    for (int i = 12; i < 18 && i < list.size(); i++) {
                        if (list.get(i) != null) {
                            gameLine3Adapter.addData(list.get(i));//添加数据源,ui会跟着变化
                        }

                    }
                    // Each type not yet stored is appended with level 1 after the entries loaded from
                    // storage, then the combined list is saved.
                    for(int i=0;i<list.size();i++){
                        boolean stored=false;
                        for(LevelBean bean:levelBeanList){
                            // A type counts as stored when any existing record has the same id.
                            // For example, with stored ids {5} and received ids {5, 7}, only 7 is
                            // appended with level 1. Types past index 17, which no row shows,
                            // still get records.
                            stored|=bean.getTypeId()==list.get(i).id;
                        }
                        if(!stored){
                            levelBeanList.add(new LevelBean(list.get(i).id,list.get(i).name,1));
                        }
                    }
                    // Saved even when nothing was appended, so storage always holds the combined
                    // list after a successful response.
                    SignStorage.saveLevelList(levelBeanList);
                }
            }
        });



    }

    @Override
    public void initData() {
        getGameClassify();
    }

    @Override
    public int getPageType() {
        return 4;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivStart:
                // An empty first row means the type list has not loaded, so the start does
                // nothing.
                if(gameLine1Adapter.getData().isEmpty()){
                    break;
                }
                // The first row with a position other than -1 supplies the type. Because each tap
                // sets the other two positions to -1, at most one of the three checks matches
                // after any tap.
                if(pos1!=-1){
                    SelectLevelActivity.mTypeItem=gameLine1Adapter.getItem(pos1);
                }else if(pos2!=-1){
                    SelectLevelActivity.mTypeItem=gameLine2Adapter.getItem(pos2);
                }else if(pos3!=-1){
                    SelectLevelActivity.mTypeItem=gameLine3Adapter.getItem(pos3);
                }
                startActivity(SelectLevelActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_play;
    }
}
