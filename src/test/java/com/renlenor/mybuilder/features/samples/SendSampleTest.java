package com.renlenor.mybuilder.features.samples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.enums.ShareAccountType;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailActivity;
import com.renlenor.mybuilder.features.asset_detail.AssetDetailFragment;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.media_list.MediaFragment;
import com.renlenor.mybuilder.features.people_feed.ContactsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import androidx.appcompat.app.AlertDialog;

/** Issue 16: a sample sent from its asset's details, credits, payment and address checks. */
@RunWith(RobolectricTestRunner.class)
public class SendSampleTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void aSampleAssetOpensItsSendScreenWithItsCostAndTheUsersCredits() throws Exception {
        FragmentActivity send = sendSampleScreen("Shake sample pack");
        View screen = send.getWindow().getDecorView();
        await(() -> shows(screen, "One credit Or $4.00") && "2".contentEquals(((TextView) screen.findViewById(R.id.credit_count)).getText()));
        // no recipient yet: the review is refused and the recipient picker is where one is added
        send.findViewById(R.id.review_button).performClick();
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        ShadowAlertDialog.getLatestDialog().dismiss();
        pickRecipient(send);
    }

    /**
     * The demo user's stored session (an account with free shares and a return address), from the
     * launcher to the Media tab, the sample's details and its send-sample screen.
     */
    static FragmentActivity sendSampleScreen(String sample) throws Exception {
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        UserManager.setEmail("demo@mybuilder.example");
        UserManager.setAccountType(ShareAccountType.UserWithFreeShares);
        UserManager.setFreeSharesCount(5);
        AppConfigManager.getInstance().setAccountCreated(true);
        UserManager.setAddress1("5 Elm Street");
        UserManager.setCity("Springfield");
        UserManager.setState("IL");
        UserManager.setZip("62701");
        UserManager.setCountry("United States");
        MainActivity main = (MainActivity) AppStart.land();
        RecyclerView sections = find(main, MediaFragment.class).requireView().findViewById(R.id.recycler_view);
        await(() -> shows(sections, "Videos"));
        View row = null;
        for (int i = 1; i < sections.getAdapter().getItemCount() && !shows(row, sample); i++) {
            int position = i;
            sections.scrollToPosition(position);
            await(() -> sections.findViewHolderForAdapterPosition(position) != null);
            row = sections.findViewHolderForAdapterPosition(position).itemView;
        }
        View item = view(row, sample);
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        AssetDetailFragment detail = find(main, AssetDetailFragment.class);
        await(() -> shows(detail.getView(), sample));
        detail.requireView().findViewById(R.id.detail_sample_share_layout).performClick();
        FragmentActivity send = started(main, SendSampleActivity.class);
        await(() -> shows(send.getWindow().getDecorView(), sample));
        return send;
    }

    /** Opens the contact picker from the recipients' add row. */
    static ContactsFragment pickRecipient(FragmentActivity send) throws Exception {
        ViewGroup recipients = send.findViewById(R.id.recipients_recyclerview);
        await(() -> recipients.getChildCount() > 0 && recipients.getChildAt(recipients.getChildCount() - 1).performClick()
                && find(send.getSupportFragmentManager(), ContactsFragment.class) != null);
        return find(send, ContactsFragment.class);
    }

    /** The screen of this class that the activity starts (passing over others, such as a first-run tutorial). */
    static <T extends Activity> T started(Activity from, Class<T> screen) throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && (next[0].getComponent().getClassName().equals(screen.getName()) ));
        return screen.cast(AppStart.start(next[0]));
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        AppStart.await(done);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        await(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return (T) found[0];
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return fragment;
            Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The shown view holding the text, or null. */
    static View view(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView inner(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = inner(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return view(root, text) != null;
    }

    /** Taps the nearest clickable view around the text, once it shows. */
    static boolean clickText(View root, String text) {
        View v = view(root, text);
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null && v.performClick();
    }
}
