/*
 * Every answer type here extends this class, so every service callback can check getRetcode on any
 * answer. An answer without a retcode key keeps the int default 0 and so passes the services'
 * success check.
 */
package com.braletor.watermuseum.model;

/**
 * The frame of every server answer: retcode 0 means success; error names the failure
 * (103 wrong or expired code, 107 refund already asked, 111 and 201 nothing left to refund).
 * Gson fills the fields; fastjson (IntentBuyTicketEntity) needs the setters.
 */
public class BaseEntity {

    private int retcode;
    private int error;

    public int getRetcode() {
        return retcode;
    }

    public int getError() {
        return error;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public void setError(int error) {
        this.error = error;
    }
}
