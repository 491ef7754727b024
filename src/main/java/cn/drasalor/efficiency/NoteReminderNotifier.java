/*
 * Posts an ongoing, low-importance notification that shows a given text under the app name, and
 * removes it again. The ID is fixed, so a second showReminder replaces the text of the shown
 * notification instead of adding another one.
 */
package cn.drasalor.efficiency;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The resident reminder: one ongoing notification that shows the selected note's text.
 */
public class NoteReminderNotifier {
    private static final String CHANNEL_ID = "note_reminder";
    private static final int NOTIFICATION_ID = 1;

    public static void showReminder(Context context, String text) {
        // From Android 8.0 a notification needs a channel. Creating a channel that already exists
        // under the same ID leaves it in place, so doing this on every call is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true);
        // Reusing NOTIFICATION_ID is what lets cancelReminder find this same notification.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelReminder(Context context) {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
