/*
 * Adds the Wi-Fi user name and password to the status frame as read-only strings.
 */
package com.braletor.watermuseum.model;

/**
 * The museum Wi-Fi account (user name and password) of a user.
 */
public class GetWiFiEntity extends BaseEntity {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
