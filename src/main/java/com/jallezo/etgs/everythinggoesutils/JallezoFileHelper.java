package com.jallezo.etgs.everythinggoesutils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.jallezo.etgs.everythinggoesrequest.JallezoVideoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class JallezoFileHelper {

    /**
     * Lists the device's videos with a usable duration, in the provider's default order. New
     * beans start shown and unselected.
     */
    public static ArrayList<JallezoVideoBean> getLocalHostVideoFile(Context context) {
        ArrayList<JallezoVideoBean> localVideoList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE
        };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                if (duration > 0) {
                    localVideoList.add(new JallezoVideoBean(id, displayName, path, duration, size, true, false));
                }
            }
            cursor.close();
        }
        return localVideoList;
    }

    /**
     * A new output path <storage>/DCIM/<millis><suffix>; the DCIM folder is created if missing.
     */
    public static String getSDcardDCIMFile(String suffix) {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM";
        new File(dir).mkdirs();
        return dir + File.separator + System.currentTimeMillis() + suffix;
    }

    /**
     * Copies the file into <storage>/DCIM/Camera under its own name, lets the media store know
     * and tells the user how it went.
     */
    public static void saveVideoToSystemAlbum(String path, Context context) {
        File source = new File(path);
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM" + File.separator + "Camera");
        album.mkdirs();
        File target = new File(album, source.getName());
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            JallezoToastyUtil.normalToast(context, "保存失败");
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        JallezoToastyUtil.normalToast(context, "已保存到相册");
    }
}
