// Stand-in for Firebase Performance's ConfigResolver: no perf configuration exists here; it is only the type FirebasePerformance takes.
package v9;

public class a_2 {
}
