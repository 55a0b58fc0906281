/*
 * Adds the user's profile to the status frame as read-only strings; any key missing from the
 * answer leaves its getter returning null.
 */
package com.braletor.watermuseum.model;

/**
 * The user as login and updateWebuser answer it; its fields go to the login keys.
 */
public class LoginEntity extends BaseEntity {

    private String id;
    private String username;
    /**
     * wifi_type, loginsort and user_type are strings too, so callers compare them with equals,
     * never ==.
     */
    private String wifi_type;
    private String nickname;
    private String loginsort;
    private String pic;
    private String user_type;
    private String wj;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getWifi_type() {
        return wifi_type;
    }

    public String getNickname() {
        return nickname;
    }

    public String getLoginsort() {
        return loginsort;
    }

    public String getPic() {
        return pic;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getWj() {
        return wj;
    }
}
