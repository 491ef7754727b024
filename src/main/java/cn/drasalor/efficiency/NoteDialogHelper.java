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

import java.util.Map;

/**
 * Builds a popup with a text card on top and a rounded input bar pinned to the bottom; confirming
 * non-empty input stores it.
 */
public class NoteDialogHelper {

    // 显示 便签 dialog 的方法
    public static void showNoteDialog(final Context context, View anchorView) {
        // One builder is reused for several views, and reset() runs before each reuse so earlier
        // attributes do not carry over.
        SkinBuilder skin = SkinBuilder.create();

        QMUIFrameLayout qmuiFrameLayout = new QMUIFrameLayout(context);
        qmuiFrameLayout.setBackground(SkinDrawables.getDrawable(context, R.attr.qmui_skin_support_popup_bg));
        skin.addBackgroundAttr(R.attr.qmui_skin_support_popup_bg);
        SkinApplier.apply(qmuiFrameLayout, skin);

        // Radius and padding are given in dp and converted to pixels.
        qmuiFrameLayout.setRadius(DimenUtil.dp(context, 12));
        int padding = DimenUtil.dp(context, 20);
        qmuiFrameLayout.setPadding(padding, padding, padding, padding);

        TextView textView = new TextView(context);
        textView.setLineSpacing(DimenUtil.dp(context, 4), 1.0f);
        textView.setPadding(padding, padding, padding, padding);
        // When a stored map exists, its "number" value is shown, even if that key is absent and
        // the value is null.
        Map<String,String> packageNameMap = UserNameStore.loadUserMap(context);
        if(packageNameMap!=null)
        {
            textView.setText(packageNameMap.get("number"));
        }
        else
        {
            textView.setText("备忘录\n安全请放心!");
        }
        textView.setTextSize(19);

        skin.reset();
        skin.setBackgroundColor(Color.parseColor("#00000000"));
        SkinApplier.apply(textView, skin);
        textView.setGravity(Gravity.CENTER);

        // The text area is a fixed 200dp square whatever the text length.
        int size = DimenUtil.dp(context, 200);
        qmuiFrameLayout.addView(textView, new FrameLayout.LayoutParams(size, size));

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setFitsSystemWindows(true);
        int minHeight = DimenUtil.dp(context, 48);

        QMUIFrameLayout inputQmuiFrameLayout = new QMUIFrameLayout(context);
        inputQmuiFrameLayout.setMinimumHeight(minHeight);
        // Half the minimum height gives fully round ends: 48dp gives a 24dp radius.
        inputQmuiFrameLayout.setRadius(minHeight / 2);
        inputQmuiFrameLayout.setBackground(SkinDrawables.getDrawable(context, Color.parseColor("#FFFFFF")));

        skin.reset();
        skin.addBackgroundAttr(R.attr.qmui_skin_support_popup_bg);
        SkinApplier.apply(inputQmuiFrameLayout, skin);

        final EditText editText = new EditText(context);
        editText.setHint("及时当勉励，岁月不待人。");
        editText.setBackground(null);

        skin.reset();
        skin.setTextColor(Color.parseColor("#00000000"));
        skin.setBackgroundColor(Color.parseColor("#00000000"));
        SkinApplier.apply(editText, skin);

        int paddingHorizontal = DimenUtil.dp(context, 20);
        int paddingVertical = DimenUtil.dp(context, 10);
        editText.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        editText.setMaxHeight(DimenUtil.dp(context, 100));

        FrameLayout.LayoutParams editTextLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editTextLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        inputQmuiFrameLayout.addView(editText, editTextLayoutParams);

        frameLayout.addView(inputQmuiFrameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Zero width with both side constraints makes the bar stretch between the 20dp side
        // margins.
        ConstraintLayout.LayoutParams frameLayoutParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        int frameLayoutMargin = DimenUtil.dp(context, 20);
        frameLayoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        frameLayoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        frameLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        frameLayoutParams.leftMargin = frameLayoutParams.rightMargin = frameLayoutParams.bottomMargin = frameLayoutMargin;
        ConfirmPopupBuilder builder = PopupBuilderFactory.create(context);
        builder.addView(qmuiFrameLayout, ConfirmPopupBuilder.createTopParams());
        builder.addView(frameLayout, frameLayoutParams, ConfirmPopupBuilder.createBottomParams());
        builder.setTheme(ThemeHelper.getSkinTheme(context));
        builder.setConfirmListener(new ConfirmPopupBuilder.ConfirmListener() {
            @Override
            public void onConfirm(ConfirmPopupBuilder popup) {
                String inputText = editText.getText().toString();
                // Empty input only closes the popup; non-empty input plays the sound and saves it
                // first.
                if(!inputText.equals("")) {
                   AssetFileDescriptor prosperity= context.getResources().openRawResourceFd(R.raw.prosperity);
                   SoundPlayer.playSound(null,context,prosperity);
                    UserNameStore.saveUserName(context,inputText);
                }
                // Runs on every confirm, whether or not anything was saved.
                popup.dismiss();
            }
        });
        builder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        builder.setAnimationStyle(R.style.dialog_animation);
        builder.show(anchorView);
    }
}
