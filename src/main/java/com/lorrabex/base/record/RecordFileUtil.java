/*
 * Builds absolute paths for recorded audio under a given root directory, putting PCM files in a
 * pcm subfolder and WAV files in a wav subfolder. Both methods create any missing directories and
 * append the extension when the name lacks it.
 */
package com.lorrabex.base.record;

import android.text.TextUtils;

import java.io.File;

public class RecordFileUtil {

    public static String getPcmPath(File file, String fileName){
        if(file == null) throw new NullPointerException("根目录为空");
        if(TextUtils.isEmpty(fileName)) throw new NullPointerException("fileName isEmpty");
        // The suffix check is case-sensitive, so "a.PCM" becomes "a.PCM.pcm".
        if(!fileName.endsWith(".pcm")){
            fileName = fileName + ".pcm";
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        // For root /data/rec and name "take1" this yields /data/rec/pcm/take1.pcm.
        String realPath = file.getAbsolutePath() + File.separator + "pcm" + File.separator ;
        File downloadDir = new File(realPath);

        if(!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        return downloadDir.getAbsolutePath()+File.separator+fileName;
    }

    /**
     * Same steps as getPcmPath, but with the wav folder and extension.
     */
    public static String getWavPath(File file, String fileName){
        if(file == null) throw new NullPointerException("根目录为空");
        if(TextUtils.isEmpty(fileName)) throw new NullPointerException("fileName isEmpty");

        if(!fileName.endsWith(".wav")){
            fileName = fileName + ".wav";
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        String realPath = file.getAbsolutePath() + File.separator + "wav" + File.separator ;
        File downloadDir = new File(realPath);

        if(!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        return downloadDir.getAbsolutePath()+File.separator+fileName;
    }

}
