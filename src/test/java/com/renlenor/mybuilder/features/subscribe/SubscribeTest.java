/*
 * Robolectric tests of buying a subscription through the app's subscribe screens against a test
 * server. Before each test the Play Store and in-app billing stores are reset and given two
 * offers, and the app's stored subscription is reset. subscribeScreen walks from a logged-in main
 * screen through the learn link to the subscribe screen. demo() looks up the seeded user with
 * distributor id 1001, and the tests read it to check what the server recorded. The third test
 * instead makes the in-app billing service bindable through Robolectric shadows and reflection,
 * then reaches the offer from the main screen's tab.
 */
package com.renlenor.mybuilder.features.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.PlayStore;
import com.android.vending.billing.IabStore;
import com.android.vending.billing.InAppBillingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.ShareManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.media_list.MediaScreens;
import com.renlenor.mybuilder.features.settings.OutOfSharesActivity;
import com.renlenor.mybuilder.features.settings.OutOfSharesFragment;
import com.renlenor.mybuilder.features.subscribe.ui.SubscribeInfoActivity;
import com.renlenor.mybuilder.utils.billing.IabHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Subscribing with Google Play from the learn screens' subscribe offer. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * A JUnit rule field is created for each test instance, so each test gets its own server,
     * whose seeded users demo() reads.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void playStore() {
        // Both stores are reset first so that offers, ownership or a pay() from an earlier test do
        // not carry into this one.
        PlayStore.reset();
        IabStore.reset();
        // The amount is in millionths, as Play billing gives prices: 9,990,000 for $9.99; the
        // empty period means no trial.
        PlayStore.offer("mybuilder.subscription.monthly", "$9.99", 9990000, "");
        // The "P1W" trial period is what the yearly row's "7 Days Free trial" title is checked
        // against in the first test.
        PlayStore.offer("mybuilder.subscription.yearly", "$99.99", 99990000, "P1W");
        // Resets the app's stored subscription before each test, so isUserSubscribed is checked
        // from a known starting point.
        AppConfigManager.getInstance(App.getInstance()).setUserSubscribed(0, 0);
    }

    /** The subscribe screen, from the learning paths' offer to an unsubscribed user (a stored session, the learn link), once it lists the products. */
    private Activity subscribeScreen() throws Exception {
        MediaScreens.logInToMain();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mybuilder://learn"));
        // Resolving the link through the package manager finds the activity declared for it, which
        // is then started by explicit class name.
        ResolveInfo learn = App.getInstance().getPackageManager().resolveActivity(link, 0);
        Activity paths = AppStart.start(link.setClassName(learn.activityInfo.packageName, learn.activityInfo.name));
        View offer = paths.findViewById(R.id.bSubscribe);
        // The offer is clicked only once shown, since the learning paths screen shows it after
        // loading.
        AppStart.await(offer::isShown);
        offer.performClick();
        // started(paths) takes the intent the click launched, and start runs it as the next
        // screen.
        Activity subscribe = AppStart.start(AppStart.started(paths));
        assertTrue(subscribe instanceof SubscribeInfoActivity);
        // Continue becomes enabled once the products are listed, so callers get a screen they can
        // buy from.
        AppStart.await(() -> subscribe.findViewById(R.id.bContinue).isEnabled());
        return subscribe;
    }

    private JsonObject demo() {
        for (JsonElement user : server.server.seed("users").getAsJsonArray("users")) {
            // The demo user is matched by its distributor id, "1001", the same value used as the
            // in-app purchase's developer payload in the third test.
            if (user.getAsJsonObject().get("distributor_id").getAsString().equals("1001")) return user.getAsJsonObject();
        }
        // Fails the test when the seed has no such user, rather than returning null.
        throw new AssertionError();
    }

    /** The site's monthly and yearly subscriptions with the store's prices; the store answers unpaid, so nothing is bought. */
    @Test
    public void theSubscriptionsAreListedAndAnUnpaidPurchaseBuysNothing() throws Exception {
        Activity subscribe = subscribeScreen();
        RecyclerView products = subscribe.findViewById(R.id.recyclerview);
        // Two items, one for each offer made in the setup.
        assertEquals(2, products.getAdapter().getItemCount());
        // The second row is the yearly offer, since it was offered second.
        View yearly = products.getChildAt(1);
        assertEquals("$99.99", ((TextView) yearly.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("7 Days Free trial", ((TextView) yearly.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Save 20%", ((TextView) yearly.findViewById(R.id.tvMarketing)).getText().toString());
        // The check mark shows the yearly row as the choice before any click; the paid test clicks
        // row 0 to pick the monthly one instead.
        assertTrue(yearly.findViewById(R.id.ivCheck).isShown());
        // the monthly subscription's features: samples, media, learn
        assertEquals(3, ((ViewPager) subscribe.findViewById(R.id.vp)).getAdapter().getCount());

        // No PlayStore.pay() was called in this test, so the store answers this purchase as
        // unpaid.
        subscribe.findViewById(R.id.bContinue).performClick();
        MediaScreens.await(() -> true);
        // After an unpaid answer the screen stays open, the server has no subscriptions for the
        // user, and the app is still unsubscribed.
        assertFalse(subscribe.isFinishing());
        assertFalse(demo().has("subscriptions"));
        assertFalse(AppConfigManager.getInstance().isUserSubscribed());
    }

    /** Paid by the test: the server records the purchase of the chosen subscription and the user is subscribed. */
    @Test
    public void aPaidPurchaseIsRecordedAndSubscribes() throws Exception {
        // Called before the screen opens, so the purchase made by Continue is answered as paid.
        PlayStore.pay();
        Activity subscribe = subscribeScreen();
        RecyclerView products = subscribe.findViewById(R.id.recyclerview);
        // Row 0 is the monthly offer.
        products.getChildAt(0).performClick();
        subscribe.findViewById(R.id.bContinue).performClick();
        // The screen finishes once the purchase is done, and the toast is checked after that.
        AppStart.await(subscribe::isFinishing);
        assertEquals("Purchase completed", ShadowToast.getTextOfLatestToast());
        // The server records its own product id, "11", not the store's sku.
        assertEquals("11", demo().getAsJsonArray("subscriptions").get(0).getAsJsonObject().get("product_id").getAsString());
        assertTrue(AppConfigManager.getInstance().isUserSubscribed());
    }

    /**
     * A subscription the in-app billing store reports as owned counts only with the store's signature: the user
     * still runs out of shares, and the offer lists the store's monthly subscription with its price.
     */
    @Test
    public void anOwnedPurchaseWithoutTheStoresSignatureIsNotASubscriptionSoTheMonthlyOneIsOffered() throws Exception {
        // Must run before login, so the app's billing helper can bind to the in-app billing
        // service.
        playStoreOnTheDevice();
        // The sku comes from the app's resources, so the offer matches the product the app asks
        // the store for.
        String sku = App.getInstance().getString(R.string.subscription_monthly_new);
        IabStore.offer(sku, "{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"$4.99\"}");
        // Owned with payload "1001", the demo user's distributor id, and a signature the app does
        // not accept as the store's, so the purchase does not make the user subscribed.
        IabStore.own(sku, "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t1\",\"developerPayload\":\"1001\"}", "c2lnbmVk");
        // Set before the login below, so the login details fetched from the server carry this
        // referral.
        demo().addProperty("referred_by", ShareManager.INTERNAL);
        // Stores the session from a real login against the test server, with the plan "free".
        UserManager.setUserDetails(App.getInstance(), App.getApiManager().getApiService()
                .getLoginDetails("demo", "demo1234").blockingFirst(), "demo", "demo1234", "free");
        MainActivity main = (MainActivity) AppStart.land();
        ((ViewGroup) main.findViewById(android.R.id.tabs)).getChildAt(4).performClick();
        // The subscriptions label is on the fifth tab.
        View subscriptions = main.findViewById(R.id.subscriptions_label);
        AppStart.await(subscriptions::isShown);
        // Drains the activities the main screen started on its own, so started(main) below returns
        // the one this click opens.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens the main screen opens at its start
        }
        subscriptions.performClick();
        Activity offer = AppStart.start(AppStart.started(main));
        assertTrue(offer instanceof OutOfSharesActivity);
        RecyclerView list = MediaScreens.find((FragmentActivity) offer, OutOfSharesFragment.class).getView()
                .findViewById(R.id.shares_subscription_recycler_view);
        // One item: the in-app store's monthly offer, not the two Play Store offers from the
        // setup.
        assertEquals(1, list.getAdapter().getItemCount());
        // Measure and layout make the list create its rows; without them getChildAt(0) has no row
        // to return.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The row's text begins with the in-app store's price, $4.99.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().startsWith("$4.99 "));
    }

    /** A device with the Play Store (Robolectric has none): the in-app billing stand-in answers, the app's billing helper set up again. */
    private static void playStoreOnTheDevice() throws Exception {
        // The bind intent the in-app billing helper uses, limited to the Play Store's package.
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.serviceInfo = new ServiceInfo();
        store.serviceInfo.packageName = "com.android.vending";
        store.serviceInfo.name = "InAppBillingService";
        // Without this entry, Robolectric's package manager resolves no service for the bind
        // intent.
        shadowOf(App.getInstance().getPackageManager()).addResolveInfoForIntent(bind, store);
        // Binding the intent now connects to the InAppBillingService from the test's billing
        // library.
        shadowOf(App.getInstance()).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), new InAppBillingService());
        // The app keeps its helper in the private static field sIabHelper, so reflection is needed
        // to reach it; the get argument is not used for a static field.
        Field helper = App.class.getDeclaredField("sIabHelper");
        helper.setAccessible(true);
        ((IabHelper) helper.get(App.getInstance())).startSetup(null);
        // Waits until the app hands out its billing helper before the test goes on.
        AppStart.await(() -> App.getInstance().getIabHelper() != null);
    }
}
