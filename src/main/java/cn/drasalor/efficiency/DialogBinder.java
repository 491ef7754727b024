package cn.drasalor.efficiency;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Wires the edit dialog's controls: tapping the root dismisses it, typing refreshes suggestions,
 * and the button passed as confirmButton gets the save handler.
 */
public class DialogBinder implements AddCommandDialog.OnConfirmListener {
    public final MenuItemClickListener menuListener;
    public final AddCommandDialog dialog;

    public DialogBinder(MenuItemClickListener menuListener, AddCommandDialog dialog) {
        this.menuListener = menuListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(MaterialButton confirmButton, EditText inputEditText, AutoCompleteTextView autoCompleteTextView, LinearLayout root) {

        root.setOnClickListener(new DismissClickListener(this));

        autoCompleteTextView.addTextChangedListener(new CommandInputWatcher(this, autoCompleteTextView));

        confirmButton.setOnClickListener(new SaveCommandClickListener(this, autoCompleteTextView, inputEditText));
    }

}
