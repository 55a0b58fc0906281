/*
 * Declares two void calls: request a code for a mobile number, then log in with both.
 */
package com.braletor.watermuseum.controller;

public interface LoginController {

    void getCode(String mobile);

    void login(String mobile, String code);

}
