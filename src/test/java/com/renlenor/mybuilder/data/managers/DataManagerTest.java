package com.renlenor.mybuilder.data.managers;

import static org.junit.Assert.assertEquals;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.features.samples.data.Sample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** DataManager keeps the media section's samples in the app's Realm database (the stand-in in stubs/). */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private static Sample sample(String id, String title, String tag, String language) {
        Sample sample = new Sample();
        sample.setId(id);
        sample.setTitle(title);
        sample.setTags(Collections.singletonList(tag));
        sample.setLanguages(Collections.singletonList(language));
        sample.setMarketIds(Collections.emptyList());
        return sample;
    }

    private static List<String> titles(List<Sample> samples) {
        List<String> titles = new ArrayList<>();
        for (Sample sample : samples) titles.add(sample.getTitle());
        return titles;
    }

    @Test
    public void storesFindsUpdatesAndDeletesASectionsSamples() {
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
        AppConfigManager.MARKET_ID("us");
        DataManager data = App.getDataManager();

        data.addSamples(new LinkedHashSet<>(), false, Arrays.asList(sample("1", "First", "news", "en"),
                sample("2", "Second", "news", "fr"), sample("3", "Third", "misc", "en")), "news");
        // tag and media language are matched through the samples' lists of StringRealm
        assertEquals(Collections.singletonList("First"), titles(data.getSamples(0, "news")));
        assertEquals("Third", data.getItem(Sample.class, "key", "MYSHIP_ASSET_3").getTitle());

        // the section comes again: sample 1 is updated by its key, 2 left the section and is deleted
        data.addSamples(new LinkedHashSet<>(), false, Collections.singletonList(sample("1", "First again", "news", "en")), "news");
        assertEquals(Arrays.asList("First again", "Third"), titles(data.getAllItems(Sample.class, "id", Sort.ASCENDING)));
    }
}
