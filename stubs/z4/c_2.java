// Stand-in for MPAndroidChart ChartData (obfuscated z4.c_2): the series shown by one chart and their bounds.
package z4;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<d_2<?>> sets = new ArrayList<>();
    public float yMin, yMax, xMin, xMax;

    public c_2(d_2<?> set) {
        sets.add(set);
        h();
    }

    /** calcMinMax over every series. */
    public void h() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (d_2<?> set : sets) {
            set.calcMinMax();
            if (set.getEntryCount() > 0) {
                yMin = Math.min(yMin, set.yMin);
                yMax = Math.max(yMax, set.yMax);
                xMin = Math.min(xMin, set.xMin);
                xMax = Math.max(xMax, set.xMax);
            }
        }
    }

    /** getEntryCount over every series. */
    public int g() {
        int count = 0;
        for (d_2<?> set : sets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
