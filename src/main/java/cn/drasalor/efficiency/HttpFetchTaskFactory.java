/*
 * Builds an HttpFetchTask from its three arguments without running it, so the caller chooses the
 * thread that calls run.
 */
package cn.drasalor.efficiency;

import android.os.Handler;

public class HttpFetchTaskFactory {
    public static HttpFetchTask create(String url, Handler handler, FetchCallback callback) {
        return new HttpFetchTask(url, handler, callback);
    }
}
