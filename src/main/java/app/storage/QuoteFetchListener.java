/*
 * Receives the outcome of a Firestore quote read started at fetchTime. Both paths log an event and
 * save a read time in preferences. Success saves fetchTime itself and swaps the stored quotes,
 * while failure saves an earlier time.
 */
package app.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.ArrayList;

import prefs.PreferenceStore;

public final class QuoteFetchListener implements OnFailureListener, OnSuccessListener {
	public final MotivationDatabase database;
	public final long fetchTime;

	public QuoteFetchListener(MotivationDatabase database, long fetchTime) {
		this.database = database;
		this.fetchTime = fetchTime;
	}

	@Override
	public final void onFailure(Exception e) {

		database.quoteStore.logEvent("FIRESTORE_FAIL_QUOTE_FETCH", "user failed to fetch firestore quotes");
		PreferenceStore prefs = database.prefs;
		// The remote-config value must parse as an int; otherwise NumberFormatException is thrown
		// after the event is logged and nothing is saved. A value of 2 moves the saved time back
		// by twice the fixed factor.
		long offsetRemainingTime = Integer.parseInt(database.configHolder.remoteConfig.getString("REFRESH_DATA_AFTER")) * 43200281L;
		long finalTime = fetchTime - offsetRemainingTime;

		prefs.editor.putLong("database_read_time", finalTime);
		prefs.editor.apply();

	}

	@Override
	public final void onSuccess(Object result) {
		DocumentSnapshot snapshot = (DocumentSnapshot) result;
		database.quoteStore.logEvent("FIRESTORE_SUCCESS_QUOTE_FETCH", "user sucessfully fetched firestore quotes");
		PreferenceStore prefs = database.prefs;
		prefs.editor.putLong("database_read_time", fetchTime);
		prefs.editor.apply();

		try {
			ArrayList notifications = (ArrayList) snapshot.get("notifications");
			ArrayList inApp = (ArrayList) snapshot.get("inapp");
			// The table is cleared only when the two lists hold at least one quote between them,
			// so an empty pair keeps the old rows; a missing list is null, and its size call lands
			// in the catch.
			if (inApp.size() + notifications.size() > 0) {
				database.getWritableDatabase().execSQL("DELETE FROM motivation_table");
				for (String motivation : (ArrayList<String>) notifications) {
					database.insertMotivation("notifications", motivation);
				}
				for (String motivation : (ArrayList<String>) inApp) {
					database.insertMotivation("inapp", motivation);
				}
			}
		} catch (Exception e) {
			// Missing or malformed quote lists leave the stored quotes unchanged.
		}
	}
}
