package cn.drasalor.efficiency;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import cn.drasalor.efficiency.util.Customdata;

import java.util.List;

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
     * Reads the app name from the auto-complete view and the command from the input field. A
     * false result from validateCommand ends the click; otherwise the command gets the new app.
     */
    @Override
    public void onClick(View v) {
        String appName = autoCompleteView.getText().toString();
        String command = inputText.getText().toString();
        CommandAdapter adapter = dialogBinder.menuListener.itemListener.adapter;
        Context context = CommandAdapter.getContext(adapter);
        // The installed check reads the apps this dialog loaded.
        Customdata.installedPrograms = CommandAdapter.getInstalledApps(adapter);

        if (!Customdata.validateCommand(context, command, appName, command)) {
            return;
        }
        // 保存新选的程序: the app name at index 0 and its package at index 1, replaced in place so
        // the command keeps its row.
        List<String> values = ((MultiValueMap<String, String>) CommandAdapter.getCommandMap(adapter)).entries.get(command);
        values.set(0, appName);
        values.set(1, InstalledAppsLookup.lookupPackageName(context, Customdata.installedPrograms, appName));
        LegacyMapStorage.saveDefault(context, CommandAdapter.getCommandMap(adapter));
        adapter.notifyItemChanged(dialogBinder.menuListener.itemListener.holder.getAdapterPosition());
        dialogBinder.dialog.dismiss();
        SoundPlayer.playSound(null, context, context.getResources().openRawResourceFd(R.raw.prosperity));
    }
}
