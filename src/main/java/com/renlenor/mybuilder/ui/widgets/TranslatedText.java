/*
 * Text view that replaces its initial text, including text the superclass constructor set from
 * XML, with its translation from the localization manager.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * Extended TextView, which take and translate the text from xml.
 */

public class TranslatedText extends AppCompatTextView {

    public TranslatedText(Context context) {
        super(context);
        translate();
    }

    public TranslatedText(Context context, AttributeSet attrs) {
        super(context, attrs);
        translate();
    }

    public TranslatedText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        translate();
    }

    private void translate() {
        // The current text is the lookup key; this runs only during construction, so later setText
        // calls are not translated.
        setText(LocalizationManager.translate(getText().toString()));
    }
}
