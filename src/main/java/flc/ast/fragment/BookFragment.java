/*
 * Builds the library home screen, which has a horizontal row of bookshelves and a horizontal row
 * of recent reading records, and launches book-related screens from them. Both rows are rebuilt
 * from storage in initView and again on every onResume. Opening a recent record starts a reading
 * session: the time list is loaded, reset to today and saved, and the file is opened. When the
 * fragment resumes afterwards, the elapsed minutes are added to the first time entry and saved.
 * The isRead and timelist fields carry that session state from the click to the next onResume.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.novelcreator.lib.model.BookshelfManager;
import com.stark.novelcreator.lib.model.bean.Bookshelf;

import fds.onm.llk.R;

import flc.ast.activity.BookAddActivity;
import flc.ast.activity.ClassifyMoreActivity;
import flc.ast.activity.CustomActivity;
import flc.ast.activity.LatelyActivity;
import flc.ast.adapter.HomeClassifyAdapter;
import flc.ast.adapter.Recent2Adapter;
import flc.ast.bean.RecentBean;
import flc.ast.bean.TimeBean;
import flc.ast.databinding.FragmentBookBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.FileOpener;
import data.SignStorage;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class BookFragment extends BaseNoModelFragment<FragmentBookBinding> {
    /**
     * Holds the default bookshelves followed by one appended custom-category entry, so the last
     * position is always that custom entry.
     */
    private HomeClassifyAdapter homeClassifyAdapter;

    private Recent2Adapter recentAdapter;
    /**
     * Holds a fresh copy of the stored records, rebuilt on each refresh, so edits to it do not
     * touch the list returned by storage.
     */
    private List<RecentBean> mRecentList;
    /**
     * Assigned only when a recent record is opened; onResume reads it only while isRead is true,
     * which is set after that assignment.
     */
    private List<TimeBean> timelist;
    private boolean isRead=false;

    /**
     * Reloads the recent-record row from storage and then appends a blank record. With no stored
     * records, the row holds just the blank one.
     */
    private void getRefresh(){
        mRecentList=new ArrayList<>();
        List<RecentBean> recentbeanlist= SignStorage.getRecentList();
        if (recentbeanlist!=null&&recentbeanlist.size()!=0){
            mRecentList.addAll(recentbeanlist);
        }
        recentAdapter.setList(mRecentList);
        // The blank record makes the row one item longer than the stored records. The click
        // handler treats that last position as the entry point to the full category list.
        recentAdapter.addData(new RecentBean("","","",""));
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.ivBook.setOnClickListener(this);
        mDataBinding.tvMore1.setOnClickListener(this);
        mDataBinding.tvMore2.setOnClickListener(this);
//导航栏
        mDataBinding.rvClassify.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        homeClassifyAdapter = new HomeClassifyAdapter();
        // Registers the add icon inside each shelf item for child clicks, so a tap on it reaches
        // this fragment separately from a tap on the item itself.
        homeClassifyAdapter.addChildClickViewIds(R.id.ivClassifyAdd);
        mDataBinding.rvClassify.setAdapter(homeClassifyAdapter);
        homeClassifyAdapter.setOnItemClickListener(this);
        homeClassifyAdapter.setOnItemChildClickListener(this);
//阅读记录
        mDataBinding.rvRecent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL , false));
        recentAdapter = new Recent2Adapter();
        mDataBinding.rvRecent.setAdapter(recentAdapter);
        recentAdapter.setOnItemClickListener(this);
        mDataBinding.rvRecent.setOnClickListener(this);
        getRefresh();

        List<Bookshelf> bookshelves = BookshelfManager.getInstance().getDefBookshelves();
        homeClassifyAdapter.setList(bookshelves);
        // The custom entry is inserted at index getData().size(), which places it after the
        // default shelves. The position check in the click handler depends on this.
        homeClassifyAdapter.addData(homeClassifyAdapter.getData().size(), Bookshelf.createBookShelf("自定义分类",R.drawable.zdytp));

    }
    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getRefresh();
        // Both rows are rebuilt from storage so that changes made in other screens appear on
        // return. setList replaces the shelves, which keeps the custom entry from being appended
        // twice.
        List<Bookshelf> bookshelves = BookshelfManager.getInstance().getDefBookshelves();
        homeClassifyAdapter.setList(bookshelves);
        homeClassifyAdapter.addData(homeClassifyAdapter.getData().size(), Bookshelf.createBookShelf("自定义分类",R.drawable.zdytp));
        if(isRead){
            // Back from the book: the minutes since it opened go to entry 0.
            isRead=false;
            timelist.get(0).setLast(System.currentTimeMillis());
            // The whole minutes between the reset start time and now are added to entry 0. For
            // example, opening at 10:00:00 and returning at 10:25:40 gives 1,540,000 ms / 1000 /
            // 60 = 25 minutes added to sub.
            timelist.get(0).setSub(timelist.get(0).getSub()+(int)((timelist.get(0).getLast()-timelist.get(0).getTime())/1000/60));
            SignStorage.saveTimeList(timelist);
        }
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivBook:
            case R.id.tvMore1:
                startActivity(ClassifyMoreActivity.class);
                break;
            case R.id.tvMore2:
                startActivity(LatelyActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_book;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClickCallback(adapter, view, position);
        if (adapter instanceof HomeClassifyAdapter) {
            if (view.getId() == R.id.ivClassifyAdd) {
                // Only the last position is the appended custom entry. With 4 default shelves,
                // position 4 opens CustomActivity, while positions 0 to 3 open BookAddActivity.
                // Both receive mode 1 through a static field set before the start.
                if (position == homeClassifyAdapter.getData().size() - 1) {
                    CustomActivity.mType = 1;
                    startActivity(CustomActivity.class);
                } else {
                    BookAddActivity.mType = 1;
                    startActivity(BookAddActivity.class);
                }
            } else {
                startActivity(ClassifyMoreActivity.class);
            }

        }else if (adapter instanceof Recent2Adapter) {

            // The last position is the blank placeholder added by getRefresh. For example, with 3
            // stored records the row has 4 items and position 3 opens the category list.
            if(position==recentAdapter.getData().size()-1){
                startActivity(ClassifyMoreActivity.class);
            }else {
                RecentBean recentBean=recentAdapter.getItem(position);
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
                // When nothing is stored, the list is seeded with a single entry dated today whose
                // start and end are both now, and that entry is saved before the reset loop.
                timelist=new ArrayList<>();
                List<TimeBean> timebeanlist= SignStorage.getTimeList();
                if (timebeanlist!=null && timebeanlist.size()!=0){
                    timelist.addAll(timebeanlist);
                }else{
                   timelist.add(0,new TimeBean(sdf.format(new Date()),System.currentTimeMillis(),System.currentTimeMillis()));
                }
                SignStorage.saveTimeList(timelist);

                // Every entry is re-dated to today, an older day's minutes dropped, and its start and
                // end are reset to now. The elapsed time is therefore measured from this moment.
                for (int i=0;i<timelist.size();i++){
                    if(!timelist.get(i).getData().equals(sdf.format(new Date()))){
                        timelist.get(i).setData(sdf.format(new Date()));
                        timelist.get(i).setSub(0);
                    }
                    timelist.get(i).setTime(System.currentTimeMillis());
                    timelist.get(i).setLast(System.currentTimeMillis());
                }

                // The record's stored path is opened through FileOpener, and isRead is then set so
                // that the next onResume adds the reading time.
                File file=new File(recentBean.getBookFile());
                FileOpener.open(mContext,file);
                isRead=true;
                timelist.get(0).setLast(System.currentTimeMillis());
                //以分钟为单位
                int i=(int) (Math.abs(timelist.get(0).getLast()- timelist.get(0).getTime())/1000/60);
                if(timelist.get(0).getSub()!=0){
                    timelist.get(0).setSub(timelist.get(0).getSub()+i);
                }else{
                    timelist.get(0).setSub(i);
                }
                // Saves the reset list with entry 0's updated end time and minutes before the
                // reader screen takes over.
                SignStorage.saveTimeList(timelist);
            }

        }
    }

}
