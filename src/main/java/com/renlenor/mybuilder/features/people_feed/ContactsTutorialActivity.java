/*
 * Shows a swipeable tutorial of translated text pages under a translated title. A dot indicator,
 * tinted in the theme's accent colour, tracks the page, and a button closes the screen. The pager
 * adapter builds each page on demand as a plain centred TextView, taking its text from PAGES by
 * position, and removes that view when the pager drops it. ButterKnife binds the three views, so
 * bind has to run after setContentView and before any of them is used.
 */
package com.renlenor.mybuilder.features.people_feed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The contacts tutorial: a few pages on syncing, marking and reaching contacts.
 */
public class ContactsTutorialActivity extends BaseActivity {

    /**
     * String resource ids in page order; the array length is the page count and each index is a
     * pager position.
     */
    private static final int[] PAGES = {R.string.contacts_tutorial_sync, R.string.contacts_tutorial_mark, R.string.contacts_tutorial_reach};

    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.title) TextView mTitle;
    @BindView(R.id.indicator) CirclePageIndicator mCirclePageIndicator;

    /**
     * Opens the tutorial; it takes no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactsTutorialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_tutorial);
        ButterKnife.bind(this);

        mTitle.setText(LocalizationManager.translate(getString(R.string.contacts_tutorial_title)));
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The key object returned by instantiateItem is the page view itself, so an
                // identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setGravity(Gravity.CENTER);
                page.setText(LocalizationManager.translate(getString(PAGES[position])));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Attached after setAdapter, because the indicator takes its page count from the pager's
        // adapter.
        mCirclePageIndicator.setViewPager(mViewPager);
        mCirclePageIndicator.setFillColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
    }

    @OnClick(R.id.got_it_button)
    public void onGotItClick(View view) {
        finish();
    }
}
