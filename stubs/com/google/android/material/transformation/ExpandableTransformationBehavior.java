// Stand-in for Material ExpandableTransformationBehavior (only its class is used).
package com.google.android.material.transformation;

public class ExpandableTransformationBehavior {
}
