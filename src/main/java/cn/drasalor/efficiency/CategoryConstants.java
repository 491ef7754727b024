package cn.drasalor.efficiency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 定义记账使用的分类列表
 */
public class CategoryConstants {
    /**
     * 收支分类列表
     */
    public static final List<String> categories = new ArrayList<>(Arrays.asList("其他","工资","🚝","话费","水果","🍞",
            "🍭🍬", "红包", "支付宝", "微信", "夜宵", "早餐", "午餐", "晚餐"));
}
