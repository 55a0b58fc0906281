/*
 * Implements PaymentSuccessService with no members, adding no behavior.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.PaymentSuccessService;

public class PaymentSuccessServiceImpl implements PaymentSuccessService {
}
