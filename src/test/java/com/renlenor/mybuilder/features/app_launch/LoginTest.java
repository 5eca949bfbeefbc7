/*
 * Exercises the log in screen's jobs: password log in, terms acceptance, fingerprint, single
 * sign-on, password help, the policy footer, the hidden API-URL field and guest entry, with
 * StubServerRule providing the server. Each test reaches a screen through AppStart and acts on its
 * views. It then checks the next started activity, the stored user settings, or the server's seed
 * data, read through user() or server.server.seed. awaitDialog is public and static because
 * SplashScreenTest also waits for dialogs with it.
 */
package com.renlenor.mybuilder.features.app_launch;

import static com.renlenor.mybuilder.AppStart.await;
import static com.renlenor.mybuilder.AppStart.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.launch_steps.LaunchStepsActivity;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;
import com.renlenor.mybuilder.features.people_feed.ContactsLearnMoreActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyActivity;
import com.renlenor.mybuilder.features.terms_conditions.PolicyFragment;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Each job of the log in screen from the app's launcher (AppStart) against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();

    public static AlertDialog awaitDialog() throws InterruptedException {
        // Waits until the most recent dialog is an androidx AlertDialog that is showing, so a
        // dialog of another kind or one not yet shown is never returned.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private JsonObject user(String username) {
        // Scans the server's "users" seed for the entry with this username and returns it, or null
        // when none matches.
        for (com.google.gson.JsonElement user : server.server.seed("users").getAsJsonArray("users")) {
            if (username.equals(user.getAsJsonObject().get("username").getAsString())) return user.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsTheErrorThenTheRightOneLogsIn() throws Exception {
        Activity login = AppStart.logIn("demo", "");
        TextView error = login.findViewById(R.id.error);
        // An empty password is refused with login_error in the error view.
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.login_error), error.getText().toString());

        // Runs pending main-thread work so the first attempt has settled before the second starts.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.password_text)).setText("wrong");
        login.findViewById(R.id.on_login_button).performClick();
        await(() -> error.getText().toString().equals(context.getString(R.string.login_error_connection)));
        // The refused log in starts no screen and stores no distributor id.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserManager.getDistributorId());

        // the refusal cleared the API-URL setting: the built-in endpoint takes the retry
        ((EditText) login.findViewById(R.id.password_text)).setText("demo1234");
        login.findViewById(R.id.on_login_button).performClick();
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void termsMustBeAcceptedBeforeTheLaunchSteps() throws Exception {
        Activity login = AppStart.logIn("starter", "start1234");
        // This dialog's negative button leads to the terms screen, whose intent is taken next.
        awaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent terms = started(login);
        Activity policy = AppStart.start(terms);
        // The terms screen pages through three policies.
        assertEquals(3, ((ViewPager) policy.findViewById(R.id.viewpager)).getAdapter().getCount());
        shadowOf(policy).clickMenuItem(R.id.action_accept);
        await(policy::isFinishing);
        // The acceptance is checked on the server: the starter user's terms_accepted becomes true.
        assertTrue(user("starter").get("terms_accepted").getAsBoolean());

        // Hands the terms screen's result code back to the log in screen, as the system would when
        // it finishes, which moves the log in screen on to the launch steps.
        shadowOf(login).receiveResult(terms, shadowOf(policy).getResultCode(), null);
        assertEquals(LaunchStepsActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void withoutFingerprintHardwareTheFingerprintLogInFallsBack() throws Exception {
        UserManager.setUsername("demo");
        UserManager.setPassword("demo1234");
        UserManager.setFingerprintAuthEnabled(true);
        // With fingerprint log in enabled but no secure screen lock set, the fingerprint icon is
        // hidden.
        assertEquals(View.GONE, AppStart.loginScreen().findViewById(R.id.fingerprint_image).getVisibility());

        // a screen lock but no fingerprint: the icon stays and offers the settings
        shadowOf(context.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        AppStart.loginScreen().findViewById(R.id.fingerprint_image).performClick();
        TextView message = awaitDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.fingerprint_configuration), message.getText().toString());
    }

    @Test
    public void singleSignOnLogsInWithTheTokenEndpointsAccessToken() throws Exception {
        AppStart.land();
        // the provider's answer, as AppAuth hands it back to the log in screen
        AuthorizationRequest request = new AuthorizationRequest.Builder(
                new AuthorizationServiceConfiguration(Uri.parse("https://sso.example/auth"), Uri.parse("https://sso.example/token")),
                "YOUR_CLIENT_ID", "code", Uri.parse("com.example.app://callback")).build();
        // Builds the result Intent AppAuth would deliver with the authorization code; setClass
        // then directs it at the log in screen.
        Intent answer = new AuthorizationResponse.Builder(request).setAuthorizationCode("demo-sso-code").build().toIntent();
        answer.setClass(context, LoginActivity.class);

        Activity login = AppStart.start(answer);
        // The code is exchanged with the server: the user lands on the main screen as "demo", and
        // the seed user gains an access_token.
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertEquals("demo", UserManager.getUsername());
        assertTrue(user("demo").has("access_token"));
    }

    @Test
    public void forgotPasswordAndMagicLinkAskTheServer() throws Exception {
        Activity login = AppStart.loginScreen();
        login.findViewById(R.id.forgot_text).performClick();
        // Runs main-thread work so the password-help form is shown before its field is filled.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.associate_text)).setText("demo");
        login.findViewById(R.id.on_submit_button).performClick();
        TextView message = awaitDialog().findViewById(android.R.id.message);
        // The server's answer names the seed user's address for "demo".
        assertEquals("An access code was sent to demo@example.com", message.getText().toString());

        // a refused log in offers a log in link, sent to the seed user's address
        login = AppStart.logIn("demo", "wrong");
        AlertDialog offer = awaitDialog();
        offer.findViewById(R.id.forgot_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.email_text)).setText("demo@example.com");
        // The submit button must be enabled once an address is typed.
        assertTrue(login.findViewById(R.id.on_submit_button).isEnabled());
        login.findViewById(R.id.on_submit_button).performClick();
        // Waits for a new AlertDialog, one other than the offer, which may still be recorded as
        // the latest.
        await(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("A log in link was sent to demo@example.com", message.getText().toString());
    }

    @Test
    public void footerOpensThePolicyFromTheServer() throws Exception {
        Activity login = AppStart.loginScreen();
        login.findViewById(R.id.footer_terms).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The footer asks for the terms policy through POLICY_TYPE_EXTRA.
        assertEquals(PolicyFragment.POLICY_TYPE.TERMS, intent.getSerializableExtra(PolicyFragment.POLICY_TYPE_EXTRA));

        Activity policy = AppStart.start(intent);
        assertEquals(PolicyActivity.class, policy.getClass());
        String url = shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL must point at the rule's server; the URL itself is the failure message.
        assertTrue(url, url.startsWith(server.server.url() + "/policies.example/terms"));
        // the page the WebView loads (Robolectric's WebView loads nothing itself)
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        // Fetches the page directly and checks its status code and that its body contains "Terms
        // of use".
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("Terms of use"));
    }

    @Test
    public void contactsSyncFooterLearnMoreOpensItsScreen() throws Exception {
        MainActivity main = AppStart.mainScreen();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainPagerAdapter.SETTINGS);
        // Switching to the settings page creates its views asynchronously, hence the wait before
        // tapping.
        await(() -> main.findViewById(R.id.sync_type_layout) != null);
        main.findViewById(R.id.sync_type_layout).performClick();
        await(() -> main.findViewById(R.id.learn_more) != null && main.findViewById(R.id.learn_more).isShown());
        main.findViewById(R.id.learn_more).performClick();
        // The intent the settings page started is run to check that it opens the learn-more
        // screen.
        assertEquals(ContactsLearnMoreActivity.class, AppStart.start(started(main)).getClass());
    }

    @Test
    public void hiddenApiUrlFieldPointsTheAppAtAnotherServer() throws Exception {
        Activity login = AppStart.loginScreen();
        // Clears any stored URL so the one typed in the field decides where the log in goes.
        AppConfigManager.getInstance().setApiUrl(null);
        View logo = login.findViewById(R.id.brand_logo);
        // Seven taps on the logo reveal the API-URL field.
        for (int i = 0; i < 7; i++) logo.performClick();
        EditText apiUrl = login.findViewById(R.id.apiurl);
        await(() -> apiUrl.getVisibility() == View.VISIBLE);

        apiUrl.setText(server.server.url());
        ((EditText) login.findViewById(R.id.username_text)).setText("demo");
        ((EditText) login.findViewById(R.id.password_text)).setText("demo1234");
        login.findViewById(R.id.on_login_button).performClick();

        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // After the log in, the typed URL is kept as the app's API URL.
        assertEquals(server.server.url(), AppConfigManager.getInstance().getApiUrl());
    }

    @Test
    public void guestGoesStraightToTheMainScreen() throws Exception {
        Activity initial = AppStart.land();
        initial.findViewById(R.id.guest_button).performClick();

        assertEquals(MainActivity.class.getName(), started(initial).getComponent().getClassName());
        assertTrue(UserManager.isUserAnonymous());
        // After the guest entry, the server still has three seed users.
        assertEquals(3, server.server.seed("users").getAsJsonArray("users").size());
    }
}
