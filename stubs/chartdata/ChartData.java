// Stand-in for MPAndroidChart's ChartData as ResourceFactory reads it: the value range of all sets.
package chartdata;

public class ChartData {
    public float yMax;
    public float yMin;
}
