// Stand-in for MPAndroidChart LineData (obfuscated z4.e_2): the data of a line chart.
package z4;

public class e_2 extends c_2 {
    public e_2(f_2 set) {
        super(set);
    }
}
