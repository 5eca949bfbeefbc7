/*
 * Hosts NotificationsSmsFragment in the container of activity_off_main and sends back presses
 * through it. The fragment is added only on a fresh start, under FRAGMENT_TAG. onBackButtonPressed
 * finds the fragment by that tag and lets it decide, while onBackActivity does the actual back
 * navigation.
 */
package com.renlenor.mybuilder.features.notifications;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.interfaces.OnBackPressedListener;

/**
 * A {@link BaseActivity} class to host the SMS notifications {@link Fragment}
 */
public class NotificationsSmsActivity extends BaseActivity implements OnBackPressedListener {

    private static final String FRAGMENT_TAG = "notif_sms_fragment";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_main);

        /*Only create the Fragment if there is no one already running because of a rotation*/
        if (savedInstanceState == null) {
            /*Create an instance of NotificationsSmsFragment to act as the display for the activity*/
            NotificationsSmsFragment notificationsSmsFragment = NotificationsSmsFragment.newInstance();
            /*Add the new Fragment to the container in the layout "activity_off_main.xml"*/
            getSupportFragmentManager().beginTransaction().add(R.id.container, notificationsSmsFragment, FRAGMENT_TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        onBackButtonPressed();
    }

    @Override
    public void onBackActivity() {
        // Goes straight to the superclass onBackPressed instead of through onBackButtonPressed.
        super.onBackPressed();
    }

    @Override
    public void onBackButtonPressed() {
        // If the fragment is missing or does not implement OnBackPressedListener, the press is
        // ignored and the activity stays open.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null && fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackButtonPressed();
        }
    }

}
