/*
 * Builds a global settings screen as a grouped list and saves each choice to the default MMKV
 * store under fixed string keys. onCreate creates the list items, wires the switch listeners, and
 * attaches one shared click listener to every row. That listener picks an action from the row's
 * label. Depending on the row it chains a date and time picker into a countdown string, opens a
 * text-entry dialog, a language popup menu, an info popup or a web view, or adds a password
 * fragment. The other activities and services that read these keys are outside this class.
 */
package cn.drasalor.efficiency.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import cn.drasalor.efficiency.AppInstallChecker;
import cn.drasalor.efficiency.PasswordManagementFragment;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.ToastUtil;
import cn.drasalor.efficiency.VibrationHelper;
import cn.drasalor.efficiency.UIcomponent.QMUI.shellWebView;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.tencent.mmkv.MMKV;

import java.net.URISyntaxException;

public class UIGlobalSettings extends AppCompatActivity {
    /**
     * One store instance is shared by every listener below. It is created when the activity object
     * is constructed, before onCreate, so MMKV has to be initialized before this activity is
     * instantiated.
     */
    public MMKV mmkv = MMKV.defaultMMKV();
    public QMUITopBarLayout topBar;

    /**
     * Reassigned on every showDateTimePicker call to hold the current system time.
     */
    public Calendar calendar;

    //时间选择器
    public int day;
    /**
     * Holds Calendar's zero-based month while the date dialog is open, then the one-based month
     * once a date is chosen, so its meaning depends on timing.
     */
    public int month;
    public int year;
    public int hour;
    public int minute;
    /**
     * Rebuilt at the start of each picker flow; the date part is appended first and the time part
     * second.
     */
    public StringBuilder dateTimeText;

    // 设置语种
    public String[] languageNames = new String[]{"中文<=>英语", "中文<=>文言文", "中<=>粤语", "中文<=>繁体中文", "中文<=>韩语", "中文<=>日语",};  //语种表
    /**
     * Keeps a reference to the most recently shown tip popup; each click on the shell row replaces
     * it.
     */
    public QMUIPopup popup;

    /**
     * Reads the saved language index and looks it up in languageNames. MMKV's decodeInt gives 0
     * for a missing key, which selects the first entry. A stored value outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException while the activity is being constructed.
     */
    public UIGlobalSettings() {
        // 读取当前保存的语种位置
        String toLanguage = languageNames[mmkv.decodeInt("TranslationModel_toLanguage_pos")];
        DateFormat.getDateTimeInstance();
    }

    /**
     * topBar must already be assigned, because this dereferences it. The added button simply
     * finishes the activity.
     */
    public final void bindBackButton() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Style for the two text-entry dialogs; the developer dialog uses the separate style below.
     */
    public int getEditDialogStyle() {
        return R.style.dialog_edtext_Material;
    }
    public int getDeveloperDialogStyle() {
        return R.style.dialog_edtext_MaterialDeveloper;
    }

    /**
     * 日期选择
     */
    public void showDateTimePicker() {
        // Starting with an empty builder keeps text from an earlier, cancelled run out of the new
        // value.
        dateTimeText = new StringBuilder();
        // 获取系统时间
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar's zero-based month is passed unchanged to DatePickerDialog, which expects the
        // same zero-based value for its initial selection.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        calendar.get(Calendar.SECOND);
        // The date dialog opens first, pre-selected to today, and its callback opens the time
        // dialog.
        new DatePickerDialog(UIGlobalSettings.this, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                UIGlobalSettings.this.year = year;
                // Converts the dialog's zero-based month for display; for example, monthOfYear 2
                // is stored as 3 and printed as "-3-".
                UIGlobalSettings.this.month = monthOfYear + 1;
                UIGlobalSettings.this.day = dayOfMonth;
                dateTimeText.append(UIGlobalSettings.this.year).append("-")
                        .append(UIGlobalSettings.this.month).append("-")
                        .append(UIGlobalSettings.this.day);

                // Because the time dialog is opened only from the date callback, it appears only
                // after a date is confirmed. Cancelling it leaves the date text in dateTimeText
                // but stores nothing. The final true selects 24-hour mode, and the initial hour
                // and minute come from the fields captured above.
                new TimePickerDialog(UIGlobalSettings.this, R.style.DatePickerDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Numbers are appended without zero padding; for example, hour 9 and
                        // minute 5 give " 9:5:00", so the result reads like "Y-3-5 9:5:00".
                        dateTimeText.append(" ").append(hourOfDay)
                                .append(":").append(minute)
                                .append(":00");
                        // Overwrites any earlier countdown value. The string is saved only once
                        // both dialogs have been confirmed.
                        mmkv.encode("CountDown", dateTimeText.toString());
                        ToastUtil.show(getApplicationContext(), "设置成功: " + dateTimeText.toString());
                    }
                }, hour, minute, true)
                        .show();
            }
        }, year, month, day).show();
    }

    /**
     * Only delegates. The superclass pops the password fragment from the back stack, if one is
     * shown, before it finishes the activity.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置状态栏为透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Window features have to be requested before any content is set, so this call stays ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.globalsettings);

        LinearLayout buttonLayout = findViewById(R.id.dialog_launcher_buttons_layout);

        // 初始化顶部按钮
        topBar = findViewById(R.id.topbar);
        // groupListView分组列表，各种小分割线的实现
        QMUIGroupListView groupListView = findViewById(R.id.groupListView);

        // 顶栏返回按钮与标题
        bindBackButton();
        // Runs after bindBackButton, which needs topBar to be assigned before it is called.
        topBar.setTitle("全局设置")
                .setTextColor(ContextCompat.getColor(this, R.color.White));

        // 设置列表
        // Item labels double as dispatch keys. The click listener switches on these exact strings,
        // so renaming one here without changing its case leaves the item without an action.
        QMUICommonListItemView groupListViewCountdown = groupListView.createItemView("设置倒计时");
        // Vertical orientation puts the detail text under the title rather than beside it.
        groupListViewCountdown.setOrientation(QMUICommonListItemView.VERTICAL);
        groupListViewCountdown.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView groupListViewElectricity = groupListView.createItemView("DIY电量文本");
        groupListViewElectricity.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView groupListViewSuspensionWindow = groupListView.createItemView("DIY悬浮窗文本");
        groupListViewSuspensionWindow.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView groupListViewItemPassword = groupListView.createItemView("密码管理");
        groupListViewItemPassword.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        //切换可执行shell命令
        QMUICommonListItemView groupListViewSwitchShell = groupListView.createItemView("切换shell命令模式");
        groupListViewSwitchShell.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // The switch is not seeded from the stored value. Each change writes the shellSwitch flag;
        // turning it on calls VibrationHelper with the pattern {0, 9}, and turning it off shows a
        // toast.
        groupListViewSwitchShell.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mmkv.encode("shellSwitch", true);
                    VibrationHelper.vibrate(UIGlobalSettings.this, new long[]{0, 9}, false);
                } else {
                    mmkv.encode("shellSwitch", false);
                    ToastUtil.show(getApplicationContext(), "         关闭shell模式         ");
                }
            }
        });

        //切换便签指纹解锁
        QMUICommonListItemView fingerprintUnlock = groupListView.createItemView("便签指纹解锁");
        fingerprintUnlock.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // 设置指纹解锁按钮状态
        // Set before the listener is attached, so opening the screen neither rewrites the flag
        // nor vibrates.
        boolean noteFingerprintUnlock = mmkv.getBoolean("Note_Fingerprintunlock", true);
        // A missing key reads as true, so fingerprint unlock starts out enabled.
        if (noteFingerprintUnlock) {
            fingerprintUnlock.getSwitch().setChecked(true);
        } else {
            fingerprintUnlock.getSwitch().setChecked(false);
        }

        // Writes the flag on every change and vibrates only when the switch is turned on.
        fingerprintUnlock.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mmkv.encode("Note_Fingerprintunlock", true);
                    VibrationHelper.vibrate(UIGlobalSettings.this, new long[]{0, 9}, false);
                } else {
                    mmkv.encode("Note_Fingerprintunlock", false);
                }
            }
        });

        // 切换翻译模式
        QMUICommonListItemView translationModel = groupListView.createItemView("翻译模式");
        translationModel.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_SWITCH);
        // Shows the label that the language popup menu saved last; the popup menu in the click
        // listener keeps it up to date.
        translationModel.setDetailText(mmkv.decodeString("TranslationModel_toLanguage_str"));
        // The switch writes only the on/off flag. The target language is chosen separately by
        // tapping the row.
        translationModel.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mmkv.encode("TranslationModel", true);
                    VibrationHelper.vibrate(UIGlobalSettings.this, new long[]{0, 9}, false);
                } else {
                    mmkv.encode("TranslationModel", false);
                }
            }
        });

        QMUICommonListItemView groupListViewItemShellCommands = groupListView.createItemView("常用的shell命令");
        groupListViewItemShellCommands.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        // Reads the list item height from the theme, so the developer row matches the height of
        // the other rows.
        int itemHeight = QMUIResHelper.getAttrDimen(this, R.attr.qmui_list_item_height);
        QMUICommonListItemView groupListViewDeveloper = groupListView.createItemView(
                getDrawable(R.mipmap.ic_launcher),
                "开发者",
                "示例ExampleDev",
                QMUICommonListItemView.VERTICAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                itemHeight);

        // 绑定监听事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes this listener is attached only to QMUICommonListItemView rows,
                // which is the case for every addItemView call at the end of onCreate.
                QMUICommonListItemView item = (QMUICommonListItemView) v;
                CharSequence text = item.getText();
                // Dispatch compares the exact label text. A row whose label has no case, such as
                // the fingerprint row, does nothing when tapped.
                switch (text.toString()) {
                    case "设置倒计时":
                        showDateTimePicker();
                        break;
                    case "DIY电量文本":
                        new AlertDialog.Builder(UIGlobalSettings.this, getEditDialogStyle())
                                .setView(R.layout.globalsettings_edittext)
                                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int index) {
                                        // This relies on the builder producing an AlertDialog
                                        // and on globalsettings_edittext containing a view with id
                                        // text1. Otherwise this is a ClassCastException or a null
                                        // dereference. An empty entry is stored as an empty string
                                        // and replaces the previous value.
                                        TextView diyInput = ((AlertDialog) dialog).findViewById(android.R.id.text1);
                                        mmkv.encode("Electricity", diyInput.getText().toString());
                                        ToastUtil.show(getApplicationContext(), "添加成功: " + diyInput.getText());
                                    }
                                }).show();
                        break;
                    case "DIY悬浮窗文本":
                        new AlertDialog.Builder(UIGlobalSettings.this, getEditDialogStyle())
                                .setView(R.layout.globalsettings_edittext)
                                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int index) {
                                        // Works like the battery text dialog, with the same layout
                                        // and view assumptions, but stores the text under the
                                        // SuspensionWindow key.
                                        TextView diyInput = ((AlertDialog) dialog).findViewById(android.R.id.text1);
                                        mmkv.encode("SuspensionWindow", diyInput.getText().toString());
                                        ToastUtil.show(getApplicationContext(), "替换成功: " + diyInput.getText());
                                    }
                                }).show();
                        break;
                    case "翻译模式":
                        // The menu is anchored to the tapped row, so it opens next to the
                        // translation item.
                        PopupMenu popupMenu = new PopupMenu(UIGlobalSettings.this, v);
                        popupMenu.getMenuInflater().inflate(R.menu.translation_tolanguage, popupMenu.getMenu());
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                // Maps each menu id to a short language code saved under
                                // TranslationModel_toLanguage; an unknown id leaves the previous
                                // code in place.
                                switch (menuItem.getItemId()) {
                                    case R.id.zhTocht:
                                        mmkv.encode("TranslationModel_toLanguage", "cht");
                                        break;
                                    case R.id.zhToen:
                                        mmkv.encode("TranslationModel_toLanguage", "en");
                                        break;
                                    case R.id.zhTojp:
                                        mmkv.encode("TranslationModel_toLanguage", "jp");
                                        break;
                                    case R.id.zhTokor:
                                        mmkv.encode("TranslationModel_toLanguage", "kor");
                                        break;
                                    case R.id.zhTowyw:
                                        mmkv.encode("TranslationModel_toLanguage", "wyw");
                                        break;
                                    case R.id.zhToyue:
                                        mmkv.encode("TranslationModel_toLanguage", "yue");
                                        break;
                                    default:
                                        break;
                                }
                                // Runs for every selected item, including unmatched ids, so the
                                // visible label and the saved label can change even when no code
                                // was written.
                                translationModel.setDetailText(menuItem.getTitle());
                                mmkv.encode("TranslationModel_toLanguage_str", menuItem.getTitle().toString());
                                // Returning false reports the click as not consumed; the menu is
                                // still dismissed as usual.
                                return false;
                            }
                        });
                        popupMenu.show();
                        break;
                    case "切换shell命令模式":
                        // Tapping this row does not toggle the switch. It only shows a popup
                        // warning that the mode needs root access.
                        TextView tipText = new TextView(UIGlobalSettings.this);
                        tipText.setLineSpacing(QMUIDisplayHelper.dp2px(UIGlobalSettings.this, 4), 1);
                        int padding = QMUIDisplayHelper.dp2px(UIGlobalSettings.this, 20);
                        tipText.setPadding(padding, padding, padding, padding);
                        tipText.setText("该模式需要获取ROOT权限。由于ROOT是一种存在于Android中的超级用户。它拥有操作系统的最高权限，权限较高的原因，使用shell命令若操作不当相当危险，会使操作系统损坏，所以对shell命令的执行必须小心谨慎。");

                        // The popup is 250 dp wide, prefers to open below the row, and keeps 20 dp
                        // from the screen edges.
                        popup = QMUIPopups.popup(UIGlobalSettings.this, QMUIDisplayHelper.dp2px(UIGlobalSettings.this, 250))
                                .preferredDirection(QMUIPopup.DIRECTION_BOTTOM)
                                .view(tipText)
                                .skinManager(QMUISkinManager.defaultInstance(UIGlobalSettings.this))
                                .edgeProtection(QMUIDisplayHelper.dp2px(UIGlobalSettings.this, 20))
                                .offsetX(QMUIDisplayHelper.dp2px(UIGlobalSettings.this, 20))
                                .offsetYIfBottom(QMUIDisplayHelper.dp2px(UIGlobalSettings.this, 5))
                                .shadow(true)
                                .arrow(true)
                                .animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER)
                                .show(v);
                        break;
                    case "常用的shell命令":
                        // shellWebView reads its title and page address from the Title and URL
                        // extras. The address comes from a string resource, so it can be changed
                        // without code edits.
                        Intent intent = new Intent(UIGlobalSettings.this, shellWebView.class);

                        Bundle bundle = new Bundle();
                        bundle.putString("Title", "常用shell命令");
                        bundle.putString("URL", getText(R.string.shellOrder).toString());
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case "开发者":

                        new AlertDialog.Builder(UIGlobalSettings.this, getDeveloperDialogStyle())
                                .setTitle("ExampleDev")
                                .setNegativeButton("捐赠作者", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int index) {
                                        // Intent-scheme URI: Intent.parseUri with
                                        // URI_INTENT_SCHEME turns the fields after #Intent into
                                        // the Intent's scheme and target package.
                                        String alipayqr = "intent://platformapi/startapp?saId=10000007&" +
                                                "clientVersion=3.7.0.0718&qrcode=https%3A%2F%2Fqr.alipay.com%2F" +
                                                "YOUR_ALIPAY_QR_CODE" +
                                                "%3F_s" +
                                                "%3Dweb-other&_t=1472443966571#Intent;" +
                                                "scheme=alipayqr;package=com.eg.android.AlipayGphone;end";
                                        // Checks for the same package that the URI names, so
                                        // startActivity runs only when that app is present;
                                        // otherwise a toast explains why nothing happened.
                                        if (AppInstallChecker.isInstalled(UIGlobalSettings.this, "com.eg.android.AlipayGphone")) {
                                            try {
                                                Intent intent = Intent.parseUri(alipayqr, Intent.URI_INTENT_SCHEME);
                                                startActivity(intent);
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                                Toast.makeText(UIGlobalSettings.this, "出错啦", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(UIGlobalSettings.this, "您未安装支付宝哦！(>ω･* )ﾉ", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .setPositiveButton("反馈问题", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int index) {
                                        // Same web-view launch as the shell commands row, with a
                                        // feedback title and an address from a string resource.
                                        Intent intent = new Intent(UIGlobalSettings.this, shellWebView.class);

                                        Bundle bundle = new Bundle();
                                        bundle.putString("Title", "Efficiency 反馈");
                                        bundle.putString("URL", getText(R.string.EfficiencyFeedbackURL).toString());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                })
                                .show();

                        break;
                    case "密码管理":
                        // Adds the fragment on top of the R.id.root container instead of replacing
                        // it. addToBackStack lets the back key remove it before the activity
                        // closes; the animations fade in on enter and fade out on pop.
                        getSupportFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.abc_fade_in, 0, 0, R.anim.abc_fade_out)
                                .addToBackStack(null)
                                .add(R.id.root, PasswordManagementFragment.newInstance(UIGlobalSettings.this))
                                .commit();
                        break;
                    default:
                        break;
                }
            }
        };

        // Three sections are built, each separated by QMUI's group dividers: display texts,
        // features, and developer.
        QMUIGroupListView.Section displaySection = QMUIGroupListView.newSection(this);
        displaySection.addItemView(groupListViewCountdown, onClickListener);
        displaySection.addItemView(groupListViewElectricity, onClickListener);
        displaySection.addItemView(groupListViewSuspensionWindow, onClickListener);
        // Sets the left icon size only for this first section; the developer row keeps its
        // launcher icon at the default size.
        displaySection.setLeftIconSize(QMUIDisplayHelper.dp2px(this, 16), 0);
        displaySection.addTo(groupListView);

        QMUIGroupListView.Section featureSection = QMUIGroupListView.newSection(this);
        featureSection.addItemView(groupListViewItemPassword, onClickListener);
        // The fingerprint row gets the shared listener too, but no case matches its label, so only
        // its switch has an effect.
        featureSection.addItemView(fingerprintUnlock, onClickListener);
        featureSection.addItemView(groupListViewSwitchShell, onClickListener);
        featureSection.addItemView(groupListViewItemShellCommands, onClickListener);
        // Tapping the translation row's label opens the language menu, while its switch only sets
        // the on/off flag.
        featureSection.addItemView(translationModel, onClickListener);
        featureSection.addTo(groupListView);

        QMUIGroupListView.Section developerSection = QMUIGroupListView.newSection(this);
        // The developer row matches the case that opens the donate-and-feedback dialog.
        developerSection.addItemView(groupListViewDeveloper, onClickListener);
        developerSection.addTo(groupListView);
    }
}
