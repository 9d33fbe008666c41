/*
 * Shows the notes-and-sign-in screen: today's reading minutes, a day count, and the first two
 * saved notes. Reading minutes come from the stored time list. getTimeSub runs in initData and on
 * every onResume, and the day count is the size of the stored sign list. A broadcast receiver
 * registered in initView reloads the notes whenever the matching action is sent, and onDestroyView
 * unregisters it.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import fds.onm.llk.R;

import flc.ast.activity.NoteDetailActivity;
import flc.ast.activity.NoteListActivity;
import flc.ast.activity.SignInActivity;
import flc.ast.adapter.NoteAdapter;
import flc.ast.bean.NoteBean;
import flc.ast.bean.TimeBean;
import flc.ast.databinding.FragmentNoteBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import data.SignStorage;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class NoteFragment extends BaseNoModelFragment<FragmentNoteBinding> {
    private NoteAdapter noteAdapter;
    private List<NoteBean> mNoteList;
    private List<TimeBean> timelist;


    /**
     * Shows the minutes of entry 0 when the stored list has an entry dated today. When the list is
     * empty, or an entry is from another day, it shows 0 instead.
     */
    private void getTimeSub(){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy/MM/dd");
        timelist=new ArrayList<>();
        List<TimeBean> timebeanlist= SignStorage.getTimeList();
        if (timebeanlist!=null && timebeanlist.size()!=0){
            timelist.addAll(timebeanlist);
        }else{
            mDataBinding.tvReadTime.setText("今日已阅读0分钟");
        }
        // If an entry's date differs from today, the whole list is cleared and the empty list is
        // saved. For example, one entry dated yesterday gives an empty saved list and a display of
        // 0 minutes.
        for (int i = 0; i < timelist.size(); i++) {
            if(timelist.get(i).getData().equals(sdf.format(new Date()))){
                mDataBinding.tvReadTime.setText("今日已阅读"+timelist.get(0).getSub()+"分钟");
            }else{
                // Clearing shrinks the list to size 0, so the loop ends after this pass.
                timelist.clear();
                SignStorage.saveTimeList(timelist);
                mDataBinding.tvReadTime.setText("今日已阅读"+0+"分钟");
            }
        }
    }
    @Override
    public void initData()
    {
        getTimeSub();
    }

    @Override
    public void initView() {

            EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
            mDataBinding.tvMore1.setOnClickListener(this);
            mDataBinding.ivSignBtn.setOnClickListener(this);
            mDataBinding.rvNote.setLayoutManager(new LinearLayoutManager(mContext));
            noteAdapter = new NoteAdapter();
            mDataBinding.rvNote.setAdapter(noteAdapter);
            noteAdapter.setOnItemClickListener(this);
            refreshData();

            // Registering the receiver here must be matched by the unregister in onDestroyView. A
            // second registration without that unregister would leave two registrations of the
            // same receiver.
            IntentFilter filter = new IntentFilter("jason.broadcast.noteListNotify");
            mContext.registerReceiver(broadcastReceiver, filter);


    }

    /**
     * Copies at most the first two stored notes: three stored notes show two, one shows one, and
     * none leaves the list empty.
     */
    private void refreshData() {
        mNoteList = new ArrayList<>();
        List<NoteBean> noteList = SignStorage.getNoteList();
        if (noteList != null && noteList.size() != 0) {
            mNoteList.add(noteList.get(0));
            if(noteList.size()>1){
                mNoteList.add(noteList.get(1));
            }

        }
        noteAdapter.setList(mNoteList);
    }
    @Override
    public void onResume() {
        super.onResume();

        getTimeSub();

        List<String> signList = SignStorage.getSignList();

        // The day count equals the number of stored sign entries. For example, 5 entries show
        // "DAY5", and a null or empty list shows "DAY0".
        if (signList == null || signList.size() == 0) {
            mDataBinding.tvDay.setText("DAY0");
        }else{
            mDataBinding.tvDay.setText("DAY" + signList.size());
        }
    }
    /**
     * Declared as a field so the same instance is passed to both registerReceiver and
     * unregisterReceiver.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshData();

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver registered in initView, so a new initView after this can
        // register it again.
        mContext.unregisterReceiver(broadcastReceiver);
    }
    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSignBtn:
                startActivity(SignInActivity.class);
                break;
            case R.id.tvMore1:
                startActivity(NoteListActivity.class);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_note;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof NoteAdapter) {
            // The note is passed through a static field, so it must be set before the activity
            // starts and reads it.
            NoteDetailActivity.mItem = noteAdapter.getItem(position);
            startActivity(NoteDetailActivity.class);
        }
    }
}
