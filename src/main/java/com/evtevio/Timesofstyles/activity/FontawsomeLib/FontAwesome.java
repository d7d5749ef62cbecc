/*
 * Walks a view tree depth-first and has Iconify replace icon markers in every TextView it finds,
 * including subclasses such as buttons and edit texts.
 */
package com.evtevio.Timesofstyles.activity.FontawsomeLib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

/**
 * Turns the FontAwesome icon markers ("{fa-user}") in the texts of a view tree into icons.
 */
public class FontAwesome {
    static {
        // Runs once, when the class loads, so the FontAwesome module is registered before any
        // addIcons call.
        Iconify.with(new FontAwesomeModule());
    }

    public static void applyToAllViews(Context context, View view) {
        if (view instanceof TextView) {
            Iconify.addIcons((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyToAllViews(context, group.getChildAt(i));
            }
        }
    }
}
