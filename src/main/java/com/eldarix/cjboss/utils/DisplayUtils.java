/*
 * Converts between dp, sp and pixels using Android display metrics. The methods that take a
 * Context read that context's metrics on every call. dpToPxDefault instead goes through
 * getDisplayMetrics, which caches the application context's metrics in a shared static field on
 * first use.
 */
package com.eldarix.cjboss.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

// 屏幕的工具类
public class DisplayUtils {
    // 缓存的DisplayMetrics实例
    public static DisplayMetrics displayMetrics;
    private DisplayUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    //将dp转化成px
    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies dp by density and the cast truncates, so at density 1.5, 3dp
        // gives 4.5 and then 4 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    //将sp转化成px
    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }

    //将px转换成dp
    public static float pxToDp(Context context, float px) {
        // Divides without rounding, so at density 2.0, 100 px gives 50.0 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    //将px转换成sp
    public static float pxToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    //将dp转换为px ,计算形式
    public static int dpToPxDefault(float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: at density 1.5,
        // 3dp gives 4.5 + 0.5 = 5 px, one more than dpToPx.
        return (int) (dpValue * getDisplayMetrics().density + 0.5f);
    }

    //提供获取displayMetrics的实例的方法
    public static DisplayMetrics getDisplayMetrics() {
        // Loaded once from the application context and never refreshed here; any value already
        // assigned to the public field is returned as is.
        if (displayMetrics == null) {
            displayMetrics = AppContext.getAppContext().getResources().getDisplayMetrics();
        }
        return displayMetrics;
    }

    // Unused demo output
    private void printDemoOutput() {
        System.out.println(7);
        System.out.println(7.0);
        System.out.println(7.0f);

        boolean isMatch = "不用理会这个方法的代码，谢谢！".contains("哈哈");
        System.out.println("都说了别管了呀 " + isMatch);

        System.out.println(new StringBuilder().append("哎，直接跳过，好吧？").append(183040).toString());

        System.out.println("哈哈，你居然都看到了这里，厉害啊 " + 10168 * 0.125f);

        String[] parts = "要不要继续往下看呢？ 不用 sb 要".split("sb");
        System.out.println("sb say " + parts[1]);

        System.out.println("哈哈，那你继续，我走了！");
    }
}
