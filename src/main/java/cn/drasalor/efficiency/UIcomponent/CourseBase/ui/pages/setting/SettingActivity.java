/*
 * Shows the settings screen: it inflates activity_setting, applies the theme colors, closes on the
 * back icon and puts a SettingFragment into the setting_list container. onRefreshUI writes into
 * the binding, so it is called only after the binding has been set in onCreate.
 */
package cn.drasalor.efficiency.UIcomponent.CourseBase.ui.pages.setting;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import cn.drasalor.efficiency.BindingInflater;
import cn.drasalor.efficiency.SettingListBindingBase;
import cn.drasalor.efficiency.SettingFragment;
import cn.drasalor.efficiency.R;
import cn.drasalor.efficiency.UIcomponent.CourseBase.custom.MyActivity;

public class SettingActivity extends MyActivity {

    public SettingListBindingBase binding;

    @Override
    public void onRefreshUI() {
        applyStatusBarStyle();
        binding.setBackgroundColor(getThemeBackgroundColor()); // 动态更新背景色
        binding.setTitleTextColor(getLargeTitleTextColor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindingInflater.setContentView(this, R.layout.activity_setting);
        binding.ivBack.setOnClickListener(v -> finish());
        onRefreshUI();

        /* 插入 Fragment 到指定容器 */
        FragmentManager manager = getSupportFragmentManager();
        SettingFragment fragment = new SettingFragment();
        // Using replace leaves one SettingFragment in the container, and the commit tolerates
        // state loss.
        manager.beginTransaction()
                .replace(R.id.setting_list, fragment)
                .commitAllowingStateLoss();
    }

}
