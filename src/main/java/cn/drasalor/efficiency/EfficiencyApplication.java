package cn.drasalor.efficiency;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.litepal.LitePal;

/**
 * Opens the key-value store and the course database before any activity is constructed, since
 * many classes take MMKV.defaultMMKV() in their field initializers.
 */
public class EfficiencyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        LitePal.initialize(this);
    }
}
