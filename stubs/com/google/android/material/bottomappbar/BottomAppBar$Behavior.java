// Stand-in for Material BottomAppBar.Behavior, under the binary name the code imports (only its class is used).
package com.google.android.material.bottomappbar;

public class BottomAppBar$Behavior {
}
