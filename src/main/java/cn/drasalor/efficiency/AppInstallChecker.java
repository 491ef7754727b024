/*
 * Reports whether a package has a launch intent, so an installed app without a launcher activity
 * counts as not installed.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallChecker {
    public static String suspensionWindowShown;

    public static boolean isInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getLaunchIntentForPackage(packageName) != null;
    }
}
