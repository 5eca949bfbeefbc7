/*
 * Settings screen with three tip entries; each opens its own tutorial activity and records a
 * matching analytics event. Clicks reach onFeedClick, onPeopleClick and onSwipeClick through the
 * binding, which is attached in onCreateView and released in onDestroyView.
 */
package com.renlenor.mybuilder.features.settings;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.AnalyticsManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.features.news_feed.NewsFeedTutorialActivity;
import com.renlenor.mybuilder.features.people_feed.ContactsTutorialActivity;
import com.renlenor.mybuilder.features.swipe_contacts.SwipePeopleTutorialActivity;

public class QuickTipsFragment extends BaseFragment {
    /**
     * Holds the binding from onCreateView; onDestroyView uses it to detach the click listeners.
     */
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quick_tips, container, false);

        // Binding here wires all three click handlers; they stay live until onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);

        setHasOptionsMenu(true);

        updateMenu(rootView, LocalizationManager.translate(getString(R.string.settings_quick_tips)));
        return rootView;
    }

    @OnClick(R.id.feed)
    public void onFeedClick(View view) {
        // The tutorial opens first, then the feed event is recorded; the clicked view is not used.
        startActivity(new Intent(getContext(), NewsFeedTutorialActivity.class));

        AnalyticsManager.INSTANCE.settingsQuickFeed();
    }

    @OnClick(R.id.people)
    public void onPeopleClick(View view) {
        startActivity(new Intent(getContext(), ContactsTutorialActivity.class));

        AnalyticsManager.INSTANCE.settingsQuickPeople();
    }

    @OnClick(R.id.swipe)
    public void onSwipeClick(View view) {
        startActivity(new Intent(getContext(), SwipePeopleTutorialActivity.class));

        AnalyticsManager.INSTANCE.settingsQuickSwipe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the three click listeners; call it only once per bind.
        mUnbinder.unbind();
    }
}
