/*
 * Asks AppOpsManager whether an app-op code is allowed for this app's uid and package, and returns
 * false whenever the check cannot be made.
 */
package cn.drasalor.efficiency;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import java.lang.reflect.Method;

public class AutoStartPermission {
    public static boolean isAutoStartAllowed(Context context) {
        boolean value = false;
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            // checkOpNoThrow(int, int, String) is reached by reflection; any exception, including
            // a missing method, leaves value false.
            Method method = ops.getClass().getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Integer result = (Integer) method.invoke(ops, 10021, Process.myUid(), context.getPackageName());
            value = result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


}
