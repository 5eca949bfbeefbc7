package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.renlenor.mybuilder.data.managers.LocalizationManager;

/**
 * Button with a background colour and a compound drawable beside its text, in the chosen language.
 */
public class ButtonTextWithBackground extends AppCompatButton {

    public ButtonTextWithBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(LocalizationManager.translate(getText().toString()));
    }
}
