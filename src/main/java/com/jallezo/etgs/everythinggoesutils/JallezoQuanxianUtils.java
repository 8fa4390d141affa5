/*
 * Runs a storage-access request in two stages, using a flag saved through JallezoSigleUtils under
 * the permission's own name to tell a first call from later ones. On a first call it saves the
 * flag, explains the need in a dialog, and on confirm asks through XXPermissions for all-files
 * access on Android 11 and up, or for the write permission below it. On later calls it checks the
 * current grant and, if it is missing, offers to open the matching system settings page instead of
 * asking again. JallezoSigleUtils.init must have run first, since the flag is read through it.
 */
package com.jallezo.etgs.everythinggoesutils;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

/**
 * Asks for all-files storage access (below Android 11, the storage write permission). The block
 * is called with TRUE only once access is held; no path calls it with FALSE.
 */
public class JallezoQuanxianUtils {

    /**
     * 请求权限
     */
    public static void requestPermission(FragmentActivity activity,String[] permissions, PermissionBlock permissionBlock) {
        // Any non-empty stored value counts as an earlier request; the value itself is never
        // compared, so only its presence matters.
        if (JallezoSigleUtils.getString("android.permission.MANAGE_EXTERNAL_STORAGE","").length()>0) {
            // Android 11 (R) and later have a separate all-files access grant, checked through
            // Environment rather than the permission check used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //先判断有没有权限
                if (Environment.isExternalStorageManager()) {
                    if (permissionBlock != null) {
                        permissionBlock.finishBlock(Boolean.TRUE);
                    }
                } else {
                    // Access is missing after an earlier request, so the user is sent to settings
                    // instead of being prompted again; cancelling closes the dialog and the block
                    // is not called.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("温馨提示");
                    builder.setMessage("未授权存储权限，点击确定去设置");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens this app's all-files access page; nothing here waits for the
                            // result, so the caller learns of a grant only by calling
                            // requestPermission again.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            }else{
                //判断有没有权限
                int permission = ContextCompat.checkSelfPermission(activity,"android.permission.WRITE_EXTERNAL_STORAGE");
                // Below R there is no all-files access; storage is the regular write grant.
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    if (permissionBlock != null) {
                        permissionBlock.finishBlock(Boolean.TRUE);
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("温馨提示");
                    builder.setMessage("未授权存储权限，点击确定去设置");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Below R the app details page is opened, where the user can grant
                            // storage by hand; the result is not observed here either.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();

                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The flag is saved before the dialog is shown, so even a cancelled or denied
                // first request sends every later call down the settings branch.
                JallezoSigleUtils.saveString("android.permission.MANAGE_EXTERNAL_STORAGE", "true");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("温馨提示");
                builder.setMessage("使用此功能需要您授权存储权限");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // XXPermissions carries out the all-files request; the block runs only
                        // from onGranted.
                        XXPermissions.with(activity).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                                // When not every requested permission was granted, the method
                                // returns and the block is not called.
                                if (!all) {
                                    return;
                                }
                                if (permissionBlock != null) {
                                    permissionBlock.finishBlock(Boolean.TRUE);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                // Denial falls through to the interface's default handling, so the
                                // caller gets no callback at all.
                                OnPermissionCallback.super.onDenied(permissions, never);
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }else{
                JallezoSigleUtils.saveString("android.permission.MANAGE_EXTERNAL_STORAGE", "true");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("温馨提示");
                builder.setMessage("使用此功能需要您授权存储权限");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same flow as the R branch, but asking for the regular write permission.
                        XXPermissions.with(activity).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {

                                if (!all) {
                                    return;
                                }
                                if (permissionBlock != null) {
                                    permissionBlock.finishBlock(Boolean.TRUE);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                                OnPermissionCallback.super.onDenied(permissions, never);
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            }
        }
    }
    /**
     * Callback for requestPermission; it may run later from a dialog or permission result rather
     * than during the call.
     */
    public interface PermissionBlock {
        void finishBlock(Boolean granted);
    }
}
