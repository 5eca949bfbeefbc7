/*
 * Tests the news feed screens under Robolectric against the stub server: the Feed tab of the main
 * screen with its reminders tab and row taps, the per-contact interaction list, the feed filter,
 * the first-start tutorial and the social blog feed. Helpers open the Feed tab once a page of an
 * exact size has loaded, lay out the RecyclerView by hand to read row headers, and open the filter
 * screen from the toolbar. Started screens are taken as intents and launched through AppStart, and
 * each wait polls with AppStart.await. The filter test relies on settings surviving a fresh login,
 * which it does between its steps.
 */
package com.renlenor.mybuilder.features.news_feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.media_list.MediaScreens;
import com.renlenor.mybuilder.features.news_feed.data.Message;
import com.renlenor.mybuilder.features.contacts.ContactDetailActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.MainScreenTest;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /**
     * JUnit needs rule fields to be public. This rule gives each test the stub server's data.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** The Feed tab of the main screen, once its first page has arrived. */
    private static Fragment feed(MainActivity main, int rows) throws Exception {
        // Waits for an exact row count and for the loading indicator to be hidden, so callers only
        // get the feed once a page has fully arrived. A count of 0 is used when the feed has been
        // emptied by the filter.
        Fragment feed = MainScreenTest.tab(main, MainPagerAdapter.FEED);
        RecyclerView list = feed.getView().findViewById(R.id.news_feed_recycler_view);
        AppStart.await(() -> list.getAdapter().getItemCount() == rows
                && !feed.getView().findViewById(R.id.news_feed_loading).isShown());
        return feed;
    }

    private static String header(RecyclerView list, int position) {
        // The list is measured and laid out by hand in a tall 1000 by 4000 box, so the
        // RecyclerView binds holders without a real window. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.news_feed_item_header)).getText().toString();
    }

    /** The filter screen, opened from the feed's toolbar. */
    private static Activity openFilter(MainActivity main, Fragment feed) throws Exception {
        ((Toolbar) feed.getView().findViewById(R.id.news_feed_toolbar)).getMenu()
                .performIdentifierAction(R.id.action_filter_done, 0);
        // The toolbar action starts the filter screen. Its intent is taken from the main screen
        // and the screen is launched by hand.
        return AppStart.start(AppStart.started(main));
    }

    @Test
    public void theFeedTabListsTheMessagesItsRemindersTabTheRemindersAndATapOpensTheContact() throws Exception {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = MainScreenTest.loggedIn();
        // The screens started at launch are read here, before the taps whose started screens are
        // checked with AppStart.started.
        MainScreenTest.startedScreens(main);
        Fragment feed = feed(main, 4);
        RecyclerView list = feed.getView().findViewById(R.id.news_feed_recycler_view);
        assertEquals("Alice Hart viewed", header(list, 0));

        // The first message opens the contact it is about and passes contact id 101.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent contact = AppStart.started(main);
        assertEquals(ContactDetailActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals("101", contact.getStringExtra(ContactDetailActivity.ARGS_CONTACT_ID));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second message is about an asset; its screen is started by hand and must show the
        // asset's title.
        Activity asset = AppStart.start(AppStart.started(main));
        AppStart.await(() -> MediaScreens.shows(asset.getWindow().getDecorView(), "Shake poster"));

        TabLayout tabs = feed.getView().findViewById(R.id.news_feed_tab_layout);
        // The reminders tab reuses the same RecyclerView, so the list reference above now holds
        // the single reminder.
        tabs.getTabAt(NewsFeedFragment.POSITION_REMINDERS_TAB).select();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Follow up with Bob Cole", header(list, 0));
    }

    @Test
    public void theInteractionListShowsWhatTheMessagesContactDidOrThatThereIsNothing() throws Exception {
        // Only the stored site and distributor IDs are needed, because the interaction screen is
        // started directly without the main screen.
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        Activity alice = interactions("101");
        RecyclerView list = alice.findViewById(R.id.rvActions);
        // On the server, contact 101 has two actions.
        AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        Activity carla = interactions("103");
        // Contact 103 has none: the empty container shows and no adapter is set on the list.
        AppStart.await(() -> carla.findViewById(R.id.rlEmptyContainer).isShown());
        assertNull(((RecyclerView) carla.findViewById(R.id.rvActions)).getAdapter());
    }

    private static Activity interactions(String contactId) throws Exception {
        // The message's names depend on the contact id: one pair for 101 and the other pair for
        // any other id. The other fields are fixed.
        Message message = new Message("asset_view", contactId, "Viewed Shake poster", "2026-12-17T15:30:00+0000",
                contactId.equals("101") ? "Alice" : "Carla", contactId.equals("101") ? "Hart" : "Diaz", "A");
        return AppStart.start(new Intent(App.getInstance(), InteractionListActivity.class)
                .putExtra(InteractionListActivity.EXTRA_MESSAGE, message));
    }

    @Test
    public void theFilterHidesTheKindsTurnedOffUntilTheFeedIsEmpty() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        MainScreenTest.startedScreens(main);
        Fragment feed = feed(main, 4);
        // Turning off the second switch removes that kind of message. The feed is then reopened
        // with a fresh login to see the change.
        ViewGroup switches = openFilter(main, feed).findViewById(R.id.recycler_view);
        ((CompoundButton) switches.getChildAt(1)).setChecked(false);

        main = MainScreenTest.loggedIn();
        MainScreenTest.startedScreens(main);
        // Worked counts: four rows drop to one, so three of the four messages were of the kind
        // that was switched off.
        feed = feed(main, 1);
        assertFalse(feed.getView().findViewById(R.id.news_feed_empty).isShown());
        switches = openFilter(main, feed).findViewById(R.id.recycler_view);
        ((CompoundButton) switches.getChildAt(0)).setChecked(false);

        // With the first kind also off, nothing is left. The feed shows its empty state with the
        // no-actions title.
        feed = feed(MainScreenTest.loggedIn(), 0);
        assertTrue(feed.getView().findViewById(R.id.news_feed_empty).isShown());
        assertEquals(App.getInstance().getString(R.string.news_no_actions),
                ((TextView) feed.getView().findViewById(R.id.empty_title)).getText().toString());
    }

    @Test
    public void theTutorialShowsOnceAfterTheFirstStartAndGotItClosesIt() throws Exception {
        MainActivity main = MainScreenTest.loggedIn();
        Intent tutorial = null;
        // Reads every started screen and keeps the last tutorial intent, skipping the other
        // started screens.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(NewsFeedTutorialActivity.class.getName())) tutorial = i;
        Activity screen = AppStart.start(tutorial);
        // The tutorial pager has four pages, and Got it closes the screen.
        assertEquals(4, ((ViewPager) screen.findViewById(R.id.view_pager)).getAdapter().getCount());
        screen.findViewById(R.id.got_it_button).performClick();
        assertTrue(screen.isFinishing());

        // A second start does not show the tutorial again.
        assertFalse(MainScreenTest.startedScreens(MainScreenTest.loggedIn()).contains(NewsFeedTutorialActivity.class.getName()));
    }

    @Test
    public void theSocialFeedScreenShowsTheBlogsPostsNewestFirst() throws Exception {
        // Unlike the other tests, this one runs a full login. It then waits for the blog URL that
        // the login stores before opening the social screen.
        AppStart.logIn("starter", "start1234");
        AppStart.await(() -> AppConfigManager.BLOG_URL() != null);
        Activity social = AppStart.start(new Intent(App.getInstance(), NewsFeedSocialActivity.class));
        RecyclerView list = social.findViewById(R.id.news_feed_recycler_view);
        // The social list is laid out by hand, as in header, once both posts have arrived.
        AppStart.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        // Newest first: the first row holds the latest post, and the empty view stays hidden.
        assertEquals("Winter team call recap", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.social_item_text)).getText().toString());
        assertFalse(social.findViewById(R.id.news_feed_empty).isShown());
    }
}
