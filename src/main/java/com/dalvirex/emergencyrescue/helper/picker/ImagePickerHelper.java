package com.dalvirex.emergencyrescue.helper.picker;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.hutool.core.io.IoUtil;

import com.dalvirex.emergencyrescue.common.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images (gallery or camera) and mp4 videos through the platform's own pickers. Results
 * come back to the activity's onActivityResult; handleResult / handleResultOne turn them into
 * local file paths. Only results of the request codes 0x9999 (images) and 0x9998 (video) are
 * handled, whatever code the picker was started with.
 */
public class ImagePickerHelper {

    public static final int REQUEST_IMAGE = 0x9999;
    public static final int REQUEST_VIDEO = 0x9998;

    // The file the camera app writes to, and how many items the open picker may return.
    private static File cameraFile;
    /**
     * This is shared static state. Opening a second picker before the first result is handled
     * replaces both values, so a pending result is read against the new ones.
     */
    private static int maxCount = 1;

    public static void toNoGifImageOnePickerAndCamera(Activity activity, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png", "image/webp"});
        toPickerAndCamera(activity, pick, 1, requestCode);
    }

    public static void toImagePickerAndCamera(Activity activity, int maxCount, int requestCode) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        toPickerAndCamera(activity, pick, maxCount, requestCode);
    }

    public static void toVideoOnlyMp4(Activity activity, int requestCode) {
        // Reset so a larger count left over from an earlier image pick does not apply to the
        // video.
        maxCount = 1;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/mp4").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(pick, requestCode);
    }

    /**
     * Offers the gallery and, when the camera permission is granted (the platform refuses the
     * capture intent otherwise), the camera in one chooser.
     */
    private static void toPickerAndCamera(Activity activity, Intent pick, int max, int requestCode) {
        maxCount = max;
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(pick, null);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // A fresh timestamped name for each opening keeps an earlier photo from being
            // overwritten.
            cameraFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            // The authority and paths must match the FileProvider declared in the manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, "com.dalvirex.emergencyrescue.fileprovider", cameraFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // EXTRA_INITIAL_INTENTS lists the camera alongside the gallery targets in the same
            // chooser.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        activity.startActivityForResult(chooser, requestCode);
    }

    /**
     * The picked items, at most as many as the picker was opened for; null for other request
     * codes or a cancelled pick. A result without uris is the camera's photo.
     */
    public static List<Picker> handleResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_IMAGE && requestCode != REQUEST_VIDEO) || resultCode != Activity.RESULT_OK) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        // ClipData is read first; when it is present, getData is not used.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }

        List<Picker> pickers = new ArrayList<>();
        if (uris.isEmpty()) {
            // length() is 0 for a missing or empty file, so a camera that was closed without
            // shooting adds nothing.
            if (cameraFile != null && cameraFile.length() > 0) {
                pickers.add(new Picker(cameraFile.getPath(), "image/jpeg"));
            }
            return pickers;
        }
        // For example, 5 uris with maxCount 3 keep only the first 3.
        for (Uri uri : uris.subList(0, Math.min(uris.size(), maxCount))) {
            // Failed copies are dropped, so the list can be shorter than what was picked.
            Picker picker = copy(uri);
            if (picker != null) {
                pickers.add(picker);
            }
        }
        return pickers;
    }

    public static Picker handleResultOne(int requestCode, int resultCode, Intent data) {
        List<Picker> pickers = handleResult(requestCode, resultCode, data);
        return pickers == null || pickers.isEmpty() ? null : pickers.get(0);
    }

    /**
     * Copies a content uri into the cache dir, so callers get a file path to show and upload.
     */
    private static Picker copy(Uri uri) {
        ContentResolver resolver = BaseApp.getInstance().getContentResolver();
        String type = resolver.getType(uri);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        try {
            // The suffix comes from the mime type, so "image/png" gives ".png". An unknown type
            // leaves the suffix null, and createTempFile then uses ".tmp".
            File file = File.createTempFile("pick", extension == null ? null : "." + extension, BaseApp.getInstance().getCacheDir());
            // Both streams are closed even when the copy throws.
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                IoUtil.copy(in, out);
            }
            return new Picker(file.getPath(), type);
        } catch (IOException e) {
            Log.e("main", "选择文件失败，" + e.getMessage());
            return null;
        }
    }

    /**
     * mimeType can be null when the resolver reports no type; then isImage and isVideo are both
     * false.
     */
    public static class Picker {
        public String path;
        private String mimeType;

        public Picker(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }

        public String getPath() {
            return path;
        }

        public boolean isImage() {
            return mimeType != null && mimeType.startsWith("image/");
        }

        public boolean isVideo() {
            return mimeType != null && mimeType.startsWith("video/");
        }
    }
}
