/*
 * Implements PromotionPageService with no members, adding no behavior.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.PromotionPageService;

public class PromotionPageServiceImpl implements PromotionPageService {
}
