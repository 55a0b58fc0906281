/*
 * No methods are declared, so a class needs nothing to implement it.
 */
package com.braletor.watermuseum.service;

public interface PromotionPageService {
}
