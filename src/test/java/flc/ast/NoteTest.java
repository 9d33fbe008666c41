/*
 * Robolectric tests of the note tab: today's reading minutes, the sign-in day count, the two-note
 * preview and the clearing of time from another day, then the add, preview and edit path through
 * NoteListActivity and NoteDetailActivity. State is seeded through SignStorage, and the sign list
 * is written raw into its SharedPreferences under key_sign_list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import data.SignStorage;
import fds.onm.llk.R;
import flc.ast.activity.NoteDetailActivity;
import flc.ast.activity.NoteListActivity;
import flc.ast.activity.SignInActivity;
import flc.ast.bean.NoteBean;
import flc.ast.bean.TimeBean;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    private static HomeActivity noteTab() {
        HomeActivity home = Ui.start(HomeActivity.class);
        Ui.tap(home, R.id.tvNote);
        return home;
    }

    @Test
    public void tabShowsTodaysMinutesSignInsAndTwoNotes() {
        // Today's entry with sub 7 gives 7 minutes; the sign list holds two comma-joined
        // yyyy.MM.dd dates, so DAY2 counts the stored sign-ins whatever their dates.
        TimeBean time = new TimeBean(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), 0, 0);
        time.setSub(7);
        SignStorage.saveTimeList(List.of(time));
        SignStorage.spHelper.sp.edit().putString("key_sign_list", "2026.12.01,2026.12.02").apply();
        // Three notes are stored, but the tab previews only two.
        SignStorage.saveNoteList(List.of(new NoteBean("a", "1", ""), new NoteBean("b", "2", ""), new NoteBean("c", "3", "")));
        HomeActivity home = noteTab();
        assertEquals("今日已阅读7分钟", Ui.text(home, R.id.tvReadTime));
        assertEquals("DAY2", Ui.text(home, R.id.tvDay));
        assertEquals(2, Ui.list(home, R.id.rvNote).getAdapter().getItemCount());
        Ui.tap(home, R.id.ivSignBtn);
        Ui.next(SignInActivity.class);
        // Once the tab is left, no receiver for noteListNotify stays registered.
        Ui.tap(home, R.id.tvBook);
        assertEquals(0, Ui.receivers("jason.broadcast.noteListNotify"));
    }

    @Test
    public void timeFromAnotherDayShowsZeroAndIsCleared() {
        // An entry dated 2000/01/01 counts as 0 minutes today, and showing the tab empties the
        // stored list.
        SignStorage.saveTimeList(List.of(new TimeBean("2000/01/01", 0, 0)));
        assertEquals("今日已阅读0分钟", Ui.text(noteTab(), R.id.tvReadTime));
        assertTrue(SignStorage.getTimeList().isEmpty());
    }

    @Test
    public void newNoteIsListedAndPreviewedAndAnEditReplacesIt() {
        HomeActivity home = noteTab();
        Ui.tap(home, R.id.tvMore1);
        NoteListActivity list = Ui.next(NoteListActivity.class);
        Ui.tap(list, R.id.tvAdd);
        NoteDetailActivity detail = Ui.next(NoteDetailActivity.class);
        // Saving an empty note shows the refusal toast and keeps the editor open.
        Ui.tap(detail, R.id.tvSave);
        assertEquals("请输入笔记内容", Ui.toast());
        assertFalse(detail.isFinishing());
        ((EditText) detail.findViewById(R.id.etTitle)).setText("题");
        ((EditText) detail.findViewById(R.id.etContent)).setText("文");
        Ui.tap(detail, R.id.tvSave);
        // The list screen reloads on resume and shows the new note's content.
        Ui.resume(list);
        assertEquals("文", Ui.text(Ui.row(Ui.list(list, R.id.rvList), 0, R.id.tvContent)));
        // The tab's preview row opens the note for editing, filled in with its title.
        Ui.tapRow(Ui.list(home, R.id.rvNote), 0, 0);
        NoteDetailActivity edit = Ui.next(NoteDetailActivity.class);
        assertEquals("题", Ui.text(edit, R.id.etTitle));
        ((EditText) edit.findViewById(R.id.etContent)).setText("改");
        Ui.tap(edit, R.id.tvSave);
        // Saving an edit replaces the note instead of adding one, and the tab's preview shows the
        // change without a resume.
        assertEquals(1, SignStorage.getNoteList().size());
        assertEquals("改", Ui.text(Ui.row(Ui.list(home, R.id.rvNote), 0, R.id.tvContent)));
    }
}
