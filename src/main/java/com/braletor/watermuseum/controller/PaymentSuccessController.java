/*
 * Empty interface, so implementing classes take on no methods from it.
 */
package com.braletor.watermuseum.controller;

public interface PaymentSuccessController {

}
