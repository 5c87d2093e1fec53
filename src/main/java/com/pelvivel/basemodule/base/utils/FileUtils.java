/*
 * Storage and file helpers. getSDCardFolder picks external app storage or falls back to internal
 * files, and getCiwongRootFolder adds a fixed subfolder under it. The other methods save a bitmap
 * as JPEG, delete trees recursively, and turn picker Uris into file paths. Path resolution tries
 * the file scheme, then document Uris from external storage or the media provider, then a plain
 * content query, and returns null when none of these applies.
 */
package com.pelvivel.basemodule.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.pelvivel.basemodule.base.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/****
 * @description: 文件工具类: 应用存储目录、图片保存、Uri转文件路径、删除
 * **/
public class FileUtils {
    private static final String TAG = "FileUtils";
    private static final String ROOT_FOLDER_NAME = "gaodun";//应用根目录名

    /****
     * 应用可写的存储目录: 优先外部存储上的应用目录, 不可用时用内部files目录
     * **/
    public static File getSDCardFolder() {
        BaseApplication app = BaseApplication.getInstance();
        File folder = app.getExternalFilesDir(null);//外部存储不可用时为null
        if (folder == null) {
            folder = app.getFilesDir();
        }
        return folder;
    }

    /****
     * 应用根目录(不存在时创建), 缓存、头像、录音都放在这里, 清除缓存时整个删除
     * **/
    public static File getCiwongRootFolder() {
        // The root is created again on any call that finds it missing, so callers may delete it
        // and still get a usable folder the next time.
        File root = new File(getSDCardFolder(), ROOT_FOLDER_NAME);
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    /****
     * 应用根目录路径
     * **/
    public static String getCiwongRoot() {
        return getCiwongRootFolder().getAbsolutePath();
    }

    /****
     * 把图片以jpg保存到dirPath下的fileName.jpg, 返回文件路径, 失败返回null
     * **/
    public static String savePhoto(Bitmap bitmap, String dirPath, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The .jpg suffix is always added, so fileName should not include it; an existing file
        // with that name is overwritten.
        File file = new File(dir, fileName + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 keeps full JPEG quality; if compress returns false the method returns
            // null, and the stream is still closed in finally.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /****
     * 删除文件或目录(连同其中所有内容)
     * **/
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // Children are deleted first because File.delete fails on a non-empty directory; listFiles
        // can return null on an I/O error, and then only the directory itself is attempted.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // Only this file's outcome is returned: a null or missing file counts as true, and a child
        // that failed shows up only as this directory's delete returning false.
        return file.delete();
    }

    /****
     * 把相册/相机返回的Uri转成文件路径: file://直接取路径, 文档Uri(4.4以上)和content://从媒体库查询_data列
     * **/
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // split always yields at least one element, so split[0] exists; the length checks
            // below protect split[1].
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                //外部存储: "primary:DCIM/xxx.jpg"
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    // Example: document id primary:DCIM/a.jpg becomes the external storage root
                    // plus /DCIM/a.jpg, while non-primary volumes fall through to null.
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                //媒体库: "image:123"(只选图片, 见头像裁剪)
                if ("image".equals(split[0]) && split.length > 1) {
                    // Example: id image:42 queries the images table for _id 42, and other media
                    // types return null.
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            }
            return null;
        }
        // This check comes after the document case because document Uris also use the content
        // scheme.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    /****
     * 查询Uri对应记录的_data列(文件路径)
     * **/
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested and only the first row is read; if the column is
            // missing, the call throws and the catch turns that into null.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Log.e(TAG, "getDataColumn failed: " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
