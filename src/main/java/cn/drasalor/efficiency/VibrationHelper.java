package cn.drasalor.efficiency;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates in a pattern of off and on times, once or repeating from its start.
 */
public class VibrationHelper {
    public static void vibrate(Context context, long[] pattern, boolean repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(pattern, repeat ? 0 : -1);
        }
    }
}
