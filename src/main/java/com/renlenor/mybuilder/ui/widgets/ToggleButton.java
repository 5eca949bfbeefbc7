/*
 * Rounded toggle-style button with translated text that switches between two prepared backgrounds
 * when its selected state changes. When unselected it shows a light gray filled pill with black
 * text; when selected it shows an accent-colored outline with accent text.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.utils.Utils;

public class ToggleButton extends AppCompatButton {

    private GradientDrawable selectedBg = new GradientDrawable();
    private GradientDrawable defaultBg = new GradientDrawable();

    public ToggleButton(Context context) {
        super(context);

        init();
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }


    /**
     * Only builds the two drawables and applies neither; the background changes only when
     * setSelected runs. The stroke color is fixed here, while the text color is read from
     * ThemeManager again on each setSelected call.
     */
    public void init() {
        setText(LocalizationManager.translate(getText().toString()));

        defaultBg.setColor(getContext().getResources().getColor(R.color.gray_light_non_transparent));
        defaultBg.setCornerRadius(Utils.dpToPx(30));

        // selectedBg gets a stroke but no fill color, unlike defaultBg.
        selectedBg.setCornerRadius(Utils.dpToPx(30));
        selectedBg.setStroke(Utils.dpToPx(2), Color.parseColor(ThemeManager.ACCENT_COLOR()));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if(isSelected()){
            setBackground(selectedBg);
            setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
        } else {
            setBackground(defaultBg);
            setTextColor(Color.BLACK);
        }
    }
}
