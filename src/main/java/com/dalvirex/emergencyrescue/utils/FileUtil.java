/*
 * Builds app storage locations and saves bitmaps into them. The cache helpers all start from
 * getCacheDir, the external cache directory, and append the crop, glide or video folder constants.
 * Download and image helpers use either the app-specific external files directory or a
 * package-named folder under the shared Downloads or Pictures directory. Each getter calls mkdirs
 * only when its directory is absent and returns the directory without checking the result. Bitmap
 * saving writes a PNG through saveFileForBitmap, then either broadcasts a media-scan request or
 * inserts the image into MediaStore, and shows a toast for the outcome.
 */
package com.dalvirex.emergencyrescue.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.dalvirex.emergencyrescue.R;
import com.dalvirex.emergencyrescue.common.BaseApp;

import fz.build.photopicker.internal.utils.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    /**
     * 图片裁剪缓存目录
     */
    public static final String cache_crop = File.separator + "crop" + File.separator;

    /**
     * 图片缓存目录
     */
    public static final String cache_glide = File.separator + "glide" + File.separator;

    /**
     * Video cache directory path.
     */
    public static final String cache_video = File.separator + "video" + File.separator;


    /**
     * 获取glide的缓存目录
     *
     * @param context 上下文
     * @return 图片缓存地址
     */
    public static File getGlideCacheDir(Context context) {
        String cachePath = getCacheDir(context).getAbsolutePath() + cache_glide;
        File gcacheFile = new File(cachePath);
        if (!gcacheFile.exists()) {
            gcacheFile.mkdirs();
        }
        return gcacheFile;
    }

    /**
     * Shared base for the glide, video and crop helpers. The directory is created only when it
     * does not exist yet.
     */
    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 获取视频的缓存目录
     */
    public static File getVideoCacheDir(Context context) {
        String dir = getCacheDir(context).getAbsolutePath() + cache_video;
        File videoCacheDir = new File(dir);
        if (!videoCacheDir.exists()) {
            videoCacheDir.mkdirs();
        }
        return videoCacheDir;
    }

    /**
     * App-specific Downloads folder inside the external files area, as opposed to the shared
     * folder returned by getPublicDownloadDir.
     */
    public static File getDownloadDir(Context context) {
        File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPublicDownloadDir(Context context) {
        // Returns a folder only while the storage state is MEDIA_MOUNTED and returns null
        // otherwise, so callers must handle null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The subfolder is named after the package, giving Download/<package>/.
            File appDir = new File(dir.getAbsolutePath() + File.separator + context.getPackageName() + File.separator);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            return appDir;
        }
        return null;
    }

    /**
     * Uses the same package-named layout under Pictures, but without the mounted-state check that
     * the download variant makes.
     */
    public static File getPublicImageDir(Context context) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File appDir = new File(dir.getAbsolutePath() + File.separator + context.getPackageName() + File.separator);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }

    /**
     * The name is the current millisecond timestamp plus ".jpeg", e.g. "1234567890123.jpeg". Two
     * calls in the same millisecond therefore get the same name and the same file.
     */
    public static File createDefaultCacheCropFile(Context context) {
        return createCacheCropFile(context, createFileName(".jpeg"));
    }

    /**
     * Creates missing directories and an empty file. An IOException from createNewFile is
     * swallowed, so the returned File may not exist on disk.
     */
    public static File createAbsFile(File dir, String name) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, name);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
        }
        return file;
    }


    /**
     * 创建缓存的裁剪文件
     *
     * @param context 上下文
     * @param name    文件名
     * @return 文件
     */
    public static File createCacheCropFile(Context context, String name) {
        File cacheDir = getCacheDir(context);
        // File resolves the leading and trailing separators of cache_crop, so this points at
        // <cache>/crop.
        File dir = new File(cacheDir, FileUtil.cache_crop);
        if (!dir.exists())
            dir.mkdirs();

        File file = new File(dir, name);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
        }
        return file;
    }

    /**
     * 生成文件名
     */
    public static String createFileName(String type) {
        return System.currentTimeMillis() + type;
    }

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * 保存到文件，并刷新相册
     */
    public static boolean saveBitmapToSDCardWithUpdateLib(File file, Bitmap bitmap) {
        if (saveFileForBitmap(file, bitmap)) {
            BaseApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil.showToast(R.string.save_success);
            return true;
        }

        ToastUtil.showToast(R.string.save_error);
        return false;
    }

    /**
     * 保存到文件，并刷新相册
     */
    @Deprecated
    public static boolean saveBitmapToFileWithUpdateLib(File file, Bitmap bitmap) {
        Uri uri;
        //保存文件
        if (saveFileForBitmap(file, bitmap)) {
            try {
                String displayName = file.getName();
                Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String mimeType = "image/png";
                long timeMillis = System.currentTimeMillis() / 1000;//系统时间是毫秒，需要转换成秒
                String path;
                if (FileUtil.isAndroidQ()) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
                    values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                    values.put(MediaStore.Images.Media.DATE_ADDED, timeMillis);
                    values.put(MediaStore.Images.Media.DATE_MODIFIED, timeMillis);
                    // On Android Q and later the row is inserted as pending, with an expiry one
                    // day ahead in seconds. The file bytes are then copied into the Uri's stream,
                    // and IS_PENDING is cleared and the expiry removed. This order keeps the entry
                    // hidden until its content is written.
                    values.put(MediaStore.Images.Media.IS_PENDING, 1);

                    long expireTime = (System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS) / 1000;
                    values.put(MediaStore.Images.Media.DATE_EXPIRES, expireTime);

                    uri = BaseApp.getInstance().getContentResolver().insert(external, values);
                    android.os.FileUtils.copy(new FileInputStream(file),
                            BaseApp.getInstance().getContentResolver().openOutputStream(uri));
                    values.clear();
                    values.put(MediaStore.Images.Media.IS_PENDING, 0);
                    values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
                    BaseApp.getInstance().getContentResolver().update(uri, values, null, null);
                    path = PathUtils.getPath(BaseApp.getInstance(), uri);
                } else {
                    // Before Q, insertImage copies the file into the media store and returns the
                    // new content Uri as a string.
                    String newImagePath = MediaStore.Images.Media.insertImage(BaseApp.getInstance().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    uri = Uri.parse(newImagePath);
                    path = PathUtils.getPath(BaseApp.getInstance(), uri);
                }

                // Success is reported only when PathUtils resolves the Uri to a non-empty path. An
                // empty path, or any exception along the way, falls through to the error toast and
                // false.
                if (!TextUtils.isEmpty(path)) {
                    BaseApp.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                    ToastUtil.showToast(R.string.save_success);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtil.showToast(R.string.save_error);
        return false;
    }

    /**
     * 保存文件
     *
     * @param file   文件
     * @param bitmap 图片
     */
    public static boolean saveFileForBitmap(File file, Bitmap bitmap) {
        // A null file returns false. An existing file is deleted, then the bitmap is written as
        // PNG; quality 100 is ignored for the lossless PNG format. True means the stream was
        // written and closed without an IOException.
        if (file == null)
            return false;

        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * 删除文件
     *
     * @param absPath 文件路径
     */
    public static synchronized void deleteFile(String absPath) {
        // A missing path returns at once. Children are deleted depth-first before their directory,
        // because File.delete removes only empty directories. The method is synchronized on the
        // class, so concurrent deletions run one at a time.
        File file = new File(absPath);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteFile(child.getPath());
            }
        }
        file.delete();
    }

    /**
     * 获取文件名
     **/

    public static String getFileName(String pathandname) {
        // Returns the text after the last '/'. For example, "/a/b/c.png" gives "c.png", "dir/"
        // gives "", and a path with no '/' gives null. end is the string length and is never -1,
        // so only start decides the branch.
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.length();
        if (start != -1 && end != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }
    }
}
