/*
 * Declares no methods; implementing it imposes no contract on a class.
 */
package com.braletor.watermuseum.controller;

public interface PaymentFailureController {

}
