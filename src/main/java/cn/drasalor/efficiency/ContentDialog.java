/*
 * Wraps a view that the caller has already built in a plain dialog. The constructor installs that
 * view as the content, so it shows whenever the dialog opens.
 */
package cn.drasalor.efficiency;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ContentDialog extends Dialog {

    public ContentDialog(Context context, View contentView) {
        super(context);
        setContentView(contentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
