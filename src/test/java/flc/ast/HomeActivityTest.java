/*
 * Smoke test that starts the launcher with nothing stored and checks one list or text on each of
 * the four tabs, in the order the tabs are tapped.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fds.onm.llk.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherShowsEachTab() {
        HomeActivity home = Ui.start(HomeActivity.class);
        assertEquals(4, Ui.list(home, R.id.rvClassify).getAdapter().getItemCount());
        // Even with no recent reads, the recent list has one row.
        assertEquals(1, Ui.list(home, R.id.rvRecent).getAdapter().getItemCount());
        Ui.tap(home, R.id.tvRead);
        assertEquals(3, Ui.list(home, R.id.rvPoetry).getAdapter().getItemCount());
        Ui.tap(home, R.id.tvNote);
        // With no reading time and no sign-ins, the note tab shows 0 minutes and DAY0.
        assertEquals("今日已阅读0分钟", Ui.text(home, R.id.tvReadTime));
        assertEquals("DAY0", Ui.text(home, R.id.tvDay));
        Ui.tap(home, R.id.tvPlay);
        assertEquals(6, Ui.list(home, R.id.rvGameLine3).getAdapter().getItemCount());
    }
}
