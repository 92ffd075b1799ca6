// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper: gives the database it opens.
package helper;

import android.database.sqlite.SQLiteDatabase;

public interface OpenHelper {
    SQLiteDatabase getWritableDatabase();
}
