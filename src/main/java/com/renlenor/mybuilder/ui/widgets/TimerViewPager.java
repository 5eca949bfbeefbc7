package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import java.util.Timer;
import java.util.TimerTask;

public class TimerViewPager extends ViewPager {

    // Sets the period for automatic ViewPager swipes
    private static final int SWIPE_PERIOD = 4000;

    // Swipe timer
    private Timer mSwipeTimer;

    // Handler for Runnables
    final Handler mHandler = new Handler();

    // Current timer task for swiping
    private TimerTask mTimerTask;

    // Swipe direction of the last user swipe
    boolean mToRight = true;

    // Whether or not swipes should be enabled
    boolean mSwipeActivated = false;


    public TimerViewPager(Context context) {
        super(context);
        init();
    }

    public TimerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void startSwiping() {
        mSwipeActivated = true;
        mSwipeTimer = new Timer();
        mTimerTask = createNewTimerTask();
        mSwipeTimer.schedule(mTimerTask, SWIPE_PERIOD);

    }

    public void stopSwiping() {
        mTimerTask.cancel();
        mSwipeTimer.cancel();
        mSwipeTimer.purge();

    }

    private void init() {
        addOnPageChangeListener(new OnPageChangeListener() {
            private int mPreviousPosition = 0;
            @Override
            public void onPageSelected(int position) {
                if (mSwipeActivated) {
                    // Determine the swipe direction based on the user feedback
                    mToRight = mPreviousPosition <= position;

                    // Restarts the swipe timer
                    stopSwiping();
                    startSwiping();

                    // Adds current position to compare next time if swiping happens again
                    mPreviousPosition = position;
                }
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Empty method
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Empty method
            }
        });
    }

    private TimerTask createNewTimerTask() {
        return new SwipeTask(this);
    }

}
