/*
 * Tests the notes screen, its toolbar menu and the help screen under Robolectric: each test seeds
 * MMKV keys, starts UINoteActivity with start(), clicks views and reads back MMKV, toasts and the
 * first shown notification. Notes are seeded as a comma-separated string under Note_ListData, the
 * reminded note under Note_ListText and its position under Note_ListLocation. Completing a note
 * updates these keys, Note_CompletedNumber and the progress bar. row() lays out the note list so
 * its view holders exist, and today() gives the day key that the screen compares with
 * Note_CurrentTime.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.drasalor.efficiency.UIcomponent.UINote.UINoteHelp;
import cn.drasalor.efficiency.util.UINoteActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoteScreenTest {
    MMKV kv = MMKV.defaultMMKV();

    UINoteActivity start() {
        UINoteActivity activity = Robolectric.buildActivity(UINoteActivity.class).setup().get();
        // Idling after setup lets work posted during create and resume, such as list loading,
        // finish before assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static View row(UINoteActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.note_list_recyclerview);
        // Without a measure and a layout pass the RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null; 1000 by 2000 pixels leaves room for the
        // rows the tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The day as the notes screen stores it: year * 1000 + day of the year. */
    static int today() {
        Calendar c = Calendar.getInstance();
        // For example, day 45 of 2025 gives 2025 * 1000 + 45 = 2025045.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    static String reminderText(Context context) {
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        // Null means no notification is showing; otherwise the text of the first one is returned.
        return shown.isEmpty() ? null : shown.get(0).extras.getString(Notification.EXTRA_TEXT);
    }

    @Test
    public void screenHasTabsFabFollowsTheTabAndANewDayClearsTheCounts() {
        int today = today();
        // today % 28 + 1 is at most 28, far below any today value, so the stored day is always an
        // earlier one and the screen treats this start as a new day.
        kv.encode("Note_CurrentTime", today % 28 + 1);
        kv.encode("Note_CompletedNumber", 30);
        kv.encode("Note_Today_Account_RVItem_EnterCurrentTime_ListData", "[\"其他_x_-1_08:00\"]");
        UINoteActivity activity = start();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Note", toolbar.getTitle().toString());
        assertEquals("Efficiency", toolbar.getSubtitle().toString());
        TabLayout tabs = activity.findViewById(R.id.note_tablayout);
        assertEquals("便 签", tabs.getTabAt(0).getText().toString());
        assertEquals("账 本", tabs.getTabAt(1).getText().toString());
        // The new day overwrites the stored day with today's key, removes the completed count and
        // clears today's account list.
        assertEquals(today, kv.decodeInt("Note_CurrentTime"));
        assertFalse(kv.containsKey("Note_CompletedNumber"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.note_recyclerview)).getAdapter().getItemCount());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        ExtendedFloatingActionButton fab = activity.findViewById(R.id.note_fab);
        // On the account tab the button is extended and labelled for adding an entry; back on the
        // notes tab it shrinks.
        pager.setCurrentItem(1);
        assertTrue(fab.isExtended());
        assertEquals("记一账", fab.getText().toString());
        pager.setCurrentItem(0);
        assertFalse(fab.isExtended());
    }

    /** Robolectric's Toast.makeText fails on null text, which the device takes (the app sets it later). */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // Null text becomes an empty string; every other argument goes through to
            // Robolectric's own makeText.
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }

    @Test
    @Config(shadows = NullTextToast.class)
    public void fabDialogAddsANoteAndSelectsItButRefusesEmptyText() {
        UINoteActivity activity = start();
        activity.findViewById(R.id.note_fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with no text must toast and add nothing to the shared note list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ChipListAdapter.noteList.size());

        activity.findViewById(R.id.note_fab).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.text1)).setText("买牛奶");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling a full second runs delayed work after confirming, so the row, the stored keys and
        // the reminder all exist.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals("买牛奶", ((TextView) row(activity, 0).findViewById(R.id.text)).getText().toString());
        assertEquals("买牛奶", kv.decodeString("Note_ListData"));
        assertEquals("买牛奶", kv.decodeString("Note_ListText"));
        assertEquals("买牛奶", reminderText(activity));
    }

    @Test
    public void tappingANotesSwitchMakesItTheRemindedOne() {
        kv.encode("Note_ListData", "早睡,跑步");
        UINoteActivity activity = start();
        // The switch on the second row makes that note the reminded one: position 1, its text and
        // a notification.
        row(activity, 1).findViewById(R.id.tabone_add_chip_one).performClick();

        assertEquals("跑步", reminderText(activity));
        assertEquals(1, kv.decodeInt("Note_ListLocation"));
        assertEquals("跑步", kv.decodeString("Note_ListText"));
        assertTrue(NoteListFragment.chipListAdapter.getCheckedStates().get(1).equals(true));
        assertFalse(NoteListFragment.chipListAdapter.getCheckedStates().get(0));
    }

    @Test
    public void completingTheRemindedNoteRemovesItAndRaisesTheProgress() {
        kv.encode("Note_ListData", "早睡,跑步");
        kv.encode("Note_ListText", "早睡");
        kv.encode("Note_CompletedNumber", 20);
        kv.encode("Note_CurrentTime", today());
        UINoteActivity activity = start();
        // A reminder is shown first, so clearing it on completion can be observed.
        NoteReminderNotifier.showReminder(activity, "早睡");
        View card = row(activity, 0);
        // Tapping the card reveals its complete chip, which is hidden until then.
        card.performClick();
        View chip = card.findViewById(R.id.note_complete_chip);
        assertEquals(View.VISIBLE, chip.getVisibility());
        chip.performClick();

        assertEquals(" √ 早睡 ", ShadowToast.getTextOfLatestToast());
        assertEquals("跑步", kv.decodeString("Note_ListData"));
        assertNull(kv.decodeString("Note_ListText"));
        assertNull(reminderText(activity));
        // Completing one note raises the count from 20 to 30, and the progress bar shows the same
        // value.
        assertEquals(30, kv.decodeInt("Note_CompletedNumber"));
        assertEquals(30, ((ProgressBar) activity.findViewById(R.id.note_progress)).getProgress());
    }

    @Test
    public void completingANoteAboveTheRemindedOneLeavesTheSelectionOnIt() {
        kv.encode("Note_ListData", "早睡,跑步");
        kv.encode("Note_ListLocation", 1);
        kv.encode("Note_ListText", "跑步");
        UINoteActivity activity = start();
        // The first pass completes row 0, the unreminded note, and leaves the selection on the
        // reminded one. The second pass completes row 0 again, now the reminded note, and clears
        // the selection.
        for (String left : new String[]{"跑步", null}) {
            View card = row(activity, 0);
            card.performClick();
            card.findViewById(R.id.note_complete_chip).performClick();
            assertEquals(left, kv.decodeString("Note_ListText"));
        }
        // After both completions the count is 10.
        assertEquals(10, kv.decodeInt("Note_CompletedNumber"));
    }

    @Test
    public void completingTheLastOtherNoteDropsTheListButKeepsTheCount() {
        kv.encode("Note_ListData", "早睡");
        // The stored position 3 lies past the only note, so completing that note is not completing
        // the reminded one.
        kv.encode("Note_ListLocation", 3);
        UINoteActivity activity = start();
        View card = row(activity, 0);
        card.performClick();
        card.findViewById(R.id.note_complete_chip).performClick();

        // Completing the last note removes the list key entirely, while the count stays at 0.
        assertFalse(kv.containsKey("Note_ListData"));
        assertEquals(0, kv.decodeInt("Note_CompletedNumber"));
    }

    @Test
    public void menuOpensHelpAndPrivacyAndSwitchesTheReminderKind() {
        kv.encode("Note_ListText", "早睡");
        UINoteActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar action opens a popup menu rather than a dialog, so it is read from the
        // application's latest popup window.
        toolbar.getMenu().performIdentifierAction(R.id.topappbard, 0);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();

        // RB2 selects hourly notices and turns off the resident one; RB1 reverses both and shows
        // the stored note as a notification again.
        menu.findViewById(R.id.RB2).performClick();
        assertTrue(kv.decodeBool("Note_HourNotice"));
        assertFalse(kv.decodeBool("Note_isResident_Notification"));
        // The checked button's id itself is stored, so reopening the menu can restore the choice.
        assertEquals(R.id.RB2, kv.decodeInt("Judge_Notification_type"));
        assertEquals("     整点通知     ", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.RB1).performClick();
        assertTrue(kv.decodeBool("Note_isResident_Notification"));
        assertFalse(kv.decodeBool("Note_HourNotice"));
        assertEquals("早睡", reminderText(activity));

        menu.findViewById(R.id.text_privacy).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.drasalor.efficiency.UIcomponent.QMUI.shellWebView", web.getComponent().getClassName());
        assertEquals("服务条款和隐私政策", web.getStringExtra("Title"));
        assertEquals("file:///android_asset/privacy.html", web.getStringExtra("URL"));
        menu.findViewById(R.id.text_help).performClick();
        assertEquals(UINoteHelp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing help or privacy also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void reopenedMenuShowsTheStoredHourlyChoice() {
        kv.encode("Judge_Notification_type", R.id.RB2);
        UINoteActivity activity = start();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.topappbard, 0);
        View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(((android.widget.RadioButton) menu.findViewById(R.id.RB2)).isChecked());
        // Restoring the stored choice when the menu opens must not toast, unlike a user's choice.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsTheClauseThatExpandsAndCollapsesOnTap() {
        UINoteHelp help = Robolectric.buildActivity(UINoteHelp.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView clause = help.findViewById(R.id.tv_Privacy);
        assertEquals(help.getString(R.string.PrivacyPolicyClause), clause.getText().toString());
        // The clause starts collapsed at 98 pixels; fullHeight holds its measured full height,
        // which must be larger.
        assertEquals(98, clause.getLayoutParams().height);
        int full = help.fullHeight;
        assertTrue(full > 98);

        clause.performClick();
        // Two seconds of looper time let the height animation finish before the height is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(full, clause.getLayoutParams().height);
        clause.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(clause.getLayoutParams().height < 98);

        Toolbar toolbar = help.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's ImageButton child is the navigation button; clicking it must finish
            // the help screen.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(help.isFinishing());
    }
}
