/*
 * A text view used as a heading that shows an asset type's name, translated, with an optional left
 * icon, tinted with the theme's category text color. Each constructor runs setThisStyle, which
 * translates any text given in the layout and tints that text and any compound drawables. setType
 * and setSection later replace the text and the icon. setColor reads the icon field that setType
 * fills, so a color set before setType reaches only the text.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.AssetSection;
import com.renlenor.mybuilder.enums.AssetTypes;

public class HeadingText extends AppCompatTextView
{
    /**
     * Left drawable from the last setType call. It is null when the type has no list icon, and
     * then setColor changes only the text color.
     */
    @Nullable
    private Drawable icon;

    public HeadingText(Context context) {
        super(context);
        setThisStyle();
    }

    public HeadingText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThisStyle();
    }

    public HeadingText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setThisStyle();
    }

    public void setType(String type, boolean plural) {
        String mainColor = ThemeManager.CATEGORY_TEXT();
        // Picks the plural or singular string resource for the type. When the lookup returns 0,
        // the raw type string is translated instead. For example, with plural true and no plural
        // resource for "report", the word "report" itself goes to translate.
        String translatedString = LocalizationManager.translate(plural?AssetTypes.getPluralAssetTypeResource(type)==0?type:getResources().getString(AssetTypes.getPluralAssetTypeResource(type)):AssetTypes.getSingleAssetTypeResource(type)==0?type:getResources().getString(AssetTypes.getSingleAssetTypeResource(type)));
        // The leading space separates the text from the left icon.
        setText(" "+translatedString);
        int resource = AssetTypes.getListIconResource(type);
        // Zero means no list icon. Clearing the drawables keeps an icon from an earlier call from
        // staying on screen.
        if (resource == 0) {
            icon = null;
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            icon = ContextCompat.getDrawable(getContext(), resource);
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        // Runs after the icon is set so the new drawable also gets the color filter.
        setColor(Color.parseColor(mainColor));
    }

    public void setSection(AssetSection assetSection) {
        // Sets the icon and color first; the text it sets is then replaced below with the section
        // label.
        setType(assetSection.getAssetTypeLowerCase(), true);
        String translatedString;
        // Training sections map to their own types. A tag containing "training" with a type
        // containing "video" uses the training_video plural label, and with "pdf" the training_pdf
        // one. Any other section uses its own type.
        if (assetSection.getTag().toLowerCase().contains("training") && assetSection.getAssetTypeLowerCase().contains("video"))
        {
            translatedString = getContext().getString(AssetTypes.getPluralAssetTypeResource(AssetTypes.findType("training_video")));
        }
        else if (assetSection.getTag().toLowerCase().contains("training") && assetSection.getAssetTypeLowerCase().contains("pdf"))
        {
            translatedString = getContext().getString(AssetTypes.getPluralAssetTypeResource(AssetTypes.findType("training_pdf")));
        }
        else
        {
            translatedString = getContext().getString(AssetTypes.getPluralAssetTypeResource(AssetTypes.findType(assetSection.getAssetTypeLowerCase())));
        }

        // Uses two leading spaces, where setType uses one.
        setText("  "+LocalizationManager.translate(translatedString));
    }

    public void setColor(int color) {
        setTextColor(color);
        if (icon != null) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void setThisStyle() {
        if (!isInEditMode()) {
            String mainColor = ThemeManager.CATEGORY_TEXT();
            // Text from layout attributes is already set once super returns, so it can be
            // translated here.
            String translation = LocalizationManager.translate(getText().toString());
            setText(translation);
            if (mainColor != null) {
                setTextColor(Color.parseColor(mainColor));
                Drawable[] icons = this.getCompoundDrawables();
                for (Drawable drawable : icons) {
                    if (drawable != null) {
                        drawable.setColorFilter(Color.parseColor(mainColor), PorterDuff.Mode.SRC_ATOP);
                    }
                }
                this.setTextColor(Color.parseColor(mainColor));
            } else {
                Log.w("setThisStyle", "text_color is null. Check configuration!");
            }
            // A fully transparent background, so whatever is behind the heading shows through.
            this.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
    }
}
