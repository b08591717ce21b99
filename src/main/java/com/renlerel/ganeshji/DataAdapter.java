/*
 * Reads the bundled aarti database into Aarti objects. Callers must call create(), which copies
 * the database from assets if it is missing, and then open(), before getAllAarti(), because the
 * query uses the database handle that open() sets.
 */
package com.renlerel.ganeshji;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

public class DataAdapter {

	private final Context context;
	private DatabaseHelper helper;
	private SQLiteDatabase database;
	
	public DataAdapter(Context context) {
		this.context = context;
		helper = new DatabaseHelper(context);
	}

	public DataAdapter create()
	{
		try {
			helper.createDatabase();
			} 
		catch (IOException exp)
			{
			Log.e("DataAdapter",exp.toString()+"  UnableToCreateDatabase");
			// A copy failure becomes an Error, which handlers that catch Exception do not catch.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public DataAdapter open() 
		throws SQLException {
		try {
			// The direct open creates the file if it is missing; close() then releases that handle
			// before the helper opens its own readable one, which all later queries use.
			helper.openDatabase();
			helper.close();
			database = helper.getReadableDatabase();
			} 
		catch(SQLException exp) 
			{
			Log.e("DataAdapter","open >>"+ exp.toString());
			throw exp;
			}
		return this;
		}

	public ArrayList getAllAarti()
	{
		// Rows come back in ascending id order; if an SQLException occurs, whatever rows were
		// added before it are still returned.
		ArrayList list = new ArrayList();
		
		String selectQuery = "SELECT id,title,hindi,english,youtubeid FROM " + "aarti" + " order by id asc";
		try {
			Log.d("", "" + "sql=" + selectQuery);
			Cursor cursor = database.rawQuery(selectQuery, null);
			Log.d("", "cursor size=" + cursor.getCount());
			while (cursor.moveToNext()) {
				Aarti p = new Aarti();
				
				// Column indexes follow the SELECT order: 0 id, 1 title, 2 hindi, 3 english, 4
				// youtubeid.
				p.setId(cursor.getInt(0));
				p.setTitle(cursor.getString(1));
				p.setHindi(cursor.getString(2));
				p.setEnglish(cursor.getString(3));
				p.setYoutubeId(cursor.getString(4));
				
				list.add(p);
			}
			
			cursor.close();
			
		}
		catch (SQLException e)	{
			Log.e("DataAdapter", "getTestData >>"+ e.toString());
		}
		
		return list;
	}

}
