/*
 * Rebuilds the adapter's installed-apps map and suggestion list; it runs on a separate thread
 * started by the Modify action. The old map is cleared, a fresh map from InstalledAppsLookup
 * replaces it, and the new ArrayAdapter offers that map's keys; CommandInputWatcher attaches it on
 * the next edit.
 */
package cn.drasalor.efficiency;

import android.widget.ArrayAdapter;

public class ReloadAdapterRunnable implements Runnable {
    public final MenuItemClickListener menuListener;

    public ReloadAdapterRunnable(MenuItemClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void run() {
        CommandAdapter.getInstalledApps(menuListener.itemListener.adapter).clear(); // 重新加载已安装列表
        CommandAdapter.setInstalledApps(menuListener.itemListener.adapter, InstalledAppsLookup.loadInstalledApps(CommandAdapter.getContext(menuListener.itemListener.adapter))); // 重新加载已安装列表
        CommandAdapter.setSuggestionAdapter(menuListener.itemListener.adapter, new ArrayAdapter<>(CommandAdapter.getContext(menuListener.itemListener.adapter), android.R.layout.simple_list_item_1, CommandAdapter.getInstalledApps(menuListener.itemListener.adapter).keySet().toArray()));
    }

}
