/*
 * Opens a popup menu anchored to the row's item view when a command row is tapped, passing itself
 * to MenuItemClickListener so the menu can reach the adapter and the row's current adapter
 * position.
 */
package cn.drasalor.efficiency;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final CommandAdapter adapter; // 引用外部类实例
    public final CommandAdapter.CommandViewHolder holder; // 引用ViewHolder实例

    public ItemClickListener(CommandAdapter adapter, CommandAdapter.CommandViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        PopupMenuHelper.showPopupMenu(CommandAdapter.getContext(adapter), // 使用外部类实例的context
                holder.itemView, // 使用ViewHolder实例的itemView
                R.menu.cdmenuitemonclick, // 传递菜单资源
                new MenuItemClickListener(this) // 菜单项点击监听器
        );
    }
}
