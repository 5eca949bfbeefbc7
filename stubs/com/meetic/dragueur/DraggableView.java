/*
 * Stand-in for Dragueur's DraggableView (com.meetic.dragueur:dragueur, not served by Maven Central; see
 * com.meetic.shuffle.Shuffle): the frame that holds the card being dragged.
 */
package com.meetic.dragueur;

import android.content.Context;
import android.widget.FrameLayout;

public class DraggableView extends FrameLayout {
    public DraggableView(Context context) {
        super(context);
    }
}
