package cn.drasalor.efficiency;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Tells how to use the timetable; opened from the settings' intro button.
 */
public class IntroDialog {
    public void show(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.course_settings_intro_title)
                .setMessage(R.string.course_settings_intro)
                .setPositiveButton(R.string.course_settings_intro_ok, null)
                .show();
    }
}
