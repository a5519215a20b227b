/*
 * Holds one SQLite file that ships as an app asset: the constructor copies the asset into the
 * app's databases directory when no file is there yet, and otherwise opens the existing file
 * read-write. Each table method then takes a handle from SQLiteOpenHelper, stores it in the shared
 * static myDataBase, and runs one query or update on the address_book, profile or moods table. The
 * write methods close that handle when they finish, while the read methods leave it open. No
 * schema is created or migrated here: the tables come from the copied file, and the column-name
 * constants keep the SQL in step with it.
 */
package com.jalsalio.raigadmedicalassociation.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.jalsalio.raigadmedicalassociation.dto.ContactDetailsDTO;
import com.jalsalio.raigadmedicalassociation.utils.RaigadMedAssociationLogs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Directory of the database file, kept with a trailing slash so DB_PATH + DB_NAME forms the
	 * full path. The constructor replaces it with the directory that Context.getDatabasePath
	 * reports. Because it is static, every instance shares it and the last constructor to run sets
	 * it.
	 */
	private static String DB_PATH = "/data/data/com.jalsalio.raigadmedicalassociation/databases/";
	private static String DB_NAME = "raigadmedical.sqlite";
	/**
	 * One handle shared by every instance and caller. Each table method overwrites it before use,
	 * and close() closes whichever handle it holds at that moment.
	 */
	public static SQLiteDatabase myDataBase;
	private Context mycontext;

	/**
	 * Column names used in the moods and profile queries. They are concatenated into SQL text and
	 * also used as map keys in getSelectedMoodData, so a renamed column must be changed here.
	 */
	public static final String m_csMoodsColSiFrontTop = "sifronttop";
	public static final String m_csMoodsColSiFrontWell = "sifrontwell";
	public static final String m_csMoodsColSiRearWell = "sirearwell";
	public static final String m_csMoodsColSiRearTop = "sireartop";
	public static final String m_csMoodsColInstrumentPanel = "instrumentPanel";
	public static final String m_csMoodsColCenterConsole = "centerConsole";
	public static final String m_csMoodsColIntensity= "intensity";
	public static final String m_csMoodsColSiAll = "siall";

	/**
	 * Values of the mood column that select the auto row and the manual row of the moods table.
	 */
	public static final String m_csMoodAuto = "auto";
	public static final String m_csMoodManual = "manual";
	public static final String m_csMoodsColMood = "mood";
	public static final String m_csMoodsColAddiModes = "addiModes";
	public static final String m_csMoodsColSelected = "selected";
	public static final String m_csMoodsColShowMode= "showMode";
	public static final String m_csMoodsColAmbTempr= "ambTempr";
	public static final String m_csMoodsColSpeedLimit= "speedLimit";
	public static final String m_csMoodsColBinValues= "binValues";
	/**
	 * Shared by the insert and update methods, each of which assigns a fresh ContentValues before
	 * filling it. The delete methods declare a local of the same name instead.
	 */
	ContentValues cv;

	private static final String TAG = "Mood Light";

	/**
	 * Calls super before any other step, because the helper must know DB_NAME and version 1 before
	 * createdatabase calls getReadableDatabase. DB_PATH is reset next so checkdatabase and
	 * copydatabase point at the same file the helper uses. When the file exists, myDataBase is
	 * opened at once; after a first-run copy it stays unset until a table method assigns it.
	 */
	public DBHelper(Context context) throws IOException {
		super(context, DB_NAME, null, 1);
		this.mycontext = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
		boolean dbexist = checkdatabase();
		if (dbexist) {
			opendatabase();
		} else {
			System.out.println("Database doesn't exist");
			createdatabase();
		}
	}

	public void createdatabase() throws IOException {
		// Checks again because this method is public and can be called after the file already
		// exists; in that case it does nothing.
		boolean dbexist = checkdatabase();
		if (dbexist) {
		} else {
			// Opening the helper once before the copy makes Android create the databases directory
			// and an empty file there, so the FileOutputStream in copydatabase has a folder to
			// write into. It is closed again, so the helper keeps no handle on the empty file, and
			// the copy then replaces that file with the asset.
			this.getReadableDatabase().close();
			try {
				copydatabase();
			} catch (IOException e) {
				// The IOException is rethrown as an Error, so a failed copy is not caught by
				// ordinary Exception handlers in callers.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * Tests only that a file exists at DB_PATH + DB_NAME. It neither opens the file nor looks at
	 * the tables inside it, so an empty file created by the helper also counts as present.
	 */
	private boolean checkdatabase() {
		boolean checkdb = false;
		try {
			String myPath = DB_PATH + DB_NAME;
			File dbfile = new File(myPath);
			checkdb = dbfile.exists();
		} catch (SQLiteException e) {

			System.out.println("Database doesn't exist");
		}
		return checkdb;
	}

	/**
	 * Streams the asset named DB_NAME over the file at DB_PATH + DB_NAME, replacing its contents.
	 * It throws IOException if the asset is missing or the file cannot be written.
	 */
	private void copydatabase() throws IOException {
		InputStream myinput = mycontext.getAssets().open(DB_NAME);
		String outfilename = DB_PATH + DB_NAME;
		OutputStream myoutput = new FileOutputStream(outfilename);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop. For a 2500-byte asset the writes
		// are 1024, 1024 and 452 bytes.
		while ((length = myinput.read(buffer)) > 0) {
			myoutput.write(buffer, 0, length);
		}
		myoutput.flush();
		myoutput.close();
		myinput.close();
	}

	/**
	 * Opens the file directly rather than through the helper. This handle goes into the static
	 * field and is separate from the one the helper caches for getReadableDatabase and
	 * getWritableDatabase.
	 */
	public void opendatabase() throws SQLException {
		String mypath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(mypath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * If the opened file reports version 0, the helper calls this and then stamps version 1.
	 * Because the body is empty, the copied tables are left exactly as shipped.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Runs only when the stored version differs from 1 passed to super; with an empty body no
	 * schema change is applied.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Copies the live database file byte for byte to a file named DB_NAME in the external storage
	 * root, overwriting any earlier copy. Nothing happens when external storage is not writable or
	 * the source file is absent.
	 */
	public void backup() {
		try {
			File sd = Environment.getExternalStorageDirectory();
			File data = Environment.getDataDirectory();

			if (sd.canWrite()) {
				// Built from Environment.getDataDirectory and a fixed package path, not from
				// DB_PATH. It therefore finds the same file only when the two directories
				// coincide.
				String currentDBPath = "data/com.jalsalio.raigadmedicalassociation/databases/" + DB_NAME;
				String backupDBPath = DB_NAME;
				File currentDB = new File(data, currentDBPath);
				File backupDB = new File(sd, backupDBPath);

				if (currentDB.exists()) {
					FileChannel src = new FileInputStream(currentDB).getChannel();
					FileChannel dst = new FileOutputStream(backupDB).getChannel();
					// Copies src.size() bytes starting at position 0 of the destination, so the
					// backup ends up with the same length as the live file.
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();
				}
			}
		} catch (Exception e) {
			// Any failure, including a missing permission or an I/O error, is printed and then
			// rethrown as an Error.
			e.printStackTrace();
			throw new Error("Copying Failed");
		}
	}

	/**
	 * Changes the amlight column of every profile row whose profiles value equals the argument. It
	 * updates existing rows only and never inserts one.
	 */
	public void insertnumbers(String light, String profiles) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put("amlight", light);
		// The profile name is bound as a parameter. When no row matches, update changes nothing
		// and its count of zero is not read.
		myDataBase.update("profile", cv, " profiles=?",
				new String[] { profiles });
		myDataBase.close();
	}

	/**
	 * Same pattern as insertnumbers, but writes the amtemp column.
	 */
	public void insertnumbersTemp(String ambtemp, String profiles) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put("amtemp", ambtemp);
		myDataBase.update("profile", cv, " profiles=?",
				new String[] { profiles });
		myDataBase.close();
	}

	/**
	 * Same pattern, writing mmcolor on the matching profile rows.
	 */
	public void insertcolors(String color, String profiles) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put("mmcolor", color);
		myDataBase.update("profile", cv, " profiles=?",
				new String[] { profiles });
		myDataBase.close();
	}

	/**
	 * Overwrites every address_book column except id on the row with this id. Changing the id of a
	 * row needs a separate statement.
	 */
	public void updateToAddressBook(String id, String image, String name,
									String contact_number, String email_id, String address,
									String location, String specialization, String password,String category) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put("image", image);
		cv.put("name", name);
		cv.put("contact_number", contact_number);
		cv.put("email_id", email_id);
		cv.put("address", address);
		cv.put("location", location);
		cv.put("specialization", specialization);
		cv.put("password", password);
		cv.put("category",category);

		myDataBase.update("address_book", cv, " id=?",
				new String[] { id });

		myDataBase.close();
		// Written after the update whatever the affected-row count, including zero rows.
		RaigadMedAssociationLogs.logE("dbHelper", "record inserted");

	}

	/**
	 * Inserts a new address_book row, with id taken from the argument rather than generated.
	 */
	public void insertToAddressBook(String id, String image, String name,
									String contact_number, String email_id, String address,
									String location, String specialization, String password,String category) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put("id", id);
		cv.put("image", image);
		cv.put("name", name);
		cv.put("contact_number", contact_number);
		cv.put("email_id", email_id);
		cv.put("address", address);
		cv.put("location", location);
		cv.put("specialization", specialization);
		cv.put("password", password);
		cv.put("category",category);

		// insert returns the new row id, or -1 on a constraint failure; that result is not
		// checked, so the log line below appears either way.
		myDataBase.insert("address_book", null, cv);
		myDataBase.close();
		RaigadMedAssociationLogs.logE("dbHelper", "record inserted");
	}

	/**
	 * Returns true when at least one address_book row has this id, which is the case where
	 * updateToAddressBook has a row to change. The bound parameter makes an id containing quotes
	 * match literally.
	 */
	public boolean getCountForid(String id) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();

		boolean isRecordExist = false;

		String query = "select id from address_book where id=?";

		Cursor cursor = myDataBase.rawQuery(query, new String[] { id });

		if (cursor != null && cursor.getCount() > 0) {
			isRecordExist = true;
		} else {
			isRecordExist = false;
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return isRecordExist;
	}

	/**
	 * Returns true when address_book has no rows, and false when it has any.
	 */
	public boolean getStatus() {

		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();

		boolean isEmpty = false;

		String query = "select * from address_book";

		Cursor cursor = myDataBase.rawQuery(query, new String[] {});

		if (cursor != null && cursor.getCount() > 0) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return isEmpty;
	}

	/**
	 * Turns every address_book row into a ContactDetailsDTO and returns them in cursor order. An
	 * empty table gives an empty list. The database handle stays open afterwards.
	 */
	public ArrayList<ContactDetailsDTO> getAllContacts() {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		ArrayList<ContactDetailsDTO> contactlist = new ArrayList<ContactDetailsDTO>();
		ContactDetailsDTO contactDetailsDTO;
		String query = "select * from address_book";
		Cursor cursor = myDataBase.rawQuery(query, new String[] {});
		// moveToFirst returns false on an empty result, which skips the loop without touching any
		// column.
		if (cursor.moveToFirst()) {
			do {
				contactDetailsDTO = new ContactDetailsDTO();
				// Columns are read by position from select *, so positions 0 to 9 depend on the
				// table's declared column order. That order must stay id, image, name,
				// contact_number, email_id, address, location, specialization, password, category.
				// A null column leaves the matching DTO field unset. The id is read as an int and
				// turned back into text, so a stored 7 becomes "7".
				if (cursor.getString(0) != null) {
					contactDetailsDTO.setContact_id(String.valueOf(cursor
							.getInt(0)));
				}
				if (cursor.getString(1) != null) {
					contactDetailsDTO.setContact_image(cursor.getString(1));
				}
				if (cursor.getString(2) != null) {
					contactDetailsDTO.setContact_name(cursor.getString(2));
				}
				if (cursor.getString(3) != null) {
					contactDetailsDTO.setContact_numbers(cursor.getString(3));
				}
				if (cursor.getString(4) != null) {
					contactDetailsDTO.setContact_email(cursor.getString(4));
				}
				if (cursor.getString(5) != null) {
					contactDetailsDTO.setContact_address(cursor.getString(5));
				}
				if (cursor.getString(6) != null) {
					contactDetailsDTO.setContact_location(cursor.getString(6));
				}
				if (cursor.getString(7) != null) {
					contactDetailsDTO.setContact_specialization(cursor.getString(7));
				}
				if (cursor.getString(8) != null) {
					contactDetailsDTO.setContact_password(cursor.getString(8));
				}
				if (cursor.getString(9) != null) {
					contactDetailsDTO.setContact_category(cursor.getString(9));
				}
				contactlist.add(contactDetailsDTO);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return contactlist;
	}

	/**
	 * Same row-to-DTO mapping as getAllContacts, limited to rows whose category equals the
	 * argument.
	 */
	public ArrayList<ContactDetailsDTO> getCategoryWiseContacts(String category) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		ArrayList<ContactDetailsDTO> contactlist = new ArrayList<ContactDetailsDTO>();
		ContactDetailsDTO contactDetailsDTO;
		String query = "select * from address_book where category=?";
		// String.valueOf on a null String yields the text "null", so a null category matches rows
		// whose category is that literal text.
		Cursor cursor = myDataBase.rawQuery(query, new String[] { String.valueOf(category) });
		if (cursor.moveToFirst()) {
			do {
				contactDetailsDTO = new ContactDetailsDTO();
				if (cursor.getString(0) != null) {
					contactDetailsDTO.setContact_id(String.valueOf(cursor
							.getInt(0)));
				}
				if (cursor.getString(1) != null) {
					contactDetailsDTO.setContact_image(cursor.getString(1));
				}
				if (cursor.getString(2) != null) {
					contactDetailsDTO.setContact_name(cursor.getString(2));
				}
				if (cursor.getString(3) != null) {
					contactDetailsDTO.setContact_numbers(cursor.getString(3));
				}
				if (cursor.getString(4) != null) {
					contactDetailsDTO.setContact_email(cursor.getString(4));
				}
				if (cursor.getString(5) != null) {
					contactDetailsDTO.setContact_address(cursor.getString(5));
				}
				if (cursor.getString(6) != null) {
					contactDetailsDTO.setContact_location(cursor.getString(6));
				}
				if (cursor.getString(7) != null) {
					contactDetailsDTO.setContact_specialization(cursor.getString(7));
				}
				if (cursor.getString(8) != null) {
					contactDetailsDTO.setContact_password(cursor.getString(8));
				}
				if (cursor.getString(9) != null) {
					contactDetailsDTO.setContact_category(cursor.getString(9));
				}
				contactlist.add(contactDetailsDTO);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		return contactlist;
	}

	/**
	 * Lists the profileName of every profile row and skips rows where it is null. Profiles cleared
	 * by deleteAllData therefore drop out of this list.
	 */
	public ArrayList<String> getData() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(
				"select profileName from profile", new String[] {});

		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(0) != null) {
					datahlist.add(cursor.getString(0));
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	// Get auto speed limit value of a profile

	public String getSpeedDataInAutoMood(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Reads speedLimitAuto from the first matching profile row. It returns null when no row
		// matches or when the column itself is null.
		Cursor cursor = myDataBase.rawQuery(
				"select speedLimitAuto from profile where profiles=?",
				new String[] { String.valueOf(profile) });
		String speedLimit = null;
		if (cursor.moveToFirst()) {
			speedLimit = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return speedLimit;

	}
	// Get Speed Limit Value from Moods Table of manual mood.

	public String getSpeedOfAddMode() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Concatenating the constants gives the SQL select speedLimit from moods where
		// mood='manual'. Only the first result row is read.
		Cursor cursor = myDataBase.rawQuery(
				"select " + m_csMoodsColSpeedLimit + " from moods where "
						+ m_csMoodsColMood + "='" + m_csMoodManual + "'",
				new String[] {});
		String speedLimit = null;
		if (cursor.moveToFirst()) {
			speedLimit = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return speedLimit;

	}
	// Get BinValues from Moods Table.
	public String getBinValueOfAddMode() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Reads binValues from the manual moods row. After insertBinValuesData this holds the same
		// value on every moods row.
		Cursor cursor = myDataBase.rawQuery(
				"select " + m_csMoodsColBinValues + " from moods where "
						+ m_csMoodsColMood + "='" + m_csMoodManual + "'",
				new String[] {});
		String binValue = null;
		if (cursor.moveToFirst()) {
			binValue = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return binValue;

	}

	// Get Speed limit of Custom Profile

	public String getSpeedOfCustom(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Runs the same query as getSpeedDataInAutoMood, speedLimitAuto of the matching profile
		// row, and returns null in the same cases.
		Cursor cursor = myDataBase.rawQuery(
				"select speedLimitAuto from profile where profiles=?",
				new String[] { String.valueOf(profile) });
		String speedLimit = null;
		if (cursor.moveToFirst()) {
			speedLimit = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return speedLimit;

	}

	// Getting Custom Profile BinValues
	public String getbinValueOfCustom(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Reads the per-profile binValues column written by insertCustomBinValuesData, or null
		// when the row or value is absent.
		Cursor cursor = myDataBase.rawQuery(
				"select " + m_csMoodsColBinValues + " from profile where profiles=?",
				new String[] { String.valueOf(profile) });
		String binValue = null;
		if (cursor.moveToFirst()) {
			binValue = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return binValue;
	}


	// Get SpeedData of Music Light(Lighting Mode)
	public String getSpeedDataForMusicLight(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Returns the amlight value of the first matching profile row, as written by
		// insertnumbers.
		Cursor cursor = myDataBase.rawQuery(
				"select amlight from profile where profiles=?",
				new String[] { String.valueOf(profile) });
		String speedLimit = null;
		if (cursor.moveToFirst()) {
			speedLimit = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return speedLimit;

	}

	// Get SpeedData of AmbTemp
	public String getAmbTempData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// Returns the amtemp value of the first matching profile row, as written by
		// insertnumbersTemp.
		Cursor cursor = myDataBase.rawQuery(
				"select amtemp from profile where profiles=?",
				new String[] { String.valueOf(profile) });
		String speedLimit = null;
		if (cursor.moveToFirst()) {
			speedLimit = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return speedLimit;

	}

	// Getting manual speed limit values of all profiles
	public ArrayList<String> getSpeedDataInManualMood() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		// Collects speedlimitManual from every profile row, in cursor order, and leaves out null
		// values. The result therefore has at most one entry per row.
		Cursor cursor = myDataBase.rawQuery(
				"select speedlimitManual from profile",
				new String[] {});

		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(0) != null) {
					datahlist.add(cursor.getString(0));
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Returns addiModes of the manual moods row. insertAdditionalMode writes that column on all
	 * rows, including this one.
	 */
	public String getOverideFeatureData() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(
				"select " + m_csMoodsColAddiModes
						+ " from moods where " + m_csMoodsColMood + "='" + m_csMoodManual + "'",
				new String[] {});
		String speedLimit = null;
		if (cursor.moveToFirst()) {
			speedLimit = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return speedLimit;

	}

	// Get manual mood data; only the first selected column (speedLimit) is returned
	public String getAdditionalModeData() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.rawQuery(
				"select " + m_csMoodsColSpeedLimit+ "," + m_csMoodsColAddiModes
						+ " from moods where " + m_csMoodsColMood + "='" + m_csMoodManual + "'",
				new String[] {});
		String additionalData = null;
		// The addiModes column, at index 1, is fetched but not read; getOverideFeatureData returns
		// that column by itself.
		if (cursor.moveToFirst()) {
			additionalData = cursor.getString(0);
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return additionalData;

	}

	/**
	 * Returns the profile row whose profiles value is 'profile1', with twelve entries per row in
	 * select order. Indexes 0 to 6 hold sifronttop, sifrontwell, sirearwell, sireartop,
	 * instrumentPanel, centerConsole and intensity. Index 7 is amlight, 8 amtemp, 9
	 * speedLimitAuto, 10 siall and 11 addiModes.
	 */
	public ArrayList<String> getPrf1Data(String profiles) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase
				.rawQuery(
						"select "
								+ m_csMoodsColSiFrontTop
								+ ","
								+ m_csMoodsColSiFrontWell
								+ ","
								+ m_csMoodsColSiRearWell
								+ ","
								+ m_csMoodsColSiRearTop
								+ ","
								+ m_csMoodsColInstrumentPanel
								+ ","
								+ m_csMoodsColCenterConsole
								+ ","
								+ m_csMoodsColIntensity
								+ ","
								+ "amlight"
								+ ","
								+ "amtemp"
								+ ","
								+ "speedLimitAuto"
								+ ","+ m_csMoodsColSiAll+","+m_csMoodsColAddiModes+" from "
								+ "profile"
								+ " where profiles='profile1'", new String[] {});
		// Null columns are added as null entries, so positions stay fixed. With two matching rows
		// the list has 24 entries and the second row starts at index 12. With no match it is
		// empty.
		if (cursor.moveToFirst()) {
			do {
				datahlist.add(cursor.getString(0));
				datahlist.add(cursor.getString(1));
				datahlist.add(cursor.getString(2));
				datahlist.add(cursor.getString(3));
				datahlist.add(cursor.getString(4));
				datahlist.add(cursor.getString(5));
				datahlist.add(cursor.getString(6));
				datahlist.add(cursor.getString(7));
				datahlist.add(cursor.getString(8));
				datahlist.add(cursor.getString(9));
				datahlist.add(cursor.getString(10));
				datahlist.add(cursor.getString(11));

			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Same twelve-column layout as getPrf1Data, for the row whose profiles value is 'profile2'.
	 */
	public ArrayList<String> getPrf2Data(String profiles) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase
				.rawQuery(
						"select "
								+ m_csMoodsColSiFrontTop
								+ ","
								+ m_csMoodsColSiFrontWell
								+ ","
								+ m_csMoodsColSiRearWell
								+ ","
								+ m_csMoodsColSiRearTop
								+ ","
								+ m_csMoodsColInstrumentPanel
								+ ","
								+ m_csMoodsColCenterConsole
								+ ","
								+ m_csMoodsColIntensity
								+ ","
								+ "amlight"
								+ ","
								+ "amtemp"
								+ ","
								+ "speedLimitAuto"
								+ ","+ m_csMoodsColSiAll+","+m_csMoodsColAddiModes+" from "
								+ "profile"
								+ " where profiles='profile2'", new String[] {});
		if (cursor.moveToFirst()) {
			do {
				datahlist.add(cursor.getString(0));
				datahlist.add(cursor.getString(1));
				datahlist.add(cursor.getString(2));
				datahlist.add(cursor.getString(3));
				datahlist.add(cursor.getString(4));
				datahlist.add(cursor.getString(5));
				datahlist.add(cursor.getString(6));
				datahlist.add(cursor.getString(7));
				datahlist.add(cursor.getString(8));
				datahlist.add(cursor.getString(9));
				datahlist.add(cursor.getString(10));
				datahlist.add(cursor.getString(11));

			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Same twelve-column layout as getPrf1Data, for the row whose profiles value is 'profile3'.
	 */
	public ArrayList<String> getPrf3Data(String profiles) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase
				.rawQuery(
						"select "
								+ m_csMoodsColSiFrontTop
								+ ","
								+ m_csMoodsColSiFrontWell
								+ ","
								+ m_csMoodsColSiRearWell
								+ ","
								+ m_csMoodsColSiRearTop
								+ ","
								+ m_csMoodsColInstrumentPanel
								+ ","
								+ m_csMoodsColCenterConsole
								+ ","
								+ m_csMoodsColIntensity
								+ ","
								+ "amlight"
								+ ","
								+ "amtemp"
								+ ","
								+ "speedLimitAuto"
								+ ","+ m_csMoodsColSiAll+","+m_csMoodsColAddiModes+" from "
								+ "profile"
								+ " where profiles='profile3'", new String[] {});
		if (cursor.moveToFirst()) {
			do {
				datahlist.add(cursor.getString(0));
				datahlist.add(cursor.getString(1));
				datahlist.add(cursor.getString(2));
				datahlist.add(cursor.getString(3));
				datahlist.add(cursor.getString(4));
				datahlist.add(cursor.getString(5));
				datahlist.add(cursor.getString(6));
				datahlist.add(cursor.getString(7));
				datahlist.add(cursor.getString(8));
				datahlist.add(cursor.getString(9));
				datahlist.add(cursor.getString(10));
				datahlist.add(cursor.getString(11));

			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Same twelve-column layout as getPrf1Data, for the row whose profiles value is 'profile4'.
	 */
	public ArrayList<String> getPrf4Data(String profiles) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase
				.rawQuery(
						"select "
								+ m_csMoodsColSiFrontTop
								+ ","
								+ m_csMoodsColSiFrontWell
								+ ","
								+ m_csMoodsColSiRearWell
								+ ","
								+ m_csMoodsColSiRearTop
								+ ","
								+ m_csMoodsColInstrumentPanel
								+ ","
								+ m_csMoodsColCenterConsole
								+ ","
								+ m_csMoodsColIntensity
								+ ","
								+ "amlight"
								+ ","
								+ "amtemp"
								+ ","
								+ "speedLimitAuto"
								+ ","+ m_csMoodsColSiAll+","+m_csMoodsColAddiModes+" from "
								+ "profile"
								+ " where profiles='profile4'", new String[] {});
		if (cursor.moveToFirst()) {
			do {
				datahlist.add(cursor.getString(0));
				datahlist.add(cursor.getString(1));
				datahlist.add(cursor.getString(2));
				datahlist.add(cursor.getString(3));
				datahlist.add(cursor.getString(4));
				datahlist.add(cursor.getString(5));
				datahlist.add(cursor.getString(6));
				datahlist.add(cursor.getString(7));
				datahlist.add(cursor.getString(8));
				datahlist.add(cursor.getString(9));
				datahlist.add(cursor.getString(10));
				datahlist.add(cursor.getString(11));

			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Returns eight entries per matching profile row: the seven area and intensity columns at 0 to
	 * 6 and siall at 7. Index 7 here therefore differs from getPrfNData, where it is amlight.
	 */
	public ArrayList<String> getPrfData(String profile) {

		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase
				.query("profile", new String[] {
						m_csMoodsColSiFrontTop,
						m_csMoodsColSiFrontWell,
						m_csMoodsColSiRearWell,
						m_csMoodsColSiRearTop,
						m_csMoodsColInstrumentPanel,
						m_csMoodsColCenterConsole,
						m_csMoodsColIntensity,
						m_csMoodsColSiAll
				}, "profiles=?",
						new String[] { profile }, null, null, null);

		// Null values are kept as null entries, so a caller can index positions 0 to 7 without
		// shifting.
		if (cursor.moveToFirst()) {
			do {
				datahlist.add(cursor.getString(0));
				datahlist.add(cursor.getString(1));
				datahlist.add(cursor.getString(2));
				datahlist.add(cursor.getString(3));
				datahlist.add(cursor.getString(4));
				datahlist.add(cursor.getString(5));
				datahlist.add(cursor.getString(6));
				datahlist.add(cursor.getString(7));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;
	}

	/**
	 * Same eight-column layout as getPrfData, taken from the manual row of the moods table. The
	 * values written by the insertManualMood methods come back here.
	 */
	public ArrayList<String> getManualMoodData() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase
				.rawQuery(
						"select "
								+ m_csMoodsColSiFrontTop
								+ ","
								+ m_csMoodsColSiFrontWell
								+ ","
								+ m_csMoodsColSiRearWell
								+ ","
								+ m_csMoodsColSiRearTop
								+ ","
								+ m_csMoodsColInstrumentPanel
								+ ","
								+ m_csMoodsColCenterConsole
								+ ","
								+ m_csMoodsColIntensity
								+","
								+m_csMoodsColSiAll
								+ " from moods"
								+ " where "+m_csMoodsColMood+"='manual'", new String[] {});
		if (cursor.moveToFirst()) {
			do {
				datahlist.add(cursor.getString(0));
				datahlist.add(cursor.getString(1));
				datahlist.add(cursor.getString(2));
				datahlist.add(cursor.getString(3));
				datahlist.add(cursor.getString(4));
				datahlist.add(cursor.getString(5));
				datahlist.add(cursor.getString(6));
				datahlist.add(cursor.getString(7));
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;
	}


	/**
	 * Returns the moods row marked selected = '1' as a map keyed by the column-name constants, so
	 * callers look values up by name and not by position. Only the first such row is used, and the
	 * map is empty when none is selected.
	 */
	public HashMap<String,String> getSelectedMoodData() {
		HashMap<String,String> dataHashMap= new HashMap<String,String>();
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		Cursor cursor = myDataBase.query(
				"moods",
				new String[] {
						m_csMoodsColMood,
						m_csMoodsColSelected,
						m_csMoodsColSiFrontTop,
						m_csMoodsColSiFrontWell,
						m_csMoodsColSiAll,
						m_csMoodsColSiRearWell,
						m_csMoodsColSiRearTop,
						m_csMoodsColInstrumentPanel,
						m_csMoodsColCenterConsole,
						m_csMoodsColIntensity,
						m_csMoodsColShowMode,
						m_csMoodsColAmbTempr,
						m_csMoodsColAddiModes,
						m_csMoodsColSpeedLimit,
						m_csMoodsColBinValues,

				},m_csMoodsColSelected + "=?",
				new String[] { "1" }, null, null, null);

		// The select list places siall at position 4, so each getString index below must follow
		// that order and not the order of the constants. Null columns are stored as null values in
		// the map.
		if (cursor.moveToFirst()) {
				dataHashMap.put(m_csMoodsColMood, cursor.getString(0));
				dataHashMap.put(m_csMoodsColSelected, cursor.getString(1));
				dataHashMap.put(m_csMoodsColSiFrontTop, cursor.getString(2));
				dataHashMap.put(m_csMoodsColSiFrontWell, cursor.getString(3));
				dataHashMap.put(m_csMoodsColSiAll, cursor.getString(4));
				dataHashMap.put(m_csMoodsColSiRearWell,cursor.getString(5));
				dataHashMap.put(m_csMoodsColSiRearTop, cursor.getString(6));
				dataHashMap.put(m_csMoodsColInstrumentPanel,cursor.getString(7));
				dataHashMap.put(m_csMoodsColCenterConsole, cursor.getString(8));
				dataHashMap.put(m_csMoodsColIntensity, cursor.getString(9));
				dataHashMap.put(m_csMoodsColShowMode, cursor.getString(10));
				dataHashMap.put(m_csMoodsColAmbTempr, cursor.getString(11));
				dataHashMap.put(m_csMoodsColAddiModes, cursor.getString(12));
				dataHashMap.put(m_csMoodsColSpeedLimit, cursor.getString(13));
				dataHashMap.put(m_csMoodsColBinValues, cursor.getString(14));
		}
		cursor.close();
		return dataHashMap;
	}

	/**
	 * @param ftop
	 * Function to update ManualMood FrontTop Value (sifronttop) in moods Table
	 */
	public void insertManualMoodFrontTop(String ftop) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSiFrontTop,ftop);
		// Changes only this column on the row where mood = 'manual'; the other moods rows are left
		// untouched.
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}

	/**
	 * @param fwell
	 * Function to update ManualMood FrontWell Value (sifrontwell) in moods Table
	 */
	public void insertManualMoodFrontWell(String fwell) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSiFrontWell,fwell);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}


	/**
	 * Same single-column update on the manual moods row, writing sireartop.
	 */
	public void insertManualMoodRearTop(String rtop) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSiRearTop,rtop);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}


	/**
	 * Same single-column update on the manual moods row, writing sirearwell.
	 */
	public void insertManualMoodRearWell(String rwell) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSiRearWell,rwell);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}


	/**
	 * Same single-column update on the manual moods row, writing instrumentPanel.
	 */
	public void insertManualMoodInstPanel(String insPanel) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColInstrumentPanel,insPanel);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}


	/**
	 * Same single-column update on the manual moods row, writing centerConsole.
	 */
	public void insertManualMoodCconsole(String console) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColCenterConsole,console);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}



	/**
	 * Same single-column update on the manual moods row, writing intensity.
	 */
	public void insertManualMoodIntensity(String intensity) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColIntensity,intensity);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}


	/**
	 * Same single-column update on the manual moods row, writing siall. deleteAllAreasData()
	 * clears this column on every moods row.
	 */
	public void insertManualMoodAllAreas(String allareas) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSiAll,allareas);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual });
		myDataBase.close();
	}



	/**
	 * Function to set Auto Mood Value (showMode) to "1" in moods Table
	 */
	public void insertAutoModeShowMode() {
		// deleteAutoModeShowMode sets this column back to null on the same row.
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColShowMode,"1");
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodAuto });
		myDataBase.close();
	}

	/**
	 * Function to set Auto Mood Value (ambTempr) to "1" in moods Table
	 */
	public void insertAutoModeAmbTempr() {
		// deleteAutoModeAmbTempr sets this column back to null on the same row.
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColAmbTempr,"1");
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodAuto});
		myDataBase.close();
	}

	/**
	 * Sets selected to "1" on the auto row and to null on the manual row, which is the marker that
	 * getSelectedMoodData looks up.
	 */
	public void insertAutoModeSelected() {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSelected,"1");
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodAuto});
		// Putting the same key again replaces its value in cv, so the second update writes only
		// selected = null. The two updates run as separate statements with no enclosing
		// transaction.
		cv.put(m_csMoodsColSelected,(String)null);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual});
		myDataBase.close();
	}


	/**
	 * Function to mark manual mood as selected and clear the selection of auto mood in moods Table
	 */
	public void insertManualModeSelected() {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColSelected,"1");
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodManual});
		// The same ContentValues is reused with selected now null, so the auto row loses its mark
		// and only the manual row carries "1".
		cv.put(m_csMoodsColSelected,(String)null);
		myDataBase.update("moods", cv,
				m_csMoodsColMood+"=?", new String[] { m_csMoodAuto});
		myDataBase.close();
	}
	/**
	 * @param binData
	 * Function to update binValues of all rows in moods Table
	 */
	public void insertBinValuesData(String binData) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColBinValues,binData);
		// Passing null as the where clause applies the update to every row of moods.
		myDataBase.update("moods", cv,
				null, null);
		myDataBase.close();
	}
	/**
	 * @param addModes
	 * Function to update AdditionalMode Value of all rows in moods Table
	 */
	public void insertAdditionalMode(String addModes) {
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColAddiModes,addModes);
		// A null where clause makes the update cover every moods row, so the auto and manual rows
		// end up with the same addiModes.
		myDataBase.update("moods", cv,
				null, null);
		myDataBase.close();
	}

	/**
	 * @param customBinValue,profile
	 * Function to update custom binValue of custom profile in profile Table
	 */
	public void insertCustomBinValuesData(String customBinValue,String profile) {
		// Writes binValues on the matching profile row; getbinValueOfCustom reads it back.
		myDataBase = this.getReadableDatabase();
		myDataBase = this.getWritableDatabase();
		cv = new ContentValues();
		cv.put(m_csMoodsColBinValues,customBinValue);
		myDataBase.update("profile", cv, " profiles=?",
				new String[] { profile });
		myDataBase.close();
	}

	/**
	 * Like getSpeedDataForMusicLight, but collects the non-null amlight of every matching row into
	 * a list, which is empty when nothing matches.
	 */
	public ArrayList<String> getMusicLightData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(
				"select amlight from profile where profiles=? ",
				new String[] { String.valueOf(profile) });
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(0) != null) {
					datahlist.add(cursor.getString(0));
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Collects the non-null amtemp values of every matching profile row, in cursor order.
	 */
	public ArrayList<String> getAmbientTempData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ArrayList<String> datahlist = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(
				"select amtemp from profile where profiles=?",
				new String[] { String.valueOf(profile) });
		if (cursor.moveToFirst()) {
			do {
				if (cursor.getString(0) != null) {
					datahlist.add(cursor.getString(0));
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		cursor.close();
		return datahlist;

	}

	/**
	 * Sets amtemp to SQL NULL on the matching profile row rather than removing the row.
	 * getAmbientTempData then skips it and getAmbTempData returns null.
	 */
	public void deleteAmbTempData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		// This local cv hides the field, so the shared field keeps whatever the last insert or
		// update left in it.
		ContentValues cv = new ContentValues();
		String val2 = null;
		cv.put("amtemp", val2);
		myDataBase.update("profile", cv, "profiles=?",
				new String[] { String.valueOf(profile) });
		myDataBase.close();

	}

	/**
	 * Sets siall to NULL on the profile row for this name only.
	 */
	public void deleteAllAreasData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ContentValues cv = new ContentValues();
		String val2 = null;
		cv.put(m_csMoodsColSiAll, val2);
		myDataBase.update("profile", cv, "profiles=?",
				new String[] { String.valueOf(profile) });
		myDataBase.close();

	}
	
	/**
	 * Overload without a name: it sets siall to NULL on every moods row, because the where clause
	 * is null.
	 */
	public void deleteAllAreasData() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ContentValues cv = new ContentValues();
		String val2 = null;
		cv.put(m_csMoodsColSiAll, val2);
		myDataBase.update("moods", cv,
				null,
				null);
		myDataBase.close();

	}
	
	/**
	 * Sets to NULL the same eight columns that getPrfData reads. amlight, amtemp, speedLimitAuto,
	 * profileName, addiModes and binValues on that row are left unchanged.
	 */
	public void deleteManualData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();

		ContentValues cv = new ContentValues();
		String val2 = null;
		String val3 = null;
		String val4 = null;
		String val5 = null;
		String val6 = null;
		String val7 = null;
		String val8 = null;
		String val9 = null;
		cv.put(m_csMoodsColSiFrontTop, val2);
		cv.put(m_csMoodsColSiFrontWell, val3);
		cv.put(m_csMoodsColSiRearWell, val4);
		cv.put(m_csMoodsColSiRearTop, val5);
		cv.put(m_csMoodsColInstrumentPanel, val6);
		cv.put(m_csMoodsColCenterConsole, val7);
		cv.put(m_csMoodsColIntensity, val8);
		cv.put(m_csMoodsColSiAll, val9);


		myDataBase.update("profile", cv, "profiles=?",
				new String[] { String.valueOf(profile) });
		myDataBase.close();

	}
	
	/**
	 * Undoes insertAutoModeAmbTempr by setting ambTempr on the auto row to NULL.
	 */
	public void deleteAutoModeAmbTempr() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ContentValues cv = new ContentValues();
		String sValue = null;
		cv.put(m_csMoodsColAmbTempr, sValue);
		myDataBase.update("moods", cv, m_csMoodsColMood+"=?",
				new String[] { m_csMoodAuto });
		myDataBase.close();
		}
	
	/**
	 * Undoes insertAutoModeShowMode by setting showMode on the auto row to NULL.
	 */
	public void deleteAutoModeShowMode() {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ContentValues cv = new ContentValues();
		String sValue = null;
		cv.put(m_csMoodsColShowMode, sValue);
		myDataBase.update("moods", cv, m_csMoodsColMood+"=?",
				new String[] { m_csMoodAuto });
		myDataBase.close();

	}

	/**
	 * Sets amlight to NULL on the matching profile row, which afterwards gives an empty list from
	 * getMusicLightData.
	 */
	public void deleteMusicLightsData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();
		ContentValues cv = new ContentValues();
		String val2 = null;
		cv.put("amlight", val2);
		myDataBase.update("profile", cv, "profiles=?",
				new String[] { String.valueOf(profile) });
		myDataBase.close();

	}
	/**
	 * Nulls thirteen columns of the matching profile row. The row and its profiles key remain, so
	 * later updates by the same name still find it.
	 */
	public void deleteAllData(String profile) {
		myDataBase = this.getWritableDatabase();
		myDataBase = this.getReadableDatabase();

		ContentValues cv = new ContentValues();
		String val1 = null;
		String val2 = null;
		String val3 = null;
		String val4 = null;
		String val5 = null;
		String val6 = null;
		String val7 = null;
		String val8 = null;
		String val9 = null;
		String val10 = null;
		String val11 = null;
		String val12 = null;
		String val13 = null;
		cv.put("speedLimitAuto", val1);
		cv.put(m_csMoodsColSiFrontTop, val2);
		cv.put(m_csMoodsColSiFrontWell, val3);
		cv.put(m_csMoodsColSiRearWell, val4);
		cv.put(m_csMoodsColSiRearTop, val5);
		cv.put(m_csMoodsColInstrumentPanel, val6);
		cv.put(m_csMoodsColCenterConsole, val7);
		cv.put(m_csMoodsColIntensity, val8);
		cv.put("amlight", val9);
		cv.put("amtemp", val10);
		// Clearing profileName also removes this profile from the list getData returns, since that
		// method skips null names.
		cv.put("profileName", val11);
		cv.put(m_csMoodsColAddiModes, val12);
		cv.put(m_csMoodsColBinValues, val13);
		myDataBase.update("profile", cv, "profiles=?",
				new String[] { String.valueOf(profile) });
		myDataBase.close();

	}

	/**
	 * Closes whatever handle the static field holds last, whether it came from opendatabase or
	 * from one of the get…Database calls above.
	 */
	@Override
	public void close() {
		myDataBase.close();
	}
}
