// Stand-in for FirebaseInstallationsApi: no installation service exists here; it is only the type FirebasePerformance takes.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
