/*
 * Stores unlock flags as booleans in the app's default shared preferences, one key per SKU string.
 * It is reached through one lazily created shared instance or a direct constructor.
 */
package com.melreza.HotAsianGirlsLiveWallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DataController {
    Context mContext;
    private String email;
    private static DataController controllerData;
    private static final String TEMP_GOAL = "TempGoal";
    private SharedPreferences sharePreference;

    public DataController(Context context) {
        this.mContext = context;
        sharePreference = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * The context from the first call is the one kept; later calls ignore their argument and
     * return the same object.
     */
    public static DataController getInstance(Context context) {
        if (controllerData == null) {
            controllerData = new DataController(context);
        }
        return controllerData;
    }

    public void setUnlock(String sku) {
        sharePreference.edit().putBoolean(sku, true).apply();
    }

    public boolean getUnlock(String sku) {
        return sharePreference.getBoolean(sku, false);
    }
}
