/*
 * Help screen with a collapsing toolbar and a privacy-policy text that expands or collapses in
 * animated steps when tapped. After the first layout the text's full height is recorded and the
 * text is shrunk to a fixed height. Each tap then queues a message that the handler turns into a
 * chain of delayed messages, changing the height by 39 pixels every 6 ms until one bound is
 * reached. toggleState and fullHeight are shared between the tap handler, the layout listener and
 * the animation handler.
 */
package cn.drasalor.efficiency.UIcomponent.UINote;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.drasalor.efficiency.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UINoteHelp extends AppCompatActivity {
    /**
     * Static, so a lowered value made in the layout listener carries over to every later instance
     * of this screen.
     */
    public static int collapsedLines = 2;
    public boolean toggleState;
    public int fullHeight;
    public TextView privacyText;

    /**
     * Handler fields keep the animation state between ticks; only the first message of a run
     * carries a non-zero arg1 that resets them.
     */
    public Handler animHandler = new Handler() {
        public int minHeight;
        public int step;
        public int height;

        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (msg.arg1 != 0) {
                        this.step = msg.arg1;
                        // Lifting the line limit lets the text reach its full height while
                        // expanding.
                        privacyText.setMaxLines(Integer.MAX_VALUE);
                        this.height = privacyText.getMeasuredHeight();
                        this.minHeight = privacyText.getLineHeight() * collapsedLines;
                    }
                    this.height += this.step;
                    this.height = height > fullHeight ? fullHeight : height;
                    // When collapsing overshoots, e.g. height ends below minHeight, it is set to
                    // minHeight + 39, and the next tick of -39 lands exactly on minHeight, which
                    // ends the chain.
                    if (height < minHeight) {
                        height = minHeight - step;
                    }
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height);
                    privacyText.setLayoutParams(params);
                    // keep stepping until fully expanded or collapsed
                    if (height < fullHeight && height > minHeight) {
                        animHandler.sendEmptyMessageDelayed(0, 6);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public final void toggleExpand() {
        // Taps are ignored while a tick is still queued, so an animation cannot be reversed
        // halfway.
        if (!this.animHandler.hasMessages(0)) {
            Message message = Message.obtain();
            message.what = 0;
            // Toggles direction on each accepted tap: +39 expands, -39 collapses.
            if (!toggleState) {
                toggleState = !toggleState;
                message.arg1 = 39;
            } else {
                toggleState = !toggleState;
                message.arg1 = -39;
            }
            this.animHandler.sendMessage(message);
        }
    }

    public final void initPrivacyText() {
        privacyText = this.findViewById(R.id.tv_Privacy);
        privacyText.setText(getText(R.string.PrivacyPolicyClause));
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpand();
            }
        });
        registerLayoutListener();
    }

    public final void registerLayoutListener() {
        this.privacyText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                // Runs once after the first layout: it records the text's full height, caps
                // collapsedLines at the text's line limit and fixes the height at 98 pixels.
                fullHeight = privacyText.getHeight();
                if (collapsedLines > privacyText.getMaxLines()) {
                    collapsedLines = privacyText.getMaxLines();
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 98);
                privacyText.setLayoutParams(params);
                // Removing the listener stops later layouts, including those caused by the
                // animation, from resetting fullHeight.
                privacyText.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    public final void initToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingtoolbarlayout);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        Toolbar toolBar = findViewById(R.id.toolbar);
        // Toolbar title reads "Welcome to Efficiency"; the back arrow closes the screen.
        toolBar.setTitle("欢迎使用 Efficiency");
        toolBar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_help_layout);
        // The layout must be set before either init step, since both look up views by id.
        initToolbar();
        initPrivacyText();
    }


}
