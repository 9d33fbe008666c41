/*
 * Wraps one private SharedPreferences file behind static getters and savers that use fixed keys.
 * init must run before any other call, and App.onCreate does this. Bean lists go through Gson in
 * both directions. saveList replaces the stored string with the whole serialised list, and getList
 * parses a fresh list every time. Callers therefore load the whole list, change it and save it
 * again; a change to a returned list is kept only once it is saved.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import flc.ast.bean.LevelBean;
import flc.ast.bean.NoteBean;
import flc.ast.bean.RecentBean;
import flc.ast.bean.TimeBean;
import util.ListStringUtil;

/** The app's storage in SharedPreferences: the sign-in dates as one joined string, the other lists as JSON. */
public class SignStorage {
    /**
     * Null until init runs; every accessor dereferences it.
     */
    public static SpHelper spHelper;

    public static class SpHelper {
        public final SharedPreferences sp;

        SpHelper(Context context) {
            sp = context.getSharedPreferences("sign_storage", Context.MODE_PRIVATE);
        }
    }

    /** Called by the application, so that storage follows the current one. */
    public static void init(Context context) {
        spHelper = new SpHelper(context);
    }

    public static List<String> getSignList() {
        // The sign list is a joined string rather than JSON, so ListStringUtil parses it instead
        // of Gson.
        return ListStringUtil.stringToList(spHelper.sp.getString("key_sign_list", ""));
    }

    public static List<LevelBean> getLevelList() {
        return getList("key_level_list", LevelBean.class);
    }

    public static void saveLevelList(List<LevelBean> list) {
        saveList("key_level_list", list);
    }

    public static List<RecentBean> getRecentList() {
        return getList("key_recent_list", RecentBean.class);
    }

    public static void saveRecentList(List<RecentBean> list) {
        saveList("key_recent_list", list);
    }

    public static List<TimeBean> getTimeList() {
        return getList("key_time_list", TimeBean.class);
    }

    public static void saveTimeList(List<TimeBean> list) {
        saveList("key_time_list", list);
    }

    public static List<NoteBean> getNoteList() {
        return getList("key_note_list", NoteBean.class);
    }

    public static void saveNoteList(List<NoteBean> list) {
        saveList("key_note_list", list);
    }

    private static <T> List<T> getList(String key, Class<T> cls) {
        // TypeToken.getParameterized builds the runtime type List<cls>, so Gson creates instances
        // of the bean class rather than maps. An unset key falls back to "[]", which gives an
        // empty list that callers can add to.
        return new Gson().fromJson(spHelper.sp.getString(key, "[]"), TypeToken.getParameterized(List.class, cls).getType());
    }

    private static void saveList(String key, List<?> list) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a get straight after sees the new list.
        spHelper.sp.edit().putString(key, new Gson().toJson(list)).apply();
    }
}
