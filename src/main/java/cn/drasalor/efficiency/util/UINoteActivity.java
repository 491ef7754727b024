/*
 * Runs a two-tab screen with a notes list and an account book, and a floating button whose action
 * depends on the current tab. Account entries are typed into a bottom sheet, and the entry date
 * and category are picked from popups that close the sheet and then reopen it. Those popups write
 * shared fields (pickedDay, weekdayName, tagListIndex, selectedDateLabel), and the save handler
 * reads them before calling AccountBookData. Persistent values such as the day stamp, the last
 * record date and the chosen tag index are kept in the shared MMKV instance. The floating button
 * and the sheet are held in static fields so that other classes can reach them.
 */
package cn.drasalor.efficiency.util;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.drasalor.efficiency.AccountBookData;
import cn.drasalor.efficiency.NoteListFragment;
import cn.drasalor.efficiency.AccountBookFragment;
import cn.drasalor.efficiency.TabPagerAdapter;
import cn.drasalor.efficiency.NotifyPopupMenu;
import cn.drasalor.efficiency.ToastUtil;
import cn.drasalor.efficiency.DateUtils;
import cn.drasalor.efficiency.CategoryConstants;
import cn.drasalor.efficiency.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The static noteFab and bottomSheetDialog keep the last instances created here, so the static
 * accessors and setFabHidden only work after initFab and showBottomSheet have run.
 */
public class UINoteActivity extends AppCompatActivity {
    //标题
    public MaterialToolbar toolbar;
    //悬浮按钮
    @SuppressLint("StaticFieldLeak")
    public static ExtendedFloatingActionButton noteFab;
    //底部编辑Dialog
    @SuppressLint("StaticFieldLeak")
    public static BottomSheetDialog bottomSheetDialog;
    public TextInputLayout amountInputLayout;

    @SuppressLint("StaticFieldLeak")
    public MaterialButton tagButton;

    public TextInputLayout remarkInputLayout;
    //保存按钮
    @SuppressLint("StaticFieldLeak")
    public Button saveButton;
    public EditText amountEditText;

    public EditText remarkEditText;
    /**
     * Holds the entry type: true saves with a "-" prefix and false with "+". It is flipped by
     * tapping the type card.
     */
    public boolean isExpense = true;
    public CardView todayCard;
    public CardView typeCard;
    //标签
    public TabLayout tabLayout;
    //页面
    public ViewPager viewPager;
    //标签页标题数据源
    public List<String> tabTitles;
    //页面视图数据源
    public List<Fragment> tabFragments;
    public TabPagerAdapter pagerAdapter;
    //当前日期和几号
    public String weekdayName;
    /**
     * Holds the month-day string of the entry being written. It starts at today's value and is
     * replaced when a date is picked in the popup.
     */
    public String pickedDay;
    // 上次记账的日期
    public String lastRecordDate;
    // 日期是否改变
    public boolean dateChanged;
    public MaterialCardView menuCardView;
    //三角点击选择
    @SuppressLint("StaticFieldLeak")
    public TextView todayTextView;
    public GradientDrawable cardGradient;
    /**
     * Holds the label shown on the date chip. It stays null until a date is picked, so the chip
     * falls back to " 今天 ".
     */
    public String selectedDateLabel;
    @SuppressLint("StaticFieldLeak")
    public TextView typeTextView;
    /**
     * Holds the category position used both to label the tag button and to pass along with each
     * saved entry. It is persisted under "Note_Sheetdialog_Btn_Tag_List_Index".
     */
    public int tagListIndex;
    /**
     * Every screen here and every caller of getMmkv shares this default MMKV instance.
     */
    public static MMKV mmkv = MMKV.defaultMMKV();

    //点击除editview之外的区域关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //点击事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // isTouchOutsideEditText returns false when the focus is null or is not an EditText,
            // so view is non-null inside the branch.
            View view = getCurrentFocus(); //getCurrentFocus方法获取当前的焦点
            //isTouchOutsideEditText(view, event)方法判断点击位置
            if (isTouchOutsideEditText(view, event)) {
                //hideKeyboard()方法关闭键盘
                hideKeyboard(view.getWindowToken());
                view.clearFocus();
            }
        }
        // The event is always passed on, so the tap that closes the keyboard still reaches the
        // view under the finger.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The init order matters. initFab installs a listener that reads viewPager, and that
        // listener can only fire after initTabs has assigned it. initDates fills pickedDay and
        // weekdayName, which the save handler needs even when no date was picked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        initFab();
        initToolbar();
        initTabs();
        initDates();
    }

    //中转
    public static MMKV getMmkv() {
        return mmkv;
    }

    /**
     * Returns null before onCreate has called initFab.
     */
    public static ExtendedFloatingActionButton getNoteFab() {
        return noteFab;
    }

    /**
     * Returns null until showBottomSheet has run at least once.
     */
    public static BottomSheetDialog getBottomSheetDialog() {
        return bottomSheetDialog;
    }

    //自定义属性
    public int getTabIndicatorRes() {
        // Subclasses may override this to change the tab indicator drawable passed to
        // setSelectedTabIndicator.
        return R.drawable.cat_tabs_rounded_line_indicator;
    }

    public int getBottomSheetStyle() {
        return R.style.BottomSheetStyle;
    }

    //悬浮按钮
    public final void initFab() {
        // 设置按钮的点击事件
        noteFab = findViewById(R.id.note_fab);
        // Tab 0 is the notes list, so the button opens the add-note dialog. Tab 1 is the account
        // book, so it opens the entry sheet. Any other index does nothing.
        noteFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = viewPager.getCurrentItem();
                if (currentItem == 0) {
                    showAddTagDialog();
                } else if (currentItem == 1) {
                    showBottomSheet();
                }
            }
        });
        Calendar calendar = Calendar.getInstance();
        // The day of the year is at most 366, so multiplying the year by 1000 keeps the two parts
        // apart. For example, day 45 gives year×1000+45, and the next day gives year×1000+46.
        int currentTime = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
        // The year and the day of the year are stored and compared. When they differ from the
        // stored value, the completed count and today's list data are cleared once.
        int storedTime = mmkv.decodeInt("Note_CurrentTime");
        if (currentTime == 0) {
            mmkv.encode("Note_CurrentTime", currentTime);
        }
        //如果记录的日期和当前的日期不同则更新数据
        else if (currentTime != storedTime) {
            // On a new day, the completed count and today's list data are dropped, and the new
            // stamp is stored so this happens only once per day.
            mmkv.removeValueForKey("Note_CompletedNumber");
            mmkv.encode("Note_CurrentTime", currentTime);
            mmkv.remove("Note_Today_Account_RVItem_EnterCurrentTime_ListData");
        }
    }

    //年月 和 日
    public final void initDates() {
        // These give today's defaults for the weekday and the picked day. showDatePopup overwrites
        // both when the user chooses another date.
        weekdayName = DateUtils.getTodayWeekday();
        pickedDay = DateUtils.getMonthDay();
    }

    //顶部栏
    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setSubtitle("Efficiency");
        toolbar.setTitle("Note");
        toolbar.inflateMenu(R.menu.note_topappbar_menu);
        // Menu clicks are handled by NotifyPopupMenu, which receives this activity.
        toolbar.setOnMenuItemClickListener(new NotifyPopupMenu(this));
    }

    //选项卡&ViewPager
    public final void initTabs() {
        tabLayout = findViewById(R.id.note_tablayout);
        viewPager = findViewById(R.id.viewpager);
        // The second argument (false) stops TabLayout from rebuilding its tabs whenever the
        // adapter changes. The titles come from the adapter built below.
        tabLayout.setupWithViewPager(viewPager, false);
        tabLayout.setSelectedTabIndicator(getTabIndicatorRes());
        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        // tabTitles and tabFragments are paired by index, so position 0 is the notes fragment and
        // position 1 is the account book. The FAB click and page listeners depend on this order.
        tabTitles.add("便 签");
        tabTitles.add("账 本");
        tabFragments.add(new NoteListFragment());
        tabFragments.add(new AccountBookFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        viewPager.setAdapter(pagerAdapter);
        // 监听按钮状态
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //间接改变扩展图标与文字成果
                if (position == 1) {
                    // Only the account-book page shows the extended button with the "记一账" text.
                    // Every other page shrinks it to the icon.
                    noteFab.extend();
                    noteFab.setText("记一账");

                } else {
                    noteFab.shrink();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    //底部编辑Dialog
    public final void showBottomSheet() {
        // A new dialog is built on each call, and the static field is replaced. The popups later
        // reshow whichever instance is held there.
        bottomSheetDialog = new BottomSheetDialog(this, getBottomSheetStyle());
        bottomSheetDialog.setContentView(R.layout.note_bottomsheetdialog);
        bottomSheetDialog.setDismissWithAnimation(true);
        // 去除半透明背景
        if (bottomSheetDialog.getWindow() != null) {
            WindowManager.LayoutParams windowParams = bottomSheetDialog.getWindow().getAttributes();
            // A dim amount of 0 leaves the screen behind the sheet undimmed.
            windowParams.dimAmount = 0;
            bottomSheetDialog.getWindow().setAttributes(windowParams);
        }
        // 去除 BottomSheet 默认背景
        View bottomSheet = bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the Material container around the content. Clearing its
        // background lets the layout's own shape show through.
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listeners are wired after show(), on the same view tree that setContentView created.
        bottomSheetDialog.show();
        // 设置按钮的点击事件
        setupBottomSheetButtons();


    }

    //输入框初始化
    public final void initBottomSheetInputs() {
        amountInputLayout = bottomSheetDialog.findViewById(R.id.text_input_layout1);
        amountEditText = amountInputLayout.getEditText();
        tagButton = bottomSheetDialog.findViewById(R.id.note_bottomsheetdialog_tag_btn);
        // Reads back the position saved by showTagPopup. MMKV returns 0 when the key is missing,
        // so the first category is used by default.
        tagListIndex = mmkv.decodeInt("Note_Sheetdialog_Btn_Tag_List_Index");
        tagButton.setText(CategoryConstants.categories.get(tagListIndex));
        tagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTagPopup();
                // The sheet is hidden while the tag popup is open. The popup's item click shows
                // the same dialog instance again, so the fields set here are not rebuilt.
                bottomSheetDialog.dismiss();
            }
        });
        remarkInputLayout = bottomSheetDialog.findViewById(R.id.text_input_layout3);
        remarkEditText = remarkInputLayout.getEditText();
        // Every fresh sheet starts with dateChanged false. Reopening the sheet from a popup does
        // not pass through here.
        dateChanged = false;
    }

    //当前日期按钮 日期格式 "MM-DD"
    @SuppressLint("SetTextI18n")
    public final void setupBottomSheetButtons() {
        // One gradient drawable is shared as the background of both the date card and the type
        // card.
        cardGradient = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{0xFF43D387, 0xFF64E0D2}
        );
        cardGradient.setCornerRadius(39);
        cardGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // 设置 当前 CardView
        todayCard = bottomSheetDialog.findViewById(R.id.Today);
        todayCard.setBackgroundDrawable(cardGradient);
        // 设置 当前 TextView
        todayTextView = bottomSheetDialog.findViewById(R.id.Today_text);
        // Keeps the last picked date label when the sheet is rebuilt. Otherwise it shows today.
        todayTextView.setText(selectedDateLabel == null ? " 今天 " : selectedDateLabel);
        todayTextView.setTextColor(Color.WHITE);
        todayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePopup();
                // The date popup reopens the sheet on item click, but not when a future day is
                // tapped.
                bottomSheetDialog.dismiss();
            }
        });
        // The input views must be looked up before the save listener below reads amountEditText,
        // remarkEditText and tagButton.
        initBottomSheetInputs();
        //支出,收入按钮
        typeTextView = bottomSheetDialog.findViewById(R.id.Expenditure_Income_text);
        typeTextView.setText(isExpense ? "  支出  " : "  收入  ");
        final int RED = Color.parseColor("#FF6173");
        // An expense shows red text and an income shows white text on the gradient card. The click
        // handler below keeps the same mapping.
        typeTextView.setTextColor(isExpense ? RED : Color.WHITE);
        typeCard = bottomSheetDialog.findViewById(R.id.Expenditure_Income);
        typeCard.setBackgroundDrawable(cardGradient);
        typeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpense = !isExpense;
                typeTextView.setText(isExpense ? "  支出  " : "  收入  ");
                typeTextView.setTextColor(isExpense ? RED : Color.WHITE);
            }
        });
        //Bottom_Sour按钮
        saveButton = bottomSheetDialog.findViewById(R.id.btn_sour);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int sectionIndex = 0;
                int itemIndex = 0;
                // sectionIndex and itemIndex are computed only when the picked day differs from the
                // real current day. Otherwise both stay 0. If the picked day has no title yet,
                // dateChanged forces the new-record branch below.
                if (!pickedDay.equals(DateUtils.getMonthDay())) {
                    // For a past day, the section position and the count of items before it are
                    // looked up in AccountBookData. For today, both are 0.
                    sectionIndex = AccountBookData.countMatchingEntries(pickedDay);
                    itemIndex = AccountBookData.sumItemCountsBefore(sectionIndex);
                    if (!AccountBookData.containsDay(pickedDay)) {
                        dateChanged = true;
                    }
                }

                String tag = tagButton.getText().toString();
                String remark = remarkEditText.getText().toString();
                String amount = amountEditText.getText().toString();
                if (amount.equals("")) {
                    ToastUtil.show(getApplicationContext(), "     金额不能为空     ");
                    // An empty amount only shows a toast. The sheet stays open and nothing is
                    // stored.
                    return;
                }
                // The sign is prepended to the raw text, so an expense of "12.5" is stored as
                // "-12.5" and an income as "+12.5".
                String sign = isExpense ? "-" : "+";
                lastRecordDate = mmkv.decodeString("AccountBook_Judge_date");
                // 根据是否有今日记录决定使用哪个方法插入记录
                if (lastRecordDate != null && lastRecordDate.equals(DateUtils.getMonthDay()) && !dateChanged && AccountBookData.isFirstEntryToday()) {
                    // Branch one applies when a record was already made today (the stored date
                    // equals today), the picked day did not force a new record, and
                    // isFirstEntryToday() holds. The entry is added to the existing section.
                    AccountBookData.addEntry(sectionIndex, itemIndex, tag, remark, sign + amount, tagListIndex);
                }
                else if (!AccountBookData.isFirstEntryToday() && AccountBookData.containsDay(pickedDay)) {
                    // Branch two applies when the picked day already exists in the book and
                    // isFirstEntryToday() is false. The entry is added to that day's section.
                    AccountBookData.addEntry(sectionIndex, itemIndex, tag, remark, sign + amount, tagListIndex);
                } else {
                    // 更新本地记录
                    mmkv.encode("AccountBook_Judge_date", DateUtils.getMonthDay());
                    // In every other case, a new dated section is created with the picked day and
                    // its weekday. The amount string is passed twice, once as a section value and
                    // once as the item's.
                    AccountBookData.addRecord(sectionIndex, itemIndex, weekdayName, pickedDay, sign + amount, tag, remark, sign + amount, tagListIndex);
                }
                bottomSheetDialog.dismiss();
            }
        });
    }

    //日期选择弹窗
    @SuppressLint("SetTextI18n")
    public final void showDatePopup() {
        //设置内容视图
        View contentView = LayoutInflater.from(this).inflate(R.layout.date_selection_layout, null);
        //创建PopupWindow实例
        PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The content starts 880 pixels below its resting place and animates up to 0.
        int START_Y = 880;
        int END_Y = 0;
        //创建动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, START_Y, END_Y);
        animation.setDuration(666);
        // 设置Y轴动画为阻尼动画
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                // The curve decays as 2^(-6t) times a sine, so it overshoots and settles. At t=0
                // it gives about 0.29, so the content starts part way up. At t=1 it gives about
                // 1.01, just past the end.
                return (float) (Math.pow(2, -6f * t) * Math.sin((t - 0.1f) * Math.PI / 0.4f) + 1);
            }
        });
        //应用动画
        contentView.startAnimation(animation);
        //创建弹窗退出动画
        Slide slide = new Slide(Gravity.LEFT);
        slide.setDuration(466);
        popupWindow.setExitTransition(slide);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //获得焦点
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置popupwindow在哪里
        popupWindow.showAtLocation(contentView, Gravity.LEFT, 0, 0);
        // 创建日期数据源
        String[] dates = new String[30];
        int start = -15;
        // This builds 30 entries with day offsets from -15 to +14. Index 15 is today and is marked
        // with the "_今天" suffix, indices below 15 are past days and indices above are future days.
        // Each entry is "M-D" with no zero padding, for example "3-7".
        for (int i = 0; i < 30; i++) {
            // 使用 Calendar 设置具体日期
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, start);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // 检查是否为今天
            if (i == 15) {
                dates[i] = month + "-" + day + "_" + "今天";
            } else {
                dates[i] = month + "-" + day;
            }
            start++;
        }
        ListView listView = contentView.findViewById(R.id.popupwindow_listview);
        ListAdapter listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dates);
        listView.setAdapter(listAdapter);
        // 设置初始选中项
        listView.setSelection(11);
        // 设置点击事件
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 处理点击事件
                if (position > 15) {
                    int n = position - 15;
                    ToastUtil.show(getApplicationContext(), n + "天后");
                    return;
                }
                if (position == 15) {
                    // 当 position 为 15 时为 "-今天"
                    selectedDateLabel = " 今天 ";
                } else if (position == 14) {
                    selectedDateLabel = " 昨天 ";
                } else if (position == 13) {
                    selectedDateLabel = " 前天 ";
                } else if (position < 13 && position > 8) {
                    // Positions 9 to 12 are labelled by distance: position 10 gives 15-10=5, so
                    // the label is " 5天前 ". Positions 0 to 8 show the raw "M-D" text.
                    int n = 15 - position;
                    selectedDateLabel = " " + n + "天前 ";
                } else {
                    selectedDateLabel = " " + dates[position] + " ";
                }
                // 更新 todayTextView
                todayTextView.setText(selectedDateLabel);
                // The picked day's own year, which is last year for December days picked in January.
                Calendar picked = Calendar.getInstance();
                // The picked day is rebuilt from the position, so offset position-15 gives the
                // same date as the list entry. Taking its year handles the case where a range
                // crosses a year boundary.
                picked.add(Calendar.DAY_OF_MONTH, position - 15);
                String pickedDate = picked.get(Calendar.YEAR) + "-" + dates[position];
                weekdayName = DateUtils.getWeekdayName(pickedDate);
                if (position == 15) {
                    // Only today's entry carries the "_今天" suffix. Splitting it off leaves the
                    // plain "M-D" form stored in pickedDay.
                    String[] parts = dates[position].split("_", 2);
                    pickedDay = parts[0];
                } else {
                    pickedDay = dates[position];
                }
                popupWindow.dismiss();
                // The sheet dismissed when the popup opened is shown again, with the updated chip
                // label.
                bottomSheetDialog.show();
            }
        });
    }

    //标签选择弹窗
    @SuppressLint("SetTextI18n")
    public final void showTagPopup() {
        //设置内容视图
        View contentView = LayoutInflater.from(this).inflate(R.layout.date_selection_layout, null);
        //创建PopupWindow实例
        PopupWindow popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //获取CardView
        menuCardView = contentView.findViewById(R.id.menuCardView);
        //设置阴影高度
        menuCardView.setElevation(9);
        // The tag popup rises from 1080 pixels below its resting place and uses the same damped
        // curve as the date popup.
        int START_Y = 1080;
        int END_Y = 0;
        //创建动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, START_Y, END_Y);
        animation.setDuration(666);
        // 设置Y轴动画为阻尼动画
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float t) {
                return (float) (Math.pow(2, -6f * t) * Math.sin((t - 0.1f) * Math.PI / 0.4f) + 1);
            }
        });
        //应用动画
        contentView.startAnimation(animation);
        //创建弹窗退出动画
        Slide slide = new Slide(Gravity.LEFT);
        slide.setDuration(466);
        popupWindow.setExitTransition(slide);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //获得焦点
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        //设置popupwindow在哪里
        popupWindow.showAtLocation(contentView, Gravity.LEFT, 199, 0);

        // 标签数据源
        List<String> categories = CategoryConstants.categories;
        ListView listView = contentView.findViewById(R.id.popupwindow_listview);
        ListAdapter listAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, categories);
        listView.setAdapter(listAdapter);
        // 设置初始选中项
        listView.setSelection(11);
        listView.setDivider(null);
        // 设置点击事件
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 处理点击事件
                String selectedCategory = categories.get(position);
                tagButton.setText(selectedCategory);
                // The clicked position is kept and stored as is; initBottomSheetInputs reads it back
                // to label the tag button.
                tagListIndex = position;
                // The stored position is read by the next initBottomSheetInputs, so the next fresh
                // sheet keeps the last chosen category.
                mmkv.encode("Note_Sheetdialog_Btn_Tag_List_Index", position);
                popupWindow.dismiss();
                bottomSheetDialog.show();
            }
        });
    }

    //添加标签
    public final void showAddTagDialog() {
        new AlertDialog.Builder(this, R.style.dialog_edtext_Material)
                .setView(R.layout.edit_text)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        // The dialog's custom layout is expected to contain a view with id
                        // android.R.id.text1. Its text is what gets added.
                        TextView editText = alertDialog.findViewById(android.R.id.text1);
                        if (!editText.getText().toString().equals("")) {
                            // Non-empty text is handed to NoteListFragment.addNote as typed.
                            // Whitespace-only text counts as non-empty.
                            NoteListFragment.addNote(editText.getText().toString());
                        } else {
                            // An empty input only shows a toast. The dialog has already closed
                            // because of the positive button.
                            Toast toast = Toast.makeText(UINoteActivity.this, null, Toast.LENGTH_LONG);
                            toast.setText("不能为空");
                            toast.show();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //悬浮按钮扩展与缩小
    public static void setFabHidden(boolean hidden) {
        // This works on the static noteFab, so it requires initFab to have run.
        if (hidden) {
            noteFab.hide();
        } else {
            noteFab.show();
        }
    }

    //资产输入框获得焦点时隐藏悬浮按钮
    public static void setInputFocused(boolean isFocused) {
        // A focused input hides the button and losing focus shows it again, so the button does not
        // sit over the keyboard.
        setFabHidden(isFocused);
    }

    //手指触摸的区域是否是editText
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        //判断当前焦点是否为editText
        if (view != null && (view instanceof EditText)) {
            //获取EditText的左,顶部,宽高
            int[] location = {0, 0};
            // Window coordinates match the event coordinates that the activity's
            // dispatchTouchEvent receives, so the two can be compared directly.
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For
            // example, a box at (40,300) with size 200×60 spans 40<x<240 and 300<y<360, so a touch
            // at (100,380) returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // A null focus or a non-EditText focus returns false, so the keyboard is left alone.
        return false;
    }

    //隐藏键盘
    public final void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
