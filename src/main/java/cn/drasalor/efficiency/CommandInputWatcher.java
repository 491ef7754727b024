/*
 * Refreshes an AutoCompleteTextView's suggestions as the user types in the edit dialog; only
 * beforeTextChanged does any work.
 */
package cn.drasalor.efficiency;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

public class CommandInputWatcher implements TextWatcher {
    public final DialogBinder dialogBinder;
    public final AutoCompleteTextView autoCompleteView;

    public CommandInputWatcher(DialogBinder dialogBinder, AutoCompleteTextView autoCompleteView) {
        this.dialogBinder = dialogBinder;
        this.autoCompleteView = autoCompleteView;
    }

    /**
     * Reattaches the suggestion adapter before every change, because ReloadAdapterRunnable
     * replaces it from another thread.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // 更新适配器数据
        autoCompleteView.setAdapter(CommandAdapter.getSuggestionAdapter(dialogBinder.menuListener.itemListener.adapter));
        // 使仅仅输入一个字符就能弹出补全指令浮窗
        autoCompleteView.setThreshold(1);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 空方法
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 空方法
    }

}
