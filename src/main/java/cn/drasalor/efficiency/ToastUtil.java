package cn.drasalor.efficiency;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts for the whole app.
 */
public class ToastUtil {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Tells that the note with this text is done. */
    public static void showNoteToast(Activity activity, String text) {
        show(activity, " √ " + text + " ");
    }
}
