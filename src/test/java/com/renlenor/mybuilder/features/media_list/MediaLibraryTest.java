/*
 * Drives the media library end to end under Robolectric against the stub server. Each test logs in
 * with a stored session through MediaScreens, waits for the Media tab's sections, then taps, types
 * or calls screen methods and polls until the app reaches the expected state. Waiting goes through
 * MediaScreens.await, which idles the main looper and then polls a condition, so no assertion runs
 * before the app's background work lands. Screens the app starts are taken as intents and launched
 * by hand through MediaScreens.start, and results between screens are handed back with
 * receiveResult. Changes the app sends to the server are checked by reading the stub server's seed
 * data.
 */
package com.renlenor.mybuilder.features.media_list;

import static com.renlenor.mybuilder.features.media_list.MediaScreens.await;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.awaitStarted;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.find;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.logInToMain;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.media;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.shows;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.BannerToolsPagerViewHolder;
import com.renlenor.mybuilder.features.localization_settings.LocalizationActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;
import com.renlenor.mybuilder.features.media_list.viewholders.AssetPreferenceViewHolder;
import com.renlenor.mybuilder.features.media_list.viewholders.SampleViewHolder;
import com.renlenor.mybuilder.features.search_assets.SearchActivity;
import com.renlenor.mybuilder.features.search_assets.SearchFragment;
import com.renlenor.mybuilder.features.view_all.ViewAllAssetsFragment;
import com.renlenor.mybuilder.features.view_all.ViewAllFilterFragment;
import com.renlenor.mybuilder.helpers.LanguagePickActivity;
import com.renlenor.mybuilder.helpers.MarketPickActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.renlenor.mybuilder.App;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import org.robolectric.fakes.RoboMenuItem;

/** The asset library, from the Media tab of the main screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {

    /**
     * JUnit needs rule fields to be public. Tests read the changes the app sent back out of
     * server.server.seed.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Scrolling only requests a layout, so the holder may not exist yet. The method waits, with
     * the main looper idled inside await, until a holder is bound for that adapter position, then
     * looks it up again and returns it.
     */
    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void browseShowsTheSectionsBannersAndSamplesWithTheCredits() {
        MediaFragment media = media(logInToMain());
        RecyclerView sections = media.getView().findViewById(R.id.recycler_view);

        // Adapter position 0 is the banner pager, and the welcome banner's text must be visible
        // somewhere in the list.
        assertTrue(holderAt(sections, 0) instanceof BannerToolsPagerViewHolder);
        assertTrue(shows(sections, "Welcome to the team"));
        SampleViewHolder samples = null;
        // Searches from position 1 for the first sample row and stops as soon as one is found, so
        // only the first sample section's credits are checked.
        for (int i = 1; i < sections.getAdapter().getItemCount() && samples == null; i++) {
            if (holderAt(sections, i) instanceof SampleViewHolder) samples = (SampleViewHolder) holderAt(sections, i);
        }
        assertEquals("2", samples.credits.getText().toString());
        assertTrue(shows(samples.itemView, "Shake sample pack"));
    }

    @Test
    public void reorderedAndHiddenSectionsAreSavedOnTheServer() {
        MediaFragment media = media(logInToMain());
        // The edit button starts the section preferences screen. Robolectric does not launch it,
        // so its intent is taken from the activity and started by hand.
        media.getView().findViewById(R.id.edit_view).performClick();
        Intent started = awaitStarted(media.getActivity());
        AssetPreferencesActivity preferences = (AssetPreferencesActivity) MediaScreens.start(started);
        RecyclerView list = preferences.findViewById(R.id.rvPreferences);
        // At least two rows must exist before the move below, which swaps the rows at positions 0
        // and 1.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);

        ((com.renlenor.mybuilder.ui.DragAndDropAdapter) list.getAdapter()).onItemMove(0, 1);
        ((AssetPreferenceViewHolder) holderAt(list, 1)).toggle.setChecked(false);
        // Going back is what sends the new order. The assertions below only pass once it has
        // reached the server.
        preferences.onBackPressed();

        // The object is read once and then polled, because the await re-reads the same live
        // JsonObject. The key is the distributor ID 1001 that logInToMain stores.
        JsonObject saved = server.server.seed("media").getAsJsonObject("user_sections");
        await(() -> saved.getAsJsonArray("1001").size() > 0);
        JsonArray order = saved.getAsJsonArray("1001");
        // Worked case: sections 1,2 are moved to 2,1, then the switch at position 1 (now section
        // 1) is turned off. The saved order is therefore id 2 then id 1, with id 1 disabled.
        assertEquals("2", order.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1", order.get(1).getAsJsonObject().get("id").getAsString());
        assertFalse(order.get(1).getAsJsonObject().get("is_enabled").getAsBoolean());
        // The media list is also flagged to refresh after the saved change.
        assertTrue(AppConfigManager.getInstance().isRefreshMedia());
    }

    @Test
    public void viewAllFiltersTheSectionByTag() {
        MainActivity main = logInToMain();
        MediaFragment media = media(main);
        // This is the section title's TextView; its parent row holds that section's view-all
        // button.
        View videosRow = view(media.getView(), "Videos");
        ((View) videosRow.getParent()).findViewById(R.id.view_all).performClick();

        ViewAllAssetsFragment viewAll = find(main, ViewAllAssetsFragment.class);
        RecyclerView assets = viewAll.getView().findViewById(R.id.recycler_view);
        // An untagged asset of the section shows before filtering, so the later check that it is
        // gone proves the filter acted.
        await(() -> shows(assets, "Morning routine"));

        // The filter item is passed straight to the fragment as a fake menu item instead of
        // through a toolbar tap.
        viewAll.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        ViewAllFilterFragment filter = find(main, ViewAllFilterFragment.class);
        RecyclerView tags = filter.getView().findViewById(R.id.recyclerview_tags);
        // Once the tag is listed, its row, which is the label's grandparent, is tapped to apply
        // the filter.
        await(() -> shows(tags, "Events"));
        ((View) view(tags, "Events").getParent().getParent()).performClick();
        // Both conditions must hold in the same list: the tagged asset appears and the untagged
        // one is gone.
        await(() -> shows(assets, "Event highlights") && !shows(assets, "Morning routine"));
    }

    /** The view-all list shows again when the media tab comes back and its view is rebuilt. */
    @Test
    public void viewAllShowsItsAssetsAgainWhenTheMediaTabComesBack() {
        MainActivity main = logInToMain();
        View videosRow = view(media(main).getView(), "Videos");
        ((View) videosRow.getParent()).findViewById(R.id.view_all).performClick();
        ViewAllAssetsFragment viewAll = find(main, ViewAllAssetsFragment.class);
        RecyclerView assets = viewAll.getView().findViewById(R.id.recycler_view);
        await(() -> shows(assets, "Morning routine"));

        // The pages change without smooth scrolling. Leaving the Media tab destroys the view-all
        // fragment's view, which the first await checks by waiting for getView to be null.
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(MainPagerAdapter.BUSINESS, false);
        await(() -> viewAll.getView() == null);
        // Returning rebuilds the view on the same fragment instance.
        pager.setCurrentItem(MainPagerAdapter.MEDIA, false);
        // The list is looked up again from the new view, because the earlier assets reference
        // belongs to the destroyed view.
        await(() -> viewAll.getView() != null && shows(viewAll.getView().findViewById(R.id.recycler_view), "Morning routine"));
    }

    @Test
    public void searchFindsTheStoredAssetsAndNothingForAnUnknownWord() {
        MediaFragment media = media(logInToMain());
        // The search icon starts the search screen, whose fragment holds both the query box and
        // the results list.
        media.getView().findViewById(R.id.menu_item_search).performClick();
        SearchActivity search = (SearchActivity) MediaScreens.start(awaitStarted(media.getActivity()));
        SearchFragment fragment = find(search, SearchFragment.class);
        RecyclerView results = fragment.getView().findViewById(R.id.search_results_list_view);

        ((EditText) fragment.getView().findViewById(R.id.search_text)).setText("morning");
        // Setting the text alone runs the search, and the stored asset matching the word appears.
        await(() -> shows(results, "Morning routine"));

        ((EditText) fragment.getView().findViewById(R.id.search_text)).setText("zzzz");
        // A word that matches nothing leaves the results list with zero items, not the previous
        // results.
        await(() -> results.getAdapter().getItemCount() == 0);
    }

    /** Left while the markets load: the loading dialog goes with the screen. */
    @Test
    public void leavingTheMarketPickerWhileItLoadsClosesItsDialog() {
        logInToMain();
        // Only create runs, so the screen is still loading its markets when the latest dialog is
        // read.
        ActivityController<MarketPickActivity> markets = Robolectric.buildActivity(MarketPickActivity.class,
                MarketPickActivity.createIntent(App.getInstance(), "1")).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the screen during the load must dismiss the dialog it showed.
        markets.destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void marketAndMediaLanguageChangeFromTheFlag() {
        MediaFragment media = media(logInToMain());
        // The market flag opens the localization screen, which itself starts the market picker at
        // once.
        media.getView().findViewById(R.id.marketLocation).performClick();
        Activity localization = (LocalizationActivity) MediaScreens.start(awaitStarted(media.getActivity()));
        Intent pickMarket = awaitStarted(localization);
        MarketPickActivity markets = (MarketPickActivity) MediaScreens.start(pickMarket);
        ListView marketList = markets.findViewById(R.id.market_list);
        await(() -> marketList.getAdapter() != null && shows(marketList, "Canada"));
        View canada = view(marketList, "Canada");
        // performItemClick needs the row's position in the list as well as its view. Picking a
        // market starts the language picker.
        marketList.performItemClick(canada, marketList.getPositionForView(canada), 0);

        Intent pickLanguage = awaitStarted(markets);
        LanguagePickActivity languages = (LanguagePickActivity) MediaScreens.start(pickLanguage);
        ListView languageList = languages.findViewById(R.id.language_list);
        await(() -> languageList.getAdapter() != null && shows(languageList, "Français"));
        // For this market the picker lists French and not Spanish.
        assertFalse(shows(languageList, "Español"));
        View french = view(languageList, "Français");
        languageList.performItemClick(french, languageList.getPositionForView(french), 0);

        // Robolectric does not deliver results between activities. They are handed back by hand in
        // the app's order: first the language result to the market picker, then the market
        // picker's result to the localization screen.
        shadowOf(markets).receiveResult(pickLanguage, Activity.RESULT_OK, shadowOf(languages).getResultIntent());
        shadowOf(localization).receiveResult(pickMarket, Activity.RESULT_OK, shadowOf(markets).getResultIntent());

        // After both results, market 2 and language fr are stored, a data reset is requested and
        // the localization screen is closing.
        assertEquals("2", AppConfigManager.MARKET_ID());
        assertEquals("fr", AppConfigManager.MEDIA_LANGUAGE_ID());
        assertTrue(AppConfigManager.RESET_DATA());
        assertTrue(localization.isFinishing());
    }
}
