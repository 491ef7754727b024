/*
 * Drives the settings screen under Robolectric by clicking its list items and dialog buttons, then
 * checks what landed in MMKV, in the latest toast and in the next started activity. Each test gets
 * a fresh activity from setUp. clickItem finds a row by its label with a depth-first search of the
 * view tree and clicks it. click then idles the main looper, so dialogs and toasts posted by the
 * click exist before the test reads them. The two donate tests differ only in whether a launcher
 * activity for the payment package is registered with the shadow package manager.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.drasalor.efficiency.UIcomponent.QMUI.shellWebView;
import cn.drasalor.efficiency.util.UIGlobalSettings;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobalSettingsTest {
    /**
     * Package the donate flow targets: the installed-app test registers a launcher under this name
     * and expects the started intent to name the same package.
     */
    private static final String ALIPAY = "com.eg.android.AlipayGphone";
    private UIGlobalSettings activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so the group list is inflated and its items are
        // clickable before any test touches them.
        activity = Robolectric.buildActivity(UIGlobalSettings.class).setup().get();
    }

    /** Clicks the settings item with this label, as a finger would. */
    static void clickItem(View root, String label) {
        click(findItem(root, label));
    }

    static void click(View v) {
        v.performClick();
        // Clicks usually post their work, such as showing a dialog or toast, to the main looper;
        // idling it here makes that work happen before the caller inspects ShadowDialog or
        // ShadowToast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static QMUICommonListItemView findItem(View v, String label) {
        // contentEquals is used because getText returns a CharSequence. The search is depth-first
        // and returns the first match, or null when no item has the label, in which case clickItem
        // fails with a NullPointerException.
        if (v instanceof QMUICommonListItemView && label.contentEquals(((QMUICommonListItemView) v).getText())) {
            return (QMUICommonListItemView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                QMUICommonListItemView found = findItem(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View list() {
        // Root of the settings items; every lookup in these tests searches below this view.
        return activity.findViewById(R.id.groupListView);
    }

    @Test
    public void countdownIsPickedAsDateThenTimeAndStored() {
        clickItem(list(), "设置倒计时");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 2 means March; the stored string is expected as
        // "2030-3-7". The time 9, 5 is expected without zero padding, as "9:5:00".
        date.getDatePicker().updateDate(2030, 2, 7);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("2030-3-7 9:5:00", MMKV.defaultMMKV().decodeString("CountDown"));
        assertEquals("设置成功: 2030-3-7 9:5:00", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void diyTextsAreStoredForTheFloatingWindow() {
        // Each row holds the item label, the MMKV key it writes, the text typed into the dialog
        // and the toast prefix shown before that text.
        String[][] cases = {{"DIY电量文本", "Electricity", "电量 ", "添加成功: "},
                {"DIY悬浮窗文本", "SuspensionWindow", "我的窗", "替换成功: "}};
        for (String[] c : cases) {
            clickItem(list(), c[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(android.R.id.text1)).setText(c[2]);
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(c[2], MMKV.defaultMMKV().decodeString(c[1]));
            assertEquals(c[3] + c[2], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The developer dialog's negative button leads to donating; its positive button opens
     * feedback, as in feedbackOpensTheWebPageWithTitleAndUrl.
     */
    private void donate() {
        clickItem(list(), "开发者");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void donateWithoutPaymentAppOnlyToasts() {
        donate();
        assertEquals("您未安装支付宝哦！(>ω･* )ﾉ", ShadowToast.getTextOfLatestToast());
        // No started activity shows that the flow stopped at the toast when the package is absent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void donateOpensThePaymentAppWhenInstalled() {
        ComponentName launcher = new ComponentName(ALIPAY, ALIPAY + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // Adding the activity together with a MAIN/LAUNCHER filter makes the shadow package
        // manager report the package as installed and launchable.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        donate();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("alipayqr", started.getScheme());
        assertEquals(ALIPAY, started.getPackage());
        // A null latest toast means that no toast was shown on the installed path.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shellAndTranslationItemsAndFingerprintSwitchAreListed() {
        assertNotNull(findItem(list(), "便签指纹解锁"));
        assertNotNull(findItem(list(), "切换shell命令模式"));
        assertNotNull(findItem(list(), "翻译模式"));
        clickItem(list(), "常用的shell命令");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("常用shell命令", started.getStringExtra("Title"));
    }

    @Test
    public void feedbackOpensTheWebPageWithTitleAndUrl() {
        clickItem(list(), "开发者");
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(shellWebView.class.getName(), started.getComponent().getClassName());

        // Building shellWebView from the captured intent lets its extras drive the title and the
        // URL, so both ends of the hand-off are checked.
        shellWebView page = Robolectric.buildActivity(shellWebView.class, started).setup().get();
        assertEquals("Efficiency 反馈", page.topBarLayout.getTitleView().getText().toString());
        assertEquals("file:///android_asset/feedback.html", shadowOf(page.webView).getLastLoadedUrl());
    }
}
