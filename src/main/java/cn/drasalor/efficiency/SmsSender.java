/*
 * Sends a text message through a SIM chosen by slot index. sendSmsBySim reads the SIM operator
 * code and the default data subscription id. Only when the id is 1 or 2 and the operator is one of
 * three listed codes does it call sendSmsViaSubscription. That method turns the slot into a
 * subscription id with a reflective getSubId call and sends through the SmsManager for that
 * subscription. getDefaultDataSubId picks a public or a reflective lookup by SDK level.
 */
package cn.drasalor.efficiency;

import android.app.PendingIntent;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SmsSender {
    /**
     * subscriptionManager only feeds getDefaultDataSubId; sendingSubscriptionManager is the one
     * used for the slot lookup and the send.
     */
    public static void sendSmsBySim(int simId, String phoneNum, String message, TelephonyManager telephonyManager, SubscriptionManager subscriptionManager, SubscriptionManager sendingSubscriptionManager, PendingIntent sentIntent) {
        String simProvider = telephonyManager.getSimOperator();//获取手机卡的信息，电信？移动?联通？
        // A null operator code sends nothing.
        if (simProvider != null) {
            // All four branches make the same call and their conditions exclude each other, so at
            // most one message is sent; any other id or operator code sends none.
            if (getDefaultDataSubId(subscriptionManager) == 1 && simProvider.equals("46001")) {
                sendSmsViaSubscription(simId, phoneNum, message, sendingSubscriptionManager, sentIntent);
            }
            if (getDefaultDataSubId(subscriptionManager) == 1 && (simProvider.equals("46000") || simProvider.equals("46002"))) {
                sendSmsViaSubscription(simId, phoneNum, message, sendingSubscriptionManager, sentIntent);
            }
            if (getDefaultDataSubId(subscriptionManager) == 2 && (simProvider.equals("46000") || simProvider.equals("46002"))) {
                sendSmsViaSubscription(simId, phoneNum, message, sendingSubscriptionManager, sentIntent);
            }
            if (getDefaultDataSubId(subscriptionManager) == 2 && simProvider.equals("46001")) {
                sendSmsViaSubscription(simId, phoneNum, message, sendingSubscriptionManager, sentIntent);
            }
        }
    }

    /**
     * The message goes out with no service-center address and no delivery-report intent;
     * sentIntent, if given, reports the send result.
     */
    public static void sendSmsViaSubscription(int simId, String phoneNum, String message, SubscriptionManager subscriptionManager, PendingIntent sentIntent) {
        // 由反射得到的，getSubId()方法根据卡槽id索取获取卡的信息（为什么要获取卡的信息？其中手机卡的一个subId的属性判断哪一张卡类似于：1、2、3、4、5.....）
        Class<?> subscriptionManagerClass = subscriptionManager.getClass();
        Method getSubId = null;
        try {
            // getDeclaredMethod only finds a method declared by the object's own runtime class,
            // not one it inherits.
            getSubId = subscriptionManagerClass.getDeclaredMethod("getSubId", int.class);
        } catch (NoSuchMethodException e) {
            // Without the lookup there is no subscription to send through, so nothing is sent.
            e.printStackTrace();
            return;
        }
        // The one-element array holds 0, so if invoke throws an access or target exception the
        // message is sent through subscription id 0.
        int[] subIds = new int[1];
        try {
            //调用getSubId()方法，其中simId=0，判断的是sim1卡，simId=1，判断的是sim2卡
            subIds = (int[]) getSubId.invoke(subscriptionManager, simId);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        //按照subIds的某张卡发送短信
        SmsManager.getSmsManagerForSubscriptionId(subIds[0]).sendTextMessage(phoneNum, null, message, sentIntent, null);
    }

    /**
     * 获取默认数据卡的 subId：SDK 大于 24 时调用 getDefaultDataSubscriptionId，否则反射调用 getDefaultDataSubId，失败时返回 0
     */
    public static int getDefaultDataSubId(SubscriptionManager subscriptionManager) {
        int sdkInt = Build.VERSION.SDK_INT;
        int subId = 0;
        if (sdkInt > Build.VERSION_CODES.N) {
            subId = SubscriptionManager.getDefaultDataSubscriptionId();
        } else {
            Class<?> subscriptionManagerClass = SubscriptionManager.class;
            Method getDefaultDataSubId = null;
            try {
                getDefaultDataSubId = subscriptionManagerClass.getDeclaredMethod("getDefaultDataSubId");
                subId = (int) getDefaultDataSubId.invoke(subscriptionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subId;
    }
}
