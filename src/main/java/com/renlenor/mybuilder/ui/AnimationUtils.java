/*
 * Plays a one-time pull-to-refresh hint over a screen: four tutorial views found under the root
 * view passed to the constructor slide down, move back up and fade out, while an icon spins and
 * pulses gray. animatePullToRefresh is the entry point; it keeps a counter per name in the shared
 * preferences and starts the sequence only on the second call for that name. The stages are
 * chained through end listeners on animations held in fields, so clear can detach and cancel all
 * of them and drop the view references.
 */
package com.renlenor.mybuilder.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.SharedPreferencesManager;

public class AnimationUtils {
    /**
     * These stay null until animateTutorial first runs; clear checks each one before cancelling
     * it.
     */
    private RotateAnimation rotate;
    private ValueAnimator colorAnim;
    private TranslateAnimation animRefresh;
    private TranslateAnimation animRefreshBack;
    private AlphaAnimation opaqueToAlphaAnimation;
    private AlphaAnimation alphaToOpaqueAnimation;


    /**
     * Root view given to the constructor; its context supplies the preferences, the screen height
     * and the gray color, and clear sets it to null.
     */
    private View view;
    private FrameLayout tutorialFrame;
    private ImageView tutorialImage;
    private TextView tutorialText;
    private LinearLayout tutorialPullToRefresh;

    /**
     * Each id missing from the layout leaves its field null, and animateTutorial then returns
     * without showing anything.
     */
    public AnimationUtils(View view) {
        this.view = view;
        tutorialFrame = view.findViewById(R.id.tutorial_refresh);
        tutorialImage = view.findViewById(R.id.tutorial_refresh_image);
        tutorialText = view.findViewById(R.id.tutorial_text);
        tutorialPullToRefresh = view.findViewById(R.id.tutorial_pulltorefresh);
    }

    /**
     * Listeners are detached before each cancel because cancelling a running animation reports its
     * end, which would otherwise start the next stage or hide views.
     */
    public void clear() {
        if (animRefreshBack != null) {
            animRefreshBack.setAnimationListener(null);
            animRefreshBack.cancel();
        }
        if (opaqueToAlphaAnimation != null) {
            opaqueToAlphaAnimation.setAnimationListener(null);
            opaqueToAlphaAnimation.cancel();
        }
        if (animRefresh != null) {
            animRefresh.setAnimationListener(null);
            animRefresh.cancel();
        }
        if (alphaToOpaqueAnimation != null) {
            alphaToOpaqueAnimation.setAnimationListener(null);
            alphaToOpaqueAnimation.cancel();
        }
        if (rotate != null) {
            rotate.setAnimationListener(null);
            rotate.cancel();
        }
        if (colorAnim != null) {
            colorAnim.cancel();
        }
        // These cancel property animators started through animate(), which the view animations
        // above do not cover.
        tutorialFrame.animate().cancel();
        tutorialText.animate().cancel();
        tutorialImage.animate().cancel();
        tutorialPullToRefresh.animate().cancel();



        // With the references gone, a later animateTutorial call stops at its null checks.
        tutorialFrame = null;
        tutorialImage = null;
        tutorialText = null;
        tutorialPullToRefresh = null;
        view = null;
    }

    private void animateTutorial() {
        if (view == null)
            return;

        // The slide distance is an eighth of the screen height, for example 240 px on a 1920 px
        // screen.
        final int offset = AnimationUtils.getScreenHeight(view.getContext()) / 8;

        if (tutorialFrame == null || tutorialImage == null || tutorialText == null || tutorialPullToRefresh == null) {
            return;
        }

        tutorialFrame.setVisibility(View.VISIBLE);
        tutorialImage.setVisibility(View.VISIBLE);
        tutorialText.setVisibility(View.VISIBLE);
        tutorialPullToRefresh.setVisibility(View.VISIBLE);

        // Spins the icon about its center once per second; a repeat count of 10 gives 11 turns in
        // total.
        rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(10);
        tutorialImage.startAnimation(rotate);

        alphaToOpaqueAnimation = new AlphaAnimation(0f, 1f);
        alphaToOpaqueAnimation.setDuration(1000);
        alphaToOpaqueAnimation.setFillAfter(true);
        tutorialPullToRefresh.startAnimation(alphaToOpaqueAnimation);

        // Tint alpha rises from 0 to 1 and back, one second each way, until clear cancels it.
        colorAnim = ObjectAnimator.ofFloat(0f, 1f);
        colorAnim.addUpdateListener( animator -> {
            final float amount = (Float) animator.getAnimatedValue();
            final int color = adjustAlpha(ContextCompat.getColor(view.getContext(), R.color.gray), amount);
            tutorialImage.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            // At exactly zero the filter is removed, so the icon shows its own colors between
            // pulses.
            if(amount == 0.0) {
                tutorialImage.setColorFilter(null);
            }
        });
        colorAnim.setDuration(1000);
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim.start();

        // Stage one slides the frame and text down by offset over one second, and fill-after keeps
        // them there.
        animRefresh = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, offset);
        animRefresh.setDuration(1000);
        animRefresh.setFillAfter(true);

        // Final stage: after a two-second wait the row fades out over one second, and its end
        // listener hides all four views.
        opaqueToAlphaAnimation = new AlphaAnimation(1f, 0f);
        opaqueToAlphaAnimation.setDuration(1000);
        opaqueToAlphaAnimation.setFillAfter(true);
        opaqueToAlphaAnimation.setStartOffset(2000);

        opaqueToAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutorialFrame.setVisibility(View.GONE);
                tutorialImage.setVisibility(View.GONE);
                tutorialText.setVisibility(View.GONE);
                tutorialPullToRefresh.setVisibility(View.GONE);
                tutorialPullToRefresh.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Stage two moves the frame and text from offset below to offset above their place, so
        // with a 240 px offset they travel 480 px.
        animRefreshBack = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, offset,
                Animation.ABSOLUTE, -offset);
        animRefreshBack.setDuration(1000);
        animRefreshBack.setFillAfter(true);
        animRefreshBack.setStartOffset(2000);

        animRefresh.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tutorialFrame.setTranslationY(tutorialFrame.getTranslationY());
                tutorialText.setTranslationY(tutorialText.getTranslationY());
                // Runs when stage one ends, about one second in; the fade and the upward slide
                // both wait two seconds, so the views are hidden near four seconds.
                tutorialPullToRefresh.startAnimation(opaqueToAlphaAnimation);
                tutorialFrame.startAnimation(animRefreshBack);
                tutorialText.startAnimation(animRefreshBack);
                rotate.cancel();
                rotate.reset();
                // The reset spin gets the same delay, so it restarts together with the upward
                // slide.
                rotate.setStartOffset(2000);
                tutorialImage.startAnimation(rotate);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tutorialFrame.startAnimation(animRefresh);
        tutorialText.startAnimation(animRefresh);
    }

    /**
     * Counts the openings of a resource in the preferences and animates the tutorial on the second one
     * @param preferenceName the name of the resource
     */
    public void animatePullToRefresh(String preferenceName) {
        // The first call for a name reads 0, skips the tutorial and stores 1; the second reads 1,
        // animates and stores 2; every later call only increments the counter.
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(view.getContext());
        int resourseOpens = prefs.getInt("AppPreferences", preferenceName, 0);
        if (resourseOpens == 1) {
            animateTutorial();
        }
        prefs.change("AppPreferences", preferenceName, ++resourseOpens);
    }

    /**
     * Adjust the alpha of a given color
     * @param color the color to be changed
     * @param factor the amount to adjust the change
     * @return the new color
     */
    private static int adjustAlpha(@ColorInt int color, float factor) {
        // Only alpha is scaled and rounded: alpha 255 with factor 0.5 becomes round(127.5) = 128,
        // and red, green and blue pass through unchanged.
        final int alpha = Math.round(Color.alpha(color) * factor);
        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Get the height of the screen
     * @return the screen height in pixels
     */
    private static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Stop animations on a given array of views
     * @param views the views to stop the animations
     */
    public static void clearAnimations(View[] views) {
        // A null array and null entries are skipped; only animators started through animate() are
        // cancelled.
        if (views != null) {
            for (View view : views) {
                if (view != null)
                    view.animate().cancel();
            }
        }
    }
}
