/*
 * An interface with no methods; implementors gain nothing to implement from it.
 */
package com.braletor.watermuseum.controller;

public interface GeneralSituationController {

}
