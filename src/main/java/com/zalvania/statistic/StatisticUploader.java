/*
 * Collects today's stored statistic records, aggregates them per building and person into one JSON
 * report, encrypts it and posts it, then deletes the uploaded rows on success.
 * uploadTodayStatistic drives the flow: it reads through a fresh StatisticDatabase, calls
 * buildUploadJson, takes the newest record time as the cut-off, and hands the body to HttpHandler
 * with a callback. The map and location version strings set on the instance go into each report,
 * and the person id is a millisecond timestamp string created on first request.
 */
package com.zalvania.statistic;

import com.zalvania.util.AESUtil;
import com.zalvania.util.HttpHandler;
import com.zalvania.util.Identifier;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class StatisticUploader {
    private static final String DEFAULT_MAP_VERSION = "0.0.0";
    private static final String DEFAULT_LOC_VERSION = "0.0.0";

    String mapVersion;
    String locVersion;
    private String personID;

    public StatisticUploader() {
        this.mapVersion = DEFAULT_MAP_VERSION;
        this.locVersion = DEFAULT_LOC_VERSION;
    }

    /**
     * INSTANCE is created when getInstance first touches the holder, and class loading makes that
     * creation happen once.
     */
    private static final class InstanceHolder {

        private static final StatisticUploader INSTANCE = new StatisticUploader();
    }

    public static synchronized StatisticUploader getInstance() {

        return InstanceHolder.INSTANCE;
    }

    public final void setMapVersion(String mapVersion) {
        this.mapVersion = mapVersion;
    }
    public final void setLocVersion(String locVersion) {
        this.locVersion = locVersion;
    }

    /**
     * Replaces the id with the current epoch milliseconds as a decimal string, so two resets
     * within one millisecond give the same id.
     */
    public final void resetPersonID() {
        personID = new Date().getTime() + "";
    }

    public final String getPersonID() {
        if (personID == null)
            resetPersonID();
        return personID;
    }

    public final void uploadTodayStatistic () {
        List<StatisticRecord> statisticRecords = new StatisticDatabase(null).getTodayStatistc();
        if (statisticRecords.size() > 0) {
            JSONObject json = buildUploadJson(statisticRecords);
            // Ends as the largest operation time among the rows being sent.
            double uploadedUpTo = 0;
            for (StatisticRecord record : statisticRecords) {
                uploadedUpTo = Math.max(uploadedUpTo, record.getOperationTime());
            }
            // Copied to a final local so the anonymous callback below can capture it.
            final double lastUploadedTime = uploadedUpTo;

            String jsonBody = AESUtil.encrypt(json.toString());
            // The report's own t timestamp is passed as a separate argument beside the encrypted
            // body.
            HttpHandler.uploadStatistic(AESUtil.toXor("2A262023075B5B46125A0B1136303132170E1A471D111D4C233125261D121D1D1A1B074C2F1B", "BRTStatistic"), jsonBody, json.optString("t"), new HttpHandler.XUtils3Callback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Clears the rows up to the last one uploaded; rows stored since then stay.
                    new StatisticDatabase(null).deleteStatisticUpTo(lastUploadedTime);
                }
                // On failure nothing is deleted, so the same rows are read again on the next call,
                // as long as they still fall within the current day.
                @Override
                public void onError(String errorMsg, Integer errorCode) {
                    System.out.println(errorMsg);
                }
            });

        }
    }

    /**
     * build upload json
     **/
    private JSONObject buildUploadJson(List<StatisticRecord> statisticRecords) {
        // Groups records in buildingStats, a map of building id to a map of person id to one entry
        // per person, so records sharing both ids share an entry. Returns null if any put throws.
        JSONObject json = new JSONObject();
        String deviceID = Identifier.getBLEMac();
        try {
            // di carries the BLE MAC from Identifier, dt a fixed "1", and t the build moment in
            // epoch milliseconds as a string.
            json.put("di", deviceID);
            json.put("dt", "1");
            json.put("vm", this.mapVersion);
            json.put("vl", this.locVersion);

            json.put("t", new Date().getTime() + "");

            JSONObject buildingStats = new JSONObject();
            for (StatisticRecord statisticRecord : statisticRecords) {
                JSONObject building = buildingStats.optJSONObject(statisticRecord.getBuildingID());

                if (building == null) {
                    building = new JSONObject();
                    buildingStats.put(statisticRecord.getBuildingID(), building);
                }

                JSONObject person = building.optJSONObject(statisticRecord.getPersonID());
                if (person == null) {
                    person = new JSONObject();
                    person.put("bi", statisticRecord.getBuildingID());
                    person.put("pi", statisticRecord.getPersonID());
                    person.put("ks", new JSONObject());
                    person.put("pois", new JSONObject());
                    // timeMin and timeMax start at the first record's time and then track the span
                    // of this person's records; t keeps the first record's time.
                    person.put("timeMax", statisticRecord.getOperationTime());
                    person.put("timeMin", statisticRecord.getOperationTime());
                    person.put("t", statisticRecord.getOperationTime());
                    person.put("d", 0);
                    building.put(statisticRecord.getPersonID(), person);
                }

                double tmpTime = statisticRecord.getOperationTime();

                double timeMax = person.optDouble("timeMax");
                double timeMin = person.optDouble("timeMin");

                // A time cannot be both above timeMax and below timeMin, since timeMin never
                // exceeds timeMax.
                if (tmpTime > timeMax) {
                    person.put("timeMax", tmpTime);
                }
                else if (tmpTime < timeMin) {
                    person.put("timeMin", tmpTime);
                }

                // Keyword searches are counted per distinct data string in ks; e.g. three
                // OTKeySearch records with data "gate" give k "gate" with n 3. OTMapLoad records
                // only affect the time span.
                if (statisticRecord.getOperationType() == StatisticRecord.OperationType.OTKeySearch) {
                    JSONObject ks = person.optJSONObject("ks");

                    JSONObject search = ks.optJSONObject(statisticRecord.getData());
                    if (search == null) {
                        search = new JSONObject();
                        search.put("k", statisticRecord.getData());
                        search.put("n", 1);
                    } else {
                        search.put("n", search.optInt("n") + 1);
                    }

                    ks.put(statisticRecord.getData(), search);
                }

                else if (statisticRecord.getOperationType() == StatisticRecord.OperationType.OTMapRoute) {
                    // Route records are counted the same way in pois, with the data string as the
                    // poi.
                    JSONObject pois = person.optJSONObject("pois");

                    JSONObject search = pois.optJSONObject(statisticRecord.getData());
                    if (search == null) {
                        search = new JSONObject();
                        search.put("poi", statisticRecord.getData());
                        search.put("n", 1);
                    } else {
                        search.put("n", search.optInt("n") + 1);
                    }

                    pois.put(statisticRecord.getData(), search);

                }
            }

            // person map convert to array
            JSONArray buildings = new JSONArray();

            // Flattens the nesting: each person entry, which already carries bi and pi, becomes
            // one element of the b array.
            Iterator<String> bids = buildingStats.keys();
            while (bids.hasNext()) {
                String bid = bids.next();
                JSONObject persons = buildingStats.optJSONObject(bid);

                Iterator<String> personIds = persons.keys();
                while (personIds.hasNext()) {
                    String pid = personIds.next();
                    JSONObject person = persons.optJSONObject(pid);
                    // calculate total time
                    double time = person.optDouble("timeMax") - person.optDouble("timeMin");
                    person.put("d", time / 1000);
                    person.remove("timeMax");
                    person.remove("timeMin");

                    // search keywords convert to array
                    JSONObject ks = person.optJSONObject("ks");
                    Iterator<String> keywords = ks.keys();
                    JSONArray search = new JSONArray();
                    while (keywords.hasNext()) {
                        String keyword = keywords.next();
                        Boolean keep = true;
                        // filter repeat search
                        Iterator<String> otherKeywords = ks.keys();
                        while (otherKeywords.hasNext()) {
                            String otherKeyword = otherKeywords.next();
                            if (otherKeyword != keyword && otherKeyword.contains(keyword)) {
                                keep = false;
                                break;
                            }
                        }
                        if (keep)
                            search.put(ks.optJSONObject(keyword));
                    }

                    // Replaces the keyword map with the filtered array of k and n objects.
                    person.put("ks", search);

                    JSONObject pois = person.optJSONObject("pois");
                    Iterator<String> poiIds = pois.keys();
                    JSONArray route = new JSONArray();
                    while (poiIds.hasNext()) {
                        route.put(pois.optJSONObject(poiIds.next()));
                    }
                    person.put("pois", route);

                    buildings.put(person);
                }
            }

            json.put("b", buildings);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Reads today's rows the same way uploadTodayStatistic does.
     */
    private static List<StatisticRecord> loadTodayStatistics() {
        return new StatisticDatabase(null).getTodayStatistc();
    }

    /**
     * Deletes every stored row regardless of time and returns StatisticDatabase's result.
     */
    private static Boolean clearStatistics() {
        return new StatisticDatabase(null).deleteAllStatistic();
    }
}
