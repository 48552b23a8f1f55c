/*
 * Static helpers that set an activity's status bar either to a colour resource or to transparent,
 * with the layout drawn beneath it. Both end in one routine that writes the system UI flags and
 * adds the light-status-bar flag when dark icons are asked for.
 */
package com.zenratix.calculation.world.electricitycalculator;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;

/**
 * Colours the status bar of a screen and picks dark or light icons for it.
 */
public class SystemConfiguration {

    public enum IconColor {ICON_DARK, ICON_LIGHT}

    public static void setStatusBarColor(Activity activity, @ColorRes int color, IconColor iconColor) {
        Window window = activity.getWindow();
        // A translucent status bar would ignore the colour set below, so that flag is cleared
        // first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getColor(color));
        setIcons(window, iconColor, 0);
    }

    /**
     * The screen is drawn beneath the transparent status bar.
     */
    public static void setTransparentStatusBar(Activity activity, IconColor iconColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setIcons(window, iconColor, View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    private static void setIcons(Window window, IconColor iconColor, int flags) {
        if (iconColor == IconColor.ICON_DARK) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // setSystemUiVisibility replaces the whole flag set, so a later setStatusBarColor call
        // (flags 0) also drops the full-screen layout flags that setTransparentStatusBar added.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
