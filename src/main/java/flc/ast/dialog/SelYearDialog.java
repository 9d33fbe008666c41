/*
 * Reuses SelDateDialog with the month picker hidden; the year-only listener is wrapped in a
 * two-value one that drops the month, so the parent's confirm path runs unchanged.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/** Picks a year: SelDateDialog without its month. */
public class SelYearDialog extends SelDateDialog {
    public SelYearDialog(@NonNull Context context) {
        super(context);
        mDataBinding.npMonth.setVisibility(View.GONE);
    }

    public void setListener(YearSelectListener listener) {
        // The two-parameter lambda fits only DateSelectListener, so this calls the parent's setter
        // rather than itself.
        setListener((year, month) -> listener.onSelect(year));
    }

    public interface YearSelectListener {
        void onSelect(int year);
    }
}
