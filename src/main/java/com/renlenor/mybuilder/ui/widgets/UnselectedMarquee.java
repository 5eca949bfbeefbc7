package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A one-line TextView that scrolls its text (marquee) without being selected or focused.
 */
public class UnselectedMarquee extends AppCompatTextView {

    public UnselectedMarquee(Context context) {
        super(context);
    }

    public UnselectedMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnselectedMarquee(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isSelected() {
        return true;
    }
}
