/*
 * Robolectric tests of the game tab: 18 question types spread over three horizontal lists with one
 * selection shared across them, and the level screen's lock, answer checking and progress.
 * Progress is kept in SignStorage's level list, which the answer screen raises and the open level
 * screen reflects without being resumed.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.activity.GamePageActivity;
import flc.ast.activity.SelectLevelActivity;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Highlight colour of a selected type or an unlocked level, the same colour used for selected
     * books.
     */
    private static final int ON = Color.parseColor("#FEC335");

    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static HomeActivity gameTab() {
        HomeActivity home = Ui.start(HomeActivity.class);
        Ui.tap(home, R.id.tvPlay);
        return home;
    }

    @Test
    public void typesFillThreeRowsAndOneTapSelectsAcrossThem() {
        HomeActivity home = gameTab();
        // A second tap on the tab that is already open must leave the lists as they are.
        Ui.tap(home, R.id.tvPlay);
        RecyclerView line1 = Ui.list(home, R.id.rvGameLine1), line3 = Ui.list(home, R.id.rvGameLine3);
        // The 18 stored types fill three lists of 6.
        assertEquals(6, Ui.list(home, R.id.rvGameLine2).getAdapter().getItemCount());
        assertEquals(18, SignStorage.getLevelList().size());
        Ui.tapRow(line1, 0, 0);
        Ui.tapRow(line3, 1, 0);
        assertEquals(ON, color(Ui.row(line3, 1, 0)));
        assertEquals(Color.parseColor("#EEEEEE"), color(Ui.row(line1, 0, 0)));
        Ui.tap(home, R.id.ivStart);
        Ui.next(SelectLevelActivity.class);
        assertEquals(14, SelectLevelActivity.mTypeItem.id);
    }

    @Test
    public void rightAnswerOpensTheNextLevel() {
        // Starting without picking a type opens a level screen with three levels, of which only
        // the first is open.
        Ui.tap(gameTab(), R.id.ivStart);
        SelectLevelActivity select = Ui.next(SelectLevelActivity.class);
        RecyclerView cells = Ui.list(select, R.id.rvLevel);
        assertEquals(3, cells.getAdapter().getItemCount());
        Ui.tapRow(cells, 1, 0);
        assertEquals("该关卡还未解锁", Ui.toast());
        Ui.tapRow(cells, 0, 0);
        GamePageActivity game = Ui.next(GamePageActivity.class);
        assertEquals("“床前明月光”的作者是？", Ui.text(game, R.id.tvQuestion));
        RecyclerView options = Ui.list(game, R.id.rvOption);
        Ui.tapRow(options, 1, 0);
        // A wrong option only shows a toast; the right one, option 0, raises the stored level to 2
        // and highlights cell 1 on the level screen that is still open.
        assertEquals("回答错误，再想想", Ui.toast());
        Ui.tapRow(options, 0, 0);
        assertEquals(2, SignStorage.getLevelList().get(0).getCurLevel());
        assertEquals(ON, color(Ui.row(cells, 1, 0)));
        Ui.tapRow(cells, 1, 0);
        assertEquals("“春眠不觉晓”的下一句是？", Ui.text(Ui.next(GamePageActivity.class), R.id.tvQuestion));
        // A second level screen built and destroyed leaves the count at one, so each screen
        // unregisters its own gameListNotify receiver on destroy while the first stays registered.
        Robolectric.buildActivity(SelectLevelActivity.class).setup().destroy();
        assertEquals(1, Ui.receivers("sample.broadcast.gameListNotify"));
    }
}
