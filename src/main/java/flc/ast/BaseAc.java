/*
 * Subclasses register `this` as their listener, and every click reaches one of two overridable
 * hooks. Item clicks and item-child clicks share the same hook, so a subclass tells them apart
 * only by the view it receives. initView runs before initData, and both run right after binding,
 * so the bound views are ready in each.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every activity: binds the layout that onCreate() names, then calls initView() and initData(). Clicks go to
 * onClickCallback, adapter item and item-child clicks to onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {
    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // DataBindingUtil inflates the layout, sets it as the content view and returns the
        // generated binding. mContext is assigned first so that both init hooks can use it.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * An overload without arguments that returns the layout resource to bind; it is not a
     * lifecycle step.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks go to the same hook as item clicks; only child views registered on the
        // adapter get here.
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showDialog(String msg) {
        // Keeps the shown dialog so that dismissDialog can close it; a second call replaces the
        // reference.
        mDialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissDialog(long delayMs) {
        // Captures the current dialog now, so the delayed dismiss closes this one even if
        // showDialog runs again before the delay ends.
        ProgressDialog dialog = mDialog;
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, delayMs);
    }
}
