/*
 * Arranges added views into stacked horizontal rows and starts a new row when the next view would
 * not fit beside the current last row. addItemView measures the incoming view and the last row
 * against the display size, then compares their combined width with this layout's width. It either
 * appends the view to that row or calls insertNewRow first. mItemsRowList mirrors the rows added
 * as children, in order, so its last element is always the row currently being filled.
 */
package com.renlenor.mybuilder.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiStackLinearLayout extends LinearLayout {

    private static final String TAG = MultiStackLinearLayout.class.getSimpleName();

    /**
     * Rows created by insertNewRow, in the order they were added as children; only the last one
     * receives new items.
     */
    private List<LinearLayout> mItemsRowList = new ArrayList<>();

    public MultiStackLinearLayout(Context context) {
        super(context);
    }

    public MultiStackLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStackLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The context must be an Activity and the view must already carry LinearLayout.LayoutParams,
     * because both are cast without checks. Example: with a parent 1080 px wide, a last row
     * measuring 700 and a child of 300 with margins of 10 and 10, the total is 1020, which fits; a
     * 400 px child gives 1120 and starts a new row.
     */
    public void addItemView(View view) {
        // The first call creates the initial row so that the get on the last row below has an
        // element to return.
        if(mItemsRowList.size() == 0) insertNewRow();

        Display display = ((Activity)MultiStackLinearLayout.this.getContext()).getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        view.measure(screenSize.x, screenSize.y);
        this.measure(screenSize.x, screenSize.y);

        // Before the first layout pass getWidth() is 0, so the display width is used as the
        // available width.
        int parentWidth = getWidth() > 0 ? getWidth() : screenSize.x;

        int childTotalWidth = view.getMeasuredWidth()
                + ((LayoutParams)view.getLayoutParams()).leftMargin
                + ((LayoutParams)view.getLayoutParams()).rightMargin;

        LinearLayout lastRow = mItemsRowList.get(mItemsRowList.size() - 1);
        lastRow.measure(screenSize.x, screenSize.y);

        // The comparison is strict, so an exact fit still opens a new row.
        if(parentWidth > childTotalWidth + lastRow.getMeasuredWidth()) { // add new item to the last existing row
            mItemsRowList.get(mItemsRowList.size() - 1).addView(view);
        } else { // add new row with new item on it
            insertNewRow();
            mItemsRowList.get(mItemsRowList.size() - 1).addView(view);
        }
    }

    /**
     * Each row wraps its content, centers its children and lays them out horizontally; it is added
     * both to the list and as a child, which keeps the two in the same order.
     */
    private void insertNewRow() {
        LinearLayout newRow = new LinearLayout(getContext());
        LayoutParams dynamicParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newRow.setLayoutParams(dynamicParams);
        newRow.setGravity(Gravity.CENTER);
        newRow.setOrientation(LinearLayout.HORIZONTAL);
        mItemsRowList.add(newRow);
        this.addView(newRow);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }
}
