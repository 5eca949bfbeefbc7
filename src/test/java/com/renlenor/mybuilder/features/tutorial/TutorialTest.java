/*
 * Robolectric tests of the What's new screen and the quick-tip tutorials against a test server.
 * Each test logs in to the main screen and starts each tutorial by explicit intent, then checks
 * its pager's page count, its text and how it closes. customField reads a custom field of the
 * seeded user with distributor id 1001, so a test can check what reached the server.
 */
package com.renlenor.mybuilder.features.tutorial;

import static com.renlenor.mybuilder.features.media_list.MediaScreens.await;
import static com.renlenor.mybuilder.features.media_list.MediaScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.features.asset_detail.AddToolsTutorialActivity;
import com.renlenor.mybuilder.features.asset_detail.LearnTutorialActivity;
import com.renlenor.mybuilder.features.media_list.MediaScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What's new and the quick-tip tutorials, each started by intent as the host would. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * A JUnit rule field is created for each test instance, so each test gets its own server,
     * which customField reads.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** What's new shows the news the user has not seen; skipping marks them all seen, here and on the server. */
    @Test
    public void whatsNewSkippedIsSeen() {
        Activity main = MediaScreens.logInToMain();
        // Two news are marked seen, so the pager shows only the unseen ones.
        AppConfigManager.set("what_is_new_completed", "welcome,tools");
        Activity news = MediaScreens.start(new Intent(main, WhatsNewActivity.class));
        ViewPager pager = news.findViewById(R.id.viewpager);
        // Three pages: the five news, welcome, tools, samples, learn and share, less the two
        // marked seen.
        assertEquals(3, pager.getAdapter().getCount());
        // The first unseen news, samples, is the first page.
        await(() -> shows(pager, "Whats new samples title"));
        TextView skip = news.findViewById(R.id.bSkip);
        // Before the last page the button reads as a skip.
        assertEquals("Swipe skip", skip.getText().toString());
        // Index 2 is the last of the three pages, where the label turns to Done.
        pager.setCurrentItem(2);
        assertEquals("Done", skip.getText().toString());

        skip.performClick();
        assertTrue(news.isFinishing());
        // The seen news keep their order, and the three shown are added after them.
        String all = "welcome,tools,samples,learn,share";
        assertEquals(all, AppConfigManager.getInstance().getUserCompletedNews());
        // Polled, because the server's copy need not be updated when the click returns.
        await(() -> all.equals(customField("what_is_new_completed")));
    }

    /** The learn tutorial's four pages and the add-tools one's four, three for the Brightools; "got it" closes them. */
    @Test
    public void tutorials() {
        Activity main = MediaScreens.logInToMain();
        Activity learn = MediaScreens.start(new Intent(main, LearnTutorialActivity.class));
        ViewPager pager = learn.findViewById(R.id.viewpager);
        // The learn tutorial has four pages, and its first page shows the learn title.
        assertEquals(4, pager.getAdapter().getCount());
        await(() -> shows(pager, "Learn tutorial learn title"));
        // Got it closes the tutorial.
        learn.findViewById(R.id.got_it_button).performClick();
        assertTrue(learn.isFinishing());

        Activity tools = MediaScreens.start(new Intent(main, AddToolsTutorialActivity.class));
        assertEquals(4, ((ViewPager) tools.findViewById(R.id.viewpager)).getAdapter().getCount());
        // With the extra set to true, the add-tools tutorial has three pages instead of four.
        Activity brightools = MediaScreens.start(new Intent(main, AddToolsTutorialActivity.class)
                .putExtra(AddToolsTutorialActivity.BRIGHTOOL_EXTRA, true));
        assertEquals(3, ((ViewPager) brightools.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /**
     * Unlike SubscribeTest's demo(), this gives null when the user or the field is missing, so an
     * await on it keeps polling instead of failing.
     */
    private String customField(String name) {
        for (JsonElement user : server.server.seed("users").getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("distributor_id").getAsString().equals("1001")) {
                JsonElement value = user.getAsJsonObject().getAsJsonObject("custom_fields").get(name);
                return value == null ? null : value.getAsString();
            }
        }
        return null;
    }
}
