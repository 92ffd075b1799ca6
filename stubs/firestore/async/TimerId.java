// Stand-in for Firestore AsyncQueue.TimerId: names the kinds of delayed tasks a queue schedules.
package firestore.async;

public enum TimerId {
    LISTEN_STREAM_IDLE,
    /**
     * Firestore's TimerId has more kinds, such as WRITE_STREAM_IDLE.
     */
    ONLINE_STATE_TIMEOUT
}
