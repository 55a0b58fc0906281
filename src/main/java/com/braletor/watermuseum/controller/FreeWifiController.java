/*
 * Declares two void requests by user id: a profile update and a Wi-Fi lookup.
 */
package com.braletor.watermuseum.controller;

public interface FreeWifiController {

	void updateWebuser(String userId, String nickname, String userType);

	void getWiFi(String userId);
}
