// Stand-in for MPAndroidChart PieData (obfuscated z4.h_2): the data of a pie chart.
package z4;

public class h_2 extends c_2 {
    public h_2(i_2 set) {
        super(set);
    }

    public i_2 getDataSet() {
        return (i_2) sets.get(0);
    }
}
