package cn.drasalor.efficiency;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mmkv.MMKV;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Launches an app by package name or by a shortcut command key. The names it uses are static
 * fields, so they are shared across every call.
 */
public class AppLauncher {
    public static MMKV mmkv = MMKV.defaultMMKV();
    public static String lastPackageName;
    public static String appName;

    public static boolean launchApp(Context context, String packageName, PackageManager pm) {
        // A direct launch is remembered and logged under its own package name and the default
        // name, not the previous shortcut's.
        lastPackageName = packageName;
        appName = null;
        // 检查是否是快捷命令
        IndexedMultiMap<String, String> shortcutCommands = LegacyMapStorage.load(context);
        // A shortcut key is replaced by its stored package at index 1, and its label at index 0
        // becomes the logged name.
        if (shortcutCommands != null && shortcutCommands.keySet().contains(packageName)) {
            packageName = shortcutCommands.getValueAt(lastPackageName, 1);
            appName = shortcutCommands.getValueAt(lastPackageName, 0);
        }

        // 设置应用名称
        if (appName == null) {
            appName = context.getText(R.string.app_name).toString();
        }

        // 尝试启动应用
        Process process = null;
        DataOutputStream os = null;
        try {
            process = Runtime.getRuntime().exec("df");
            os = new DataOutputStream(process.getOutputStream());

            // A null launch intent means the package has no launchable activity. That branch plays
            // the error sound, shows a toast and the method returns false.
            Intent intent = pm.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
                VibrationHelper.vibrate(context, new long[]{0, 9}, false);
                mmkv.encode("LastOne_Key", lastPackageName);

                // 记录启动日志
                String currentTime = DateUtils.getMonthDayTime();
                List<String> logList = AccountBookStorage.getStringList("CmdStartupRecord");
                // The newest entry is inserted at index 0, so the log reads newest first.
                logList.add(0, "   " + appName + "   ------>>>   " + currentTime);
                AccountBookStorage.saveStringList("CmdStartupRecord", logList);
            } else {
                SoundPlayer.playSound(null, context, context.getResources().openRawResourceFd(R.raw.error));
                ToastUtil.show(context, "      无效的命令      ");
            }

            os.flush();
            process.waitFor();
            // Reached whenever neither IOException nor InterruptedException was thrown; true only
            // when the app was found.
            return intent != null;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try { os.close(); } catch (IOException e) { e.printStackTrace(); }
            }
            process.destroy();
        }
        return false;
    }
}
