package cn.drasalor.efficiency;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import cn.drasalor.efficiency.util.Customdata;

public class SaveCommandClickListener implements View.OnClickListener {
    public final DialogBinder dialogBinder;
    public final AutoCompleteTextView autoCompleteView;
    public final EditText inputText;

    public SaveCommandClickListener(DialogBinder dialogBinder, AutoCompleteTextView autoCompleteView, EditText inputText) {
        this.dialogBinder = dialogBinder;
        this.autoCompleteView = autoCompleteView;
        this.inputText = inputText;
    }

    /**
     * Reads the package text from the auto-complete view and the command from the input field. A
     * false result from validateCommand ends the click.
     */
    @Override
    public void onClick(View v) {
        String packageName = autoCompleteView.getText().toString();
        String command = inputText.getText().toString();

        if (!Customdata.validateCommand(CommandAdapter.getContext(dialogBinder.menuListener.itemListener.adapter), command, packageName)) {
            return;
        }
    }
}
