/*
 * Adds the list of audio-guide entries to the status frame; infolist is null when the answer lacks
 * the key.
 */
package com.braletor.watermuseum.model;

import java.util.List;

/**
 * The audio-guide entries of the beacons near the visitor.
 */
public class YqInfoEntity extends BaseEntity {

    private List<InfolistBean> infolist;

    /**
     * One audio-guide entry; type "2" is not played, ypwj is the file under /sl/upload/file/.
     */
    public static class InfolistBean {
        /**
         * Kept as a string, so the check for "2" must use equals; a numeric comparison would not
         * compile against this getter.
         */
        private String type;
        private String ypwj;
        private String name;

        public String getType() {
            return type;
        }

        /**
         * Only the file name, without its directory.
         */
        public String getYpwj() {
            return ypwj;
        }

        public String getName() {
            return name;
        }
    }

    public List<InfolistBean> getInfolist() {
        return infolist;
    }
}
