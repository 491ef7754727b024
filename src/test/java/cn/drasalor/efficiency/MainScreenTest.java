package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @After
    public void stopPlayback() {
        SpeechPlayer.getInstance().stop();
    }

    private static MainActivity startAfterFirstTick(String countDown) throws InterruptedException {
        MMKV.defaultMMKV().encode("CountDown", countDown);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String digits(MainActivity a) {
        return a.dayText.getText() + "|" + a.hourText.getText() + "|" + a.minuteText.getText() + "|" + a.secondsText.getText();
    }

    @Test
    public void launcherScreenCountsDownToTheStoredDate() throws Exception {
        long target = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 4) * 60_000L + 40_000L;
        MainActivity activity = startAfterFirstTick(new SimpleDateFormat("y-M-d H:m:s").format(new Date(target)));
        assertEquals("2|3|4", digits(activity).substring(0, 5));
    }

    @Test
    public void aPastDateShowsTheAddCountdownPrompt() throws Exception {
        MainActivity activity = startAfterFirstTick("2020-3-7 9:5:00");
        assertEquals("添加|倒|计|时!", digits(activity));
    }
}
