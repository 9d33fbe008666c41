/*
 * Robolectric tests of the book tab that drive real screens through Ui: adding a file from a
 * category, reopening recent reads and counting reading time, and creating a custom category.
 * book() writes files under the emulated external storage. Each launched viewer is checked through
 * opened(), which consumes the next started-activity intent, so the calls must follow the order in
 * which the app starts activities.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.activity.BookAddActivity;
import flc.ast.activity.ClassifyMoreActivity;
import flc.ast.activity.CustomActivity;
import flc.ast.activity.LatelyActivity;
import flc.ast.activity.SelectDocActivity;
import flc.ast.bean.RecentBean;
import flc.ast.bean.TimeBean;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
    /**
     * Creates the parent folders and writes the path itself as content, so every file is non-empty
     * and distinct.
     */
    private static File book(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), path.getBytes());
        return file;
    }

    private static Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void addedBookGoesFirstInRecentReadsAndOpens() throws Exception {
        // Three files go into different folders, yet the selection list at 306 expects only two
        // entries.
        book("b/two.txt");
        File pdf = book("a/one.pdf");
        book("notes.doc");
        HomeActivity home = Ui.start(HomeActivity.class);
        // The add icon of category row 0 opens BookAddActivity, which at once starts
        // SelectDocActivity, so the two Ui.next calls must come in this order.
        Ui.tapRow(Ui.list(home, R.id.rvClassify), 0, R.id.ivClassifyAdd);
        BookAddActivity add = Ui.next(BookAddActivity.class);
        SelectDocActivity select = Ui.next(SelectDocActivity.class);
        RecyclerView docs = Ui.list(select, R.id.rvDocument);
        assertEquals(2, docs.getAdapter().getItemCount());
        // Confirming with nothing selected must keep the selection screen open.
        Ui.tap(select, R.id.tvSelectNum);
        assertFalse(select.isFinishing());
        // Tapping row 1 and then row 0 leaves only row 0 highlighted in #FEC335, so selection is
        // single and the earlier row returns to transparent.
        Ui.tapRow(docs, 1, 0);
        Ui.tapRow(docs, 0, 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) Ui.row(docs, 1, 0).getBackground()).getColor());
        assertEquals(Color.parseColor("#FEC335"), ((ColorDrawable) Ui.row(docs, 0, 0).getBackground()).getColor());
        Ui.tap(select, R.id.tvSelectNum);
        // The result set by the selection screen is handed to BookAddActivity directly, since the
        // two were built as separate activities; -1 is Activity.RESULT_OK.
        shadowOf(add).receiveResult(select.getIntent(), -1, shadowOf(select).getResultIntent());
        // Adding opens the chosen book at once: row 0 was one.pdf, so the viewer intent carries
        // application/pdf and the recent list starts with that file's path.
        Intent view = opened();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(pdf.getPath(), SignStorage.getRecentList().get(0).getBookFile());
        // Home reloads its recent list on resume and shows the book's name.
        Ui.resume(home);
        assertEquals("one.pdf", Ui.text(Ui.row(Ui.list(home, R.id.rvRecent), 0, 0)));
    }

    @Test
    public void recentReadOpensWithItsTypeAndStoresReadingTime() throws Exception {
        File txt = book("t.txt");
        // Seeds one recent read of category type "1" and a 30-minute entry dated 2000/01/01, so
        // the change of day can be seen.
        SignStorage.saveRecentList(List.of(new RecentBean("t.txt", txt.getPath(), "", "1")));
        TimeBean yesterday = new TimeBean("2000/01/01", 0, 0);
        yesterday.setSub(30);
        SignStorage.saveTimeList(List.of(yesterday));
        HomeActivity home = Ui.start(HomeActivity.class);
        RecyclerView recent = Ui.list(home, R.id.rvRecent);
        // Opening a recent read starts timing, and afterwards the first stored time entry carries
        // today's date.
        Ui.tapRow(recent, 0, 0);
        assertEquals("text/plain", opened().getType());
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), SignStorage.getTimeList().get(0).getData());
        // Row 1 sits past the single stored entry and, like ivBook, opens ClassifyMoreActivity.
        Ui.tapRow(recent, 1, 0);
        Ui.next(ClassifyMoreActivity.class);
        Ui.tap(home, R.id.ivBook);
        Ui.next(ClassifyMoreActivity.class);
        Ui.tap(home, R.id.tvMore2);
        LatelyActivity lately = Ui.next(LatelyActivity.class);
        // The full recent list opens the same file, which is checked by the URI's last segment,
        // t.txt.
        Ui.tapRow(Ui.list(lately, R.id.rvList), 0, 0);
        assertEquals(txt.getName(), opened().getData().getLastPathSegment());
        // Moving the first entry's start 300_000 ms back, which is five times 60_000, makes the
        // note tab show 5 minutes once home resumes.
        List<TimeBean> reading = ReflectionHelpers.getField(home.getSupportFragmentManager().getFragments().get(0), "timelist");
        reading.get(0).setTime(reading.get(0).getTime() - 300_000);
        Ui.resume(home);
        Ui.tap(home, R.id.tvNote);
        assertEquals("今日已阅读5分钟", Ui.text(home, R.id.tvReadTime));
    }

    @Test
    public void customCategoryShowsOnResumeAndAnEmptyNameIsRefused() {
        HomeActivity home = Ui.start(HomeActivity.class);
        // Category row 3 comes after the three defaults; its add icon opens CustomActivity, and
        // the same row later shows the new name.
        Ui.tapRow(Ui.list(home, R.id.rvClassify), 3, R.id.ivClassifyAdd);
        CustomActivity custom = Ui.next(CustomActivity.class);
        // Saving an empty name shows the refusal toast and keeps the screen open.
        Ui.tap(custom, R.id.tvSave);
        assertEquals("请输入分类名称", Ui.toast());
        assertFalse(custom.isFinishing());
        ((EditText) custom.findViewById(R.id.etTitle)).setText("童话");
        Ui.tap(custom, R.id.tvSave);
        Ui.resume(home);
        assertEquals("童话", Ui.text(Ui.row(Ui.list(home, R.id.rvClassify), 3, R.id.tvName)));
        Ui.tap(home, R.id.tvMore1);
        RecyclerView all = Ui.list(Ui.next(ClassifyMoreActivity.class), R.id.rvList);
        // The full category list holds the three defaults plus the custom one, and its row 3 opens
        // BookAddActivity just as the defaults do.
        assertEquals(4, all.getAdapter().getItemCount());
        Ui.tapRow(all, 3, R.id.ivClassifyAdd);
        Ui.next(BookAddActivity.class);
    }
}
