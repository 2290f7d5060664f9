/*
 * Turns a Uri into a file-system path, choosing a strategy from the Android version. Before API 11
 * it queries the _data column through a ContentResolver, and up to API 18 through a CursorLoader.
 * From API 19 it tells document Uris of the media and downloads providers apart from plain content
 * Uris and file Uris, and sends the queries through queryDataColumn. Unresolvable Uris usually
 * give null.
 */
package com.privevia.assemble.log;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

/**
 * uri 到path的转化工具
 */
public final class UriPathUtil {


    /**
     * 根据Uri返回文件绝对路径
     * 兼容了file:///开头的 和 content://开头的情况
     */
    public static String getFilePath(Context context, Uri uri) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // The version decides which query route is used; each route reads the same _data column.
        if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) { // SDK < Api11
            return getRealPathFromUri_BelowApi11(context, uri);
        } else if (sdkVersion < Build.VERSION_CODES.KITKAT) { // SDK > Api11 and < Api 19
            return getRealPathFromUri_Api11To18(context, uri);
        } else { // SDK > Api19
            return getRealPathFromUri_AboveApi19(context, uri);
        }
    }

    /**
     * 适配api11以下(不包括api11)
     */
    private static String getRealPathFromUri_BelowApi11(Context context, Uri uri) {
        // Only the first row is read; an empty cursor or a missing column (index -1) leaves null.
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * 适配api11-api18,根据uri获取图片绝对路径
     */
    private static String getRealPathFromUri_Api11To18(Context context, Uri uri) {
        String filePath = null;
        String[] projection = {MediaStore.Images.Media.DATA};

        CursorLoader loader = new CursorLoader(context, uri, projection, null, null, null);
        // Calling loadInBackground directly runs the query synchronously on the current thread.
        Cursor cursor = loader.loadInBackground();

        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            if (cursor.moveToFirst() && columnIndex >= 0) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * 适配api19以上,根据uri获取图片的绝对路径
     */
    @SuppressLint("NewApi")
    private static String getRealPathFromUri_AboveApi19(Context context, Uri uri) {
        String filePath = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            //使用':'分割
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, for example image:42 gives 42,
                // which is matched against _ID in external images. An id without ':' throws
                // ArrayIndexOutOfBoundsException here.
                String id = documentId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The document id is parsed as a number; a non-numeric id leaves filePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // filePath stays null
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        // Document Uris from any other authority, and schemes other than content and file, return
        // null.
        return filePath;
    }

    /**
     * ContentProvider通过数据库的方式查询文件路径
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String data = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        try {
            // Any exception from the query, including getColumnIndexOrThrow failing on a missing
            // _data column, is swallowed and gives null. The cursor is closed in finally on every
            // path.
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int colIdx = cursor.getColumnIndexOrThrow(column);
                data = cursor.getString(colIdx);
            }
        } catch (Exception e) {
            // 查询失败时返回 null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return data;
    }
}
