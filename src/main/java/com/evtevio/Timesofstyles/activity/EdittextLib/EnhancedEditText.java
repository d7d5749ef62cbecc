/*
 * An edit text that can show a FontAwesome icon at its start. The icon takes the prefix colour if
 * one was set earlier, and otherwise the text colour at the moment setPrefixIcon runs.
 */
package com.evtevio.Timesofstyles.activity.EdittextLib;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;

/**
 * An EditText that shows a FontAwesome icon before its text, in the text's colour unless a prefix
 * colour is set.
 */
public class EnhancedEditText extends AppCompatEditText {
    private IconDrawable prefixIcon;
    private Integer prefixColor;

    public EnhancedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrefixIcon(FontAwesomeIcons icon) {
        prefixIcon = new IconDrawable(getContext(), icon).actionBarSize();
        // The colour is fixed at this point, so a later text-colour change does not recolour the
        // icon; only setPrefixColor does.
        prefixIcon.color(prefixColor != null ? prefixColor : getCurrentTextColor());
        setCompoundDrawablesWithIntrinsicBounds(prefixIcon, null, null, null);
    }

    public void setPrefixColor(int color) {
        // The colour is stored even when there is no icon yet, so a later setPrefixIcon picks it
        // up.
        prefixColor = color;
        if (prefixIcon != null) {
            prefixIcon.color(color);
            invalidate();
        }
    }
}
