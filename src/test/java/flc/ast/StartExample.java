/*
 * For each of the four tabs, taps it, heads the output with the tab's own label and prints every
 * non-empty TextView under flContent in layout order, so one run shows what each tab displays.
 */
package flc.ast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fds.onm.llk.R;

/** Not a test: the README's start command. Starts the launcher under Robolectric, opens each tab and prints its text. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() {
        HomeActivity home = Ui.start(HomeActivity.class);
        for (int tab : new int[]{R.id.tvBook, R.id.tvRead, R.id.tvNote, R.id.tvPlay}) {
            Ui.tap(home, tab);
            StringBuilder out = new StringBuilder("== " + Ui.text(home, tab) + " ==\n");
            print(home.findViewById(R.id.flContent), out);
            System.out.println(out);
        }
    }

    private static void print(View view, StringBuilder out) {
        // Walks depth-first over children in index order; a TextView with no text prints nothing,
        // and views that are neither a TextView nor a ViewGroup are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
