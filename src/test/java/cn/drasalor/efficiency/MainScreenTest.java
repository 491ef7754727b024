/*
 * Exercises the launcher screen and its floating window under Robolectric: countdown, sentence
 * fetching, clipboard search, operator SMS queries, the memo popup, navigation, the keep-alive job
 * and class reminder, the overlay-permission guide, and the floating keyboard and password list.
 * Before each test a local sentence server starts on a free port and its address goes into the
 * efficiency.sentences system property; after each test, playback, the server and the property are
 * torn down. Tests seed MMKV or shadow system services, start MainActivity, then tap views by
 * visible text with tap, which idles the looper so popups and dialogs exist for popup() and
 * dialog() to read.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main.CMainActivity;
import cn.drasalor.efficiency.util.Customdata;
import cn.drasalor.efficiency.util.UIGlobalSettings;
import cn.drasalor.efficiency.util.UINoteActivity;
import cn.drasalor.efficiency.viewmodels.service.KeepAliveService;
import sentences.SentenceServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Shadows are reached through this application instance, so popup windows, permissions and
     * package manager entries set here are shared with the started activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final MMKV mmkv = MMKV.defaultMMKV();

    private HttpServer server;

    @Before
    public void playableSoundsAndSentenceServer() throws Exception {
        // The provider returns empty media info for any source, so the shadow player accepts
        // whatever data source the app sets instead of failing to prepare it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Port 0 lets the system pick a free port; the actual port is read back from getAddress
        // for the property URL.
        server = SentenceServer.start(0, SentenceServer.DEFAULT_FILE);
        System.setProperty("efficiency.sentences", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopPlayback() {
        // Playback is stopped on the shared player, so a sound started in one test does not carry
        // over into the next.
        SpeechPlayer.getInstance().stop();
        server.stop(0);
        System.clearProperty("efficiency.sentences");
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Runs main-looper tasks that fall due within half a second, which covers delayed posts
        // such as popup display after a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 50 ms sleeps, about ten seconds, idling the main looper each
        // round so results handed over from background threads are delivered.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    private static View find(View root, String text) {
        // Text is trimmed, so labels padded with spaces, such as " 英文 ", still match. An EditText
        // is a TextView, so searching for "" finds the first empty input.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing this text as a user would: the list row or the clickable view holding it. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        idle();
    }

    private View popup() {
        idle();
        // Idles first so a popup shown after the last tap is already the latest one the
        // application shadow recorded.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static Intent lastStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String digits(MainActivity a) {
        // Joins the day, hour, minute and second fields with "|", for example "2|3|4|53" for 2
        // days, 3 hours, 4 minutes and 53 seconds left.
        return a.dayText.getText() + "|" + a.hourText.getText() + "|" + a.minuteText.getText() + "|" + a.secondsText.getText();
    }

    private void installLauncher(String packageName) {
        // Registers a launcher activity with a MAIN/LAUNCHER filter, so the shadow package manager
        // reports the package as installed and launchable.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    // Issue 3 and the countdown job

    @Test
    public void launcherScreenCountsDownToTheStoredDate() throws Exception {
        // The target is 2 days, 3 hours, 4 minutes and 55 seconds ahead: ((2*24+3)*60+4) minutes
        // times 60000 ms, plus 55000 ms.
        long target = System.currentTimeMillis() + ((2 * 24 + 3) * 60 + 4) * 60_000L + 55_000L;
        mmkv.encode("CountDown", new SimpleDateFormat("y-M-d H:m:s").format(new Date(target)));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        // After the 1.3 s sleep only the seconds have moved, so the first five characters,
        // "2|3|4", give day, hour and minute while the drifting seconds are left out.
        assertEquals("2|3|4", digits(activity).substring(0, 5));

        // Tearing the activity down and then blanking the seconds field checks that no tick writes
        // to it afterwards: it must still be empty after more than a second.
        controller.pause().stop().destroy();
        activity.secondsText.setText("");
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        assertEquals("", activity.secondsText.getText().toString());
    }

    @Test
    public void aPastDateShowsTheAddCountdownPrompt() throws Exception {
        // A date already in the past makes the four fields show the add-countdown prompt instead
        // of digits.
        mmkv.encode("CountDown", "2020-3-7 9:5:00");
        MainActivity activity = start();
        Thread.sleep(1300);
        ShadowLooper.idleMainLooper();
        assertEquals("添加|倒|计|时!", digits(activity));
    }

    // Issue 4: one test per job

    @Test
    public void pickedSentenceSourceIsFetchedShownAndReplayed() throws Exception {
        MainActivity activity = start();
        TextView word = activity.findViewById(R.id.activity_goodword);
        // The first tap opens the source menu; the second picks the English source from that
        // popup.
        tap(activity.getWindow().getDecorView(), "诗词");
        tap(popup(), "英文");
        waitUntil(() -> word.getText().toString().equals("Stay hungry, stay foolish."));
        // The menu button shows the picked source padded with spaces.
        assertEquals(" 英文 ", activity.popupMenuButton.getText().toString());

        // The first click stops playback and the second fetches again from the picked source; a
        // different sentence proves that a new fetch happened.
        word.performClick(); // stops
        word.setText("");
        word.performClick(); // replays the picked source
        waitUntil(() -> word.getText().toString().equals("The best way out is always through."));

        // With the server stopped, the next stop-and-replay fails to fetch and the error text is
        // shown.
        server.stop(0);
        word.performClick();
        word.performClick();
        waitUntil(() -> word.getText().toString().equals("无网络连接~_~"));
    }

    @Test
    public void grabbleOpensTheClipboardTextInTheBrowser() {
        // The browser package must look installed, or there is no component for the search intent
        // to target.
        installLauncher("com.tencent.mtt");
        MainActivity activity = start();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("l", "https://example.org/q?s=1"));
        tap(activity.getWindow().getDecorView(), "搜索");
        Intent browser = lastStarted(activity);
        assertEquals("com.tencent.mtt", browser.getComponent().getPackageName());
        assertEquals("https://example.org/q?s=1", browser.getDataString());
        assertEquals("      Searching      ", ShadowToast.getTextOfLatestToast());

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("l", Uri.parse("https://example.org/u")));
        tap(activity.getWindow().getDecorView(), "搜索");
        assertEquals("https://example.org/u", lastStarted(activity).getDataString());
    }

    @Test
    public void globalActionsWithoutSmsPermissionOfferAppDetailsAndOpenSettings() {
        MainActivity activity = start();
        View more = activity.findViewById(R.id.main_more);
        tap(activity.getWindow().getDecorView(), "+");
        // Without SEND_SMS granted, choosing an operator query leads to a dialog whose "前往" button
        // opens this app's details screen.
        tap(popup(), "联通查询");
        tap(dialog(), "前往");
        Intent details = lastStarted(activity);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:cn.drasalor.efficiency", details.getDataString());

        // The more button opens a popup whose "全局设置" entry starts the settings screen.
        more.performClick();
        tap(popup(), "全局设置");
        assertEquals(UIGlobalSettings.class.getName(), lastStarted(activity).getComponent().getClassName());
    }

    @Test
    public void balanceQuerySendsTheSmsThroughTheSimOfItsOperator() {
        // Grants SMS permission, sets the SIM operator and maps default data subscription 1 to an
        // active subscription in slot 1, so the query has a SIM to send through.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(1);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(1).buildSubscriptionInfo());
        MainActivity activity = start();
        tap(activity.getWindow().getDecorView(), "+");
        tap(popup(), "联通查询");
        tap(dialog(), "余额查询");
        // Reading the shadow of the subscription-1 SmsManager proves the message went through that
        // SIM rather than a default manager.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentTextMessageParams();
        assertEquals("10010", sms.getDestinationAddress());
        assertEquals("YEMX", sms.getText());
        assertEquals("   Querying   ", ShadowToast.getTextOfLatestToast());
        // The second entry of the recorded vibration pattern is asserted as 9.
        assertEquals(9, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern()[1]);
    }

    @Test
    public void queryWithoutASimInTheSlotToastsNoSim() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46000");
        // Default data subscription 2 has no active subscription info registered, which is the
        // no-SIM case.
        ShadowSubscriptionManager.setDefaultDataSubscriptionId(2);
        MainActivity activity = start();
        tap(activity.getWindow().getDecorView(), "+");
        tap(popup(), "移动查询");
        tap(dialog(), "余额查询");
        assertEquals("   无SIM卡   ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memoShowsTheStoredTextAndABlankTapSavesTheInput() {
        UserNameStore.saveUserName(app, "旧的备忘");
        MainActivity activity = start();
        // Starting the screen toasts the stored memo, padded with spaces.
        assertEquals("   旧的备忘   ", ShadowToast.getTextOfLatestToast());
        tap(activity.getWindow().getDecorView(), "备忘录");
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        View root = popup();
        assertNotNull(find(root, "旧的备忘"));
        // The input is the only empty text view in the popup, so find with "" returns it.
        EditText input = (EditText) find(root, "");
        input.setText("新的备忘");
        long now = SystemClock.uptimeMillis();
        // A down and up at (1, 1) on the popup root is a tap outside the input; it saves the typed
        // text under "number" and dismisses the popup.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertEquals("新的备忘", UserNameStore.loadUserMap(app).get("number"));
        assertFalse(window.isShowing());
    }

    @Test
    public void customRevealsThenOpensCommandsAndCardsOpenTheirScreens() {
        MainActivity activity = start();
        tap(activity.getWindow().getDecorView(), "自定义");
        assertEquals(Customdata.class.getName(), lastStarted(activity).getComponent().getClassName());
        tap(activity.getWindow().getDecorView(), "课程表");
        assertEquals(CMainActivity.class.getName(), lastStarted(activity).getComponent().getClassName());
        tap(activity.getWindow().getDecorView(), "便签");
        assertEquals(UINoteActivity.class.getName(), lastStarted(activity).getComponent().getClassName());
    }

    @Test
    public void startSchedulesKeepAliveAndTimeTickShowsTheClassReminder() {
        // Hourly notices are off here, so the only notification expected is the class reminder.
        mmkv.encode("Note_HourNotice", false);
        MainActivity activity = start();
        // The job with id 1 is the one start() schedules, and it must target KeepAliveService.
        JobInfo job = shadowOf((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertEquals(KeepAliveService.class.getName(), job.getService().getClassName());
        // Starting sets the switch-to-next-day flag exactly when the current hour is 22 or later.
        assertEquals(Integer.parseInt(DateUtils.getCurrentHour()) >= 22, mmkv.decodeBool("Course_isSwitchClassesTheNextDay"));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        mmkv.encode("Note_ListText", "第一节 高数");
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field and neither part is zero-padded, so 3:07 pm is stored
        // as "3:7".
        mmkv.encode("AdvanceNoticeOfClassTime", now.get(Calendar.HOUR) + ":" + now.get(Calendar.MINUTE));
        // A time tick at the stored notice time makes the activity post a notification carrying
        // the note text.
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("第一节 高数", reminder.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void returningFromTheOverlaySettingsShowsTheGuide() {
        // With fingerprint unlock on, starting asks for overlay permission with
        // startActivityForResult.
        mmkv.encode("Note_Fingerprintunlock", true);
        MainActivity activity = start();
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // A cancelled result stands for returning without granting: the guide fragment is shown
        // and the fingerprint flag is cleared.
        shadowOf(activity).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        idle();
        Fragment guide = activity.getSupportFragmentManager().findFragmentById(R.id.root);
        assertTrue(guide instanceof GuideFragment);
        assertFalse(mmkv.decodeBool("Note_Fingerprintunlock"));
    }

    /** Shows the floating window, as on the first resume of a process that may draw overlays. */
    private MainActivity startWithFloatingWindow() {
        // Overlay permission is granted, and a sticky battery broadcast with level 45 of scale 50
        // gives the window a 90% reading.
        ShadowSettings.setCanDrawOverlays(true);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        // These static fields outlive a single test, so clearing them makes this start show and
        // create the window anew.
        AppInstallChecker.suspensionWindowShown = null;
        SuspensionWindow.instance = null;
        return start();
    }

    @Test
    public void floatingKeyboardTypesACommandThatRunLaunches() {
        // One key holds two values, the label and the package to launch; running "nb" starts that
        // package.
        MultiValueMap<String, String> commands = new MultiValueMap<>();
        commands.putValue("nb", "记事本");
        commands.putValue("nb", "com.example.notes");
        LegacyMapStorage.saveDefault(app, commands);
        installLauncher("com.example.notes");
        MainActivity activity = startWithFloatingWindow();
        SuspensionWindow window = SuspensionWindow.getInstance();
        assertEquals("Efficiency", ((TextView) window.mainView.findViewById(R.id.window_open_btn)).getText().toString());

        window.mainView.performClick();
        idle();
        assertTrue(window.keyboardView.isAttachedToWindow());
        // 45 / 50 is 90%, shown with space padding on both sides.
        assertEquals("      90%      ", window.outputText.getText().toString());
        // The window keeps the size measured before the text was set; the text still fits.
        assertTrue(window.outputParams.width - window.outputView.getPaddingLeft() - window.outputView.getPaddingRight()
                >= window.outputText.getPaint().measureText(window.outputText.getText().toString()));
        // "x" followed by "DEL" cancels out, leaving "nb" in the activity's input.
        for (String key : new String[]{"n", "b", "x", "DEL"}) tap(window.keyboardView, key);
        assertEquals("nb", activity.editText.getText().toString());

        tap(window.mainView, "运行");
        assertEquals("com.example.notes", lastStarted(activity).getComponent().getPackageName());
        // Running a command stores its key as the last one used and detaches the keyboard.
        assertEquals("nb", mmkv.decodeString("LastOne_Key"));
        assertFalse(window.keyboardView.isAttachedToWindow());
    }

    @Test
    public void floatingPasswordListCopiesAPasswordAndDraggingKeepsThePlace() {
        // The stored data is a JSON array of objects with Tag and Password fields; the list shows
        // the tags.
        mmkv.encode("PasswordManagementData", "[{\"Tag\":\"邮箱\",\"Password\":\"p@ss\"}]");
        startWithFloatingWindow();
        SuspensionWindow window = SuspensionWindow.getInstance();
        window.mainView.performClick();
        tap(window.keyboardView, "密码");
        assertEquals("邮箱", window.passwordListView.getAdapter().getItem(0));
        // A null view is enough here, because the item click is handled by position.
        window.passwordListView.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("p@ss", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copying a password also collapses the window.
        assertFalse(window.expanded);

        long now = SystemClock.uptimeMillis();
        // The finger moves by 20 in x and 40 in y between down and up; the stored position after
        // the drag must be 220 and 340.
        window.mainView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.mainView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30, 50, 0));
        window.mainView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 30, 50, 0));
        assertEquals(220, AppPreferences.getAppPreferences(app).getInt("x", -1));
        assertEquals(340, AppPreferences.getAppPreferences(app).getInt("y", -1));
    }
}
