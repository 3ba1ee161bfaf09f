/*
 * Saves a bitmap as a full-quality JPEG in the app's own external pictures directory and returns
 * the file's absolute path. It creates the directory if needed, writes the compressed image to the
 * named file, and closes the stream in finally if it was opened. Any failure is logged and gives
 * null instead of an exception.
 */
package com.dalvirex.emergencyrescue.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /**
     * 将 bitmap 保存在内部
     *
     * @param context  上下文
     * @param fileName 文件名
     * @param bitmap   待保存的图片 bitmap
     * @return 成功时返回保存的文件绝对路径, 失败时返回 null
     */
    public static String FileSaveToInside(Context context, String fileName, Bitmap bitmap) {
        // absolutePath is set only as the last step of the try block, so an exception anywhere
        // earlier leaves the result null.
        FileOutputStream fos = null;
        String absolutePath = null;

        try {
            // 应用专属的外部图片目录
            File InsideDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            // 目标目录路径不存在时创建目录
            if (!InsideDirectory.exists() && !InsideDirectory.mkdir()) {
                // The result is null when the directory is absent and mkdir, which makes only the
                // last path level, fails.
                return null;
            }

            // 创建文件
            File file = new File(InsideDirectory, fileName);

            // 获取文件输出流
            fos = new FileOutputStream(file);

            // 将 bitmap 压缩到文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

            // 刷新输出流
            fos.flush();

            // 获取文件的绝对路径
            absolutePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Runs on both success and failure paths; a close error is only logged and
                    // does not change the returned path.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return absolutePath;
    }
}
