/*
 * Stand-in for StickyHeadersRecyclerView's decoration (com.timehop.stickyheadersrecyclerview:library): the
 * served 0.4.3 is built on the support library's RecyclerView, and jetifying one small AAR would add a
 * rewriting tool and step to the build. Puts each group's header view above the group's first item, and
 * keeps the header of the topmost group stuck to the top of the list until the next header pushes it up.
 */
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Each group's first item gets top space equal to its header's height, and headers are drawn over
 * the list with the topmost pinned at the top until the next group's header pushes it up. Header
 * views are built, bound, measured and cached once per header id, so changed header content shows
 * only after invalidateHeaders. Layout here is vertical only, offset by the list's left padding.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyRecyclerHeadersAdapter adapter;
    private final Map<Long, View> headers = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (startsGroup(position)) outRect.top = header(parent, position).getHeight();
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) continue;
            View header = header(parent, position);
            int top = child.getTop() - header.getHeight();
            if (i == 0) {
                top = startsGroup(position) ? Math.max(0, top) : 0;
                View next = nextGroupStart(parent, i);
                if (next != null) {
                    int nextTop = next.getTop() - header(parent, parent.getChildAdapterPosition(next)).getHeight();
                    top = Math.min(top, nextTop - header.getHeight());
                }
            } else if (!startsGroup(position)) {
                continue;
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private View nextGroupStart(RecyclerView parent, int from) {
        for (int i = from + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (startsGroup(parent.getChildAdapterPosition(child))) return child;
        }
        return null;
    }

    private boolean startsGroup(int position) {
        if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) return false;
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int height = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), height);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, header);
        }
        return header;
    }
}
