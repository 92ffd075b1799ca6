// Stand-in for Firebase core FirebaseApp.initializeApp (named components.ComponentContainer in this build).
package components;

import android.content.Context;

import d7.h_2;

public final class ComponentContainer {
    private ComponentContainer() {
    }

    /** Sets up the default Firebase app for this context; calling it again answers the same app. */
    public static h_2 initialize(Context context) {
        return h_2.initialize(context);
    }
}
