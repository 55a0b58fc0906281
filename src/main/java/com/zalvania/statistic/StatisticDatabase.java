/*
 * Stores usage statistic records in a local SQLite file and reads them back. Each method that
 * touches data opens the database, creating the table if needed, runs one insert, delete or query,
 * then closes it, so no connection is held between calls. Rows written by insertStatistic are read
 * back as today's set by getTodayStatistc. They are removed by time with deleteStatisticUpTo, or
 * all at once with deleteAllStatistic.
 */
package com.zalvania.statistic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final public class StatisticDatabase {

    private static final String DB_FILE_NAME = "statitic2.db";
    /**
     * Ends with a slash because the constructor appends the file name directly to the directory
     * path.
     */
    private static final String DEFAULT_DB_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + "TYData/";
    Context context;
    private SQLiteDatabase db;
    private String dbPath;

    final static String TABLE_STATISTIC = "STATISTIC";
    final static String FIELD_STATISTIC_PRIMARY_KEY = "_id";
    final static String FIELD_STATISTIC_BUILDING_ID = "bi";
    final static String FIELD_STATISTIC_PERSON_ID = "pi";
    final static String FIELD_STATISTIC_OPERTYPE = "ot";
    final static String FIELD_STATISTIC_OPERTIME = "oti";
    final static String FIELD_STATISTIC_DATA = "data";

    /**
     * A caller-supplied dirPath must end with a separator, since dbPath is plain concatenation;
     * mkdir creates only the last directory level.
     */
    public StatisticDatabase(String dirPath) {
        if (dirPath == null) dirPath = DEFAULT_DB_DIR;

        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdir();

        dbPath = dirPath + DB_FILE_NAME;

    }

    private void openDatabase() {
        // Reopens after every closeDatabase call and runs CREATE TABLE IF NOT EXISTS each time, so
        // the first use of a fresh file works and later runs change nothing.
        if (db == null || !db.isOpen()) {
            db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            createTable();
        }
    }

    /**
     * Assumes openDatabase already ran, since db is null before that.
     */
    private void closeDatabase() {
        if (db.isOpen())
            db.close();
    }

    private void createTable() {
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_STATISTIC + " (" +
                FIELD_STATISTIC_PRIMARY_KEY + " INTEGER " + "PRIMARY KEY " + "AUTOINCREMENT, " +
                FIELD_STATISTIC_BUILDING_ID + " TEXT NOT NULL, " +
                FIELD_STATISTIC_PERSON_ID + " TEXT NOT NULL, " +
                FIELD_STATISTIC_DATA + " TEXT NOT NULL, " +
                FIELD_STATISTIC_OPERTYPE + " INTEGER NOT NULL, " +
                FIELD_STATISTIC_OPERTIME + " REAL NOT NULL" + ");";
        this.db.execSQL(sql);
    }

    public final Boolean insertStatistic(StatisticRecord record) {
        openDatabase();

        ContentValues cv = new ContentValues();
        cv.put(FIELD_STATISTIC_BUILDING_ID, record.getBuildingID());
        cv.put(FIELD_STATISTIC_OPERTYPE, record.getOperationType().type());
        cv.put(FIELD_STATISTIC_OPERTIME, record.getOperationTime());
        cv.put(FIELD_STATISTIC_PERSON_ID, record.getPersonID());
        cv.put(FIELD_STATISTIC_DATA, record.getData());

        int id = (int) db.insert(TABLE_STATISTIC, null, cv);
        closeDatabase();
        return id == 0;
    }

    public final Boolean deleteAllStatistic() {
        openDatabase();
        int rt = db.delete(TABLE_STATISTIC, null, null);
        closeDatabase();
        return rt == 0;
    }

    final Boolean deleteStatisticUpTo(double operationTime) {
        openDatabase();
        // Removes every row whose time is at or below the bound; the uploader passes the newest
        // time it sent.
        int rt = db.delete(TABLE_STATISTIC, FIELD_STATISTIC_OPERTIME + "<=?", new String[]{operationTime + ""});
        closeDatabase();
        return rt == 0;
    }

    final List<StatisticRecord> getTodayStatistc() {
        List<StatisticRecord> statistics = new ArrayList<StatisticRecord>();

        openDatabase();

        String[] columns = {
                FIELD_STATISTIC_BUILDING_ID,
                FIELD_STATISTIC_OPERTYPE,
                FIELD_STATISTIC_OPERTIME,
                FIELD_STATISTIC_PERSON_ID,
                FIELD_STATISTIC_DATA
        };
        String selection = FIELD_STATISTIC_OPERTIME + ">?";
        String[] selectionArgs = {
                getTodayStartTime() + ""
        };
        // The first argument requests DISTINCT rows, and _id is not selected, so two records with
        // identical fields and time come back once.
        Cursor cur = db.query(true, TABLE_STATISTIC, columns, selection, selectionArgs, null, null, null, null, null);
        if (cur != null && cur.moveToFirst()) {
            do {
                StatisticRecord stat = new StatisticRecord();
                // Column indexes follow the order of the columns array above.
                stat.setBuildingID(cur.getString(0));
                // An unknown stored type code yields a null type.
                stat.setOperationType(StatisticRecord.OperationType.valueOf(cur.getInt(1)));

                stat.setOperationTime(cur.getDouble(2));
                stat.setPersonID(cur.getString(3));
                stat.setData(cur.getString(4));

                statistics.add(stat);
            } while (cur.moveToNext());
        }
        if (cur != null)
            cur.close();
        closeDatabase();

        return statistics;
    }

    private static long getTodayStartTime() {
        Date date = new Date();
        // Truncates epoch milliseconds to a multiple of 86,400,000, which is midnight UTC rather
        // than local midnight; e.g. 1,000,000,000,000 leaves remainder 6,400,000, giving
        // 999,993,600,000.
        return date.getTime() - date.getTime() % (24 * 60 * 60 * 1000);
    }
}
