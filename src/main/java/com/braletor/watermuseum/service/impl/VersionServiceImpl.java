/*
 * Implements VersionService without adding any fields or methods of its own.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.VersionService;

public class VersionServiceImpl
        implements VersionService {
}
