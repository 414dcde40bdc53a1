/*
 * Persists the signed-in user's profile in a private SharedPreferences file and rebuilds it on
 * request. The singleton is created lazily, but init must run with a Context before any other
 * method, because preferences stays null until then. setUser writes six strings and a login flag
 * under the key constants. getUser reads them back through getString and getBoolean.
 */
package com.galrevia.myfamily.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrevia.myfamily.model.User;

public class PreferenceManager {

    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * This key ends with a space. Reads and writes both go through this constant, so they match,
     * but the bare literal without the space would name a different key.
     */
    public static final String statuskey = "isloggedin ";
    public static final String id = "userid";
    public static final String fname = "namekey";
    public static final String mobile = "mobilekey";
    public static final String email = "emailkey";
    public static final String dob = "dob";
    public static final String gender = "gender";


    private static PreferenceManager instance = null;
    private Context mContext = null;
    private SharedPreferences preferences = null;

    /**
     * Creates the instance on first call only. It does not call init, so a caller that skips init
     * gets an unusable object.
     */
    public static PreferenceManager getInstance() {
        if (instance == null)
            instance = new PreferenceManager();
        return instance;
    }

    /**
     * The file name and private mode are fixed, so every caller shares the same stored user.
     */
    public void init(Context ctx) {
        mContext = ctx;
        preferences = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }

    public void setUser(User user) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(id, user.getId());
        editor.putString(fname, user.getFname());
        editor.putString(dob, user.getDob());
        editor.putString(email, user.getEmail());
        editor.putString(mobile, user.getMobile());
        editor.putString(gender, user.getGender());
        editor.putBoolean(statuskey, user.isLoggedIn());
        // commit writes synchronously before returning, so a getUser call made right after sees
        // the new values.
        editor.commit();
    }

    public User getUser() {
        User user = new User();
        user.setEmail(getString(email));
        user.setLoggedIn(getBoolean(statuskey));
        user.setId(getString(id));
        user.setMobile(getString(mobile));
        user.setFname(getString(fname));
        user.setDob(getString(dob));
        user.setGender(getString(gender));
        return user;
    }

    public String getString(String key) {
        // A missing key yields "", so a user that was never saved comes back with empty strings
        // rather than nulls.
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        // A missing flag reads as false, so a fresh install counts as not logged in.
        return preferences.getBoolean(key, false);
    }
}
