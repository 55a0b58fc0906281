/*
 * Holds one date entry for a picker: the number as text, whether it may be chosen, and whether it
 * is chosen.
 */
package com.braletor.watermuseum.domain;

/**
 * 日期选择项。
 */
public class DateItem {

    private String number;
    private boolean isOptional;
    private boolean isSelected;

    /**
     * The selected flag is not a constructor argument, so every new item starts unselected until
     * setIsSelected(true) is called.
     */
    public DateItem(String number, boolean isOptional){
        this.number=number;
        this.isOptional=isOptional;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setIsOptional(boolean optional) {
        this.isOptional = optional;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        this.isSelected = selected;
    }
}
