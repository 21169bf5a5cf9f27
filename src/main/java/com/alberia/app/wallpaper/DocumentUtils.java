/*
 * Converts a content, file or document Uri into a filesystem path string where it can. For
 * document Uris, getPath branches on the provider authority: external storage builds the path from
 * the document id, while downloads and media look the id up through getDataColumn. Plain content
 * Uris query themselves, and file Uris return their own path. getDataColumn reads the single _data
 * column and gives null when nothing is found. Any exception raised in getPath, or a Uri kind it
 * does not handle, makes it return uri.toString() instead of a path.
 */
package com.alberia.app.wallpaper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AdbLogger;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;


import java.util.List;

public final class DocumentUtils {
    public static final int $stable = 0;

    private static final String TAG = "DocumentUtils";

    /**
     * The private constructor makes this the only instance.
     */
    public static final DocumentUtils INSTANCE = new DocumentUtils();

    private DocumentUtils() {
    }

    public final String getPath(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        try {
            AdbLogger.d(TAG, "获取路径: " + uri);
            if (DocumentsContract.isDocumentUri(context, uri)) {
                AdbLogger.d(TAG, "处理Document URI");
                // The document id has the form type:rest; for example, "primary:Movies/a.mp4"
                // becomes the storage directory plus "/Movies/a.mp4". Types other than primary
                // fall through to the toString fallback at the end.
                if (isExternalStorageDocument(uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    Intrinsics.checkNotNull(docId);
                    // A limit of 0 means no limit on the number of parts; an id without a colon
                    // makes split.get(1) throw, and the outer catch then returns uri.toString().
                    List<String> split = StringsKt.split(docId, new String[]{":"}, false, 0);
                    String type = split.get(0);
                    if ("primary".equalsIgnoreCase(type)) {
                        String path = Environment.getExternalStorageDirectory() + "/" + split.get(1);
                        AdbLogger.d(TAG, "外部存储路径: " + path);
                        return path;
                    }
                } else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    try {
                        Uri contentUri = Uri.parse("content://downloads/public_downloads");
                        Intrinsics.checkNotNull(id);
                        Uri uri2 = ContentUris.withAppendedId(contentUri, Long.parseLong(id));
                        Intrinsics.checkNotNullExpressionValue(uri2, "withAppendedId(...)");
                        String path2 = getDataColumn(context, uri2, null, null);
                        AdbLogger.d(TAG, "下载文档路径: " + path2);
                        return path2;
                    } catch (NumberFormatException e2) {
                        // Non-numeric id: query the document URI itself
                        String path3 = getDataColumn(context, uri, null, null);
                        AdbLogger.d(TAG, "下载文档路径(备用): " + path3);
                        return path3;
                    }
                } else {
                    if (isMediaDocument(uri)) {
                        String docId2 = DocumentsContract.getDocumentId(uri);
                        Intrinsics.checkNotNull(docId2);
                        List<String> split2 = StringsKt.split(docId2, new String[]{":"}, false, 0);
                        String type2 = split2.get(0);
                        Uri contentUri2 = null;
                        // The hash-then-equals switch matches only the exact strings "audio",
                        // "image" and "video"; any other type leaves contentUri2 null, so
                        // getDataColumn returns null.
                        switch (type2.hashCode()) {
                            case 93166550:
                                if (type2.equals("audio")) {
                                    contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                                break;
                            case 100313435:
                                if (type2.equals("image")) {
                                    contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                }
                                break;
                            case 112202875:
                                if (type2.equals("video")) {
                                    contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                }
                                break;
                        }
                        // The part after the colon is bound to _id; for example, "video:1234"
                        // queries the video table for row 1234.
                        String path4 = getDataColumn(context, contentUri2, "_id=?", new String[]{split2.get(1)});
                        AdbLogger.d(TAG, "媒体文档路径: " + path4);
                        return path4;
                    }
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                AdbLogger.d(TAG, "处理Content URI");
                String path5 = getDataColumn(context, uri, null, null);
                AdbLogger.d(TAG, "Content URI路径: " + path5);
                return path5;
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                AdbLogger.d(TAG, "处理File URI");
                String path6 = uri.getPath();
                AdbLogger.d(TAG, "File URI路径: " + path6);
                return path6;
            }
            AdbLogger.error(TAG, "无法处理的URI类型");
            // This fallback is a Uri string rather than a path, so callers receive a non-null
            // value that may not name a file.
            return uri.toString();
        } catch (Exception e3) {
            AdbLogger.e(TAG, "获取路径失败", e3);
            return uri.toString();
        }
    }

    /**
     * Returns the first row's _data value, or null when uri is null, no row matches or the query
     * throws. The finally block closes the cursor on every path, including the early return.
     */
    private final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = uri != null ? context.getContentResolver().query(uri, projection, selection, selectionArgs, null) : null;
            if (cursor != null && cursor.moveToFirst()) {
                // Throws when the provider has no _data column, and the catch below turns that
                // into null.
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
            return null;
        } catch (Exception e2) {
            AdbLogger.e(TAG, "获取数据列失败", e2);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * The three authority checks are exact, case-sensitive matches, and they pick which branch of
     * getPath handles a document Uri.
     */
    private final boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private final boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private final boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
