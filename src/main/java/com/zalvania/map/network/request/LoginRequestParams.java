/*
 * A plain holder whose public fields the caller sets directly, with no checks.
 */
package com.zalvania.map.network.request;

/**
 * Parameters of the login request.
 */
public class LoginRequestParams {
    public String account;
    public String pass;
}
