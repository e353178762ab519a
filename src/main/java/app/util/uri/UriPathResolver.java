/*
 * Converts a content, file or document Uri into a file system path, and returns null when no path
 * can be found. getPath sorts the Uri by document status, then by authority or scheme, and hands
 * it to one helper. The downloads, media and plain content routes read the path from the DATA
 * column through queryDataColumn. External storage documents and Google Photos URIs are answered
 * from the Uri alone.
 */
package app.util.uri;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public abstract class UriPathResolver {

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private static String getDownloadsDocumentPath(Context context, Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        // The id must parse as a long or parseLong throws; for example, id 42 gives the public
        // downloads Uri followed by /42.
        Uri contentFileUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
        return queryDataColumn(context, contentFileUri, null, null);
    }

    // Document id has the form "<volume>:<relative path>"
    private static String getExternalDocumentPath(Uri uri) {
        // For example, primary:Download/a.txt becomes the external storage directory plus
        // /Download/a.txt, and 1234-ABCD:docs/x becomes /storage/1234-ABCD/docs/x. The id needs a
        // colon, since parts[1] is read without a check.
        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
        if ("primary".equalsIgnoreCase(parts[0])) {
            return Environment.getExternalStorageDirectory() + "/" + parts[1];
        }
        return "/storage/" + parts[0] + "/" + parts[1];
    }

    private static String getMediaDocumentPath(Context context, Uri uri) {
        // An id such as image:17 selects the Images table and queries the row whose _id is 17; any
        // type other than image, video or audio yields null.
        String[] split = DocumentsContract.getDocumentId(uri).split(":");
        String str = split[0];
        Uri contentUri = null;
        if ("image".equals(str)) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if ("video".equals(str)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if ("audio".equals(str)) {
            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        if (contentUri == null) return null;
        return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
    }

    // Google Photos URIs carry the file path as their last segment
    private static String getContentPath(Context context, Uri uri) {
        if (isGooglePhotosUri(uri)) return uri.getLastPathSegment();

        return queryDataColumn(context, uri, null, null);
    }

    private static String queryDataColumn(Context context,
                                          Uri uri,
                                          String selection,
                                          String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Only the first row's DATA value is read. A null cursor or an empty result gives null,
        // and try-with-resources closes any non-null cursor on every exit.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.getString(columnIndex);
            }
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) {
        // Authorities are compared exactly and schemes case-insensitively. A document Uri from an
        // unlisted authority, or a Uri with any other scheme, returns null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) return getExternalDocumentPath(uri);
            if (isDownloadsDocument(uri)) return getDownloadsDocumentPath(context, uri);
            if (isMediaDocument(uri)) return getMediaDocumentPath(context, uri);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getContentPath(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
