/*
 * Keeps motivation quotes in a local SQLite table of type and text rows. It also bundles the
 * shared Firestore instance with preference, remote-config and event-logging helpers built from
 * the same context. QuoteFetchListener uses those helpers to log a fetch result and stamp the read
 * time, and on success it refills the table through insertMotivation. Any schema version change
 * drops the table and recreates it empty.
 */
package app.storage;

import analytics.AnalyticsLogger;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreMultiDbComponent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.util.Preconditions;
import helper.AnalyticsHelper;
import prefs.PreferenceStore;

public final class MotivationDatabase extends SQLiteOpenHelper {
	public final PreferenceStore prefs;
	public final AnalyticsHelper configHolder;
	public final FirebaseFirestore firestore;
	public final AnalyticsLogger quoteStore;
	public final Context context;

	public MotivationDatabase(Context context) {
		super(context, "Motivation.db", null, 1);
		this.context = context;
		// Looks up the Firestore component of the default FirebaseApp; the precondition throws at
		// once if it is absent, before any helper is built.
		FirestoreMultiDbComponent firebaseFirestore = FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class);
		Preconditions.checkNotNull(firebaseFirestore, "Firestore component is not present.");
		FirebaseFirestore firestore;
		// Reuse the "(default)" instance, creating it on first use.
		synchronized (firebaseFirestore) {
			firestore = firebaseFirestore.instances.get("(default)");
			if (firestore == null) {
				firestore = FirebaseFirestore.newInstance(firebaseFirestore.context, firebaseFirestore.app, firebaseFirestore.authProvider, firebaseFirestore.appCheckProvider, firebaseFirestore.metadataProvider);
				firebaseFirestore.instances.put("(default)", firestore);
			}
		}

		this.firestore = firestore;
		this.prefs = new PreferenceStore(context);
		this.configHolder = new AnalyticsHelper(context);
		this.quoteStore = new AnalyticsLogger(context);
	}

	/**
	 * Inserts one row per call with no duplicate check, so callers that replace the quote set must
	 * clear the table first, as QuoteFetchListener's success path does.
	 */
	public final void insertMotivation(String motivationType, String motivation) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("type", motivationType);
		contentValues.put("motivation", motivation);
		db.insert("motivation_table", null, contentValues);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE motivation_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT,motivation TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS motivation_table");
		db.execSQL("CREATE TABLE motivation_table (ID INTEGER PRIMARY KEY AUTOINCREMENT,type TEXT,motivation TEXT)");
	}
}
