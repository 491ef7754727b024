/*
 * Closes the dialog held by the given DialogBinder on any click of the view it is attached to.
 */
package cn.drasalor.efficiency;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final DialogBinder dialogBinder;

    public DismissClickListener(DialogBinder dialogBinder) {
        this.dialogBinder = dialogBinder;
    }

    @Override
    public void onClick(View view) {
        dialogBinder.dialog.dismiss();
    }
}
