/*
 * Button that swaps its XML text for its translation once, at inflation; it has only the inflation
 * constructor.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * Button which takes and translates its text from xml.
 */
public class TranslatedButton extends AppCompatButton {

    public TranslatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(LocalizationManager.translate(getText().toString()));
    }
}
