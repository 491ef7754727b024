package cn.drasalor.efficiency;

import android.os.Handler;
import android.os.Looper;

/**
 * Plays a sentence source: fetches its URL off the main thread, hands the text to the screen, and
 * fetches again after each interval until stop() or the next play().
 */
public class SpeechPlayer {
    private static SpeechPlayer instance;
    /** The thread of the current playback; null while stopped. */
    private volatile Thread worker;

    public static synchronized SpeechPlayer getInstance() {
        if (instance == null) {
            instance = new SpeechPlayer();
        }
        return instance;
    }

    public synchronized void play(String sourceUrl, final long intervalMillis, final MainActivity activity) {
        stop();
        // When the system property "efficiency.sentences" names a host (the stand-in of
        // stubs/sentences), the source's own path and query are fetched from that host.
        String host = System.getProperty("efficiency.sentences");
        final String url = host == null ? sourceUrl : host + sourceUrl.replaceFirst("^https?://[^/]+", "");
        final Handler handler = new Handler(Looper.getMainLooper());
        worker = new Thread() {
            @Override
            public void run() {
                final Thread self = this;
                // Results that arrive after stop() or a newer play() are dropped.
                FetchCallback callback = new FetchCallback() {
                    @Override
                    public void showWord(String word) {
                        if (worker == self) activity.showWord(word);
                    }

                    @Override
                    public void showNoNetwork(String word) {
                        if (worker == self) activity.showNoNetwork(word);
                    }
                };
                while (worker == self) {
                    HttpFetchTaskFactory.create(url, handler, callback).run();
                    try {
                        Thread.sleep(intervalMillis);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        worker.start();
    }

    public synchronized void stop() {
        Thread playing = worker;
        worker = null;
        if (playing != null) {
            playing.interrupt();
        }
    }
}
