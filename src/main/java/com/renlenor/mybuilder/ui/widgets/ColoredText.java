/*
 * Text view that, in each of its three constructors, replaces its text from XML with
 * LocalizationManager's translation and colours it with the theme's media title colour.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * Translated text in the media title colour of the theme.
 */
public class ColoredText extends AppCompatTextView {

    public ColoredText(Context context) {
        super(context);
        setThisStyle();
    }

    public ColoredText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThisStyle();
    }

    public ColoredText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    private void setThisStyle() {
        // Runs in edit mode too. Only the text present at construction is translated; text set
        // later through setText is shown as given.
        setText(LocalizationManager.translate(getText().toString()));
        if (!isInEditMode()) {
            // Read once at construction, so a later theme change does not recolour this view.
            // Color.parseColor throws on a string it cannot parse.
            setTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));
        }
    }
}
