package com.renlenor.mybuilder.features.learn;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.database.AppDatabase;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.learn.models.Path;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Room's database is a singleton that outlives Robolectric's app of the last test. */
    @Before
    public void emptyTheDatabase() {
        CompletableFuture.runAsync(() -> AppDatabase.Companion.getInstance(App.getInstance()).clearAllTables()).join();
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
    }

    /** The LMS serves the site's paths; the learn screens keep those of the user's market and media language. */
    @Test
    public void pathsOfTheUsersMarketAndLanguage() throws Exception {
        AppConfigManager.MARKET_ID("1");
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
        LearnViewModel learn = new LearnViewModel();
        LiveData<List<Path>> paths = learn.getPaths();
        paths.observeForever(p -> { });
        learn.fetchPaths();
        AppStart.await(() -> paths.getValue() != null);

        assertEquals(1, paths.getValue().size());
        assertEquals("path-1", paths.getValue().get(0).getUuid());
        assertEquals(1, paths.getValue().get(0).getCourse_number());

        AppConfigManager.MARKET_ID("2");
        learn.fetchPaths();
        AppStart.await(() -> paths.getValue().isEmpty());
    }
}
