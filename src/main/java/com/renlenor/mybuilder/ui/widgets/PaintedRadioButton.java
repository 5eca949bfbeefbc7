/*
 * A radio button tinted with the accent color when checked and gray when not. Unlike the checkbox,
 * it uses a single-color tint that is rebuilt on every setChecked call. The tint therefore follows
 * state changes only when they go through setChecked.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

public class PaintedRadioButton extends AppCompatRadioButton {
    public PaintedRadioButton(Context context) {
        super(context);
    }

    public PaintedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaintedRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void paintRadioButton() {
        // ColorStateList.valueOf gives one color for every state, so the tint must be rebuilt
        // whenever the checked state changes.
        ColorStateList myColorStateList = isChecked() ? ColorStateList.valueOf(Color.parseColor(ThemeManager.ACCENT_COLOR())) : ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gray));
        CompoundButtonCompat.setButtonTintList(this, myColorStateList);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Runs after super so that isChecked already returns the new value.
        paintRadioButton();
    }
}
