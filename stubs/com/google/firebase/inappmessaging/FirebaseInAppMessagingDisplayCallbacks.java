// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplayCallbacks: told when the shown message is dismissed, and how (InAppMessagingDismissType).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplayCallbacks {
    void messageDismissed(InAppMessagingDismissType dismissType);

    /**
     * Only CLICK here; the library has more types.
     */
    enum InAppMessagingDismissType {
        CLICK
    }
}
