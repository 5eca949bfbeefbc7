/*
 * Shows a swipeable gallery of a lesson carousel's images. onCreate reads a LessonCarousel parcel
 * and a starting index from the launching Intent, copies the images into a list for
 * ImageGalleryAdapter, and opens the ViewPager at that index. The toolbar takes its colours from
 * ThemeManager and a translated title, and its home button goes back with a slide animation.
 * ButterKnife fills the view fields, so bind must run after setContentView and before initToolbar
 * touches them.
 */
package com.renlenor.mybuilder.features.image_viewer;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.learn.models.LessonCarousel;
import com.renlenor.mybuilder.features.learn.models.LessonImage;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.teamneolife.R;

import java.util.ArrayList;

public class ImageGalleryActivity extends BaseActivity {

    /**
     * Key for the Parcelable LessonCarousel whose images are shown; onCreate reads it with no null
     * check, so it must be present in the Intent.
     */
    public static final String EXTRA_LESSON_CAROUSEL = "extra:image:collection";
    public static final String EXTRA_CURRENT_ITEM = "extra:current:item";

    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    @BindView(com.renlenor.mybuilder.R.id.toolbar_divider)
    View vToolbarDivider;
    @BindView(com.renlenor.mybuilder.R.id.vpGallery)
    ViewPager vpGallery;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renlenor.mybuilder.R.layout.fragment_gallery_viewer);

        ButterKnife.bind(this);
        initToolbar();
        final LessonCarousel lesson = getIntent().getParcelableExtra(EXTRA_LESSON_CAROUSEL);
        // The carousel's images are copied into a new list owned by the adapter.
        final ArrayList<LessonImage> items = new ArrayList<LessonImage>() {{
            addAll(lesson.getImages());
        }};

        final ImageGalleryAdapter adapter = new ImageGalleryAdapter(items);
        this.vpGallery.setAdapter(adapter);
        // 24 dp gap between pages, converted to pixels so it stays the same physical width across
        // screen densities.
        this.vpGallery.setPageMargin(Utils.dpToPx(24));

        // Opens on the first page when the caller passes no index.
        final int start = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        this.vpGallery.setCurrentItem(start);
    }

    /**
     * Toolbar and divider share the app background colour so they read as one bar;
     * Color.parseColor throws IllegalArgumentException if a theme string is not a parseable
     * colour.
     */
    private void initToolbar() {
        this.vToolbarDivider.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        this.mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        this.mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.gallery)));
        this.mToolbar.setTitleTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));
        // Registering the toolbar as the action bar is what routes its home button to
        // onOptionsItemSelected.
        setSupportActionBar(this.mToolbar);
        // The toolbar may have no navigation icon, so it is only tinted when one exists.
        if (this.mToolbar.getNavigationIcon() != null) {
            this.mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.M_ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Set right after onBackPressed so the closing screen slides out to the right instead
            // of using the default transition.
            overridePendingTransition(com.renlenor.mybuilder.R.anim.slide_in_left,
                    com.renlenor.mybuilder.R.anim.slide_out_right);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
