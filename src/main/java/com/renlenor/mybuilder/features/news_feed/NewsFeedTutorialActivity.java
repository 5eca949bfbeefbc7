/*
 * Runs a four-page tutorial in a ViewPager whose pages animate mock list items and then advance
 * the pager on their own. Each page rewrites a shared title TextView on the activity as the
 * tutorial moves on. The first page drops its items in, jumps to page 1, and through the adapter's
 * fragment map starts the second page's swipe-and-tap animation, which smooth-scrolls to page 2.
 * The third page animates when it becomes visible and, after a color pulse, scrolls to page 3,
 * whose items animate in when shown. Pages reach the activity by casting getActivity(), and the
 * Got it button closes it.
 */
package com.renlenor.mybuilder.features.news_feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.utils.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.HashMap;
import java.util.List;

public class NewsFeedTutorialActivity extends BaseActivity {

    /**
     * The first page waits 2000 + 300 = 2300 ms before leaving, and the third page waits this long
     * before its color pulse. The second page waits half of it, 1000 ms, before sliding back.
     */
    public static final int DELAY_MILLIS = 2000;
    /**
     * Serves two purposes: the per-item stagger unit in the animateWithDelay helpers, and the
     * pause between jumping to page 1 and starting its animation.
     */
    public static final int DEFAULT_START_DELAY = 100;
    public static final int DEFAULT_ANIMATION_DURATION = 300;
    public static final int DEFAULT_SIMPLE_DELAY_BEFORE_ANIMATION = 500;

    /**
     * Shared title that every tutorial page writes to through the activity reference, so the text
     * reflects whichever page last changed it.
     */
    @BindView(com.facebook.R.id.title)
    TextView mTitle;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Launches the tutorial with a plain intent and no extras. Nothing is passed in and nothing
     * comes back.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewsFeedTutorialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_feed_tutorial);
        ButterKnife.bind(this);

        // Created on each onCreate, so the fragment map used by the first page belongs to this
        // adapter instance.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(sectionsPagerAdapter);

        CirclePageIndicator indicator = findViewById(com.renlenor.teamneolife.R.id.indicator);
        indicator.setViewPager(mViewPager);
        // Color.parseColor throws IllegalArgumentException if the theme's accent string is not a
        // color it can parse.
        indicator.setFillColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
    }

    /**
     * Closing the activity ends the tutorial. Each fragment's onDestroyView then cancels its
     * pending animations and callbacks.
     */
    @OnClick(R.id.btn_got_it)
    public void onGotItClick(View v) {
        finish();
    }

    /**
     * Supplies the four tutorial pages in fixed order. It also records the second page so the
     * first page can start that page's animation from outside.
     */
    public static class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds only the instance for position 1, put there each time getItem builds it. A lookup
         * of any other key yields null.
         */
        private HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>(4);

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        private HashMap<Integer, Fragment> getFragmentHashMap() {
            return fragmentHashMap;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for each position 0 to 3. With getCount at 4, the pager never
            // asks for other positions, so the trailing null is not reached through the pager.
            switch (position) {
                case 0:
                    return FirstTutorialScreenFragment.newInstance();
                case 1:
                    SecondTutorialScreenFragment secondTutorialScreenFragment = SecondTutorialScreenFragment.newInstance();
                    // Kept so FirstTutorialScreenFragment's runnable can call animate on this
                    // exact instance. If the pager has not created page 1 yet, that lookup returns
                    // null and the animation is skipped.
                    fragmentHashMap.put(1, secondTutorialScreenFragment);
                    return secondTutorialScreenFragment;
                case 2:
                    return ThirdTutorialScreenFragment.newInstance();
                case 3:
                    return FourthTutorialScreenFragment.newInstance();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public long getItemId(int position) {
            switch (position) {
                case 0:
                    return 0;
                case 1:
                    return 0;
                case 2:
                    return 1;
                case 3:
                    return 2;
                default:
                    return position;
            }
        }
    }

    /**
     * First page: its seven items fall in from above one after another. Then a chain of three
     * posted runnables swaps the title, jumps to page 1 and starts that page's animation. The
     * runnables are fields so onDestroyView can remove them.
     */
    public static class FirstTutorialScreenFragment extends BaseFragment {

        private Runnable mFirstRunnable;
        private Runnable mRunnable;
        private Runnable mSecondRunnable;

        private Unbinder mUnbinder;

        @BindViews({R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item, R.id.fifth_item, R.id.sixth_item, R.id.seventh_item})
        List<View> mViews;

        public static FirstTutorialScreenFragment newInstance() {
            FirstTutorialScreenFragment fragment = new FirstTutorialScreenFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_news_feed_tutorial_first, container, false);
            // The unbinder is kept so onDestroyView can release the bound views after it has
            // finished using mViews.
            mUnbinder = ButterKnife.bind(this, view);

            // Assumes the host is NewsFeedTutorialActivity, since it reads that activity's title
            // field directly.
            NewsFeedTutorialActivity tutorialActivity = (NewsFeedTutorialActivity) getActivity();
            String text = LocalizationManager.translate(getString(R.string.news_tutorial_intro)) + "\n"
                    + LocalizationManager.translate(getString(R.string.news_tutorial_description));
            tutorialActivity.mTitle.setText(text);

            return view;
        }

        @Override
        public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            final int size = mViews.size();
            final NewsFeedTutorialActivity tutorialActivity = (NewsFeedTutorialActivity) getActivity();

            // Third step of the chain. It fetches the second page from the adapter's map and
            // starts its animation, doing nothing if that page has not been built.
            mSecondRunnable = new Runnable() {
                @Override
                public void run() {
                    SecondTutorialScreenFragment secondTutorialScreenFragment = (SecondTutorialScreenFragment) ((SectionsPagerAdapter) tutorialActivity.mViewPager.getAdapter()).getFragmentHashMap().get(1);
                    if (secondTutorialScreenFragment != null) {
                        secondTutorialScreenFragment.animate();
                    }
                }
            };

            mRunnable = new Runnable() {
                @Override
                public void run() {
                    tutorialActivity.mTitle.setText(LocalizationManager.translate(getString(R.string.news_tutorial_swipe)));
                    // false switches pages without a scroll animation, so the second page is in
                    // place before its own animation begins 100 ms later.
                    tutorialActivity.mViewPager.setCurrentItem(1, false);
                    view.postDelayed(mSecondRunnable, DEFAULT_START_DELAY);
                }
            };

            // First step of the chain, run 500 ms after the view is created.
            mFirstRunnable = new Runnable() {
                @Override
                public void run() {
                    // The loop runs from the last item to the first, with delay = size - i. For 7
                    // items, the seventh starts at 1 × 100 × 2 = 200 ms and the first at 7 × 200 =
                    // 1400 ms. So the list fills bottom-up, and the first item finishes at 1700
                    // ms.
                    for (int i = size - 1; i >= 0; i--) {
                        animateWithDelay(mViews.get(i), size - i, null);
                    }
                    // Posts the next step 2300 ms later, which leaves 600 ms after the last item
                    // lands at 1700 ms.
                    view.postDelayed(mRunnable, DELAY_MILLIS + 300);
                }
            };

            view.postDelayed(mFirstRunnable, DEFAULT_SIMPLE_DELAY_BEFORE_ANIMATION);
        }

        private static final int START_TRANSLATION_Y = -600;

        /**
         * Puts the view 600 px above its place and animates it back to 0 over 300 ms with
         * deceleration, after delay × 200 ms. Passing a null listener clears any listener left on
         * this view's animator.
         */
        private static void animateWithDelay(final View view, int delay, final Animator.AnimatorListener listener) {
            final float startY = START_TRANSLATION_Y;
            view.setTranslationY(startY);
            view.animate()
                    .setDuration(DEFAULT_ANIMATION_DURATION)
                    .translationY(0)
                    .setStartDelay(delay * DEFAULT_START_DELAY * 2)
                    .setListener(listener)
                    .withStartAction(new Runnable() {
                        @Override
                        public void run() {
                            // The view is made visible only when its own delay ends. So it does
                            // not appear at its raised offset while waiting.
                            view.setVisibility(View.VISIBLE);
                        }
                    })
                    .setInterpolator(new DecelerateInterpolator());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Each item's pending or running drop-in is cancelled before unbinding, because mViews
            // is nulled by unbind.
            int size = mViews.size();
            for (int i = 0; i < size; i++) {
                mViews.get(i).animate().cancel();
            }

            // Removes all three runnables from the view they were posted on, so none of them fires
            // after the view is gone. Removal needs a non-null view, hence the check.
            if (getView() != null) {
                getView().removeCallbacks(mFirstRunnable);
                getView().removeCallbacks(mSecondRunnable);
                getView().removeCallbacks(mRunnable);
            }

            mUnbinder.unbind();
        }
    }

    /**
     * Second page: it shows the finished list at once. When the first page calls animate, it
     * mimics a swipe on the fifth item, then a tap, then scrolls to page 2.
     */
    public static class SecondTutorialScreenFragment extends BaseFragment {
        /**
         * Index of fifth_item in mViews, the row that is swiped and tapped.
         */
        public static final int VIEW_NUMBER_MARK = 4;
        /**
         * Swipe distance: 42 dp converted to pixels once, when the class is first loaded.
         */
        public static final int DP_OFFSET = Utils.dpToPx(42);
        private Unbinder mUnbinder;

        @BindViews({R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item, R.id.fifth_item, R.id.sixth_item, R.id.seventh_item})
        List<View> mViews;

        public static SecondTutorialScreenFragment newInstance() {
            SecondTutorialScreenFragment fragment = new SecondTutorialScreenFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {

            // This page reuses the first page's layout, which is why it binds the same seven item
            // ids.
            View view = inflater.inflate(R.layout.fragment_news_feed_tutorial_first, container, false);
            mUnbinder = ButterKnife.bind(this, view);

            // All items are shown at once, with no drop-in, so this page starts where the first
            // page's animation ends.
            for (int i = mViews.size() - 1; i >= 0; i--) {
                mViews.get(i).setVisibility(View.VISIBLE);
            }

            NewsFeedTutorialActivity tutorialActivity = (NewsFeedTutorialActivity) getActivity();
            String text = LocalizationManager.translate(getString(R.string.news_tutorial_intro)) + "\n"
                    + LocalizationManager.translate(getString(R.string.news_tutorial_description));
            tutorialActivity.mTitle.setText(text);

            return view;
        }

        /**
         * Runs a timed sequence on the fifth item. After 500 ms it slides the inner row 42 dp
         * right while fading the reminder in, and 1000 ms later slides it back. It then fades the
         * radial in, sets the tap title, flashes the overlay, and 750 ms after that smooth-scrolls
         * to page 2.
         */
        public void animate() {
            final NewsFeedTutorialActivity tutorialActivity = (NewsFeedTutorialActivity) getActivity();
            final View view = mViews.get(VIEW_NUMBER_MARK);
            final View innerView = view.findViewById(R.id.fifth_item_inner);
            final View innerOverlayView = view.findViewById(R.id.fifth_item_inner_overlay);
            final View reminderView = view.findViewById(R.id.reminder);
            // translationXBy is relative, so the later move by -DP_OFFSET returns the row to where
            // this one started.
            innerView
                    .animate()
                    .setStartDelay(DEFAULT_SIMPLE_DELAY_BEFORE_ANIMATION)
                    .translationXBy(DP_OFFSET)
                    .withStartAction(() -> reminderView.animate().alpha(1))
                    .withEndAction(() -> {
                        innerView
                                .animate()
                                .setStartDelay(DELAY_MILLIS / 2)
                                .translationXBy(-DP_OFFSET)
                                .withEndAction(() -> {
                                    // Everything from here runs once the row is back in place,
                                    // after about 500 + 1000 ms plus both slides.
                                    view.findViewById(R.id.radial).animate().alpha(1);

                                    // The title changes only while this fragment is still
                                    // attached. getString needs that, and the activity may be
                                    // finishing by then.
                                    if (tutorialActivity != null && tutorialActivity.mTitle != null && isAdded()) {
                                        tutorialActivity.mTitle.setText(LocalizationManager.translate(getString(R.string.news_tutorial_tap)));
                                    }

                                    // The overlay fades in 750 ms after the title change, over 300
                                    // ms. The fade-out sets no delay or duration of its own, so it
                                    // keeps the ones set on this view's animator.
                                    innerOverlayView
                                            .animate()
                                            .alpha(1)
                                            .setStartDelay(750)
                                            .setDuration(DEFAULT_ANIMATION_DURATION)
                                            .withEndAction(() -> innerOverlayView
                                                    .animate()
                                                    .alpha(0)
                                                    .withEndAction(() -> {
                                                                innerOverlayView.postDelayed(
                                                                        () -> {
                                                                            // Same attachment check before the pager moves to
                                                                            // page 2, since this runs 750 ms after the flash
                                                                            // ends.
                                                                            if (tutorialActivity != null
                                                                                    && tutorialActivity.mViewPager != null
                                                                                    && isAdded()) {
                                                                                tutorialActivity.mViewPager.setCurrentItem(2, true);
                                                                            }
                                                                        },
                                                                        750);
                                                            }
                                                    )
                                            );
                                });
                    });
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Only these two views' animators are cancelled here, before unbind clears mViews.
            mViews.get(VIEW_NUMBER_MARK).findViewById(R.id.fifth_item_inner).animate().cancel();
            mViews.get(VIEW_NUMBER_MARK).findViewById(R.id.fifth_item_inner_overlay).animate().cancel();
            mUnbinder.unbind();
        }

    }

    /**
     * Third page: when it becomes visible, its four items rise in with overshoot. After a delay,
     * the third item's background pulses gray, and when the pulse ends the title changes and the
     * pager scrolls to page 3.
     */
    public static class ThirdTutorialScreenFragment extends BaseFragment {

        @BindViews({R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item})
        List<View> mViews;

        @BindView(R.id.inner_container)
        View vInnerContainer;

        private Unbinder mUnbinder;

        private ObjectAnimator mAnimator;

        public static ThirdTutorialScreenFragment newInstance() {
            ThirdTutorialScreenFragment fragment = new ThirdTutorialScreenFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_news_feed_tutorial_second, container, false);
            mUnbinder = ButterKnife.bind(this, view);
            // The inner container is given a transparent background, so whatever lies behind it
            // shows through.
            vInnerContainer.setBackgroundColor(Color.TRANSPARENT);

            return view;
        }

        /**
         * The pager calls this on visibility changes, possibly before onCreateView. The null
         * mViews check covers that case. Each call with true restarts the item animations and
         * creates a new color animator.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            if (mViews == null) {
                return;
            }

            if (isVisibleToUser) {
                final NewsFeedTutorialActivity tutorialActivity = (NewsFeedTutorialActivity) getActivity();

                // Item i starts after i × 100 ms: 0, 100, 200 and 300 ms for four items. Each
                // rises over 300 + 150 = 450 ms.
                int size = mViews.size();
                for (int i = 0; i < size; i++) {
                    animateWithDelay(mViews.get(i), i);
                }

                // Animates item index 2's background from semi_gray to dark_gray and back.
                mAnimator = ObjectAnimator.ofInt(mViews.get(2), "backgroundColor", new int[]{
                        ContextCompat.getColor(getActivity(), R.color.semi_gray),
                        ContextCompat.getColor(getActivity(), R.color.dark_gray),
                        ContextCompat.getColor(getActivity(), R.color.semi_gray)
                });
                // ARGB evaluation blends each color channel separately. Plain int interpolation
                // would blend the packed value as one number.
                mAnimator.setEvaluator(new ArgbEvaluator());
                // The pulse starts 2000 ms after the page is shown and lasts 600 ms.
                mAnimator.setStartDelay(DELAY_MILLIS);
                mAnimator.setDuration(DEFAULT_ANIMATION_DURATION * 2);
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener runs after the page may have been detached. Without this
                        // check, getString would need a context it no longer has.
                        if (!isAdded()) {
                            return;
                        }
                        tutorialActivity.mTitle.setText(LocalizationManager.translate(getString(R.string.news_tutorial_individual)));
                        tutorialActivity.mViewPager.setCurrentItem(3, true);
                    }
                });
                mAnimator.start();
            }
        }

        /**
         * Positive here, so items rise up from below, unlike the first page's fall from above.
         */
        private static final int START_TRANSLATION_Y = 600;

        /**
         * Offsets the view 600 px down, then moves it back to 0 and alpha 1 with overshoot after
         * delay × 100 ms.
         */
        private static void animateWithDelay(final View view, final int delay) {
            final float startY = START_TRANSLATION_Y;
            view.setTranslationY(startY);
            view.animate()
                    .setDuration(DEFAULT_ANIMATION_DURATION * 1 + DEFAULT_ANIMATION_DURATION / 2)
                    .translationY(0)
                    .alpha(1)
                    .setStartDelay(delay * DEFAULT_START_DELAY)
                    .setInterpolator(new OvershootInterpolator());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            int size = mViews.size();
            for (int i = 0; i < size; i++) {
                mViews.get(i).animate().cancel();
            }
            if (mAnimator != null) {
                // Listeners are removed before end() because end() calls onAnimationEnd. That
                // would otherwise change the title and scroll the pager during teardown.
                mAnimator.removeAllListeners();
                mAnimator.end();
                mAnimator.cancel();
            }

            // Unbinding comes last, because the cancel loop above still reads mViews.
            mUnbinder.unbind();
        }
    }

    /**
     * Fourth and last page: its four items rise in with overshoot each time the page becomes
     * visible. It does not move the pager or change the title.
     */
    public static class FourthTutorialScreenFragment extends BaseFragment {

        @BindViews({R.id.first_item, R.id.second_item, R.id.third_item, R.id.fourth_item})
        List<View> mViews;

        private Unbinder mUnbinder;

        public static FourthTutorialScreenFragment newInstance() {
            FourthTutorialScreenFragment fragment = new FourthTutorialScreenFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.fragment_news_feed_tutorial_third, container, false);
            mUnbinder = ButterKnife.bind(this, view);

            return view;
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            // The pager can report visibility before the views are bound. Until then there is
            // nothing to animate.
            if (mViews == null) {
                return;
            }

            if (isVisibleToUser) {
                // Delays are i × 100 ms, so 0 to 300 ms for four items, each lasting 300 ms.
                int size = mViews.size();
                for (int i = 0; i < size; i++) {
                    animateWithDelay(mViews.get(i), i);
                }
            }
        }

        private static final int START_TRANSLATION_Y = 600;

        /**
         * Same rise-and-fade as the third page's helper, except the duration is 300 ms instead of
         * 450 ms.
         */
        private static void animateWithDelay(final View view, int delay) {
            final float startY = START_TRANSLATION_Y;
            view.setTranslationY(startY);
            view.animate()
                    .setDuration(DEFAULT_ANIMATION_DURATION * 1)
                    .translationY(0)
                    .alpha(1)
                    .setStartDelay(delay * DEFAULT_START_DELAY)
                    .setInterpolator(new OvershootInterpolator());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();

            // Running item animations are cancelled before unbind nulls mViews.
            int size = mViews.size();
            for (int i = 0; i < size; i++) {
                mViews.get(i).animate().cancel();
            }

            mUnbinder.unbind();
        }
    }

}
