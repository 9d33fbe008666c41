/*
 * Runs once per process before any activity. SignStorage.init must come before any storage read,
 * because every accessor uses the helper it creates.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import data.SignStorage;

/** The application: readies utilcodex (ToastUtils, LogUtils) and the app's storage before any screen. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        SignStorage.init(this);
    }
}
