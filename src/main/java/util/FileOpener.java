/*
 * Builds and starts an ACTION_VIEW intent whose MIME type comes from the file name's extension and
 * whose URI comes from the FileProvider registered under the package name plus ".fileprovider".
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens a book file in a viewer app, through the app's FileProvider. */
public class FileOpener {
    public static void open(Context context, File file) {
        // With no dot, lastIndexOf gives -1 and the +1 makes 0, so the whole name becomes the
        // extension; "one.PDF" gives "pdf", which BookTest expects to come out as application/pdf.
        String extension = file.getName().substring(file.getName().lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
