/*
 * Declares no methods, and GeneralSituationServiceImpl implements it with an empty body.
 */
package com.braletor.watermuseum.service;

public interface GeneralSituationService {
}
