package cn.drasalor.efficiency;

import android.widget.SeekBar;

/**
 * Binds an int to a seek bar's progress.
 */
public class ProgressAdapter {
    public static void setProgress(SeekBar view, int progress) {
        if (view.getProgress() != progress) {
            view.setProgress(progress);
        }
    }
}
