/*
 * A single-method interface, so callers can supply it as a lambda that takes the success flag, the
 * message and the result.
 */
package callback;

import androidx.annotation.Nullable;

/** The answer to a resource-server request: obj holds the result on success, msg says why on failure. */
public interface QuestionCallback {
    void onResult(boolean success, String msg, @Nullable Object obj);
}
