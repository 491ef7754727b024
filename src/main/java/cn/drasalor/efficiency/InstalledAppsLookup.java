/*
 * Offers two static helpers. One fills a label-to-package map by running the installed-apps scan
 * on a pool thread and waiting for it. The other finds the package name for a label in such a map
 * and returns a fixed message when there is none.
 */
package cn.drasalor.efficiency;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class InstalledAppsLookup {
    //根据应用名称查询其包名
    public  static String lookupPackageName(Context context,LinkedHashMap<String,String> appMap,String appName)
    {
        if(appMap==null){
            return "该应用不存在！";
        }
        Object[] keys = appMap.keySet().toArray();
        int index = 0;
        boolean found=false;
        for (int i = 0; i < keys.length; i++) {
            index = i;

            if(keys[i].equals(appName)){

                found = true;
                break;
            }

        }
        if(found)
        {
            // Keys and values of a LinkedHashMap iterate in the same order, so the key's position
            // picks its value. For example, a match at index 2 returns the third value.
            return (String)appMap.values().toArray()[index];
        }
        else
        {
            return "该应用不存在！";
        }

    }

    // 得到当前设备已安装应用的HashMap <应用名称，应用包名>
    public static LinkedHashMap<String,String> loadInstalledApps(Context context)
    {
        LinkedHashMap<String,String> result=new LinkedHashMap<>();
        ExecutorService threadPool= Executors.newCachedThreadPool();
        // The scan runs on a new cached pool while the calling thread spins on isDone below until
        // it finishes. If get then throws, the empty map created above is returned and the pool is
        // still shut down.
        Future<LinkedHashMap<String,String>> future=threadPool.submit(new InstalledAppsCallable(context));
        while (!future.isDone());
        try {
            result=future.get();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        threadPool.shutdown();
        return result;
    }
}
