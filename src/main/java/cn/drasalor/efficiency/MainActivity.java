/*
 * Runs the main screen of the app. The screen shows a day, hour, minute and second countdown to a
 * date stored in MMKV under "CountDown". A Timer task refreshes it every second by posting to the
 * UI thread. The screen also plays and shows sentences fetched from one of six URLs through
 * SpeechPlayer, which gets this activity as its FetchCallback so that showWord and showNoNetwork
 * can fill goodWordText. A TIME_TICK receiver checks every minute whether to raise a note
 * reminder, and two popup menus choose the sentence source or send fixed query SMS messages.
 * onCreate builds the views, starts the countdown, registers the receiver, reconciles the stored
 * day state and schedules a keep-alive job, while onDestroy cancels the timer and unregisters the
 * receiver.
 */
package cn.drasalor.efficiency;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.main.CMainActivity;
import cn.drasalor.efficiency.UIcomponent.UIExpose.UIRevealLayout;
import cn.drasalor.efficiency.util.Customdata;
import cn.drasalor.efficiency.util.UIGlobalSettings;
import cn.drasalor.efficiency.util.UINoteActivity;
import cn.drasalor.efficiency.viewmodels.service.KeepAliveService;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is the FetchCallback handed to every SpeechPlayer.play call, so fetched text always
 * lands in goodWordText through showWord or showNoNetwork.
 */
public class MainActivity extends KeyBoardOnClickClass implements FetchCallback {

    /**
     * Holds the list popup shown by showGlobalActionPopup, so that its item handler can dismiss it
     * after any choice; it stays null until that popup is first shown.
     */
    public QMUIPopup popup;
    /**
     * Looked up again on every PopupMenu call; its label shows which sentence source was picked
     * last.
     */
    public QMUIRoundButton popupMenuButton;
    public UIRevealLayout revealLayout;
    /**
     * One Timer for the whole activity; a java.util.Timer cannot schedule again once cancelled, so
     * after the countdown hits zero or onDestroy runs it stays stopped until a new instance is
     * created.
     */
    public Timer timer = new Timer();
    public TextView dayText, hourText, minuteText, secondsText;
    public TextView goodWordText;
    public CardView courseScheduleCard;
    public CardView notesCard;

    /**
     * Toggle state for GoodWord; it starts true because onCreate already starts playback, so the
     * first GoodWord tap stops rather than starts.
     */
    public boolean speaking = true;
    /**
     * Indexed by selectedIndex; the order matches the six actions built in PopupMenu, index 0
     * through 5.
     */
    public String[] sentenceUrls = {"https://v1.jinrishici.com/rensheng.txt","https://api.quotes-service.example/hitokoto/api.php","https://api.quotes-service.example/hitokoto/en.php","https://api.sentence-source.example/", "https://v1.hitokoto.cn/?c=d&encode=text", "https://v1.hitokoto.cn/?c=j&encode=text" };
    /**
     * Defaults to 0, which matches the sentenceUrls[0] playback started in onCreate.
     */
    public int selectedIndex;
    /**
     * Style passed to create() for every QMUIDialog built here.
     */
    public int dialogStyle = R.style.QMUI_Dialog;
    /**
     * Default MMKV instance shared by the countdown, the minute receiver, the day rollover check
     * and onActivityResult; each reads or writes string and boolean keys in it.
     */
    public MMKV mmkvStore = MMKV.defaultMMKV();

    public Animation wordFadeAnimation;
    public Animation anticlockwiseAnimation;
    public Animation clockwiseAnimation;

    /**
     * Tints the reveal layout and opens Customdata through RevealAnimHelper; when the user comes
     * back, onRestart calls startPendingReveal to finish the reveal.
     */
    public void Custom(View view) {
        revealLayout.setRevealColor(Color.parseColor("#2196F3"));
        RevealAnimHelper.startRevealActivity(this, Customdata.class, revealLayout);
    }

    /**
     * Picks the URL whose index equals selectedIndex, then flips speaking: if playback is on it
     * stops SpeechPlayer, otherwise it starts it again with that URL, the 9999 ms value and this
     * activity as the callback.
     */
    public void GoodWord(View view) {
        String url = "";
        if (selectedIndex == 0) {
            url = sentenceUrls[0];
        }
        if (selectedIndex == 1) {
            url = sentenceUrls[1];
        }
        if (selectedIndex == 2) {
            url = sentenceUrls[2];
        }
        if (selectedIndex == 3) {
            url = sentenceUrls[3];
        }
        if (selectedIndex == 4) {
            url = sentenceUrls[4];
        }
        if (selectedIndex == 5) {
            url = sentenceUrls[5];
        }
            // Because speaking starts true, tapping twice after launch stops playback and then
            // restarts it with the current source.
            if (speaking) {
                speaking = false;
                SpeechPlayer.getInstance().stop();
            } else {
                speaking = true;
                SpeechPlayer.getInstance().play(url, 9999L, MainActivity.this);
            }

    }

    /**
     * Reads the first clipboard item and hands its text, parsed as a Uri, to the launcher activity
     * of a fixed package; an empty clipboard does nothing without any message.
     */
    public void Grabble(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            ToastUtil.show(getApplicationContext(), "   剪贴板为空!   ");
            return;
        }
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                ToastUtil.show(getApplicationContext(), "      Searching      ");
                // An item holding only a URI or an intent has no text; coerceToText gives its
                // textual form instead.
                Uri uri = Uri.parse(item.coerceToText(this).toString());
                // getLaunchIntentForPackage returns null when that package is not installed or has
                // no launcher activity, and then only the "Searching" toast appears.
                String packageName = "com.tencent.mtt";
                PackageManager packageManager = getPackageManager();
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    launchIntent.setData(uri);
                    startActivity(launchIntent);
                }
            }

        }
    }

    public void EfficirecysetAlarmClock(View view) {
    }


    /**
     * 倒计时
     */
    public TimerTask countdownTask = new TimerTask() {

        // Runs on the Timer's own thread once a second, so all view work below is posted to the UI
        // thread.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The code reads four entries in order, days, hours, minutes and seconds,
                    // remaining from now until the stored "CountDown" value.
                    String[] countForDay = CountdownCalculator.getRemaining(CountdownCalculator.now(), mmkvStore.decodeString("CountDown"));

                    dayText.setText(countForDay[0]);
                    hourText.setText(countForDay[1]);
                    minuteText.setText(countForDay[2]);
                    secondsText.setText(countForDay[3]);
                    for (int i = 0; i < countForDay.length; i++) {
                    }
                    // When all four parts are "0", for example an expired or unset countdown, the
                    // timer is cancelled for good and the labels are replaced by a prompt to add a
                    // countdown; ticking does not resume until the activity is created again.
                    if (countForDay[0].equals("0") && countForDay[1].equals("0") && countForDay[2].equals("0") && countForDay[3].equals("0")) {
                        timer.cancel();
                        dayText.setText("添加");
                        hourText.setText("倒");
                        minuteText.setText("计");
                        secondsText.setText("时!");
                    }
                }
            });
        }
    };

    /**
     * Opens the course schedule screen with a plain intent and no extras.
     */
    public void JumpCourseSchedule(View view) {
        Intent intent = new Intent(this, CMainActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the notes screen with a plain intent and no extras.
     */
    public void JumpUINoteActivity(View view) {
        Intent intent = new Intent(this, UINoteActivity.class);
        startActivity(intent);
    }

    /**
     * Registered at runtime in registerTimeTickReceiver; the system sends TIME_TICK once a minute,
     * so onReceive runs on each minute boundary while the activity is registered.
     */
    public BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.HOUR is the 12-hour field (0 to 11), so at 13:05 hour is 1, and neither
            // value is zero-padded.
            int hour = calendar.get(Calendar.HOUR);
            int minute = calendar.get(Calendar.MINUTE);
            // When the key is absent the hourly reminder defaults to on; it fires only on ticks
            // where minute is 0.
            boolean hourRemind = mmkvStore.getBoolean("Note_HourNotice", true);
            if (minute == 0 && hourRemind) {
                loadNoteList();
            }

            boolean isResidentNotification = mmkvStore.decodeBool("Course_isResident_Notification");
            // The class-time reminder is checked only when decodeBool returns false for this key.
            if (!isResidentNotification) {
                // Built without padding, so 9:05 gives "9:5"; a reminder fires only when
                // AdvanceNoticeOfClassTime is stored in exactly that form.
                String currentTime = hour + ":" + minute;
                String advanceNoticeOfClassTime = mmkvStore.decodeString("AdvanceNoticeOfClassTime");
                if (currentTime.equals(advanceNoticeOfClassTime)) {
                    loadNoteList();
                }
            }
        }
    };

    /**
     * TIME_TICK can only be received by a receiver registered in code, not one declared in the
     * manifest; onDestroy unregisters it.
     */
    public final void registerTimeTickReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_TICK");
        registerReceiver(timeTickReceiver,intentFilter);
    }

    /**
     * Clears the alarm-clock switch flag for the day and stamps TodayDate with today, so later
     * checkDayRollover calls see the current date.
     */
    public final void resetTodayState(){
        mmkvStore.remove("CourseAlarmClockTipsDialog_Clock_Switch");
        mmkvStore.encode("TodayDate",DateUtils.getTodayDate());
    }

    /**
     * Before Android M there is no battery optimization whitelist, so the method reports true.
     */
    public final boolean isBatteryOptimizationIgnored(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            PowerManager powermanager = (PowerManager) getSystemService(POWER_SERVICE);
            return powermanager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return true;
    }

    /**
     * Job id 1 is fixed, so each schedule call replaces any pending job with that id; the minimum
     * latency and the override deadline are both 60 000 ms, so the job runs about one minute after
     * scheduling, with any network type required.
     */
    public final JobInfo buildKeepAliveJob(){
        JobInfo.Builder builder = new JobInfo.Builder(1,new ComponentName(this,KeepAliveService.class));
        builder.setMinimumLatency(60*1000);
        builder.setOverrideDeadline(60*1000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        return builder.build();
    }

    public final void scheduleKeepAliveJob(){
        JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // Called from every onCreate that gets past the duplicate-instance check, so each launch
        // pushes the job one minute further out.
        scheduler.schedule(buildKeepAliveJob());
    }

    /**
     * Shows a reminder with the stored note list text; nothing is shown when the Note_ListText key
     * is absent.
     */
    public final void loadNoteList(){
        String condition = mmkvStore.decodeString("Note_ListText");
        if (condition != null) {
            NoteReminderNotifier.showReminder(this,condition);
        }
    }

    /**
     * Keeps the stored day state in step with the clock, with 22:00 as the cut-off for switching
     * classes to the next day.
     */
    public final void checkDayRollover(){
        String todayDate = mmkvStore.decodeString("TodayDate");

        // getCurrentHour must return digits, or parseInt throws NumberFormatException and onCreate
        // fails.
        int hour =Integer.parseInt(DateUtils.getCurrentHour());
        // From 22:00 on, the next-day flag is set, and the day state is reset unless
        // isDateOffsetFromToday(todayDate, 0) is true and todayDate is non-null; at 23:00 with
        // TodayDate equal to today, nothing is reset.
        if(hour >= 22){
            mmkvStore.encode("Course_isSwitchClassesTheNextDay",true);
            if(DateUtils.isDateOffsetFromToday(todayDate,0) && todayDate!=null){
            }else {
                resetTodayState();
            }
        }else{
            // Before 22:00, the reset happens only when isDateOffsetFromToday(todayDate, -2) is
            // true, and the next-day flag is always cleared.
            if(DateUtils.isDateOffsetFromToday(todayDate,-2)){
                resetTodayState();
            }
            mmkvStore.encode("Course_isSwitchClassesTheNextDay",false);
        }
    }

    /**
     * Delegates to NoteDialogHelper, passing the tapped view.
     */
    public void PopupMemorandum(View view) {
        NoteDialogHelper.showNoteDialog(this,view);
    }

    @Override
    public void onRestart() {
        // Runs before super.onRestart, on the way back from an activity opened with
        // RevealAnimHelper in Custom.
        RevealAnimHelper.startPendingReveal();
        super.onRestart();
    }

    /**
     * Builds a quick-action popup with six source actions; each one plays its URL at once,
     * relabels popupMenuButton and stores selectedIndex, which GoodWord later uses.
     */
    public void PopupMenu(View view) {
        popupMenuButton = findViewById(R.id.PopupMenu);
        // Each action cell is 56 dp square, converted to pixels for the current density.
        QMUIQuickAction quickActionPopup = QMUIPopups.quickAction(this, QMUIDisplayHelper.dp2px(this, 56), QMUIDisplayHelper.dp2px(this,56));
        quickActionPopup.shadow(true);
        quickActionPopup.skinManager(QMUISkinManager.defaultInstance(this));
        // Keeps the popup at least 20 dp from the screen edges.
        quickActionPopup.edgeProtection(QMUIDisplayHelper.dp2px(this, 20));
        QMUIQuickAction.Action menuAction = new QMUIQuickAction.Action();
        menuAction.icon(R.drawable.ic_currency_ils);
        menuAction.text("诗词");
        menuAction.onClick(new QMUIQuickAction.OnClickListener() {
            @Override
            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                // Index 0 here must match sentenceUrls[0]; the same pairing holds for each action
                // below.
                SpeechPlayer.getInstance().play( sentenceUrls[0], 9999L, MainActivity.this);
                quickAction.dismiss();
                popupMenuButton.setText(" 诗词 ");
                selectedIndex = 0;
            }
        });
        quickActionPopup.addAction(menuAction);
        menuAction = new QMUIQuickAction.Action();
        menuAction.icon(R.drawable.ic_checkbox_multiple_marked_outline);
        menuAction.text("一言");
        menuAction.onClick(new QMUIQuickAction.OnClickListener() {
            @Override
            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                SpeechPlayer.getInstance().play(sentenceUrls[1], 9999L, MainActivity.this);
                popupMenuButton.setText(" 一言 ");
                quickAction.dismiss();
                selectedIndex = 1;
            }
        });
        quickActionPopup.addAction(menuAction);
        menuAction = new QMUIQuickAction.Action();
        menuAction.icon(R.drawable.ic_code_tags);
        menuAction.text("英文");
        menuAction.onClick(new QMUIQuickAction.OnClickListener() {
            @Override
            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                SpeechPlayer.getInstance().play(sentenceUrls[2], 9999L, MainActivity.this);
                popupMenuButton.setText(" 英文 ");
                quickAction.dismiss();
                selectedIndex = 2;
            }
        });
        quickActionPopup.addAction(menuAction);
        menuAction = new QMUIQuickAction.Action();
        menuAction.icon(R.drawable.ic_link);
        menuAction.text("语录");
        menuAction.onClick(new QMUIQuickAction.OnClickListener() {
            @Override
            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                SpeechPlayer.getInstance().play(sentenceUrls[3], 9999L, MainActivity.this);
                popupMenuButton.setText(" 语录 ");
                selectedIndex = 3;
                quickAction.dismiss();
            }
        });
        quickActionPopup.addAction(menuAction);
        menuAction = new QMUIQuickAction.Action();
        menuAction.icon(R.drawable.ic_attachment);
        menuAction.text("文学");
        menuAction.onClick(new QMUIQuickAction.OnClickListener() {
            @Override
            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                SpeechPlayer.getInstance().play(sentenceUrls[4], 9999L, MainActivity.this);
                popupMenuButton.setText(" 文学 ");
                selectedIndex = 4;
                quickAction.dismiss();
            }
        });
        quickActionPopup.addAction(menuAction);
        menuAction = new QMUIQuickAction.Action();
        menuAction.icon(R.drawable.ic_nuxt);
        menuAction.text("网易云");
        menuAction.onClick(new QMUIQuickAction.OnClickListener() {
            @Override
            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                SpeechPlayer.getInstance().play(sentenceUrls[5], 9999L, MainActivity.this);
                popupMenuButton.setText("网易云");
                selectedIndex = 5;
                quickAction.dismiss();
            }
        });
        quickActionPopup.addAction(menuAction);
        quickActionPopup.show(view);
    }

    /**
     * Shows a three-item list popup anchored on the tapped view. Items 0 and 1 send fixed query
     * SMS messages once SEND_SMS is granted, and item 2 opens UIGlobalSettings.
     */
    public void showGlobalActionPopup(View view) {
        List<String> menuItems = new ArrayList<>();
            menuItems.add("联通查询");
            menuItems.add("移动查询");
            menuItems.add("全局设置");

        // Both system services are fetched once and captured by the dialog listeners below, so
        // every query from this popup uses the same instances.
        final TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        final SubscriptionManager subscriptionManager = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
        final SubscriptionManager sendingSubscriptionManager = (SubscriptionManager) getSystemService(TELEPHONY_SUBSCRIPTION_SERVICE);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once; it is shared by every send made
        // from this popup.
        final PendingIntent sentIntent = PendingIntent.getBroadcast(this, 0, new Intent(TELEPHONY_SUBSCRIPTION_SERVICE), PendingIntent.FLAG_ONE_SHOT);

        QMUIPopup listPopup = QMUIPopups.listPopup(this,
                QMUIDisplayHelper.dp2px(this,250), QMUIDisplayHelper.dp2px(this, 300),
                new ArrayAdapter<>(MainActivity.this,
                        R.layout.simple_list_item, menuItems),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Without SEND_SMS, a dialog offers to open this app's system details
                        // page; with it, a menu of query SMS messages is shown.
                        if (position == 0) {
                            if (ContextCompat.checkSelfPermission(MainActivity.this,Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                new QMUIDialog.MessageDialogBuilder(MainActivity.this)
                                        .setTitle("您还没获取权限！")
                                        .setMessage("发送短信权限\n后台弹出权限")
                                        .setSkinManager(QMUISkinManager.defaultInstance(MainActivity.this))
                                        .addAction("取消", new QMUIDialogAction.ActionListener()
                                        {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .addAction(0, "前往", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                // 跳转到应用设置界面
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                                // The settings page is opened with
                                                // REQUEST_SYSTEM_ALERT_WINDOW, so returning from it
                                                // also runs the guide-fragment step in
                                                // onActivityResult.
                                                startActivityForResult(intent, REQUEST_SYSTEM_ALERT_WINDOW);
                                                dialog.dismiss();
                                            }
                                        })
                                        .create(dialogStyle).show();

                            }else{
                                // The query menu for this item appears only when getSimOperator
                                // returns non-null.
                                if(telephonyManager.getSimOperator()!=null){
                                    String[] items = {"剩余流量查询", "已用免流查询", "余额查询"};
                                    QMUIDialog.MenuDialogBuilder listDialog = new QMUIDialog.MenuDialogBuilder(MainActivity.this);
                                    listDialog.addItems(items, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // which is the index into items; each case sends a
                                                    // fixed body to a fixed number, and the first
                                                    // argument to sendSmsBySim is 1 in this branch and 0
                                                    // in the next.
                                                    switch (which) {
                                                        case 0:
                                                            try{
                                                                SmsSender.sendSmsBySim(1,"10010","2082",telephonyManager,subscriptionManager,sendingSubscriptionManager,sentIntent);
                                                                ToastUtil.show(getApplicationContext(), "   Querying   ");
                                                                VibrationHelper.vibrate(MainActivity.this,new long[]{0,9},false);
                                                            }catch(Exception e) {
                                                                Toast.makeText(MainActivity.this, "   无SIM卡   ", Toast.LENGTH_LONG).show();
                                                            }
                                                            break;
                                                        case 1:
                                                            try{
                                                                SmsSender.sendSmsBySim(1,"10010","CXLL",telephonyManager,subscriptionManager,sendingSubscriptionManager,sentIntent);
                                                                ToastUtil.show(getApplicationContext(), "   Querying   ");
                                                                VibrationHelper.vibrate(MainActivity.this,new long[]{0,9},false);
                                                            }catch(Exception e){
                                                                ToastUtil.show(getApplicationContext(), "   无SIM卡   ");
                                                            }
                                                            break;
                                                        case 2:
                                                            try{
                                                                SmsSender.sendSmsBySim(1,"10010","YEMX",telephonyManager,subscriptionManager,sendingSubscriptionManager,sentIntent);
                                                                ToastUtil.show(getApplicationContext(), "   Querying   ");
                                                                VibrationHelper.vibrate(MainActivity.this,new long[]{0,9},false);
                                                            }catch(Exception e){
                                                                ToastUtil.show(getApplicationContext(), "   无SIM卡   ");
                                                            }
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                    dialog.dismiss();
                                                }
                                            });
                                    listDialog.create(dialogStyle).show();
                                }
                            }
                        } else if (position == 1) {
                            // Same permission gate as item 0, but with two query entries and no
                            // check of the SIM operator.
                            if (ContextCompat.checkSelfPermission(MainActivity.this,Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                                new QMUIDialog.MessageDialogBuilder(MainActivity.this)
                                        .setTitle("请获取权限")
                                        .setMessage("发送短信权限\n后台弹出权限")
                                        .setSkinManager(QMUISkinManager.defaultInstance(MainActivity.this))
                                        .addAction("取消", new QMUIDialogAction.ActionListener() {@Override public void onClick(QMUIDialog dialog, int index) {dialog.dismiss();
                                        }})
                                        .addAction(0, "前往", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                            @Override
                                            public void onClick(QMUIDialog dialog, int index) {
                                                // 跳转到应用设置界面
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                                startActivityForResult(intent, REQUEST_SYSTEM_ALERT_WINDOW);
                                                dialog.dismiss();
                                            }
                                        })
                                        .create(dialogStyle).show();

                            }else{
                                String[] items = {"剩余流量查询", "余额查询"};
                                QMUIDialog.MenuDialogBuilder listDialog = new QMUIDialog.MenuDialogBuilder(MainActivity.this);
                                listDialog.addItems(items, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                switch (which) {
                                                    case 0:
                                                        try{
                                                            SmsSender.sendSmsBySim(0,"10086","102",telephonyManager,subscriptionManager,sendingSubscriptionManager,sentIntent);
                                                            ToastUtil.show(getApplicationContext(), "   Querying   ");
                                                            VibrationHelper.vibrate(MainActivity.this,new long[]{0,9},false);
                                                        } catch(Exception e){
                                                            ToastUtil.show(getApplicationContext(), "   无SIM卡   ");
                                                        }
                                                        break;
                                                    case 1:
                                                        try{
                                                            SmsSender.sendSmsBySim(0,"10086","101",telephonyManager,subscriptionManager,sendingSubscriptionManager,sentIntent);
                                                            ToastUtil.show(getApplicationContext(), "   Querying   ");
                                                            VibrationHelper.vibrate(MainActivity.this,new long[]{0,9},false);
                                                        }catch(Exception e){
                                                            ToastUtil.show(getApplicationContext(), "   无SIM卡   ");
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                dialog.dismiss();
                                            }
                                        });
                                listDialog.create(dialogStyle).show();
                            }
                        } else if (position == 2) {
                            Intent intent = new Intent(MainActivity.this, UIGlobalSettings.class);
                            MainActivity.this.startActivity(intent);
                        }
                        // Runs after every item, including the permission and settings paths.
                        if (popup != null) {
                            popup.dismiss();
                        }
                    }
                });
        listPopup.animStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
        listPopup.preferredDirection(QMUIPopup.DIRECTION_TOP);
        listPopup.shadow(true);
        listPopup.offsetYIfTop(QMUIDisplayHelper.dp2px(this, 5));
        listPopup.skinManager(QMUISkinManager.defaultInstance(this));
        // Kept in popup so the item handler above can dismiss it.
        popup = listPopup.show(view);
        //动画效果
        ObjectAnimator rotateOut = ObjectAnimator.ofFloat(view, "rotation", 0f, 165f, 135f);
        rotateOut.setDuration(356);
        rotateOut.start();
        AlphaAnimation animation = new AlphaAnimation(0.0f,0.7f);
        animation.setDuration(356);
        animation.setFillAfter(true);
        long[] pattern = {0,19,99,19};
        VibrationHelper.vibrate(this,pattern,false);
        ObjectAnimator rotateBack = ObjectAnimator.ofFloat(view, "rotation", 135f, -20f, 0f );
        rotateBack.setDuration(388);
        rotateBack.start();
        animation.setDuration(399);
    }

    /**
     * One request code is shared by the overlay-permission intent in onResume and the app-settings
     * intents, so onActivityResult cannot tell them apart.
     */
    private static final int REQUEST_SYSTEM_ALERT_WINDOW = 2333;
    /**
     * On any returning result, whatever the request or result code, clears Note_Fingerprintunlock
     * and adds GuideFragment over R.id.root with fade animations; addToBackStack means Back
     * removes it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        mmkvStore.encode("Note_Fingerprintunlock",false);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(0,R.anim.abc_fade_in,0,R.anim.abc_fade_out)
                .addToBackStack(null)
                .add(R.id.root,GuideFragment.newInstance(MainActivity.this))
                .commit();

    }

    /**
     * AppInstallChecker.suspensionWindowShown is static, so the window is shown once per process.
     * Setting it to "o" stops later resumes from showing it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AppInstallChecker.suspensionWindowShown == null) {
            SuspensionWindow suspensionWindow = SuspensionWindow.getInstance();
            suspensionWindow.setActivity(MainActivity.this);
            suspensionWindow.show();
            AppInstallChecker.suspensionWindowShown = "o";
        }
        // On Android M and later, the overlay permission screen opens on every resume until the
        // permission is granted; returning from it triggers onActivityResult and then onResume
        // again.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            if(!Settings.canDrawOverlays(MainActivity.this)){
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_SYSTEM_ALERT_WINDOW);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView so that the first layout
        // draws behind a fully transparent status bar in fullscreen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // A launcher MAIN intent reaching an instance that is not the task root means the task
        // already exists, so this instance finishes and the user returns to the existing screen
        // instead of stacking a second copy.
        if (!isTaskRoot()){
            Intent mainIntent =getIntent();
            String action = mainIntent == null ? null : mainIntent.getAction();
            if (mainIntent != null && mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)&& Intent.ACTION_MAIN.equals(action)){
                finish();
                return;
            }
        }
        // Everything from here on runs only for the instance that stays, which is why onDestroy
        // checks dayText before unregistering.
        setContentView(R.layout.activity_main);
        if (!isBatteryOptimizationIgnored()){

        }
        registerTimeTickReceiver();
        revealLayout = findViewById(R.id.main_Expose);
        //主倒计时
        dayText = findViewById(R.id.index_miaosha_day);
        hourText = findViewById(R.id.index_miaosha_hour);
        minuteText = findViewById(R.id.index_miaosha_min);
        secondsText = findViewById(R.id.index_miaosha_seconds);
        // First tick after 1000 ms, then every 1000 ms.
        timer.schedule(countdownTask, 1000, 1000);
        // All four countdown labels use the same asset font; each call loads it from assets again.
        dayText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kt.ttf"));
        hourText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kt.ttf"));
        minuteText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kt.ttf"));
        secondsText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/kt.ttf"));
        goodWordText = findViewById(R.id.activity_goodword);
        courseScheduleCard = findViewById(R.id.Tool_CardView1);
        notesCard = findViewById(R.id.Tool_CardView2);
        courseScheduleCard.setOnTouchListener(new PressScaleTouchListener());
        notesCard.setOnTouchListener(new PressScaleTouchListener());
        // When a user map is stored, its "number" entry is shown in a toast; a missing entry shows
        // as "null".
        Map<String, String> userMap = UserNameStore.loadUserMap(this);
        if (userMap != null) {
            ToastUtil.show(this, "   " + userMap.get("number") + "   ");
        }
        // Order at start-up: show any stored note reminder, reconcile the day state in MMKV, then
        // schedule the keep-alive job.
        loadNoteList();
        checkDayRollover();
        scheduleKeepAliveJob();

        // Playback start and animation loading run on a background thread so onCreate returns
        // without waiting; only the view calls are posted back to the UI thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                //语录等
                // Views may only be touched on the UI thread (see countdownTask), so the text here
                // and the two rotations below are posted there.
                runOnUiThread(new Runnable() { @Override public void run() {
                goodWordText.setText("加载中~~~");
                }});
                // Started with index 0, which matches the default selectedIndex and speaking =
                // true.
                SpeechPlayer.getInstance().play(sentenceUrls[0], 9999L, MainActivity.this);
                //旋转图片
                ImageView anticlockwise = findViewById(R.id.ROTATE_anticlockwise);
                // The loaded animations are kept in fields; the linear interpolator gives a
                // constant spin speed instead of easing at each turn.
                anticlockwiseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_anticlockwise);
                ImageView clockwise = findViewById(R.id.ROTATE_clockwise);
                clockwiseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate_clockwise);
                LinearInterpolator lin = new LinearInterpolator();
                anticlockwiseAnimation.setInterpolator(lin);
                runOnUiThread(new Runnable() { @Override public void run() {
                anticlockwise.startAnimation(anticlockwiseAnimation);
                clockwiseAnimation.setInterpolator(lin);
                clockwise.startAnimation(clockwiseAnimation);
                }});
                    }
                };
                thread.start();
    }

    /**
     * The countdown timer and the TIME_TICK receiver are only set up after setContentView, so a
     * second instance finished in onCreate has neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timer.cancel may be called more than once, so this holds even after the countdown
        // already cancelled it at zero.
        timer.cancel();
        if (dayText != null) {
            unregisterReceiver(timeTickReceiver);
        }
    }

    @Override
    public void showNoNetwork(String word) {
        goodWordText.setText("无网络连接~_~");
    }

    @Override
    public void showWord(String word) {
        goodWordText.setText(word);
        wordFadeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.aword_fade_enter);
        goodWordText.startAnimation(wordFadeAnimation);
    }
}
