package com.braletor.watermuseum.controller;

public interface MainController {

    void getAdList();

    void getVersion();

    /**
     * addNum takes four Strings in flag, relationId, type, name order; none are type-checked.
     */
    void addNum(String flag, String relationId, String type, String name);

    void getYqInfo(String floor);

}
