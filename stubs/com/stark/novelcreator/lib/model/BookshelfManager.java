package com.stark.novelcreator.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.stark.novelcreator.lib.model.bean.Bookshelf;

import java.util.ArrayList;
import java.util.List;

import fds.onm.llk.R;

/** Stand-in for the book-creator library's bookshelf store: three default categories, then the custom ones, kept in SharedPreferences. */
public class BookshelfManager {
    private static final BookshelfManager INSTANCE = new BookshelfManager();

    public static BookshelfManager getInstance() {
        return INSTANCE;
    }

    public List<Bookshelf> getDefBookshelves() {
        List<Bookshelf> list = new ArrayList<>();
        list.add(Bookshelf.createBookShelf("小说", R.drawable.fl1));
        list.add(Bookshelf.createBookShelf("诗歌", R.drawable.fl2));
        list.add(Bookshelf.createBookShelf("散文", R.drawable.fl3));
        for (String name : prefs().getString("custom", "").split("\n")) {
            if (!name.isEmpty()) {
                list.add(Bookshelf.createBookShelf(name, R.drawable.fl_zdy));
            }
        }
        return list;
    }

    public void addBookshelf(String name) {
        prefs().edit().putString("custom", prefs().getString("custom", "") + name + "\n").apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("bookshelf", Context.MODE_PRIVATE);
    }
}
