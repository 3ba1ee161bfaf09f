/*
 * Holds one download's url, tag and target files. The constructor resolves the finished file and
 * its ".tmp" partial file in the given directory, creating the directory and an empty partial file
 * when missing. It records how many bytes are already on disk so the download can resume.
 * totalLength is left at 0 for callers to fill in.
 */
package okhttp.expand.download;

import java.io.File;
import java.io.IOException;

/**
 * 缓存到本地的文件的存储，和增量下载的信息
 * */
public class DownLoadInfo2 {

    public String url;
    public long totalLength;//当前下载文件文件总长度
    public long currentLength;//当前下载的进度

    public String tag;
    public File file;//下载完成的文件
    public File tmpFile;//下载未完成的缓存文件

    private String path;
    private String fileName;

    private String tmp=".tmp";//下载不完整缓存文件后缀

    public DownLoadInfo2(String url, String path, String fileName,String tag) {
        this.url = url;
        this.path = path;
        this.fileName = fileName;
        this.tag = tag;
        // This runs after path and fileName are assigned because getCurrentLength reads them, and
        // it also sets file and tmpFile.
        this.currentLength = getCurrentLength();
    }

    /**
     * 获取缓存文件的长度
     * */
    private long getCurrentLength() {
        File dirFile = new File(path);
        if (!dirFile.exists()){
            dirFile.mkdirs();
        }
        file = new File(dirFile, fileName);
        tmpFile = new File(dirFile, fileName + tmp);

        // If the finished file exists with 5000 bytes, the result is 5000. Otherwise a 1200-byte
        // partial file gives 1200, and a failed createNewFile gives 0.
        if (file.exists()) {
            return file.length();
        }else {
            try {
                if (!tmpFile.exists()){
                    tmpFile.createNewFile();
                }
                return tmpFile.length();
            } catch (IOException e) {
                return 0;
            }
        }

    }
}
