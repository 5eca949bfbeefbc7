/*
 * Robolectric tests of the launch-steps checklist against the stub server. They log in, or land on
 * the main screen, and follow started intents with AppStart.started and AppStart.start. They then
 * tap step rows or buttons and read back the users seed's completed_steps array to see what the
 * app sent. The user at index 1 holds four completed steps before a test, so finishing one more
 * makes five, with the new entry at index 4. User 0's steps are the ones the debug screen clears.
 */
package com.renlenor.mybuilder.features.launch_steps;

import static com.renlenor.mybuilder.AppStart.await;
import static com.renlenor.mybuilder.AppStart.started;
import static com.renlenor.mybuilder.features.app_launch.LoginTest.awaitDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.features.main.MainActivity;
import com.renlenor.mybuilder.features.main.adapters.MainPagerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchStepsTest {

    /**
     * Each test gets a fresh stub server, so changes to the seeds do not carry over between tests.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** The seeded user "starter" (one step left) logs in from the launcher, agrees to the terms and lands on the checklist. */
    private Activity logInToTheChecklist() throws Exception {
        Activity login = AppStart.logIn("starter", "start1234");
        // The first dialog after login is the terms agreement, and its positive button agrees; the
        // checklist is then the screen that the login screen starts.
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity checklist = AppStart.start(started(login));
        // Checking the class makes a login that lands elsewhere fail here rather than at a missing
        // view.
        assertEquals(LaunchStepsActivity.class, checklist.getClass());
        return checklist;
    }

    /**
     * Returns the live JSON array from the seed, so it reflects later writes by the app.
     */
    private JsonArray completedSteps(int user) {
        return server.server.seed("users").getAsJsonArray("users").get(user).getAsJsonObject().getAsJsonArray("completed_steps");
    }

    @Test
    public void finishingTheLastStepMarksItAndCongratulates() throws Exception {
        Activity activity = logInToTheChecklist();
        RecyclerView steps = activity.findViewById(R.id.recycler_view_steps);
        // Four steps, with "Ready" as the last one at position 3.
        assertEquals(4, steps.getAdapter().getItemCount());
        assertEquals("Ready", ((TextView) steps.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.step_title)).getText());

        RecyclerView details = activity.findViewById(R.id.recycler_view_details);
        // The second button of the last detail row completes that step, which starts
        // CongratulationsActivity and appends "41" at index 4.
        details.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.step_button_second).performClick();

        assertEquals(CongratulationsActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals(new JsonPrimitive("41"), completedSteps(1).get(4));
    }

    /** Only the welcome done: after "Define your why" the checklist shows the next step as well. */
    @Test
    public void definingYourWhyShowsTheNextStep() throws Exception {
        // Trimming the seed to the first completed step before login leaves the details list with
        // two rows instead of more.
        JsonArray done = completedSteps(1);
        while (done.size() > 1) done.remove(1);
        Activity activity = logInToTheChecklist();
        RecyclerView details = activity.findViewById(R.id.recycler_view_details);
        assertEquals(2, details.getAdapter().getItemCount());
        // Row 1's main button opens the define-why screen.
        details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.step_button_main).performClick();

        Intent why = started(activity);
        Activity define = AppStart.start(why);
        ((EditText) define.findViewById(R.id.why_edittext)).setText("My family");
        define.findViewById(R.id.why_save).performClick();
        await(define::isFinishing);
        // The define screen was started by hand, so its result is passed back under the original
        // intent; only then does the details list grow to three rows.
        shadowOf(activity).receiveResult(why, shadowOf(define).getResultCode(), null);
        await(() -> details.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aStepOpensItsScreenAndIsMarkedDone() throws Exception {
        Activity activity = logInToTheChecklist();
        RecyclerView steps = activity.findViewById(R.id.recycler_view_steps);
        // A tap on the steps list (not the details list) opens that step's own StepActivity.
        steps.findViewHolderForAdapterPosition(3).itemView.performClick();

        Activity step = AppStart.start(started(activity));
        assertEquals(StepActivity.class, step.getClass());
        assertEquals("You are ready", ((TextView) step.findViewById(R.id.step_title)).getText().toString());
        step.findViewById(R.id.step_button_second).performClick();

        // Completion is written to the server (five entries) and the step screen sets a result
        // intent for the checklist.
        await(() -> completedSteps(1).size() == 5);
        await(() -> shadowOf(step).getResultIntent() != null);
    }

    @Test
    public void settingsNextStepsOpensTheChecklistAndDebugUnmarksTheSteps() throws Exception {
        MainActivity main = AppStart.mainScreen();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(MainPagerAdapter.SETTINGS);
        // next_step is awaited both to exist and to be visible, because the settings page is built
        // after the pager moves.
        await(() -> main.findViewById(R.id.next_step) != null && main.findViewById(R.id.next_step).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.next_step).performClick();

        Activity checklist = AppStart.start(started(main));
        assertEquals(LaunchStepsActivity.class, checklist.getClass());
        assertEquals(4, ((RecyclerView) checklist.findViewById(R.id.recycler_view_steps)).getAdapter().getItemCount());

        // the debug screen unmarks the user's steps on the server
        main.findViewById(R.id.debug).performClick();
        // The debug screen's launch_steps entry clears user 0's completed steps on the server.
        AppStart.start(started(main)).findViewById(R.id.launch_steps).performClick();
        await(() -> completedSteps(0).size() == 0);
    }
}
