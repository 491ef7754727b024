/*
 * Hands alarm creation and dismissal to the device's clock app through AlarmClock intents.
 */
package cn.drasalor.efficiency;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

public class AlarmUtils {
    public static void setAlarm(Context context, String msg, String time) {
        // time must be "H:mm" or "HH:mm": "07:30" gives hour 7 and minutes 30, a string without a
        // colon has no parts[1], and "7:30:00" fails to parse because its minutes part is "30:00".
        String[] parts = time.split(":", 2);
        int hour = Integer.parseInt(parts[0]);
        int minutes = Integer.parseInt(parts[1]);

        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, msg);
        intent.putExtra(AlarmClock.EXTRA_HOUR, hour);
        intent.putExtra(AlarmClock.EXTRA_MINUTES, minutes);
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        context.startActivity(intent);
    }

    public static void dismissAlarm(Context context) {
        ToastUtil.show(context, " 需要手动关闭 ");
        Intent dismissIntent = new Intent(AlarmClock.ACTION_DISMISS_ALARM);
        context.startActivity(dismissIntent);
    }
}
