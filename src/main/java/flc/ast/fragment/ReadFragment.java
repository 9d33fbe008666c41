/*
 * Builds the reading screen from two remote requests made in initData. One returns category tags
 * that three fixed buttons open, and the other fills a two-column grid of resources. Both are
 * requested with the same paging arguments (1, 10) and show the error message as a toast on
 * failure. Tag and item data are handed to the next activity through static fields set just before
 * it starts.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import fds.onm.llk.R;

import flc.ast.activity.PoetryActivity;
import flc.ast.activity.PoetryDetailActivity;
import flc.ast.adapter.PoetryAdapter2;
import flc.ast.databinding.FragmentReadBinding;

import java.util.ArrayList;
import java.util.List;

import callback.QuestionCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

public class ReadFragment extends BaseNoModelFragment<FragmentReadBinding> {
    private PoetryAdapter2 poetryAdapter2;
    /**
     * Starts empty in initView so the button handler's size check works before the tag response
     * arrives. A successful response replaces it with the returned list.
     */
    private List<StkTagResBean> mClassifyList;
    private void getClassifyData() {
        // Requests the child tags whose first three entries back the three category buttons.
        StkResApi.getChildTagList(this, "http://resource-api.example/api/tag/getChildTagList/WxZzTKKn0Xl",
                StkResApi.createParamMap(1, 10), new QuestionCallback() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object list) {
                        if (success) {
                            // The list is stored as returned; the buttons read it only through the
                            // bounds check in onClickCallback.
                            mClassifyList = (List<StkTagResBean>) list;
                        } else {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }
    private void getReadData(){
        StkResApi.getTagResourceList(this,"http://resource-api.example/api/tag/getTagResourceList/6Jib737OCYG",
                StkResApi.createParamMap(1,10),new QuestionCallback(){
                    @Override
                    public void onResult(boolean success, String msg, @Nullable Object list) {
                        if(success){
                            // setList replaces the grid contents, so each successful response
                            // shows only the latest page.
                            poetryAdapter2.setList((List<StkResBean>) list);

                        }else{
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }
    @Override
    public void initData() {
        getClassifyData();
        getReadData();
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
        mClassifyList=new ArrayList<>();
        mDataBinding.ivAncient.setOnClickListener(this);
        mDataBinding.ivModern.setOnClickListener(this);
        mDataBinding.ivCeleb.setOnClickListener(this);

        // The grid places the resources two per row.
        mDataBinding.rvPoetry.setLayoutManager(new GridLayoutManager(mContext,2));
        poetryAdapter2=new PoetryAdapter2();
        mDataBinding.rvPoetry.setAdapter(poetryAdapter2);
        poetryAdapter2.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        // The buttons read tags 0, 1 and 2 in response order; one whose tag has not arrived does
        // nothing. The order decides which tag each button opens.
        if (mClassifyList.size() <= (v.getId() == R.id.ivAncient ? 0 : v.getId() == R.id.ivModern ? 1 : 2)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivAncient:
                PoetryActivity.mTitleName = mClassifyList.get(0).getName();
                PoetryActivity.mHashId = mClassifyList.get(0).getHashid();
                startActivity(PoetryActivity.class);
                break;
            case R.id.ivModern:
                PoetryActivity.mTitleName = mClassifyList.get(1).getName();
                PoetryActivity.mHashId = mClassifyList.get(1).getHashid();
                startActivity(PoetryActivity.class);
                break;
            case R.id.ivCeleb:
                PoetryActivity.mTitleName = mClassifyList.get(2).getName();
                PoetryActivity.mHashId = mClassifyList.get(2).getHashid();
                startActivity(PoetryActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_read;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClickCallback(adapter, view, position);
        // The tapped resource and a fixed type name are set on static fields before
        // PoetryDetailActivity starts, since that screen reads them from there.
        PoetryDetailActivity.mItem = poetryAdapter2.getItem(position);
        PoetryDetailActivity.mTypeName="古代诗歌阅读";
        startActivity(PoetryDetailActivity.class);
    }


}
