/*
 * Shows short toast messages centered on screen.
 */
package com.jallezo.etgs.everythinggoesutils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class JallezoToastyUtil {
    /**
     * 普通的
     */
    public static void normalToast (Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Offsets of zero keep the toast at the exact centre of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
