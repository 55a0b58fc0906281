/*
 * Implements PaymentFailureService with no members, adding no behavior.
 */
package com.braletor.watermuseum.service.impl;

import com.braletor.watermuseum.service.PaymentFailureService;

public class PaymentFailureServiceImpl implements PaymentFailureService {
}
