/*
 * Robolectric tests of the read tab. Each category button opens PoetryActivity on its tag, and
 * rows open PoetryDetailActivity with the category, title and text; an unknown tag shows its
 * failure and an empty list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fds.onm.llk.R;
import flc.ast.activity.PoetryActivity;
import flc.ast.activity.PoetryDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    @Test
    public void categoriesOpenTheirTagsResourcesAndDetails() {
        HomeActivity home = Ui.start(HomeActivity.class);
        Ui.tap(home, R.id.tvRead);
        Ui.tap(home, R.id.ivCeleb);
        PoetryActivity celeb = Ui.next(PoetryActivity.class);
        assertEquals("名人名言", Ui.text(celeb, R.id.tvTitle));
        RecyclerView list = Ui.list(celeb, R.id.rvList);
        // The celebrity-quote category has two entries; row 1 opens its detail with the category
        // name as its type.
        assertEquals(2, list.getAdapter().getItemCount());
        Ui.tapRow(list, 1, 0);
        PoetryDetailActivity detail = Ui.next(PoetryDetailActivity.class);
        assertEquals("名人名言", Ui.text(detail, R.id.tvType));
        assertEquals("论志向", Ui.text(detail, R.id.tvName));
        assertEquals("有志者，事竟成。", Ui.text(detail, R.id.tvContent));
        // The ancient-poetry button opens a list whose first title is checked here.
        Ui.tap(home, R.id.ivAncient);
        assertEquals("相思", Ui.text(Ui.row(Ui.list(Ui.next(PoetryActivity.class), R.id.rvList), 0, 0)));
        // Row 2 of the tab's own poetry preview opens the same detail screen, typed as ancient
        // poetry.
        Ui.tapRow(Ui.list(home, R.id.rvPoetry), 2, 0);
        detail = Ui.next(PoetryDetailActivity.class);
        assertEquals("古代诗歌阅读", Ui.text(detail, R.id.tvType));
        assertEquals("登鹳雀楼", Ui.text(detail, R.id.tvName));
    }

    @Test
    public void unknownTagShowsTheFailure() {
        // mHashId is static and read when the screen is created, so it must be set before starting
        // it; the toast then names the missing tag, and the list stays empty.
        PoetryActivity.mHashId = "nope";
        PoetryActivity poetry = Ui.start(PoetryActivity.class);
        assertEquals("没有找到标签nope", Ui.toast());
        assertEquals(0, Ui.list(poetry, R.id.rvList).getAdapter().getItemCount());
    }
}
