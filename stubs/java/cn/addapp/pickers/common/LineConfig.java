// Stand-in for AndroidPicker (cn.addapp.pickers), written from the project's calls.
package cn.addapp.pickers.common;

public class LineConfig {
    private final float ratio;

    public LineConfig(float ratio) {
        this.ratio = ratio;
    }

    public float getRatio() {
        return ratio;
    }
}
