package com.braletor.watermuseum.controller;

public interface MeController {
	/**
	 * Unlike FreeWifiController.updateWebuser, this variant takes no openid.
	 */
	void updateWebuser(String mobile, String code);

	void updateLogo(String path, String localHost);
}
