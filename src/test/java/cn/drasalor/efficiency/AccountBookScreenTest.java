/*
 * Drives the account-book tab of UINoteActivity under Robolectric. The tests cover recording bills
 * through the bottom sheet, swipe-deleting a bill, removing a day, setting assets from the
 * net-asset field, and the history dialog. Most tests seed MMKV with storeTwoDays, open the
 * activity on the account tab and then lay out the lists by hand so that view holders exist. Each
 * test checks both what the screen shows and what AccountBookData and AccountBookStorage hold, so
 * a change to the stored form or to the totals fails in both places.
 */
package cn.drasalor.efficiency;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.drasalor.efficiency.UIcomponent.UINote.AccountBook.Tree.QDSectionHeaderView;
import cn.drasalor.efficiency.util.UINoteActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric supplies the Android framework on the JVM, which lets the activity, dialogs, toasts,
 * popups and vibrator run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBookScreenTest {
    /**
     * Key of today's bills. Each bill is stored as tag, remark, amount and time joined by
     * underscores, as storeTwoDays shows.
     */
    static final String TODAY_LIST = "Note_Today_Account_RVItem_EnterCurrentTime_ListData";
    MMKV kv = MMKV.defaultMMKV();
    /**
     * Today's month-day text, in the same form as the first day's date in storeTwoDays and the
     * date the history header is checked against.
     */
    String today = DateUtils.getMonthDay();

    /** The account lists are static fields; start each test empty. */
    @Before
    public void emptyLists() {
        // These lists are static, so without this step the entries of one test would carry into
        // the next.
        for (List<?> list : Arrays.asList(AccountBookData.primaryTitles, AccountBookData.primaryNotes,
                AccountBookData.primaryAmounts, AccountBookData.secondaryTitles, AccountBookData.secondaryNotes,
                AccountBookData.secondaryAmounts, AccountBookData.itemCounts)) {
            list.clear();
        }
    }

    /** Today with an income and an expense, an older day with one expense. */
    void storeTwoDays() {
        // Six parallel lists: day titles, day dates and day totals, then bill tags, bill remarks
        // and bill amounts. Today's total of 88 is +100 - 12, and the older day's -30 is its
        // single bill.
        AccountBookStorage.saveListData(Arrays.asList(Arrays.asList("星期二", "星期一"), Arrays.asList(today, "3-1"),
                Arrays.asList("88", "-30"), Arrays.asList("工资", "其他", "水果"), Arrays.asList("", "早饭", "苹果"),
                Arrays.asList("+100", "-12", "-30")));
        // How many bills each day owns, in day order. The first two bills belong to today and the
        // third to the older day.
        AccountBookStorage.saveIntegerList("AccountBook_SecondaryData", Arrays.asList(2, 1));
        AccountBookStorage.saveStringList(TODAY_LIST, Arrays.asList("工资__+100_08:00", "其他_早饭_-12_08:05"));
        // The seeded totals agree with the bills: spending -42 is -12 + -30, assets of 100 is the
        // income, and net 58 is 100 - 42.
        kv.encode("AccountBook_Amount", "-42");
        kv.encode("AccountBook_TotalAssets", "100");
        kv.encode("AccountBook_NetAsset", "58");
        kv.encode("Note_CurrentTime", NoteScreenTest.today());
    }

    /**
     * setup() takes the activity through create, start, resume and visible. Page 1 of the pager is
     * the account tab, and idling runs the work the page switch posts.
     */
    UINoteActivity startOnAccountTab() {
        UINoteActivity activity = Robolectric.buildActivity(UINoteActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Robolectric does not lay out views by itself. An unspecified measure and a 1000x2000 layout
     * make the list bind the view holders that findViewHolderForAdapterPosition returns.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * The day and tag pickers are popup windows; this returns the list of the most recently shown
     * one.
     */
    static ListView popupList(UINoteActivity activity) {
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupwindow_listview);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Fills the amount and remark inputs of the bill sheet, then presses its confirm button.
     */
    static void saveBill(BottomSheetDialog sheet, String amount, String remark) {
        ((TextInputLayout) sheet.findViewById(R.id.text_input_layout1)).getEditText().setText(amount);
        ((TextInputLayout) sheet.findViewById(R.id.text_input_layout3)).getEditText().setText(remark);
        sheet.findViewById(R.id.btn_sour).performClick();
    }

    /**
     * Sends one touch event at (x, y) straight to the list, as a finger would.
     */
    static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void recordsAnExpenseForAPastDayThenAnExpenseAndAnIncomeForTodayAndKeepsThePickedTag() {
        UINoteActivity activity = startOnAccountTab();
        // With no bills stored, the header shows its empty label instead of a total.
        assertEquals("纯粹记账", text(activity.getWindow().getDecorView(), R.id.tv_Totalamount));
        activity.findViewById(R.id.note_fab).performClick();
        BottomSheetDialog sheet = UINoteActivity.getBottomSheetDialog();
        // Confirming with no amount only shows a toast, and the sheet stays open.
        sheet.findViewById(R.id.btn_sour).performClick();
        assertEquals("     金额不能为空     ", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.Today_text).performClick();
        // In the day picker, index 16 only raises a toast, while index 14 sets the day label. This
        // first bill therefore goes to an earlier day.
        popupList(activity).performItemClick(null, 16, 16);
        assertEquals("1天后", ShadowToast.getTextOfLatestToast());
        popupList(activity).performItemClick(null, 14, 14);
        assertEquals(" 昨天 ", text(sheet.getWindow().getDecorView(), R.id.Today_text));
        sheet.findViewById(R.id.note_bottomsheetdialog_tag_btn).performClick();
        // Tag index 4 is the tag the later checks expect for this bill.
        popupList(activity).performItemClick(null, 4, 4);
        assertEquals("水果", text(sheet.getWindow().getDecorView(), R.id.note_bottomsheetdialog_tag_btn));
        saveBill(sheet, "30", "苹果");
        assertFalse(sheet.isShowing());

        activity.findViewById(R.id.note_fab).performClick();
        sheet = UINoteActivity.getBottomSheetDialog();
        sheet.findViewById(R.id.Today_text).performClick();
        // Index 15 stands for today, because the final checks find this bill among today's two.
        popupList(activity).performItemClick(null, 15, 15);
        saveBill(sheet, "12", "早饭");
        activity.findViewById(R.id.note_fab).performClick();
        sheet = UINoteActivity.getBottomSheetDialog();
        // Switching to income makes the 100 a positive bill.
        sheet.findViewById(R.id.Expenditure_Income).performClick();
        assertEquals("  收入  ", text(sheet.getWindow().getDecorView(), R.id.Expenditure_Income_text));
        saveBill(sheet, "100", "工资");

        // After the reload the lists match the storeTwoDays seed: today's total of 88, the older
        // day's -30, and bills newest first within a day.
        AccountBookData.reloadFromStore();
        assertEquals(Arrays.asList(DateUtils.getTodayWeekday(), today), Arrays.asList(AccountBookData.primaryTitles.get(0), AccountBookData.primaryNotes.get(0)));
        assertEquals(Arrays.asList("88", "-30"), AccountBookData.primaryAmounts);
        assertEquals(Arrays.asList(2, 1), AccountBookData.itemCounts);
        assertEquals(Arrays.asList("+100", "-12", "-30"), AccountBookData.secondaryAmounts);
        assertEquals(Arrays.asList("水果", "苹果"), Arrays.asList(AccountBookData.secondaryTitles.get(2), AccountBookData.secondaryNotes.get(2)));
        // The main list shows only today's two bills, with the income, saved last, first.
        RecyclerView bills = laidOut(activity.findViewById(R.id.note_recyclerview));
        assertEquals(2, bills.getAdapter().getItemCount());
        View first = bills.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+100￥", text(first, R.id.Account_text));
        assertTrue(text(first, R.id.Currenttime_text).startsWith("今天"));
        // Spending of 42 is 12 + 30, and net 58 is the 100 income minus that spending.
        assertEquals("总支出: ￥42.0", text(activity.getWindow().getDecorView(), R.id.tv_Totalamount));
        assertEquals("净资产: ￥58.0", ((TextInputLayout) activity.findViewById(R.id.edit_Advance)).getHint().toString());

        activity.findViewById(R.id.note_fab).performClick();
        UINoteActivity.getBottomSheetDialog().findViewById(R.id.note_bottomsheetdialog_tag_btn).performClick();
        // Tag index 11 is picked in a sheet that is never saved. Opening the sheet again still
        // shows that tag, so the pick outlives the sheet.
        popupList(activity).performItemClick(null, 11, 11);
        activity.findViewById(R.id.note_fab).performClick();
        assertEquals("早餐", text(UINoteActivity.getBottomSheetDialog().getWindow().getDecorView(), R.id.note_bottomsheetdialog_tag_btn));
    }

    @Test
    public void swipingATodaysBillDeletesItOnlyAfterALongPress() {
        storeTwoDays();
        UINoteActivity activity = startOnAccountTab();
        RecyclerView bills = laidOut(activity.findViewById(R.id.note_recyclerview));
        View card = bills.findViewHolderForAdapterPosition(0).itemView;
        card.performClick();
        // A plain tap only shows the swipe hint toast.
        assertEquals("   长按左划删除   ", ShadowToast.getTextOfLatestToast());

        float y = card.getTop() + card.getHeight() / 2f;
        // The same right-to-left swipe runs twice. Without a long press it must keep both bills;
        // after a long press it deletes the card under the finger.
        for (boolean longPress : new boolean[]{false, true}) {
            touch(bills, MotionEvent.ACTION_DOWN, 900, y);
            if (longPress) {
                card.performLongClick();
            }
            for (int x = 800; x >= 100; x -= 100) {
                touch(bills, MotionEvent.ACTION_MOVE, x, y);
            }
            touch(bills, MotionEvent.ACTION_UP, 100, y);
            // Two seconds of looper time let the swipe and removal animations finish before the
            // count.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertEquals(longPress ? 1 : 2, bills.getAdapter().getItemCount());
        }

        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // The long press is confirmed by one vibration of 16 ms with no delay.
        assertArrayEquals(new long[]{0, 16}, shadowOf(vibrator).getPattern());
        // The deleted card was the +100 income, so only the -12 bill stays stored for today.
        assertEquals(Arrays.asList("其他_早饭_-12_08:05"), AccountBookStorage.getStringList(TODAY_LIST));
        AccountBookData.reloadFromStore();
        assertEquals(Arrays.asList("-12", "-30"), AccountBookData.secondaryAmounts);
        // Today's total drops from 88 to -12, and assets drop from 100 to 0 because the removed
        // bill was income. Net becomes 0 - 42 and is shown in its negative form.
        assertEquals(Arrays.asList("-12", "-30"), AccountBookData.primaryAmounts);
        assertEquals("0", kv.decodeString("AccountBook_TotalAssets"));
        assertEquals("净资产:  负￥42.0", ((TextInputLayout) activity.findViewById(R.id.edit_Advance)).getHint().toString());
    }

    @Test
    public void removingADayTakesItsIncomeAndItsSpendingOffTheirOwnTotals() {
        storeTwoDays();
        UINoteActivity activity = startOnAccountTab();
        // Removing today's record takes its +100 off assets (100 to 0) and its -12 off spending
        // (42 to 30), and it empties today's bill list.
        AccountBookData.removeRecord(0);
        assertEquals("0", kv.decodeString("AccountBook_TotalAssets"));
        assertEquals("总支出: ￥30.0", text(activity.getWindow().getDecorView(), R.id.tv_Totalamount));
        assertEquals(0, laidOut(activity.findViewById(R.id.note_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void netAssetFieldSetsTheTotalAssetsWhenItLosesFocus() {
        // Spending of 12 and assets of 300 lead to the net of 488 checked once 500 is entered.
        kv.encode("AccountBook_Amount", "-12");
        kv.encode("AccountBook_TotalAssets", "300");
        UINoteActivity activity = startOnAccountTab();
        TextInputLayout field = activity.findViewById(R.id.edit_Advance);
        assertEquals("设置资产/元", field.getHint().toString());
        EditText input = field.getEditText();
        // Focusing the field shows the editing hint, fills in the current assets and hides the add
        // button.
        input.requestFocus();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("输入资产/元", field.getHint().toString());
        assertEquals("300", input.getText().toString());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.note_fab).getVisibility());

        input.setText("500");
        // Losing focus saves the entry as assets and recomputes net as 500 - 12. It also clears
        // the input and brings the add button back.
        input.clearFocus();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("500", kv.decodeString("AccountBook_TotalAssets"));
        assertEquals("488", kv.decodeString("AccountBook_NetAsset"));
        assertEquals("净资产: ￥488.0", field.getHint().toString());
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.note_fab).getVisibility());
    }

    @Test
    public void historyShowsEachDayWithItsBillsAndFoldsADay() {
        storeTwoDays();
        UINoteActivity activity = startOnAccountTab();
        activity.findViewById(R.id.tv_Totalamount).performClick();
        // Tapping the total opens the history dialog.
        AccountBookDialog dialog = (AccountBookDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView days = laidOut(((QMUIStickySectionLayout) dialog.findViewById(R.id.account_section_layout)).getRecyclerView());
        // Five rows: two day headers and three bills.
        assertEquals(5, days.getAdapter().getItemCount());

        QDSectionHeaderView todayHeader = (QDSectionHeaderView) days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("星期二", todayHeader.titleView.getText().toString());
        assertEquals(today, todayHeader.subtitleView.getText().toString());
        assertEquals("￥88", todayHeader.amountView.getText().toString());
        View income = days.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(Arrays.asList("工资", "￥+100"), Arrays.asList(text(income, R.id.Tag_text), text(income, R.id.Account_text)));
        // Position 3 is the older day's header, which follows today's header and its two bills.
        QDSectionHeaderView olderHeader = (QDSectionHeaderView) days.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("-30", olderHeader.amountView.getText().toString());
        assertEquals(Color.parseColor("#F74D61"), olderHeader.amountView.getCurrentTextColor());

        // Folding today's header hides its two bills, taking the list from 5 rows to 3. The list
        // is then laid out again so the header's holder can be found, and unfolding restores 5
        // rows.
        todayHeader.getArrowView().performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, days.getAdapter().getItemCount());
        laidOut(days);
        ((QDSectionHeaderView) days.findViewHolderForAdapterPosition(0).itemView).getArrowView().performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(5, days.getAdapter().getItemCount());
    }
}
