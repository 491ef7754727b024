/*
 * Saves a user name into the private "data" preferences and reads it back wrapped in a one-entry
 * map.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class UserNameStore {

    public static boolean saveUserName(Context ctx, String name) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userName", name);
        // commit writes synchronously; its result is ignored, so the method returns true either
        // way.
        editor.commit();
        return true;
    }

    public static Map<String, String> loadUserMap(Context ctx) {
        SharedPreferences preferences = ctx.getSharedPreferences("data", Context.MODE_PRIVATE);
        String userName = preferences.getString("userName", null);
        // Null is returned when no name was ever saved.
        if (userName == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // The stored name is exposed under the key "number", not "userName".
        map.put("number", userName);
        return map;
    }
}
