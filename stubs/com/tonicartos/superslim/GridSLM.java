/*
 * Stand-in for SuperSLiM's GridSLM (com.tonicartos:superslim, not served by Maven Central; see
 * LayoutManager): the name of the grid section layout, and the layout parameters that place an item in its
 * section.
 */
package com.tonicartos.superslim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only the grid section's name and its item layout parameters, whose setters just store
 * values. from() returns parameters of this type as they are, copies size and margins from other
 * parameters, and gives wrap_content for null.
 */
public class GridSLM {

    public static final String ID = "grid";

    public static class LayoutParams extends RecyclerView.LayoutParams {

        public static final int HEADER_INLINE = 0x01;
        public static final int HEADER_STICKY = 0x04;

        public int headerDisplay = HEADER_INLINE | HEADER_STICKY;
        public boolean headerStartMarginIsAuto;
        public boolean headerEndMarginIsAuto;
        private String slm = LinearSLM.ID;
        private int firstPosition;
        private int numColumns = -1;
        private int columnWidth = -1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }

        public static LayoutParams from(ViewGroup.LayoutParams other) {
            if (other == null) return new LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            if (other instanceof LayoutParams) return (LayoutParams) other;
            return new LayoutParams(other);
        }

        public void setSlm(String slm) {
            this.slm = slm;
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }

        public void setNumColumns(int numColumns) {
            this.numColumns = numColumns;
        }

        public void setColumnWidth(int columnWidth) {
            this.columnWidth = columnWidth;
        }
    }
}
