package com.braletor.watermuseum.controller;

public interface MeController {
	/**
	 * Unlike FreeWifiController.updateWebuser, this variant takes no user type.
	 */
	void updateWebuser(String userId, String nickname);

	void updateLogo(String userId, String path);
}
