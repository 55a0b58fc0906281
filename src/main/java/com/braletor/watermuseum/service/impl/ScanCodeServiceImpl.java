/*
 * Declares a concrete implementation of ScanCodeService that adds no members of its own.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.ScanCodeService;

public class ScanCodeServiceImpl implements ScanCodeService {
}
