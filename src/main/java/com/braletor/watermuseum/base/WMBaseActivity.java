/*
 * saveUser writes eight strings to preferences through mPref, which BaseActivity creates in
 * onCreate, so it can only be called after that.
 */
package com.braletor.watermuseum.base;

/**
 * The base of the login and Wi-Fi screens: a BaseActivity that also stores the logged-in user.
 */
public abstract class WMBaseActivity extends BaseActivity {

    /**
     * Writes the login keys that the other screens read; a missing value is stored as "".
     */
    protected void saveUser(String id, String username, String wifi_type, String nickname, String loginsort,
                         String pic, String user_type, String wj) {
        // keys and values pair by index, so keys[3] "nickname" stores values[3]; adding a field
        // means adding it at the same place in both arrays.
        String[] keys = {"id", "usernmae", "wifi_type", "nickname", "loginsort", "pic", "user_type", "wj"};
        String[] values = {id, username, wifi_type, nickname, loginsort, pic, user_type, wj};
        for (int i = 0; i < keys.length; i++) {
            mPref.saveData(keys[i], values[i] == null ? "" : values[i]);
        }
    }
}
