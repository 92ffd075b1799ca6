// Stand-in for Firebase In-App Messaging's InAppMessagingDismissType: how a message was dismissed.
package app.inappmessaging;

public enum FiamAction {
    CLICK
}
