/*
 * Wraps one private SharedPreferences file named "config" behind static typed getters and setters,
 * and caches a params object fetched once from the server. init must be called with a Context
 * before any other method, because the preferences are opened lazily from that stored context on
 * first use and then shared by every method. everythinggoesp fills
 * JallezoBaseApplication.everythinggoesp from a post request, or reports at once when it is
 * already filled.
 */
package com.jallezo.etgs.everythinggoesutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.jallezo.etgs.everythinggoesactivity.JallezoBaseApplication;
import com.jallezo.etgs.everythinggoesrequest.JallezoBaseModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoParamsModel;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequest;
import com.jallezo.etgs.everythinggoesrequest.JallezoRequestBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class JallezoSigleUtils {
    /**
     * Set only by init; a null here makes the first lazy open fail.
     */
    private static Context mContext;
    private static final String SP_NAME = "config";
    private static final String Tag = "JallezoSigleUtils";
    /**
     * Opened on first use by whichever method runs first, then reused by all of them.
     */
    private static SharedPreferences sp;
    public static void init(Context context) {
        mContext = context;
    }

    public static void saveString(String key, String value) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(JallezoSigleUtils.SP_NAME, Context.MODE_PRIVATE);
        }
        // commit writes to disk synchronously on the calling thread before returning.
        sp.edit().putString(key, value).commit();
    }

    public static void saveBoolean(String key, boolean value) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(JallezoSigleUtils.SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).commit();
    }

    public static void saveInt(String key, int value) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(JallezoSigleUtils.SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defvalue) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(JallezoSigleUtils.SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defvalue);
    }

    public static int getInt(String key, int defvalue) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(JallezoSigleUtils.SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defvalue);
    }

    public static String getString(String key, String defvalue) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(JallezoSigleUtils.SP_NAME, Context.MODE_PRIVATE);
        }
        // Returns defvalue when the key has never been stored or was removed by clear or clearkey.
        return sp.getString(key, defvalue);
    }

    public static void clear(){
        if (sp == null) {
            sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.clear(); // 清除所有数据
        editor.commit(); // 提交修改
    }
    public static void clearkey(String key) {
        if (sp == null) {
            sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * The block is only ever called with TRUE, either at once when the params are cached or after
     * a successful response.
     */
    public static void everythinggoesp(Context context,Activity activity, JallezoBlock jallezoBlock){
        if (JallezoBaseApplication.everythinggoesp ==  null){
            new JallezoRequest().post(context, "jallezo/everythinggoesp", new HashMap<>(), new JallezoRequestBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<JallezoBaseModel<JallezoParamsModel>>() {
                    }.getType();
                    // The response is parsed as a JallezoBaseModel wrapping JallezoParamsModel;
                    // the TypeToken keeps the generic type that erasure would otherwise lose.
                    JallezoBaseModel<JallezoParamsModel> model = gson.fromJson(result, type);
                    // The cache write and the callback are both posted to the activity's UI
                    // thread, so the block runs there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JallezoBaseApplication.everythinggoesp = model.getData();
                            if (jallezoBlock != null) {
                                jallezoBlock.back(Boolean.TRUE);
                            }
                        }
                    });
                }
            });
        }else {
            // Already cached: no request is made and the block runs right away on the calling
            // thread.
            if (jallezoBlock != null) {
                jallezoBlock.back(Boolean.TRUE);
            }
        }
    }
    public interface JallezoBlock {
        void back(Boolean flag);
    }
}
