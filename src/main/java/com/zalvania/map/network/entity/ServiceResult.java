/*
 * The base of every map service answer, which subclasses extend with their payload. Nothing here
 * sets a field; they are only read through getters.
 */
package com.zalvania.map.network.entity;

/**
 * What every answer of the map services holds: whether it succeeded, a code and a message.
 */
public class ServiceResult {
    private boolean success;
    private int code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
