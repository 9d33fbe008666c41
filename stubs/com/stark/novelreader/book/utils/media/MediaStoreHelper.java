package com.stark.novelreader.book.utils.media;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the reader library's media scan: walks the external storage for .txt, .epub and .pdf files. */
public class MediaStoreHelper {
    public interface MediaResultCallback {
        void onResultCallback(List<File> files);
    }

    public static void getAllBookFile(Activity activity, MediaResultCallback callback) {
        List<File> files = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), files);
        callback.onResultCallback(files);
    }

    private static void scan(File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File file : children) {
            if (file.isDirectory()) {
                scan(file, files);
            } else if (file.getName().toLowerCase().matches(".*\\.(txt|epub|pdf)")) {
                files.add(file);
            }
        }
    }
}
