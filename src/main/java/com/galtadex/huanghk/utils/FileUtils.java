/*
 * File and image helpers: choosing a writable directory, creating or replacing files, saving and
 * recompressing bitmaps, reading whole files and resolving a Uri to a path. getStorageDir prefers
 * a named folder on external storage and falls back to the app cache directory; createFile builds
 * on it. The bitmap save and lookup methods use the internal files directory instead. Errors are
 * printed and reported through null or false rather than thrown.
 */
package com.galtadex.huanghk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    private static final String STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * @param context
     * @param dirName If external storage is mounted and writable, the directory
     *                dirName under it is returned; otherwise the cache directory
     */
    public static File getStorageDir(Context context, String dirName) {
        File rootDir = null;
        // External storage is used only when it is mounted and the write permission is granted to
        // this process or its caller.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && hasStoragePermission(context)) {
            rootDir = new File(Environment.getExternalStorageDirectory(), dirName);
        }

        if (rootDir == null) {
            //如果外部储存不可用, 那么使用内部储存目录
            rootDir = context.getCacheDir();
        } else if (!rootDir.exists() && !rootDir.mkdirs()) {
            //如果储存的目录不存在，如果连创建目录都失败的话，则使用内部储存目录
            rootDir = context.getCacheDir();
        }
        return rootDir;
    }

    private static boolean hasStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean createFile(Context context, String name) {
        // On the fallback path the file lands directly in the cache directory, without this
        // subfolder.
        File dir = getStorageDir(context, "/chaohu/download");

        File f = new File(dir + File.separator + name);

        boolean result = false;
        try {
            // Removing an existing file first lets createNewFile, which returns false for an
            // existing file, report true for a replacement.
            if (f != null && f.exists()) {
                f.delete();
            }
            result = f.createNewFile();
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    public static File getExistingFile(Context context, String fileName) {
        // Returns null rather than a File when nothing with this name exists in the internal files
        // directory.
        File output = new File(context.getFilesDir().getPath(), fileName);
        if (!output.exists()) {
            return null;
        } else
            return output;
    }

    public static File saveBitmap(Context context, Bitmap bitmap, String imageName) {
        File f = new File(context.getFilesDir().getPath(), imageName);
        if (f.exists()) {
            boolean result = f.delete();
            if(!result) f.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is removed so a truncated image is not left under this name.
            f.delete();
            return null;
        }
        return f;
    }

    public static Bitmap compressBitmap(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // 循环判断如果压缩后图片是否大于100kb,大于继续压缩,质量压到0为止
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The JPEG bytes are decoded back into a new Bitmap, so its pixel dimensions match the
        // input and only quality is reduced.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    public static byte[] readFileBytes(String path) {
        try {
            File f = new File(path);
            FileInputStream in = new FileInputStream(f);

            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len = 0;
            // Reads in 1 KB chunks until end of stream; any open or read failure returns null.
            while ((len = in.read(buff)) != -1) {
                bout.write(buff, 0, len);
            }
            in.close();
            bout.close();
            return bout.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (uri != null) {

            String uriScheme = uri.getScheme();
            // A Uri with no scheme or the file scheme is taken as a plain path, and content Uris
            // are queried for the DATA column; any other scheme, or a null Uri, yields null.
            if (uriScheme == null)
                filePath = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
                filePath = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
                Cursor cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA},
                        null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor
                                .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            filePath = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return filePath;
    }

}
