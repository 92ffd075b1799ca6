// Stand-in for Firebase Performance's SessionManager: only the type FirebasePerformance takes.
package com.google.firebase.perf.session;

public class SessionManager {
}
