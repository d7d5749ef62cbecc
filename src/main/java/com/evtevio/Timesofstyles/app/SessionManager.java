/*
 * Wraps a private SharedPreferences file named "session". Every instance reads the same file, so
 * any screen can create one and see values other screens saved. Writes use apply, which updates
 * memory at once and disk later. Each getter builds a fresh map on every call.
 */
package com.evtevio.Timesofstyles.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The signed-in user, the device id, the store name and the theme, kept in SharedPreferences.
 * Each getter returns a map under the key its callers read.
 */
public class SessionManager {
    private static final String PREF_NAME = "session";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void storeUserDetail(String user_id, String uid, String first_name, String last_name,
                                String email, String mobile_no) {
        pref.edit()
                .putString("user_id", user_id)
                .putString("uid", uid)
                .putString("fname", first_name)
                .putString("lname", last_name)
                .putString("email", email)
                .putString("phone", mobile_no)
                .apply();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        for (String key : new String[]{"uid", "user_id", "fname", "lname", "email", "phone"}) {
            // Keys that were never saved map to null.
            user.put(key, pref.getString(key, null));
        }
        return user;
    }

    public void setstore_name(String store_name) {
        pref.edit().putString("sname", store_name).apply();
    }

    public HashMap<String, String> getstorename() {
        return single("sname", null);
    }

    public void storeDeviceId(String device_id) {
        pref.edit().putString("device_id", device_id).apply();
    }

    /** "" until a push registration id is stored: the screens send it as a request part. */
    public HashMap<String, String> getDeviceId() {
        return single("device_id", "");
    }

    public void setTheame(String theam) {
        pref.edit().putString("theam", theam).apply();
    }

    public HashMap<String, String> getTheame() {
        return single("theam", null);
    }

    /**
     * Wraps one stored value in a new map under its own key. For example, single("theam", null)
     * gives {theam=null} before any theme is saved, which MainActivity_Home turns into theme one.
     */
    private HashMap<String, String> single(String key, String defaultValue) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(key, pref.getString(key, defaultValue));
        return map;
    }
}
