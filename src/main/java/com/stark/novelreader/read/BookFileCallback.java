/*
 * Forwards the media-store scan result to the document-selection screen. The helper calls
 * onResultCallback with the files it found. This object passes them, together with the activity it
 * was built with, to SelectDocActivity's static updater.
 */
package com.stark.novelreader.read;

import com.stark.novelreader.book.utils.media.MediaStoreHelper;

import java.io.File;
import java.util.List;

import flc.ast.activity.SelectDocActivity;

/** Hands the book files that MediaStoreHelper found to SelectDocActivity's list. */
public class BookFileCallback implements MediaStoreHelper.MediaResultCallback {
    /**
     * Held so that the static updater knows which screen instance to refresh.
     */
    private final SelectDocActivity activity;

    public BookFileCallback(SelectDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultCallback(List<File> files) {
        SelectDocActivity.updateDocList(activity, files);
    }
}
