/*
 * Base of the timetable screens. Each one listens for the "REFRESH_UI" broadcast from creation to
 * destruction and redraws itself through its own onRefreshUI. The colour getters give subclasses
 * one source for the theme colours, and applyStatusBarStyle paints the status bar in the
 * background colour.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.drasalor.efficiency.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Base of the timetable screens: their theme colours, the status bar in those colours, and a
 * refresh of the screen whenever the app broadcasts "REFRESH_UI".
 */
public abstract class MyActivity extends AppCompatActivity {
    public static final String ACTION_REFRESH_UI = "REFRESH_UI";

    /**
     * The platform calls onReceive on the main thread, so onRefreshUI can touch views directly.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefreshUI();
        }
    };

    public abstract void onRefreshUI();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate and removed in onDestroy, so the two calls stay
        // paired over the activity's life.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH_UI));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }

    public void applyStatusBarStyle() {
        // Light mode switches the status bar to dark icons, drawn over the theme background colour
        // set just before.
        getWindow().setStatusBarColor(getThemeBackgroundColor());
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Each getter resolves its colour resource at call time, so it follows the current
     * configuration.
     */
    public int getThemeBackgroundColor() {
        return ContextCompat.getColor(this, R.color.course_background);
    }

    public int getTitleTextColor() {
        return ContextCompat.getColor(this, R.color.course_title_text);
    }

    public int getLargeTitleTextColor() {
        return ContextCompat.getColor(this, R.color.course_large_title_text);
    }

    public int getTextContentColor() {
        return ContextCompat.getColor(this, R.color.course_content_text);
    }
}
