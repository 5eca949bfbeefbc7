/*
 * Puts NotificationsEmailFragment under a fixed tag and routes the back button to it.
 */
package com.renlenor.mybuilder.features.notifications;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.interfaces.OnBackPressedListener;

/**
 * Hosts NotificationsEmailFragment, as NotificationsSmsActivity hosts the SMS one: back goes
 * through the fragment, which asks about unsaved changes.
 */
public class NotificationsEmailActivity extends BaseActivity implements OnBackPressedListener {

    /**
     * Lets onBackButtonPressed find the fragment again, also after recreation.
     */
    private static final String FRAGMENT_TAG = "notif_email_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, NotificationsEmailFragment.newInstance(), FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // System back never leaves directly; it only asks the fragment.
        onBackButtonPressed();
    }

    @Override
    public void onBackActivity() {
        // Performs the real back, bypassing the fragment.
        super.onBackPressed();
    }

    @Override
    public void onBackButtonPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // If no fragment has the tag, or it does not handle back, the press is ignored.
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackButtonPressed();
        }
    }
}
