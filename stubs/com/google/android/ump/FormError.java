// Stand-in for UMP FormError: tells the listener that a consent step failed.
package com.google.android.ump;

public final class FormError {
}
