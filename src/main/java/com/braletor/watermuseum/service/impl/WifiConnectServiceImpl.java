/*
 * Implements WifiConnectService with an empty body that holds no state or logic.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.WifiConnectService;

public class WifiConnectServiceImpl implements WifiConnectService {
}
