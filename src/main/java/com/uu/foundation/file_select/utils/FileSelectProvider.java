/*
 * Each file is addressed by its name alone, so only files directly inside rootDir can be reached.
 * query reports name and size, getType guesses from the extension, and delete removes the file.
 * Insert and update are refused, while openFile passes the caller's mode through.
 */
package com.uu.foundation.file_select.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;

/**
 * Shares files under the cache folder FileToolUtils uses, as content://authority/name, so a
 * camera app can write the photo (declared with Constant.Config.sFileAuthorities).
 */
public class FileSelectProvider extends ContentProvider {

    public static Uri getUriForFile(String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(file.getName()).build();
    }

    static File rootDir(Context context) {
        File dir = new File(context.getCacheDir(), "file_select");
        // Created on demand; an existing folder is left as it is.
        dir.mkdirs();
        return dir;
    }

    private File fileForUri(Uri uri) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        File root = rootDir(getContext());
        // String.valueOf keeps a null segment out of the File constructor; the null check below
        // rejects it.
        File file = new File(root, String.valueOf(name));
        try {
            // Canonical paths must show the file sitting directly in the root: a.jpg passes, while
            // .. resolves above the root and is refused. Errors while resolving are refused too.
            if (name == null || !file.getCanonicalFile().getParentFile().equals(root.getCanonicalFile())) {
                throw new FileNotFoundException("not shared: " + uri);
            }
        } catch (IOException e) {
            throw new FileNotFoundException("not shared: " + uri);
        }
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // parseMode turns r, w, rw and similar into open flags, so the mode decides whether the
        // caller may write.
        return ParcelFileDescriptor.open(fileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileForUri(uri);
        } catch (FileNotFoundException e) {
            // An unshared URI gives no cursor instead of an exception.
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // One row; a file that does not exist yet reports size 0.
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String type = URLConnection.guessContentTypeFromName(String.valueOf(uri.getLastPathSegment()));
        // Unknown extensions fall back to a generic binary type.
        return type == null ? "application/octet-stream" : type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            // Returns 1 only when a file was actually removed.
            return fileForUri(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read-only");
    }
}
