/*
 * Shows two NumberPickers inflated from dialog_sel_date, the year limited to 1970–2100 and the
 * month to 1–12, both preset to the current date. Only the confirm view has a click handler, and
 * it reports both values to the listener before dismissing. The binding is protected so that a
 * subclass can reshape the layout, as SelYearDialog does when it hides the month.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import java.util.Calendar;

import fds.onm.llk.R;
import flc.ast.databinding.DialogSelDateBinding;

/** Picks a year and a month, the current one first. */
public class SelDateDialog extends Dialog implements View.OnClickListener {
    protected final DialogSelDateBinding mDataBinding;
    private DateSelectListener listener;

    public SelDateDialog(@NonNull Context context) {
        super(context);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_sel_date, null, false);
        setContentView(mDataBinding.getRoot());
        Calendar now = Calendar.getInstance();
        mDataBinding.npYear.setMinValue(1970);
        mDataBinding.npYear.setMaxValue(2100);
        mDataBinding.npYear.setValue(now.get(Calendar.YEAR));
        mDataBinding.npMonth.setMinValue(1);
        mDataBinding.npMonth.setMaxValue(12);
        // Calendar.MONTH counts from 0, so March gives 2 and is shown as 3, matching the picker's
        // 1–12 range.
        mDataBinding.npMonth.setValue(now.get(Calendar.MONTH) + 1);
        mDataBinding.tvConfirm.setOnClickListener(this);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // setListener must have been called before confirm is tapped, because the listener is
        // called here without a check.
        listener.onSelect(mDataBinding.npYear.getValue(), mDataBinding.npMonth.getValue());
        dismiss();
    }

    public interface DateSelectListener {
        void onSelect(int year, int month);
    }
}
