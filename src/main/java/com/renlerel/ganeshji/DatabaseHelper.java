/*
 * Ships a prebuilt SQLite file named aarti in the app's assets and copies it into the app's
 * databases directory on first use. createDatabase checks whether the file exists; if it does not,
 * it opens and closes a readable database through SQLiteOpenHelper and then overwrites that file
 * with the asset's bytes. onCreate stays empty because the schema and data come from the copy.
 * onUpgrade deletes the file so that a later createDatabase copies it again.
 */
package com.renlerel.ganeshji;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static String tag = "DataBaseHelper";
    /**
     * Static and set in every constructor from the app's data directory, so it stays empty until a
     * helper has been built.
     */
    private static String databasePath = "";
    private static String databaseName = "aarti";
    private SQLiteDatabase database;
    private final Context context;
    private SharedPreferences prefs;

    public DatabaseHelper(Context context) {
        // Version 1; raising this number makes onUpgrade run the next time the database is opened.
        super(context, databaseName, null, 1);
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The bundled database is copied again from assets on next creation
        File file = new File(databasePath + databaseName);
        file.delete();

    }

    private boolean databaseExists() {
        return new File(databasePath + databaseName).exists();
    }

    private void copyDatabase() throws IOException {
        InputStream input = this.context.getAssets().open(databaseName);
        String outfileName = databasePath + databaseName;
        Log.d("","outfile="+ outfileName);
        OutputStream output = new FileOutputStream(outfileName);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in 1 KB chunks until read returns -1 at the end of the asset stream.
        while ((length = input.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }

    public void createDatabase() throws IOException {
        if (!databaseExists()) {
            // Opening a readable database first creates the databases directory, so the
            // FileOutputStream in copyDatabase has a place to write.
            getReadableDatabase();
            // Closed before copying so that the helper holds no open handle on the file being
            // overwritten.
            close();
            try {
                copyDatabase();
                Log.e(tag, "createDatabase database created");
            } catch (IOException e) {
                // An IOException from the copy is rethrown as an Error rather than as the declared
                // IOException.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    @Override
    public synchronized void close() {
        // Closes the handle set by openDatabase before the helper closes its own connection.
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    public boolean openDatabase() {
        // CREATE_IF_NECESSARY makes an empty database file if none exists at the path.
        this.database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        if (this.database != null) {
            return true;
        }
        return false;
    }




}
