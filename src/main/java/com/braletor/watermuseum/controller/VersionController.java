/*
 * Contains no methods, so implementing it adds no required behaviour.
 */
package com.braletor.watermuseum.controller;

public interface VersionController {

}
