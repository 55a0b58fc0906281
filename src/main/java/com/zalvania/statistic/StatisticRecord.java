/*
 * Holds one usage event (building, person, operation type, time and free-form data) and converts
 * it to and from a JSON object whose keys match the database column names. OperationType maps each
 * operation to its stored integer code and back.
 */
package com.zalvania.statistic;

import org.json.JSONException;
import org.json.JSONObject;

/**
* 统计记录
*/
final public class StatisticRecord {
    private static final String KEY_BUILDING_ID = "bi";
    private static final String KEY_PERSON_ID = "pi";
    private static final String KEY_DATA = "data";
    private static final String KEY_OPERATION_TYPE = "ot";
    private static final String KEY_OPERATION_TIME = "oti";

    /**
     * Codes 0 to 2 are what the database and JSON hold, so changing them changes how stored rows
     * are read.
     */
    public enum OperationType {
        OTMapLoad(0),
        OTKeySearch(1),
        OTMapRoute(2);
        private int type;

        private OperationType(int type) {
            this.type = type;
        }

        public final int type() {
            return this.type;
        }


        /**
         * Returns null for any code outside 0 to 2. buildJson and
         * StatisticDatabase.insertStatistic call type() on the stored value, so a record needs a
         * non-null type before either.
         */
        public static OperationType valueOf(int type) {
            switch (type) {
                case 0:
                    return OTMapLoad;
                case 1:
                    return OTKeySearch;
                case 2:
                    return OTMapRoute;
            }
            return null;
        }

    }

    private String buildingID;
    private String personID;
    /**
     * Milliseconds since the epoch, compared by StatisticDatabase against a day start in
     * milliseconds.
     */
    private double operationTime;
    private OperationType operationType;
    private String data;

    public final String getPersonID() {
        return personID;
    }

    public final void setPersonID(String personID) {
        this.personID = personID;
    }

    public final String getData() {
        return data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final String getBuildingID() {
        return buildingID;
    }

    public final void setBuildingID(String buildingID) {
        this.buildingID = buildingID;
    }

    public final double getOperationTime() {
        return operationTime;
    }

    public final void setOperationTime(double operationTime) {
        this.operationTime = operationTime;
    }


    public final OperationType getOperationType() {
        return this.operationType;
    }

    public final void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    /**
     * Only keys present with a non-null value overwrite a field, so the other fields keep their
     * earlier values; optInt yields 0 for a non-numeric type, which maps to OTMapLoad.
     */
    public final void parseJson(JSONObject json) {
        if (!json.isNull(KEY_BUILDING_ID))
            this.setBuildingID(json.optString(KEY_BUILDING_ID));

        if (!json.isNull(KEY_PERSON_ID))
            this.setPersonID(json.optString(KEY_PERSON_ID));

        if (!json.isNull(KEY_DATA))
            this.setData(json.optString(KEY_DATA));

        if (!json.isNull(KEY_OPERATION_TYPE)) {
            int type = json.optInt(KEY_OPERATION_TYPE);
            this.setOperationType(OperationType.valueOf(type));
        }

        if (!json.isNull(KEY_OPERATION_TIME))
            this.setOperationTime(json.optDouble(KEY_OPERATION_TIME));
    }

    public final JSONObject buildJson() {
        JSONObject json = new JSONObject();

        // A JSONException is caught and logged, so the returned object may lack the keys after the
        // put that failed.
        try {
            json.put(KEY_BUILDING_ID, this.buildingID);
            json.put(KEY_OPERATION_TYPE, this.operationType.type());
            json.put(KEY_OPERATION_TIME, this.operationTime);
            json.put(KEY_PERSON_ID, this.personID);
            json.put(KEY_DATA, this.data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
