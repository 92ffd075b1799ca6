// Stand-in for Firestore Util.compareDoubles: u(a, b) gives -1/0/1 with NaN below every number and equal to NaN.
package k5;

public final class m_2 {
    public static int u(double left, double right) {
        if (left < right) {
            return -1;
        }
        if (left > right) {
            return 1;
        }
        if (left == right) {
            return 0;
        }
        // At least one side is NaN.
        if (Double.isNaN(right)) {
            return Double.isNaN(left) ? 0 : 1;
        }
        return -1;
    }
}
