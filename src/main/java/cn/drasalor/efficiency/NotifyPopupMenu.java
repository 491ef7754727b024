/*
 * Handles the toolbar's menu clicks by opening a settings popup that slides in from the right,
 * with entries for help, the privacy policy and a choice between resident and hourly note
 * notifications. The notification choice is persisted in the shared MMKV instance as three keys
 * written together. The radio group is preselected from the stored radio id each time the popup
 * opens. Every call to showPopup inflates a new view and reassigns the view fields.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.drasalor.efficiency.UIcomponent.QMUI.shellWebView;
import cn.drasalor.efficiency.UIcomponent.UINote.UINoteHelp;

import com.tencent.mmkv.MMKV;

/**
 * @ClassName: NotifyPopupMenu
 * @Desc: 设置窗口
 */
public class NotifyPopupMenu implements Toolbar.OnMenuItemClickListener {
    // 定义成员变量
    public RadioGroup radioGroup;
    public RadioButton residentRadio, hourlyRadio;
    public Activity activity;
    public View popupView;
    /**
     * Created when the class is loaded, so MMKV must already be initialized by then.
     */
    public static MMKV settings = MMKV.defaultMMKV();
    /**
     * Hold the radio button resource ids, which are also the values stored under
     * Judge_Notification_type.
     */
    public int hourlyRadioId, residentRadioId;
    public TextView privacyTextView, helpTextView;

    public NotifyPopupMenu(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.topappbard) {
            showPopup();
        }
        return true;
    }

    public final void showPopup() {

        // 使用LayoutInflater来获取View
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent, so the size comes from the PopupWindow: full width and
        // content height.
        popupView = inflater.inflate(R.layout.materialtoolbar_menu, null);

        // 创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置动画
        TranslateAnimation animation = new TranslateAnimation(888, 0, 0, 0);
        animation.setDuration(800);  // 动画持续时间
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Damped sine around 1 with a period of 0.4 of the input: at 0 it gives 1 +
                // sin(-pi/2) = 0, at 0.2 it overshoots to about 1.08, and by 1 the 2^-18 factor
                // leaves it near 1, so the view bounces past its end and settles.
                return (float) (Math.pow(2, -18 * input) * Math.sin((input - 0.1F) * (2 * Math.PI) / 0.4F) + 1);
            }
        });  // 自定义插值器，实现弹性动画效果
        popupView.startAnimation(animation);

        // 设置退出动画
        Slide slide = new Slide(Gravity.RIGHT); // 创建一个滑动动画
        slide.setDuration(500); // 设置动画时长
        popupWindow.setExitTransition(slide);

        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());

        // 设置PopupWindow的触摸事件
        popupWindow.setTouchable(true);

        // 设置PopupWindow的焦点事件
        popupWindow.setFocusable(true);

        // 显示PopupWindow
        popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0);

        //PopupWindow的控件操作
        helpTextView = popupView.findViewById(R.id.text_help);
        helpTextView.setText("  帮助");
        helpTextView.setTextSize(15);
        helpTextView.setTextColor(Color.BLACK);
        helpTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v,v.getWidth()/2,v.getHeight()/2,0,0);
                Intent intent = new Intent(activity, UINoteHelp.class);
                ContextCompat.startActivity(activity, intent, options.toBundle());
                // The popup is closed after help is launched; the privacy handler below leaves it
                // open.
                popupWindow.dismiss();
            }
        });

        privacyTextView = popupView.findViewById(R.id.text_privacy);
        privacyTextView.setText("  隐私政策");
        privacyTextView.setTextSize(15);
        privacyTextView.setTextColor(Color.BLACK);
        privacyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, shellWebView.class);
                Bundle bundle = new Bundle();
                bundle.putString("Title", "服务条款和隐私政策");
                // The URL comes from a string resource and travels with the title as the "Title"
                // and "URL" extras.
                bundle.putString("URL", activity.getText(R.string.PrivacyPolicyURL).toString());
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });

        // 初始化RadioGroup
        radioGroup = popupView.findViewById(R.id.popup_RadioGroup);

        // Set before the stored value is compared, since the check below uses hourlyRadioId.
        residentRadioId = R.id.RB1;
        hourlyRadioId = R.id.RB2;

        // MMKV's decodeInt yields 0 for a missing key, which is never a resource id, so a fresh
        // install starts on resident; any stored value other than the hourly id also selects
        // resident.
        if (settings.decodeInt("Judge_Notification_type") == hourlyRadioId) {
            // Checked before the listener is attached, so preselecting does not rewrite settings,
            // show a reminder or show a toast.
            radioGroup.check(hourlyRadioId);
        } else {
            radioGroup.check(residentRadioId);
        }

        // 分别获取RadioButton
        residentRadio = popupView.findViewById(residentRadioId);
        residentRadio.setText("  常驻通知");
        // The RTL layout places the radio circle at the right end, while the label still reads
        // left to right.
        residentRadio.setLayoutDirection(View.LAYOUT_DIRECTION_RTL); // 设置从右到左（RTL）的布局方向
        residentRadio.setTextDirection(View.TEXT_DIRECTION_LTR); // 设置左至右文本方向

        hourlyRadio = popupView.findViewById(hourlyRadioId);
        hourlyRadio.setText("  整点通知");
        hourlyRadio.setLayoutDirection(View.LAYOUT_DIRECTION_RTL); // 设置从右到左（RTL）的布局方向
        hourlyRadio.setTextDirection(View.TEXT_DIRECTION_LTR); // 设置左至右文本方向

        // 设置RadioGroup的监听器
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Each branch writes all three keys, so the two booleans and the stored id
                    // stay consistent.
                    case R.id.RB1:
                        // 统一键值对
                        settings.encode("Note_isResident_Notification", true);
                        settings.encode("Note_HourNotice", false);
                        settings.encode("Judge_Notification_type", residentRadioId);
                        String savedNote = settings.decodeString("Note_ListText");
                        // With no saved note, the mode is still stored but no reminder is shown.
                        if (savedNote != null) {
                            NoteReminderNotifier.showReminder(activity, savedNote);
                        }
                        ToastUtil.show(activity, "     常驻通知     ");
                        break;
                    case R.id.RB2:
                        // The resident reminder is cancelled before the hourly flags are set.
                        NoteReminderNotifier.cancelReminder(activity); //停止常驻
                        settings.encode("Note_HourNotice", true);
                        settings.encode("Note_isResident_Notification", false);
                        settings.encode("Judge_Notification_type", hourlyRadioId);
                        ToastUtil.show(activity, "     整点通知     ");
                        break;
                }
            }
        });
    }
}
