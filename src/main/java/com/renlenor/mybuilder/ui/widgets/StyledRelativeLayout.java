package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;

import org.json.JSONException;

/**
 * Background auto styled RelativeLayout, basically simple solution for use the right app-background color
 * or media-background colors. This class takes the color from ThemeManager.
 */

public class StyledRelativeLayout extends RelativeLayout {

    private boolean mediaRelativeTheme = false;

    public StyledRelativeLayout(Context context) {
        super(context);
        try {
            setThisStyle();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public StyledRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //this is called when a custom attr is defined as <foo.bar.layout.StyledRelativeLayout /> in xml layout.
        //obtain styled attributes from xml file and set them to the current variables
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.StyledRelativeLayout);
        try {
            //grab the boolean attribute with fallback of false
            mediaRelativeTheme = attributes.getBoolean(R.styleable.StyledRelativeLayout_mediaRelativeTheme, false);
        } finally {
            attributes.recycle();
        }
        try {
            setThisStyle();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public StyledRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        try {
            setThisStyle();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void setThisStyle() throws JSONException {
        if (!isInEditMode()) {
            String background_color;

            if (mediaRelativeTheme)
                background_color = ThemeManager.M_APP_BACKGROUND();
            else
                background_color = ThemeManager.APP_BACKGROUND();

            if (background_color != null) {
                this.setBackgroundColor(Color.parseColor(background_color));
            } else {
                Log.w("setThisStyle", "background_color is null. Check configuration!");
            }
        }
    }


}
