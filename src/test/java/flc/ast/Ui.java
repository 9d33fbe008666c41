/*
 * Static helpers that run the app on Robolectric's paused main looper. start builds and sets up an
 * activity and keeps its controller so that resume can replay the lifecycle later; next follows
 * the intent the app started. Every tap or list lookup idles the looper so posted work lands
 * before the caller reads views, and toasts, receivers and started intents are read through
 * Robolectric shadows.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would: starts screens, follows the activities they start, taps and reads views. */
public class Ui {
    /**
     * Maps each activity started here to its controller, which resume needs; no entry is ever
     * removed.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new HashMap<>();

    public static <T extends Activity> T start(Class<T> cls) {
        return start(Robolectric.buildActivity(cls));
    }

    private static <T extends Activity> T start(ActivityController<T> controller) {
        // setup() runs create, start, post-create and resume and makes the window visible, so
        // views are laid out before the tests read them.
        CONTROLLERS.put(controller.setup().get(), controller);
        return controller.get();
    }

    /** Leaves the activity and comes back to it, as after another screen closes. */
    public static void resume(Activity activity) {
        // Pausing and then resuming runs onResume again, where screens reload their stored lists;
        // the activity must have come from start or next, or the map holds no controller for it.
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    public static <T extends Activity> T next(Class<T> cls) {
        // Takes, and so consumes, the oldest started intent not yet read, fails unless it targets
        // cls, then builds cls with that intent so its extras reach the new screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(cls, intent));
    }

    public static void idle() {
        // idleFor advances the looper's clock by 100 ms and runs every task due within that time,
        // including short delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets background work land on the main thread, for up to 5 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus an idle, about 5 seconds; it returns quietly if
        // done never becomes true, leaving the caller's assertion to fail.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static RecyclerView list(Activity activity, int id) {
        // Idling first lets pending adapter updates reach the list before its count is read.
        idle();
        return activity.findViewById(id);
    }

    /** The laid-out row at position, or its child view childId when that is not 0. */
    public static View row(RecyclerView list, int position, int childId) {
        // Scrolling and idling lay the row out, since findViewHolderForAdapterPosition finds
        // holders only for rows that are laid out.
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? row : row.findViewById(childId);
    }

    public static void tapRow(RecyclerView list, int position, int childId) {
        row(list, position, childId).performClick();
        idle();
    }

    public static int receivers(String action) {
        // Counts the receivers registered for an intent with this action, so that unregistering in
        // the lifecycle can be checked.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
    }

    /** utilcodex shows its toasts with a custom view, whose message text this reads. */
    public static String toast() {
        // Null when no toast has been shown.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView().findViewById(android.R.id.message));
    }
}
