// Stand-in for MPAndroidChart's LineDataProvider: the chart's axis range and its data.
package chartview;

import chartdata.ChartData;

public interface LineDataProvider {
    float getYChartMax();

    float getYChartMin();

    ChartData getLineData();
}
