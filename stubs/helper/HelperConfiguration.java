// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration: what a helper factory opens.
package helper;

import android.content.Context;

public final class HelperConfiguration {
    public final Context context;
    public final String name;
    public final OpenCallback callback;
    public final boolean useNoBackupDirectory;

    /**
     * No name check here, unlike androidx.sqlite, which rejects no-backup use without a name.
     */
    public HelperConfiguration(Context context, String name, OpenCallback callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
