/*
 * Holds process-wide static state: the Jallezo manifest meta-data value read at startup, the
 * params model that JallezoBuyActivity caches on its first load, and the image path prefix it
 * derives from those params.
 */
package com.jallezo.etgs.everythinggoesactivity;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jallezo.etgs.everythinggoesrequest.JallezoParamsModel;
import com.jallezo.etgs.everythinggoesutils.JallezoSigleUtils;

public class JallezoBaseApplication extends Application {
    public static String Jallezo = "";
    public static JallezoParamsModel everythinggoesp;
    public static String everythinggoespath;

    @Override
    public void onCreate() {
        super.onCreate();
        // JallezoSigleUtils is initialised with the application before anything else runs.
        JallezoSigleUtils.init(this);
        try {
            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // Jallezo keeps its empty default if the package lookup throws.
            Jallezo = metaData.getString("Jallezo");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
