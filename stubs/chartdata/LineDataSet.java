// Stand-in for MPAndroidChart's LineDataSet as ResourceFactory reads it: the set's value range.
package chartdata;

public class LineDataSet {
    public float yMax;
    public float yMin;
}
