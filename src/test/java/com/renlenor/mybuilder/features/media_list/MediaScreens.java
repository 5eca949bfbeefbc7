package com.renlenor.mybuilder.features.media_list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.main.MainActivity;

import java.util.function.BooleanSupplier;

/** The way into the media library for the tests: from the launcher with a stored session, wait, find. */
public final class MediaScreens {

    private MediaScreens() {
    }

    /** Lets the main thread run (the time between two taps), then waits for the app to get there. */
    public static void await(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            AppStart.await(done);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    public static Activity start(Intent intent) {
        try {
            return AppStart.start(intent);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The demo user's stored session (as the log in leaves it): the launcher leads to the main screen, on the Media tab. */
    public static MainActivity logInToMain() {
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        AppConfigManager.MARKET_ID("1");
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
        try {
            MainActivity main = (MainActivity) AppStart.land();
            // the first run's tutorials, seen and closed
            while (shadowOf(main).getNextStartedActivity() != null) ;
            return main;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The media list once the server's sections have been shown. */
    public static MediaFragment media(MainActivity main) {
        MediaFragment media = find(main, MediaFragment.class);
        await(() -> shows(media.getView(), "Videos"));
        return media;
    }

    /** The fragment of that type, once it has its view. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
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
    public static View view(View root, String text) {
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

    public static boolean shows(View root, String text) {
        return view(root, text) != null;
    }
}
