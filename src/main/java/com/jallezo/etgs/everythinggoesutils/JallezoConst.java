/*
 * Keeps one shared array that names the all-files storage permission.
 */
package com.jallezo.etgs.everythinggoesutils;

public class JallezoConst {
    public static final String[] perms = new String[] {
            "android.permission.MANAGE_EXTERNAL_STORAGE"
    };
}
