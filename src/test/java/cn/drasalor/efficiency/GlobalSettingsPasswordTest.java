/*
 * Tests the password manager page of UIGlobalSettings: adding entries, showing them masked,
 * refusing bad input, reordering and deleting through an ItemTouchHelper, and keeping the list
 * across recreation. Before each test, the page is opened by clicking its item in the group list
 * via the GlobalSettingsTest helpers. Stored state is read back from AccountBookStorage under the
 * PasswordManagementData key and compared with the rows the RecyclerView binds.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.drasalor.efficiency.UIcomponent.QMUI.PasswordEntity;
import cn.drasalor.efficiency.util.UIGlobalSettings;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalSettingsPasswordTest {
    private ActivityController<UIGlobalSettings> controller;
    private UIGlobalSettings activity;
    private RecyclerView list;

    @Before
    public void openPasswordList() {
        controller = Robolectric.buildActivity(UIGlobalSettings.class).setup();
        activity = controller.get();
        GlobalSettingsTest.clickItem(activity.findViewById(R.id.groupListView), "密码管理");
        list = activity.findViewById(R.id.recyclerview);
    }

    private void add(String tag, String password) {
        ((EditText) activity.findViewById(R.id.passwordmanagementlayEditText)).setText(tag);
        ((EditText) activity.findViewById(R.id.passwordmanagementlayEditText_Password)).setText(password);
        // The first test shows that when the password field is empty, the screen takes the
        // clipboard text instead.
        GlobalSettingsTest.click(activity.findViewById(R.id.passwordmanagementlayQMUIRoundButton));
    }

    /** The rows as the list shows them once it binds them anew (e.g. after scrolling). */
    private List<String> rows() {
        // Notifying a change forces a rebind, and idling 100 ms lets the layout pass run. Only
        // rows laid out as children of the list are collected.
        list.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            texts.add(((PasswordManagementFragment.PasswordAdapter.PasswordItemView) holder.itemView).textView.getText().toString());
        }
        return texts;
    }

    private List<String> stored() {
        List<String> tags = new ArrayList<>();
        for (PasswordEntity e : AccountBookStorage.getPasswordEntities("PasswordManagementData")) {
            tags.add(e.getTag() + ":" + e.getPassword());
        }
        return tags;
    }

    /** A finger's touch on the list at (x,y), i.e. what ItemTouchHelper follows. */
    private void touch(int action, float x, float y) {
        // The down time and the event time are both the current uptime. Idling 20 ms after each
        // event lets the helper's posted work and animations advance.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void addTakesTypedOrClipboardPasswordAndShowsItMasked() {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "fromclip"));
        // The clipboard holds "fromclip", and the second add, whose password field is empty,
        // stores that text.
        add("mail", "secret");
        add("bank", "");

        // Each row shows the tag, a newline, then the mask. The mask keeps the first and last
        // characters and puts one star per hidden character: "secret" (6) gives s****t and
        // "fromclip" (8) gives f******p.
        assertEquals(List.of("mail\ns****t", "bank\nf******p"), rows());
        assertEquals(List.of("mail:secret", "bank:fromclip"), stored());
        // The tag field is cleared after a successful add.
        assertEquals("", ((TextView) activity.findViewById(R.id.passwordmanagementlayEditText)).getText().toString());
    }

    @Test
    public void addWithoutTagOrAnyPasswordIsRefused() {
        // Without a tag, the add is refused and the typed password stays in its field. With a tag
        // but no typed password and an empty clipboard, the clipboard-empty toast appears.
        add("", "secret");
        assertEquals("     标签不能为空!     ", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), stored());
        assertEquals("secret", ((TextView) activity.findViewById(R.id.passwordmanagementlayEditText_Password)).getText().toString());

        add("mail", "");
        assertEquals("     剪贴板为空!     ", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), stored());
    }

    @Test
    public void dragReordersAndSwipeDeletesAndEachIsStored() {
        add("a", "111");
        add("b", "222");
        add("c", "333");
        rows();
        ItemTouchHelper helper = findHelper();
        View first = list.getChildAt(0);
        // x and y are the centre of the first row, and h is one row's height, used to move the
        // finger by fractions of a row.
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f, h = first.getHeight();

        // drag row "a" one row down
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The drag is started explicitly on the held row. Moves to 0.8 and then 1.6 row heights
        // carry it past the second row, and 2 s of idle lets the drop settle before storage is
        // read.
        helper.startDrag(list.getChildViewHolder(first));
        touch(MotionEvent.ACTION_MOVE, x, y + h * 0.8f);
        touch(MotionEvent.ACTION_MOVE, x, y + h * 1.6f);
        touch(MotionEvent.ACTION_UP, x, y + h * 1.6f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("b:222", "a:111", "c:333"), stored());
        // Three-character passwords keep both ends with one star, so "111" shows as 1*1.
        assertEquals(List.of("b\n2*2", "a\n1*1", "c\n3*3"), rows());

        // swipe the second row ("a") off to the right
        View second = list.getChildAt(1);
        // y2 is the middle of the second row in the list's coordinates.
        float y2 = second.getTop() + second.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, 10, y2);
        helper.startSwipe(list.getChildViewHolder(second));
        // The finger moves right in 60-pixel steps up to 420 and lifts at 430. The swiped row must
        // then be gone from both storage and the list.
        for (int dx = 60; dx <= 420; dx += 60) touch(MotionEvent.ACTION_MOVE, 10 + dx, y2);
        touch(MotionEvent.ACTION_UP, 430, y2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("b:222", "c:333"), stored());
        assertEquals(List.of("b\n2*2", "c\n3*3"), rows());
    }

    @Test
    public void listIsShownAgainWhenTheScreenIsRecreated() {
        add("mail", "secret");
        // Recreation builds a new activity, so the list view is looked up again before its rows
        // are read.
        activity = controller.recreate().get();
        list = activity.findViewById(R.id.recyclerview);
        assertEquals(List.of("mail\ns****t"), rows());
    }

    /**
     * ItemTouchHelper attaches itself as an item decoration, so the first decoration of that type
     * is returned. The test fails if there is none.
     */
    private ItemTouchHelper findHelper() {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        throw new AssertionError("no ItemTouchHelper on the list");
    }
}
