/*
 * Returns the private SharedPreferences file named "app", the same file for every caller.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences("app",
                Context.MODE_PRIVATE);
    }

}
