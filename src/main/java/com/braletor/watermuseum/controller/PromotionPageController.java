/*
 * Has no methods and requires nothing of the classes that implement it.
 */
package com.braletor.watermuseum.controller;

public interface PromotionPageController {


}
