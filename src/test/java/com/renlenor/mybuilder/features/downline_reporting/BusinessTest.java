/*
 * Robolectric tests of the Business tab. Each test enters the main screen with a stored site and
 * distributor id, or as a guest, opens the tab and waits for its tiles. It then reads the tiles'
 * texts or clicks a tile's button and checks the screen that opens and what it shows. business or
 * businessTab must run first, because they set the main, screen and tiles fields that every later
 * helper reads. Screens are never launched by the framework: next takes the intent the app asked
 * to start, and AppStart.start builds it. Texts are gathered by walking view trees, and each tile
 * is scrolled into view first because the list only holds views near the visible positions. The
 * expected names, volumes and dates come from the stub server's data.
 */
package com.renlenor.mybuilder.features.downline_reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.downline_reporting.activities.DownlineReportingPreferencesActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.LeaderboardViewAllActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.RankAdvancementViewAllActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.RankReportExigoActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardLearnMoreActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardOrderHistoryViewAllActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardPersonallyEnrolledViewAllActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.StandardRankAdvancementViewAllActivity;
import com.renlenor.mybuilder.features.downline_reporting.activities.ViewRankGraphOvDetailActivity;
import com.renlenor.mybuilder.features.downline_reporting.fragments.BusinessFragment;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * The fields main, screen and tiles stay null until business or businessTab has run.
     */
    private MainActivity main;
    private Fragment screen;
    private RecyclerView tiles;

    /** From a stored session to the main screen and its Business tab, once the tiles are shown. */
    private void business() throws Exception {
        // These ids make up the stored session; 1001 is also the distributor id that the autologin
        // URLs carry in the service tests.
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        main = (MainActivity) AppStart.land();
        // After the tab is shown, the queue of started screens is emptied, so next returns only
        // screens opened by later clicks.
        businessTab();
        while (shadowOf(main.getApplication()).getNextStartedActivity() != null) ; // the other tabs' tutorials
    }

    /** The main screen's Business tab, once the tiles are shown. */
    private void businessTab() throws Exception {
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(MainPagerAdapter.BUSINESS).performClick();
        // The fragments are scanned again on every check because the BusinessFragment and its view
        // can appear after the click; if several match, the last one found is kept.
        AppStart.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof BusinessFragment && f.getView() != null) {
                    screen = f;
                    tiles = f.getView().findViewById(R.id.recycler_view);
                }
            }
            // Requiring a child, not just the list, means at least one tile is bound.
            return tiles != null && tiles.getChildCount() > 0;
        });
    }

    /** The next screen the app starts, from any of its screens. */
    private Intent next() throws Exception {
        // peek waits without consuming the intent, then getNextStartedActivity consumes it, so
        // each started screen is handed out once.
        AppStart.await(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    /** The tile shown at position, scrolled to. */
    private View tile(int position) throws Exception {
        // Scrolling only requests the position; a holder exists after the next layout pass, hence
        // the wait, which cannot end for a position beyond the adapter's count.
        tiles.scrollToPosition(position);
        AppStart.await(() -> tiles.findViewHolderForAdapterPosition(position) != null);
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every tile, scrolling through them. */
    private List<String> tileTexts() throws Exception {
        List<String> out = new ArrayList<>();
        // Every adapter position is scrolled to in turn, so off-screen tiles are included; texts
        // follow adapter order, then depth-first order inside a tile.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) texts(tile(i), out);
        return out;
    }

    private static List<String> texts(View view, List<String> out) {
        // isShown is true only when the view and all its ancestors are visible, so hidden labels
        // are left out.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        // Returns the list it was given so calls can nest, as the guest test does with two tiles.
        return out;
    }

    private static View withText(View root, String text) {
        // Depth-first, and the first exact, case-sensitive match wins; null when no TextView has
        // exactly this text.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void dashboardShowsTheTilesOfTheDownline() throws Exception {
        business();
        List<String> texts = tileTexts();
        // containsAll ignores order and counts, so each expected text only has to appear once
        // somewhere among the tiles.
        assertTrue(texts.containsAll(List.of("My status", "Dana Demo", "Bronze", "3/12/2024", "Rank report", "Silver",
                "Additional services", "Back office", "New enrollments", "Jo Meadows", "My volumes", "2,850", "$96.25",
                "Tools", "My autoship", "Daily Greens", "$39.95", "Protein Shake", "$134.40", "100", "Spring event")));
    }

    @Test
    public void tilesSwitchedOffInThePreferencesAreLeftOutAndTheServerKeepsIt() throws Exception {
        business();
        screen.getView().findViewById(R.id.edit_view).performClick();
        Intent edit = next();
        Activity preferences = AppStart.start(edit);
        assertTrue(preferences instanceof DownlineReportingPreferencesActivity);
        RecyclerView rows = preferences.findViewById(R.id.rvWidgets);
        AppStart.await(() -> withText(rows, "My status") != null);
        // The switch sits in the same row as the title, so the title's parent is searched for it.
        View row = (View) withText(rows, "My status").getParent();
        ((Switch) row.findViewById(R.id.switch_view)).performClick();
        // Back lets the preferences screen set its result; as the screen was built by the test,
        // that result is passed to main by hand with the same intent.
        preferences.onBackPressed();
        shadowOf(main).receiveResult(edit, shadowOf(preferences).getResultCode(), null);

        // The container with id 1 must now be stored as disabled on the stub server, which shows
        // the change was sent there and not only kept on the device; no such container keeps the
        // wait going.
        AppStart.await(() -> {
            for (JsonElement c : server.server.seed("business").getAsJsonArray("tile_containers")) {
                if (c.getAsJsonObject().get("id").getAsString().equals("1")) {
                    return c.getAsJsonObject().get("is_enabled").getAsString().equals("false");
                }
            }
            return false;
        });
        // The tab must reload without the switched-off tile while the other tiles remain.
        AppStart.await(() -> withText(tiles, "My status") == null && withText(tiles, "Rank report") != null);
    }

    @Test
    public void tilesOpenTheirReports() throws Exception {
        business();
        // Tile indexes are adapter positions in the stub server's tile order, so reordering that
        // data changes which tile each index reaches.
        tile(4).findViewById(R.id.bAllEnrollments).performClick();
        Activity all = AppStart.start(next());
        assertTrue(all instanceof TilesAllActivity);
        AppStart.await(() -> withText(all.getWindow().getDecorView(), "Max Field") != null);

        tile(1).findViewById(R.id.btDetails).performClick();
        Activity report = AppStart.start(next());
        assertTrue(report instanceof RankReportExigoActivity);
        List<String> texts = texts(report.getWindow().getDecorView(), new ArrayList<>());
        // These texts are read once without waiting, so the report must show its leg volumes as
        // soon as start returns.
        assertTrue(texts.containsAll(List.of("Left leg", "1,700", "Middle leg", "900", "Right leg", "250")));

        tile(5).findViewById(R.id.view_all).performClick();
        Activity leaders = AppStart.start(next());
        assertTrue(leaders instanceof LeaderboardViewAllActivity);
        // The repeated 3 is satisfied by a single occurrence, since containsAll ignores counts.
        AppStart.await(() -> texts(leaders.getWindow().getDecorView(), new ArrayList<>())
                .containsAll(List.of("Sam Harbor", "3", "Dana Demo", "3", "Ola Brook", "1")));

        tile(6).findViewById(R.id.view_all).performClick();
        Activity orders = AppStart.start(next());
        assertTrue(orders instanceof TilesAllActivity);
        AppStart.await(() -> texts(orders.getWindow().getDecorView(), new ArrayList<>())
                .containsAll(List.of("50187", "12/02/2026", "$89.90", "50102", "50011")));

        tile(7).findViewById(R.id.view_all).performClick();
        Activity people = AppStart.start(next());
        AppStart.await(() -> texts(people.getWindow().getDecorView(), new ArrayList<>())
                .containsAll(List.of("Alex Rivers", "Jo Meadows", "Max Field", "12/10/2026")));
    }

    /** Clicks the view, starts the screen it opens and waits until that screen shows the texts. */
    private Activity opens(View button, String... shown) throws Exception {
        button.performClick();
        Activity screen = AppStart.start(next());
        // Waits instead of reading once because these screens can fill in after they start.
        AppStart.await(() -> texts(screen.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of(shown)));
        return screen;
    }

    @Test
    public void rankAdvancementOpensEveryRequirementOfTheCurrentRank() throws Exception {
        business();
        assertTrue(opens(tile(11).findViewById(R.id.view_all), "Current rank: Bronze", "Organisation volume", "2850/1000", "Left leg volume", "1700/200")
                instanceof RankAdvancementViewAllActivity);
    }

    @Test
    public void standardRankAdvancementOpensTheCurrentRanksRequirements() throws Exception {
        business();
        assertTrue(opens(tile(12).findViewById(R.id.view_all), "Bronze", "Personal volume", "120/100", "Organisation volume", "2850/1000")
                instanceof StandardRankAdvancementViewAllActivity);
    }

    @Test
    public void standardOrderHistoryOpensAllOrders() throws Exception {
        business();
        assertTrue(opens(tile(13).findViewById(R.id.view_all), "50187", "50102", "50011", "49870", "2026-09-30", "$58.00")
                instanceof StandardOrderHistoryViewAllActivity);
    }

    @Test
    public void standardPersonallyEnrolledOpensEveryone() throws Exception {
        business();
        assertTrue(opens(tile(14).findViewById(R.id.view_all), "Alex Rivers", "Max Field", "Nia Brooks", "Omar Reed")
                instanceof StandardPersonallyEnrolledViewAllActivity);
    }

    @Test
    public void rankProgressOpensTheOrganisationVolumeByLeg() throws Exception {
        business();
        assertTrue(opens(tile(15).findViewById(R.id.btn_detail), "Organisation volume 2850 by leg", "Left leg", "1700", "Right leg", "250")
                instanceof ViewRankGraphOvDetailActivity);
    }

    @Test
    public void productBonusOpensItsPage() throws Exception {
        business();
        assertTrue(opens(tile(16).findViewById(R.id.view_all), server.server.url() + "/pages/product-bonus")
                instanceof StandardLearnMoreActivity);
    }

    @Test
    public void aRankChosenOnTheRankAdvancementTileShowsThatRanksNeeds() throws Exception {
        business();
        View tile = tile(11);
        ((Spinner) tile.findViewById(R.id.spinnerRank)).setSelection(3);
        // Choosing index 3 keeps the values 120 and 2850 but changes the required numbers to 150
        // and 6000, compared with 100 and 1000 for the current rank in the standard rank
        // advancement test.
        AppStart.await(() -> withText(tile, "120/150") != null && withText(tile, "2850/6000") != null);
    }

    @Test
    public void aGuestsBusinessTabShowsItsTiles() throws Exception {
        // Without a stored session, landing shows the screen that holds the guest button.
        Activity initial = AppStart.land();
        initial.findViewById(R.id.guest_button).performClick();
        main = (MainActivity) AppStart.start(AppStart.started(initial));
        businessTab();
        // the first tiles only: the rank advancement tile keeps the first rank it shows for the process's other tests
        assertTrue(texts(tile(1), texts(tile(0), new ArrayList<>())).containsAll(List.of("My status", "Associate", "Rank report", "Bronze")));
    }

    @Test
    public void aRankChosenOnTheRankReportLoadsThatRanksReport() throws Exception {
        business();
        ((Spinner) tile(1).findViewById(R.id.spinnerRank)).setSelection(3);
        // The whole tile list is searched because the chosen rank's report replaces the values
        // shown in the tile.
        AppStart.await(() -> withText(tiles, "Gold") != null && withText(tiles, "6000") != null);
    }

    @Test
    public void theMonthlyRankReportShowsGoalAttainedAndPreviousAndLoadsAnotherGoalRank() throws Exception {
        business();
        // Position 23 is the monthly rank report in the stub server's tile order.
        View report = tile(23);
        assertTrue(texts(report, new ArrayList<>()).containsAll(List.of("Monthly rank report", "Goal", "Required 3,000",
                "Attained", "Required 1,000", "Previous", "105", "2,605")));
        ((Spinner) report.findViewById(R.id.spinnner)).setSelection(3);
        // Picking index 3 loads another goal rank, whose requirement is expected to read 6,000.
        AppStart.await(() -> withText(report, "Required 6,000") != null);
    }

    @Test
    public void aServiceOpensItsPageLoggedInWithTheAccessToken() throws Exception {
        // The token is stored before landing, so the service click finds it straight away.
        AppConfigManager.getInstance().setAccessToken("token-1001");
        business();
        // withText finds the service's label; the loop below then climbs parent views until it
        // reaches the view that holds the open button.
        View service = withText(tile(2), "Back office");
        while (service.findViewById(R.id.buttonOpen) == null) service = (View) service.getParent();
        service.findViewById(R.id.buttonOpen).performClick();
        Intent page = next();
        assertEquals(WebsiteActivity.class.getName(), page.getComponent().getClassName());
        // The URL must end with the service's path and the distributor id stored in business.
        assertTrue(page.getStringExtra("extra_url").endsWith("/autologin/back_office?distributor_id=1001"));
    }

    @Test
    public void withoutAnAccessTokenAServiceWaitsForTheLogInThenOpens() throws Exception {
        business();
        View service = withText(tile(2), "Shop");
        while (service.findViewById(R.id.buttonOpen) == null) service = (View) service.getParent();
        service.findViewById(R.id.buttonOpen).performClick();
        AppStart.await(() -> true);
        Intent started = shadowOf(main.getApplication()).getNextStartedActivity();
        // Either nothing was started or something other than the web page: without a token, the
        // click must not open the page.
        assertTrue(started == null || !WebsiteActivity.class.getName().equals(started.getComponent().getClassName()));

        // Setting the token afterwards is expected to complete the pending click, so the page
        // opens with no second click.
        AppConfigManager.getInstance().setAccessToken("token-1001");
        assertTrue(next().getStringExtra("extra_url").endsWith("/autologin/shop?distributor_id=1001"));
    }
}
