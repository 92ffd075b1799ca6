/*
 * Holds a Settings reference, and loading the class also constructs an IndexedTask with index 26.
 */
package app.messaging;

import tasks.IndexedTask;

public final class AppConfig
{
    public final Settings settings;
    public static final int NONE = 0;

    public AppConfig(Settings settings)
    {
        this.settings = settings;
    }

    static
    {
        new IndexedTask(26);
    }
}
