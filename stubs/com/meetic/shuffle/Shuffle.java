/*
 * Stand-in for Meetic's Shuffle (com.meetic.shuffle:shuffle, with Dragueur): Maven Central does not serve
 * it. A stack of cards: it shows the adapter's card for the current position (positions count on past the
 * last card and wrap around), and a card leaves left, right, up or down when swiped by code or dragged by
 * a quarter of the view, after which the listeners hear where it went and the next card shows. revert()
 * brings the last card back.
 */
package com.meetic.shuffle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meetic.dragueur.Direction;
import com.meetic.dragueur.DraggableView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one card at a time, bound from the adapter's item at position modulo its count, so
 * positions keep rising past the last card and wrap. An exit, whether from code or from a release
 * after a drag beyond a quarter of the width or height, waits the given duration through
 * postDelayed. It then advances position, notifies the listeners and shows a freshly created
 * holder.
 */
public class Shuffle extends FrameLayout {

    public interface Listener {
        void onViewChanged(int position);

        void onScrollStarted();

        void onScrollFinished();

        void onViewExited(DraggableView draggableView, Direction direction);

        void onViewScrolled(DraggableView draggableView, float percentX, float percentY);
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private Shuffle shuffle;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            if (shuffle != null) shuffle.showCard();
        }
    }

    private final DraggableView card;
    private final List<Listener> listeners = new ArrayList<>();
    private Adapter<ViewHolder> adapter;
    private int position;
    private boolean updating;
    private float downX;
    private float downY;

    public Shuffle(Context context, AttributeSet attrs) {
        super(context, attrs);
        card = new DraggableView(context);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public void setShuffleAdapter(Adapter<? extends ViewHolder> shuffleAdapter) {
        if (adapter != null) adapter.shuffle = null;
        adapter = (Adapter<ViewHolder>) shuffleAdapter;
        if (adapter != null) adapter.shuffle = this;
        position = 0;
        showCard();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isUpdating() {
        return updating;
    }

    public int getCurrentAdapterPosition() {
        return position;
    }

    public void swipeLeft(int duration) {
        exit(Direction.LEFT, duration);
    }

    public void swipeRight(int duration) {
        exit(Direction.RIGHT, duration);
    }

    public void swipeTop(int duration) {
        exit(Direction.TOP, duration);
    }

    public void revert(int duration) {
        if (updating || position == 0) return;
        position--;
        showCard();
        for (Listener listener : listeners) listener.onViewChanged(position);
    }

    private void exit(Direction direction, int duration) {
        if (updating || adapter == null || adapter.getItemCount() == 0) return;
        updating = true;
        for (Listener listener : listeners) listener.onScrollStarted();
        postDelayed(() -> {
            position++;
            updating = false;
            for (Listener listener : listeners) listener.onScrollFinished();
            for (Listener listener : listeners) listener.onViewExited(card, direction);
            showCard();
            for (Listener listener : listeners) listener.onViewChanged(position);
        }, duration);
    }

    void showCard() {
        card.removeAllViews();
        if (adapter == null || adapter.getItemCount() == 0) return;
        int adapterPosition = position % adapter.getItemCount();
        ViewHolder holder = adapter.onCreateViewHolder(card, adapter.getItemViewType(adapterPosition));
        adapter.onBindViewHolder(holder, adapterPosition);
        card.addView(holder.itemView);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        return event.getAction() == MotionEvent.ACTION_MOVE
                && Math.max(Math.abs(event.getX() - downX), Math.abs(event.getY() - downY)) > getWidth() / 16f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            for (Listener listener : listeners) listener.onViewScrolled(card, dx / getWidth(), dy / getHeight());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(dx) > getWidth() / 4f) exit(dx < 0 ? Direction.LEFT : Direction.RIGHT, 0);
            else if (Math.abs(dy) > getHeight() / 4f) exit(dy < 0 ? Direction.TOP : Direction.BOTTOM, 0);
        }
        return true;
    }
}
