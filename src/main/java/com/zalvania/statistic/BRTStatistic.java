/*
 * Static front for the map SDK's statistics. The map version and the person id live in the
 * StatisticUploader singleton. Each event is built as a StatisticRecord and written through a new
 * StatisticDatabase, and sending the records is left to the uploader's uploadTodayStatistic.
 */
package com.zalvania.statistic;

import java.util.Date;

/**
 * The map SDK's usage statistics: records what the visitor does with the map in the statistics
 * database, and hands the day's records to the uploader.
 */
public class BRTStatistic {
    /** Whether the map records and uploads statistics. */
    public static boolean enableStatistic = true;

    public static void setStastisticMapVersion(String mapVersion) {
        StatisticUploader.getInstance().setMapVersion(mapVersion);
    }

    /**
     * Records that the map of the building was loaded.
     */
    public static void stastisticMapLoadTimes(String buildingID) {
        StatisticRecord record = new StatisticRecord();
        record.setBuildingID(buildingID);
        // The person id is read from the uploader at record time, so records made after
        // resetPersonID carry the new id.
        record.setPersonID(StatisticUploader.getInstance().getPersonID());
        record.setOperationType(StatisticRecord.OperationType.OTMapLoad);
        // Operation time is epoch milliseconds, and the data field is an empty string because a
        // map load carries nothing beyond the building id.
        record.setOperationTime(new Date().getTime());
        record.setData("");
        new StatisticDatabase(null).insertStatistic(record);
    }

    public static void uploadTodayStatistic() {
        StatisticUploader.getInstance().uploadTodayStatistic();
    }

    public static void resetPersonID() {
        StatisticUploader.getInstance().resetPersonID();
    }
}
