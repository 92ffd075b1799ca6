// Stand-in for MPAndroidChart ValueFormatter / IndexAxisValueFormatter (obfuscated a5.b_2): turns an axis value into its label.
package a5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class b_2 {
    /** Labels by index; empty for a formatter that prints the value itself. */
    public final List<String> labels;

    public b_2() {
        this.labels = new ArrayList<>();
    }

    /** Index formatter: the value, rounded, is the index of its label; values with no label give "". */
    public b_2(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    public String getFormattedValue(float value) {
        if (labels.isEmpty()) {
            return String.valueOf(value);
        }
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
