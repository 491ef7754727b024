/*
 * Fetches a URL with a GET request on whatever thread calls run. It reports back through the
 * FetchCallback by posting to the given Handler, so callbacks run on that handler's thread rather
 * than the fetching one. A 200 response is read in full, decoded and passed to showWord. The
 * connection and stream are released in finally whichever way the fetch ends.
 */
package cn.drasalor.efficiency;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetchTask implements Runnable {
    public String url;
    public FetchCallback callback;
    public Handler handler;

    public HttpFetchTask(String url, Handler handler, FetchCallback callback) {
        this.url = url;
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * Static accessor that the posted runnables use to reach this task's callback field.
     */
    public static FetchCallback getCallback(HttpFetchTask task) {
        return task.callback;
    }

    @Override
    public void run() {
        HttpURLConnection urlConnection = null;
        InputStream in = null;
        try {
            URL url = new URL(this.url);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // Read timeout is 10000 ms and connect timeout is 2999 ms. Either timeout surfaces as
            // an exception and reaches showNoNetwork.
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(2999);
            // Only status 200 reads the body and calls showWord. Any other status ends without
            // either callback.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = urlConnection.getInputStream();
                // The whole body is collected in memory before any callback runs.
                ByteArrayOutputStream out=new ByteArrayOutputStream() ;
                byte buffer[] = new byte[1024];
                int len;
                // Copies up to 1024 bytes per read until read returns -1 at the end of the stream.
                while((len = in.read(buffer)) != -1){
                    out.write(buffer, 0, len);
                }

                // Decodes as UTF-8 whatever charset the response declares.
                final String body = new String(out.toByteArray(),"utf-8");
                // Posting defers showWord to the handler's thread. By the time it runs, the
                // finally block may already have closed the connection, which is harmless because
                // body is already a String.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        HttpFetchTask.getCallback(HttpFetchTask.this).showWord(body);
                    }
                });
            }
        } catch (final Exception  exception) {
            // Any failure, including a bad URL or read error, reaches showNoNetwork as
            // exception.toString().
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HttpFetchTask.getCallback(HttpFetchTask.this).showNoNetwork(exception.toString());
                }
            });
        } finally {
            // Failures while disconnecting or closing are only printed. They never replace the
            // callback already posted.
            try {
                if (urlConnection != null) urlConnection.disconnect();
                if (in != null) in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
