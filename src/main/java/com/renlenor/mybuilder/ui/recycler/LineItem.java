package com.renlenor.mybuilder.ui.recycler;

import com.renlenor.mybuilder.data.local.AssetGeneric;

/**
 * One row of a sectioned asset list: a header or an asset, with the position of its section's
 * first row.
 */
public class LineItem {

    public final AssetGeneric asset;
    public final String text;
    public final boolean isHeader;
    public final int sectionManager;
    public final int sectionFirstPosition;
    public final boolean isSecondHeader;

    public LineItem(AssetGeneric asset, String text, boolean isHeader, int sectionManager, int sectionFirstPosition) {
        this(asset, text, isHeader, sectionManager, sectionFirstPosition, false);
    }

    public LineItem(AssetGeneric asset, String text, boolean isHeader, int sectionManager, int sectionFirstPosition,
                    boolean isSecondHeader) {
        this.asset = asset;
        this.text = text;
        this.isHeader = isHeader;
        this.sectionManager = sectionManager;
        this.sectionFirstPosition = sectionFirstPosition;
        this.isSecondHeader = isSecondHeader;
    }
}
