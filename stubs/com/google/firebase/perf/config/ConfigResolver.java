// Stand-in for Firebase Performance's ConfigResolver: no perf configuration exists here; it is only the type FirebasePerformance takes.
package com.google.firebase.perf.config;

public class ConfigResolver {
}
