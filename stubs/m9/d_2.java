// Stand-in for FirebaseInstallationsApi: no installation service exists here; it is only the type FirebasePerformance takes.
package m9;

public interface d_2 {
}
