// Stand-in for the Firebase Messaging event type that AppConfig (its extension wrapper) holds.
package app.messaging;

public final class Settings {
}
