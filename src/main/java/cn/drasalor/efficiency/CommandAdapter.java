/*
 * Lists command mappings from an IndexedMultiMap in a RecyclerView, one row per position of the
 * map's key set, each showing the key and its first stored value; an empty map shows a single
 * empty-view row instead. addCommand stores the app name and then the package under a key and
 * saves the map through LegacyMapStorage. The static accessors let the listener classes read the
 * context and map, and let ReloadAdapterRunnable swap the installed-apps map and the suggestion
 * adapter. Each bound row gets an ItemClickListener, which leads to the edit and remove menu.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class CommandAdapter extends RecyclerView.Adapter<CommandAdapter.CommandViewHolder> {

    public IndexedMultiMap<String, String> commandMap = null;
    public LinkedHashMap<String, String> installedApps = new LinkedHashMap<String, String>();
    public ArrayAdapter<List<String>> suggestionAdapter;
    public Context context;
    /**
     * Snapshot of the key set, rebuilt on every bind so that a position indexes the current key
     * order.
     */
    public Object[] keys;
    /**
     * Gains the first value of a row's key on every bind, so binding the same row again adds that
     * value again; isValueUsed only asks whether a value is present.
     */
    public List<String> usedValues = new ArrayList<>(); // 用于存储已经使用过的值

    public CommandAdapter(IndexedMultiMap<String, String> commandMap , Context context) {
        this.commandMap = commandMap;
        this.context = context;
    }

    // 供监听器类访问字段的静态方法
    public static Context getContext(CommandAdapter adapter) {
        return adapter.context;
    }

    public static IndexedMultiMap getCommandMap(CommandAdapter adapter) {
        return adapter.commandMap;
    }

    public static LinkedHashMap getInstalledApps(CommandAdapter adapter) {
        return adapter.installedApps;
    }

    public static ArrayAdapter getSuggestionAdapter(CommandAdapter adapter) {
        return adapter.suggestionAdapter;
    }

    public static ArrayAdapter setSuggestionAdapter(CommandAdapter adapter, ArrayAdapter suggestionAdapter) {
        adapter.suggestionAdapter = suggestionAdapter;
        return suggestionAdapter;
    }

    public static LinkedHashMap setInstalledApps(CommandAdapter adapter, LinkedHashMap installedApps) {
        adapter.installedApps = installedApps;
        return installedApps;
    }

    /**
     * The two puts fix the value order: index 0 is the app name and index 1 the package, which the
     * row text and SaveCommandClickListener depend on.
     */
    public void addCommand(String key, String appName, String packageName) {
        commandMap.putValue(key, appName);
        commandMap.putValue(key, packageName);
        LegacyMapStorage.saveDefault(context, commandMap);
        notifyItemInserted(commandMap.size());
    }

    // 创建新的ViewHolder实例
    @Override
    public CommandAdapter.CommandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 根据viewType的值来决定创建哪个ViewHolder
        if (viewType == 0) {
            // 创建EmptyView的ViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item_empty_view_lay, parent, false);
            // Both view types share the same holder class; only the inflated layout differs.
            return new CommandViewHolder(view);
        } else {
            // 创建普通条目的ViewHolder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_item_lay, parent, false);
            return new CommandViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // 如果commandMap为空或大小为0，则返回1，以显示emptyView
        if (commandMap == null || commandMap.size() == 0) {
            // For example, an empty map gives a count of 1, and getItemViewType returns 0 for that
            // position, so the empty layout is bound.
            return 1; // emptyView作为一个条目
        }
        return commandMap.size();
    }

    public class CommandViewHolder extends RecyclerView.ViewHolder {
        public CommandViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final CommandAdapter.CommandViewHolder holder, int position) {

        // Tests the map size rather than the view type, matching getItemViewType so the empty
        // branch meets the empty layout.
        if (commandMap.size() == 0) { // 如果没有项目，显示emptyView
            TextView tv = holder.itemView.findViewById(R.id.empty_view_message);
            tv.setText(context.getText(R.string.Custom_command_empty_view_text));
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(19);
        }else { // 否则显示正常的项目

            TextView keyTextView = holder.itemView.findViewById(R.id.item_text_key);
            keyTextView.setPadding(33,33,33,33);
            keyTextView.setTextSize(19);
            keyTextView.setTextColor(Color.parseColor("#000000"));
            keyTextView.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/Banda.otf"));
            keys = commandMap.keySet().toArray();
            // The position indexes the key array, so position 2 reads the third key in the map's
            // iteration order.
            String key = (String) keys[position];
            // Shows only value 0, the app name; a key "mail" whose first value is "Mail" reads
            // "mail => Mail".
            keyTextView.setText(key + " => " + commandMap.getValueAt(key,0));
            usedValues.add(commandMap.getValueAt(key,0));

            // 修改适配器中的点击监听器，使用自定义的View.OnClickListener实现
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        }

    }

    @Override
    public int getItemViewType(int position) {
        return commandMap.size() == 0 ? 0 : 1; // 0 表示 EmptyView，1 表示正常的项目
    }

    public boolean isValueUsed(String value) {
        for (String usedValue : usedValues) {
            if (usedValue.equals(value)) {
                return true;
            }
        }
        return false;
    }

}
