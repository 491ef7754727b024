package cn.drasalor.efficiency;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * 设置存储类，用于管理应用的设置项
 */
public class SettingsStore {
    public Context context;
    public MMKV mmkv;
    public SharedPreferences preferences;

    /**
     * 构造函数
     * @param con 上下文
     */
    public SettingsStore(Context con){
        context=con;
        mmkv=MMKV.defaultMMKV();
        // Booleans go to MMKV and ints to the "settings" SharedPreferences file, so a key set
        // through one kind of setter is not visible to the other kind of getter.
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /**
     * 设置布尔类型设置项
     * @param key 设置项的键
     * @param value 设置项的值
     */
    public void setBoolean(String key, boolean value) {
        // Boolean keys get a "settings_" prefix, so setBoolean("a") and getBoolean("a") both use
        // "settings_a".
        mmkv.encode("settings_" + key, value);
    }

    /**
     * 获取布尔类型设置项
     * @param key 设置项的键
     * @return 设置项的值
     */
    public boolean getBoolean(String key) {
        return mmkv.decodeBool("settings_" + key);
    }

    /**
     * 获取整型设置项
     * @param key 设置项的键
     * @return 设置项的值，默认为13
     */
    public int getInt(String key){
        // A key that was never written reads as 13, including "weekOffset" before setWeekOffset is
        // first called.
        return preferences.getInt(key, 13);
    }

    /**
     * 设置整型设置项
     * @param key 设置项的键
     * @param value 设置项的值
     */
    public void setInt(String key,int value){
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 设置周偏移量
     * @param weekOffset 周偏移量
     */
    public void setWeekOffset(int weekOffset) {
        // This writes to the same file and key that getInt("weekOffset") reads.
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putInt("weekOffset", weekOffset);
        editor.apply();
    }
}
