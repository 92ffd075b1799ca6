// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory: makes an open helper for a configuration.
package helper;

public interface HelperFactory {
    OpenHelper createTransformer(HelperConfiguration configuration);
}
