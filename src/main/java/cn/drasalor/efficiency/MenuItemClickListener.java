/*
 * Carries out the Modify and Remove actions from a command row's popup menu. It finds the row's
 * key from the holder's adapter position within the map's key-set order, the same order
 * onBindViewHolder uses. Modify opens the edit dialog prefilled from the map and starts a
 * background reload of installed apps for the suggestion list. Remove deletes the key, saves the
 * map, updates the list and plays a sound.
 */
package cn.drasalor.efficiency;

import android.content.res.AssetFileDescriptor;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

public class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ItemClickListener itemListener;

    public MenuItemClickListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Modify:
                // 处理修改项点击
                AddCommandDialog dialog = new AddCommandDialog(CommandAdapter.getContext(itemListener.adapter), R.style.dialog_fullscreen);
                dialog.show();

                String key = CommandAdapter.getCommandMap(itemListener.adapter).keySet().toArray()[itemListener.holder.getAdapterPosition()].toString();
                AddCommandDialog.getInputEditText().setText(key);
                // The command field is locked because SaveCommandClickListener looks up the stored
                // values by this exact text.
                AddCommandDialog.getInputEditText().setEnabled(false);
                AddCommandDialog.getAutoCompleteView().setText((CharSequence) CommandAdapter.getCommandMap(itemListener.adapter).getValueAt(key, 0));

                dialog.handle(new DialogBinder(this, dialog));

                // 重新加载适配器
                Thread thread = new Thread(new ReloadAdapterRunnable(this));
                // The suggestion adapter is rebuilt on a separate thread, so it is not ordered with
                // the dialog setup above.
                thread.start();
                break;

            case R.id.Remove:
                // 处理删除项点击
                String removedKey = CommandAdapter.getCommandMap(itemListener.adapter).keySet().toArray()[itemListener.holder.getAdapterPosition()].toString();
                CommandAdapter.getCommandMap(itemListener.adapter).remove(removedKey);
                LegacyMapStorage.saveDefault(CommandAdapter.getContext(itemListener.adapter), CommandAdapter.getCommandMap(itemListener.adapter));
                // The holder's position is read after the map removal but before notifying, so it
                // still names the removed row.
                itemListener.adapter.notifyItemRemoved(itemListener.holder.getAdapterPosition());
                AssetFileDescriptor afd = CommandAdapter.getContext(itemListener.adapter).getResources().openRawResourceFd(R.raw.prosperity);
                SoundPlayer.playSound(null,CommandAdapter.getContext(itemListener.adapter), afd);
                break;

            default:
                break;
        }
        // Returns true for every item, including unknown ids, so the click is reported as handled.
        return true;
    }

}
