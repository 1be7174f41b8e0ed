// Stand-in for the B4A runtime's SeekBar.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    public int getValue() {
        return getObject().getProgress();
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    public int getMax() {
        return getObject().getMax();
    }

    public void setMax(int max) {
        getObject().setMax(max);
    }
}
