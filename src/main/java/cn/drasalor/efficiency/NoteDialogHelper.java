/*
 * Pops up a full-screen note panel anchored to a given view: a rounded card with the stored user
 * text, and a rounded input bar along the bottom. Every view gets both a direct drawable or color
 * and a skin value, so the default skin manager attached to the popup can restyle it. Tapping the
 * blank area is the confirm path. Non-empty input plays a sound and is saved through
 * UserNameStore, and the popup is dismissed in every case.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.Map;

public class NoteDialogHelper {

    // 显示 便签 dialog 的方法
    public static void showNoteDialog(final Context context, View anchorView) {
        // One builder is reused for several views, and clear() runs before each reuse so earlier
        // attributes do not carry over.
        QMUISkinValueBuilder skin = QMUISkinValueBuilder.acquire();

        QMUIFrameLayout qmuiFrameLayout = new QMUIFrameLayout(context);
        qmuiFrameLayout.setBackground(QMUIResHelper.getAttrDrawable(context, R.attr.qmui_skin_support_popup_bg));
        skin.background(R.attr.qmui_skin_support_popup_bg);
        QMUISkinHelper.setSkinValue(qmuiFrameLayout, skin);

        // The card has 12dp corners, and the same 20dp padding is used both for the card and for
        // the text inside it.
        qmuiFrameLayout.setRadius(QMUIDisplayHelper.dp2px(context, 12));
        int padding = QMUIDisplayHelper.dp2px(context, 20);
        qmuiFrameLayout.setPadding(padding, padding, padding, padding);

        TextView textView = new TextView(context);
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(context, 4), 1.0f);
        textView.setPadding(padding, padding, padding, padding);
        // When a stored map exists, its "number" entry is shown. Otherwise a fixed default text is
        // shown.
        Map<String,String> userMap = UserNameStore.loadUserMap(context);
        if(userMap!=null)
        {
            textView.setText(userMap.get("number"));
        }
        else
        {
            textView.setText("备忘录\n安全请放心!");
        }
        textView.setTextSize(19);

        skin.clear();
        skin.background(Color.parseColor("#00000000"));
        QMUISkinHelper.setSkinValue(textView, skin);
        textView.setGravity(Gravity.CENTER);

        // The text sits in a fixed 200dp square, so the card keeps that size whatever the text
        // length.
        int size = QMUIDisplayHelper.dp2px(context, 200);
        qmuiFrameLayout.addView(textView, new FrameLayout.LayoutParams(size, size));

        FrameLayout frameLayout = new FrameLayout(context);
        // fitsSystemWindows lets this outer layout take padding from system window insets, which
        // keeps the bar off the screen edge at the bottom of the full-screen popup.
        frameLayout.setFitsSystemWindows(true);
        int minHeight = QMUIDisplayHelper.dp2px(context, 48);

        QMUIFrameLayout inputQmuiFrameLayout = new QMUIFrameLayout(context);
        inputQmuiFrameLayout.setMinimumHeight(minHeight);
        // A radius of half the 48dp minimum height gives the bar fully round ends while it is one
        // line tall. Taller text, up to the field's 100dp maximum, keeps the same corner size.
        inputQmuiFrameLayout.setRadius(minHeight / 2);
        inputQmuiFrameLayout.setBackground(QMUIResHelper.getAttrDrawable(context, R.attr.qmui_skin_support_popup_bg));

        skin.clear();
        skin.background(R.attr.qmui_skin_support_popup_bg);
        QMUISkinHelper.setSkinValue(inputQmuiFrameLayout, skin);

        final EditText editText = new EditText(context);
        editText.setHint("及时当勉励，岁月不待人。");
        editText.setBackground(null);

        skin.clear();
        skin.textColor(Color.parseColor("#00000000"));
        skin.background(Color.parseColor("#00000000"));
        QMUISkinHelper.setSkinValue(editText, skin);

        int paddingHorizontal = QMUIDisplayHelper.dp2px(context, 20);
        int paddingVertical = QMUIDisplayHelper.dp2px(context, 10);
        editText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        editText.setMaxHeight(QMUIDisplayHelper.dp2px(context, 100));

        // The field matches the bar's width and wraps its height, so the bar grows with the typed
        // text up to the 100dp maximum height.
        FrameLayout.LayoutParams editTextLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        inputQmuiFrameLayout.addView(editText, editTextLayoutParams);

        frameLayout.addView(inputQmuiFrameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Width 0 with both sides constrained to the parent makes the bar span the screen minus
        // 20dp on each side. The bottom constraint pins it 20dp above the bottom edge.
        ConstraintLayout.LayoutParams frameLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        int frameLayoutMargin = QMUIDisplayHelper.dp2px(context, 20);
        frameLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        frameLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        frameLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        frameLayoutParams.leftMargin = frameLayoutParams.rightMargin = frameLayoutParams.bottomMargin = frameLayoutMargin;
        QMUIFullScreenPopup builder = QMUIPopups.fullScreenPopup(context);
        builder.addView(qmuiFrameLayout);
        builder.addView(frameLayout, frameLayoutParams);
        builder.skinManager(QMUISkinManager.defaultInstance(context));
        // A tap on the blank area around the card and the bar confirms.
        builder.onBlankClick(new QMUIFullScreenPopup.OnBlankClickListener() {
            @Override
            public void onBlankClick(QMUIFullScreenPopup popup) {
                String inputText = editText.getText().toString();
                // Only a non-empty entry plays the raw sound and is saved. A blank entry just
                // closes the popup and leaves the stored value unchanged.
                if(!inputText.equals("")) {
                   AssetFileDescriptor prosperity= context.getResources().openRawResourceFd(R.raw.prosperity);
                   SoundPlayer.playSound(null,context,prosperity);
                    UserNameStore.saveUserName(context,inputText);
                }
                popup.dismiss();
            }
        });
        builder.onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Shown relative to anchorView with the given animation style. The dismiss listener does
        // nothing.
        builder.animStyle(R.style.dialog_animation);
        builder.show(anchorView);
    }
}
