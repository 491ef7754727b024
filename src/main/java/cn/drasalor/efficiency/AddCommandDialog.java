/*
 * Shows a full-screen dialog for entering a command over a blurred snapshot of the host activity.
 * The constructor inflates the layout into a static view, so the static getters can find the input
 * box and the autocomplete box on it. onCreate binds the other widgets, and handle passes them to
 * a caller's listener. handle reads fields that onCreate sets, so it belongs after the dialog has
 * been created. onStop drops the static fields again.
 */
package cn.drasalor.efficiency;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

//添加命令对话框类
public class AddCommandDialog extends Dialog {
    /**
     * Static, so every instance shares one inflated view, and each new dialog replaces it in its
     * constructor.
     */
    public static View dialogView;
    public static AutoCompleteTextView autoCompleteView;
    public static TextInputLayout textInputLayout;
    public LinearLayout smartLayout;
    public MaterialButton sureButton;
    public Context context;

    /**
     * dialog的构造方法
     *
     * @param context
     * @param theme
     */
    public AddCommandDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;

        // 加载布局文件
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_lay, null);
    }


    //暴露出输入层对象对应的实例，并暴露调用 输入层事件监听传入的引用
    public static EditText getInputEditText() {
        // Looks the view up on every call and also stores it in the shared field. dialogView must
        // be non-null, which holds from construction until onStop.
        textInputLayout=dialogView.findViewById(R.id.dialog_add_lay_TextInputLayout1);
        return textInputLayout.getEditText();
    }
    public static AutoCompleteTextView getAutoCompleteView()
    {
        autoCompleteView=dialogView.findViewById(R.id.AutoCompleteTextView);
        return autoCompleteView;
    }
    /**
     * 设置处理相关事件接口
     */
    public void handle(OnConfirmListener listener) {
        // sureButton and smartLayout are set only in onCreate, so a listener called before that
        // receives null for them.
        listener.onConfirm(sureButton, textInputLayout.getEditText(),autoCompleteView,smartLayout);
    }

    //按顺序依次初始化dialog_add_lay.xml对应显示布局里的 控件，显示等等
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // These window settings come before super.onCreate and setContentView so the content is
        // laid out behind the status bar, whose color is then set to fully transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        super.onCreate(savedInstanceState);
        // 初始化其他控件
        setContentView(dialogView);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // context is cast to Activity here and again below, so the dialog must be built with an
        // activity context. A blurred capture of that activity becomes the window background.
        getWindow().setBackgroundDrawable(new BitmapDrawable(ScreenBlurUtil.blurActivity((Activity) context)));


        textInputLayout = dialogView.findViewById(R.id.dialog_add_lay_TextInputLayout1);
        TextInputLayout textInputLayout2 = dialogView.findViewById(R.id.dialog_add_lay_TextInputLayout2);
        sureButton = dialogView.findViewById(R.id.sure);
        sureButton.setText("  确定  ");
        //智能输入区
        autoCompleteView=dialogView.findViewById(R.id.AutoCompleteTextView);
        smartLayout=dialogView.findViewById(R.id.dialog_smartLinearLayout);
        smartLayout.setBackgroundDrawable(new BitmapDrawable(ScreenBlurUtil.blurActivity((Activity) context)));
    }

    /**
     * Dismissing stops the dialog; the static fields are cleared so they no longer hold its
     * activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dialogView = null;
        autoCompleteView = null;
        textInputLayout = null;
    }

    // 暴露事件处理接口
    public interface OnConfirmListener {
        /**
         * 确认事件
         * @param sureButton dialog中的确定按钮
         * @param autoCompleteView 自动补齐输入框
         * @param editText 表示dialog这个view的输入框，用于输入命令，调用其上的对象方法来处理输入框的输入信息
         * @param smartLayout 智能识别区域外部布局组件
         */
        void onConfirm(MaterialButton sureButton, EditText editText,AutoCompleteTextView autoCompleteView,LinearLayout smartLayout);
    }
}
