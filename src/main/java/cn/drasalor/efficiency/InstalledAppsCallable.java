/*
 * Builds a map from each installed package's display label to its package name, and runs on a
 * worker thread through the Callable interface. Each call starts a fresh map, keeps it in the
 * public field and also returns it.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class InstalledAppsCallable implements Callable<LinkedHashMap<String,String>> {
    public LinkedHashMap<String,String> appMap=new LinkedHashMap<>();
    public Context context;

    public InstalledAppsCallable(Context context)
    {
        this.context=context;
    }
    @Override
    public LinkedHashMap<String,String> call() {
        appMap=new LinkedHashMap<>();
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> installedPackages = manager.getInstalledPackages(
                PackageManager.GET_ACTIVITIES | // activity （显示界面）
                        PackageManager.GET_CONFIGURATIONS | //配置信息
                        PackageManager.GET_GIDS | //应用程序在运行过程中所使用到的GID信息
                        PackageManager.GET_PERMISSIONS | //获取权限
                        PackageManager.GET_PROVIDERS | //内容提供者
                        PackageManager.GET_RECEIVERS | //广播接收器
                        PackageManager.GET_SERVICES | //后台服务
                        PackageManager.GET_SIGNATURES | //包签名信息
                        PackageManager.GET_URI_PERMISSION_PATTERNS |
                        PackageManager.GET_INSTRUMENTATION |
                        PackageManager.GET_INTENT_FILTERS |
                        PackageManager.GET_META_DATA |
                        PackageManager.GET_SHARED_LIBRARY_FILES);


        if (installedPackages != null) {
            for (PackageInfo info : installedPackages) {
                // LinkedHashMap keeps first-seen order. If two apps share a label, the later
                // package name replaces the earlier one but the entry keeps its first position, so
                // only one of them can be looked up by that label.
                appMap.put(info.applicationInfo.loadLabel(manager).toString(),
                        info.packageName);
            }

        }
        return appMap;
    }
}
