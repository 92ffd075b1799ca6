// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: a framework SQLiteOpenHelper driven by the configuration's callback.
package helperimpl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import helper.OpenCallback;
import helper.OpenHelper;

/**
 * Only create and upgrade reach the callback in this stub; androidx.sqlite also forwards
 * configure, open and downgrade.
 */
public final class DefaultOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    public final OpenCallback callback;

    public DefaultOpenHelper(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory) {
        super(context, useNoBackupDirectory && name != null
                ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
