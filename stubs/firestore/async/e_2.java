// Stand-in for Firestore AsyncQueue.TimerId: names the kinds of delayed tasks a queue schedules.
package firestore.async;

public enum e_2 {
    ALL,
    LISTEN_STREAM_IDLE,
    LISTEN_STREAM_CONNECTION_BACKOFF,
    WRITE_STREAM_IDLE,
    WRITE_STREAM_CONNECTION_BACKOFF,
    ONLINE_STATE_TIMEOUT
}
