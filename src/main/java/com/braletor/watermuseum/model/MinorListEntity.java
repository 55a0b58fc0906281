/*
 * Adds two independent beacon lists to the status frame, each holding only the minor of every
 * beacon.
 */
package com.braletor.watermuseum.model;

import java.util.List;

/**
 * The beacon minors of the exhibits (mlist) and of the warning zones (wlist).
 */
public class MinorListEntity extends BaseEntity {

    /**
     * Either list is null when the answer lacks its key, so both must be checked before iterating.
     */
    private List<MinorBean> mlist;
    private List<MinorBean> wlist;

    /**
     * One beacon, by its minor.
     */
    public static class MinorBean {
        private String minor;

        public String getMinor() {
            return minor;
        }
    }

    public List<MinorBean> getMlist() {
        return mlist;
    }

    public List<MinorBean> getWlist() {
        return wlist;
    }
}
