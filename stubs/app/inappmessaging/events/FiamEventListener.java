// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks: told when the shown message is dismissed.
package app.inappmessaging.events;

import app.inappmessaging.FiamAction;

public interface FiamEventListener {
    void onAction(FiamAction action);
}
