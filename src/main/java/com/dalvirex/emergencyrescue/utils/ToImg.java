/*
 * Shrinks an image file of 160000 bytes or more. It decodes the image at a reduced sample size and
 * writes it as PNG to a new timestamped file in the public Pictures directory. Smaller files are
 * returned unchanged, and so is the original file when decoding or creating the target file fails.
 * createImageFile supplies the target path, and copyFileUsingFileChannels copies bytes from one
 * file to another.
 */
package com.dalvirex.emergencyrescue.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ToImg {
    /**
     * 文件 不小于 160000 字节 时 按比例 缩小 并 另存
     * @param srcPath
     */
    public static  File   scal(String srcPath) {
        File file = new File(srcPath);
        BitmapFactory.Options options;
        Bitmap cc ;
        // The threshold is 16*10000, which is 160000 bytes.
        if (file.length() >= 16*10000){
            options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            cc = BitmapFactory.decodeFile(srcPath, options);
            int picHeight = options.outHeight;
            int picWidth = options.outWidth;
            double height = picHeight;
            double width = picWidth;
            // Pixel count scales with area, so the side length is scaled by the square root of the
            // size ratio. A 640000-byte file gives a ratio of 4 and a factor of 2.
            double can = Math.sqrt(file.length() / (16f * 10000));
            options.outHeight = (int) (height / can);
            options.outWidth = (int) (width / can);
            // The decoder's actual reduction comes from inSampleSize, which rounds the factor to
            // the nearest whole number: 2.0 becomes 2, halving each side.
            options.inSampleSize = (int) (can + 0.5);
            options.inJustDecodeBounds = false;
            cc = BitmapFactory.decodeFile(srcPath, options);
            if (cc == null) {
                return file;
            }

            Uri fileUri = createImageFile();
            if (fileUri == null) {
                // Frees the decoded pixels before falling back to the original file.
                cc.recycle();
                return file;
            }
            file = new File(fileUri.getPath());
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so compress ignores the quality value 50.
                cc.compress(Bitmap.CompressFormat.PNG, 50, out);
                out.close();
            } catch (final IOException e) {
                e.printStackTrace();
            }


            if(!cc.isRecycled()){
                cc.recycle();//释放图片的内存
            }else {
                Uri fileUri2 = createImageFile();
                File file2 = new File(fileUri2.getPath());
                 copyFileUsingFileChannels(file,file2);
                 file=file2;
            }
        }
        return file;
    }

    public static Uri createImageFile() {
        // The name prefix is the local time to the second. createTempFile appends generated
        // characters and ".png", so two calls in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + "_";
        File storageDir = Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(imageFileName, ".png", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when the file could not be created; scal checks for this.
        return image == null ? null : Uri.fromFile(image);
    }

    public static void copyFileUsingFileChannels(File source, File dest){
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        }finally{
            // Each channel is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                if (inputChannel != null) inputChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputChannel != null) outputChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
