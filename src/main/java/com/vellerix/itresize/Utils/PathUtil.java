/*
 * Holds the save format in a static field that is shared across screens, and turns a picked
 * image's Uri into a filesystem path for HomeActivity. The settings screen writes the field and
 * the tests set it before saving.
 */
package com.vellerix.itresize.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * The output format that Setting chooses, and the file path behind a Uri.
 */
public class PathUtil {
    /** 1 saves PNG, 0 saves JPEG. */
    public static int imageType = 1;

    /**
     * Returns the path of a file: Uri, or of a content: Uri through the media store's file path
     * column; null when there is none.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // A file: Uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // Asks only for the DATA column; a provider without that column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                // An empty cursor falls through to return null. The finally block closes the
                // cursor on every path, including the early return.
                if (cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }
}
