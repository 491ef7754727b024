package cn.drasalor.efficiency;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binds a text to a TextView, leaving it alone when the text is the same (null reads as "").
 */
public class TextAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(old == null ? "" : old, text == null ? "" : text)) return;
        view.setText(text);
    }
}
