/*
 * Runs the app's launcher activity under Robolectric against a local sentence server and dumps
 * what the screen shows. The test starts SentenceServer, points the "efficiency.sentences"
 * property at it, and then builds the activity that the launch intent names. It lets the main
 * looper run until the word view stops showing its loading text. It then prints the visible texts,
 * saves a PNG and stops the speech player and the server.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import sentences.SentenceServer;

/**
 * Starts the app as the launcher would: `mvn -B -o test -Dtest=StartApp`. Prints the texts of the
 * launcher screen and writes target/start-app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = SentenceServer.start(0, SentenceServer.DEFAULT_FILE);
        // Port 0 lets the server pick a free port, so the URL takes the bound port from the
        // server's address.
        System.setProperty("efficiency.sentences", "http://127.0.0.1:" + server.getAddress().getPort());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the class through the launch intent makes the test follow whichever activity
        // the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        TextView word = activity.findViewById(R.id.activity_goodword);
        // Polls at most 50 times at 100 ms, about five seconds; each sleep gives the background
        // fetch time, and idling the paused main looper runs what it posted.
        for (int i = 0; i < 50 && word.getText().toString().startsWith("加载中"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(1100); // the countdown's first tick
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Launcher activity: " + launcher.getName());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw render
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-app.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        SpeechPlayer.getInstance().stop();
        server.stop(0);
    }

    /**
     * Walks depth-first; a view that is not VISIBLE is skipped along with its whole subtree, and
     * only non-empty TextView texts are printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
