/*
 * A single Robolectric test that logs in through AppStart with the stub server and checks that the
 * main screen's pager adapter reports five pages.
 */
package com.renlenor.mybuilder.features.main;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void logInLandsOnTheMainScreenWithItsFiveSections() throws Exception {
        MainActivity main = AppStart.mainScreen();
        // getCount reports the adapter's pages, not the views built so far, so no page needs to be
        // shown.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
