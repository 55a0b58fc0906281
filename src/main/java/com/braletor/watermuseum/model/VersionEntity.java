/*
 * Wraps the offered version in a nested info object, so getInfo returns null when the answer lacks
 * it.
 */
package com.braletor.watermuseum.model;

/**
 * The app version the server offers.
 */
public class VersionEntity extends BaseEntity {

    /**
     * Must be null-checked before reading vername or filepath through it.
     */
    private InfoBean info;

    /**
     * The newest version name and the address of its package.
     */
    public static class InfoBean {
        private String vername;
        private String filepath;

        public String getVername() {
            return vername;
        }

        public String getFilepath() {
            return filepath;
        }

        /**
         * Prints both fields on one line, which makes the offered version readable in logs.
         */
        @Override
        public String toString() {
            return "InfoBean{vername='" + vername + "', filepath='" + filepath + "'}";
        }
    }

    public InfoBean getInfo() {
        return info;
    }
}
