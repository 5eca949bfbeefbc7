/*
 * Robolectric tests of custom reminders. Each test logs in, opens the reminder list, adds a
 * reminder through the config screen, then checks the Room rows, the list rows, the alarms
 * scheduled and the notification an alarm posts. Screens a click opens are built explicitly with
 * AppStart.start from AppStart.started, so each step runs in the test's own order. The database is
 * emptied before every test, and Room is only ever touched from a background thread whose result
 * is joined.
 */
package com.renlenor.mybuilder.features.custom_reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.database.AppDatabase;
import com.renlenor.mybuilder.data.database.room.model.Reminder;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.main.MainScreenTest;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Room's database is a singleton that outlives Robolectric's app of the last test. */
    @Before
    public void emptyTheDatabase() {
        // clearAllTables may not run on the main thread, so it runs on the common pool; join
        // blocks until every table is empty before the test body starts.
        CompletableFuture.runAsync(() -> AppDatabase.Companion.getInstance(App.getInstance()).clearAllTables()).join();
    }

    /** The reminders in Room, read off the main thread as Room demands. */
    private static List<Reminder> stored() {
        // join rethrows any query failure wrapped in a CompletionException, failing the test at
        // this call.
        return CompletableFuture.supplyAsync(() ->
                AppDatabase.Companion.getInstance(App.getInstance()).reminderDao().getAllRemindersSync()).join();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE));
    }

    /** The reminder list, as its notification opens it over the logged-in main screen. */
    private static Activity list() throws Exception {
        MainScreenTest.startedScreens(MainScreenTest.loggedIn());
        return AppStart.start(new Intent(App.getInstance(), ReminderListActivity.class));
    }

    /** Types the title, ticks the days given and saves; the screen closes once the reminder is stored. */
    private static void save(Activity config, String title, int... days) throws Exception {
        ((EditText) config.findViewById(R.id.reminder_title_et)).setText(title);
        // Indexed by day - 1, so 1 is Sunday through 7 Saturday, the same numbering as
        // Calendar.DAY_OF_WEEK; with no days the reminder is saved with none ticked, and a day
        // outside 1 to 7 throws ArrayIndexOutOfBoundsException.
        int[] buttons = {R.id.sunday_btn, R.id.monday_btn, R.id.tuesday_btn, R.id.wednesday_btn, R.id.thursday_btn,
                R.id.friday_btn, R.id.saturday_btn};
        for (int day : days) ((CompoundButton) config.findViewById(buttons[day - 1])).setChecked(true);
        shadowOf(config).clickMenuItem(com.renlenor.teamneolife.R.id.action_save);
        // Because it waits for the screen to finish, callers can read Room right after this
        // returns.
        AppStart.await(config::isFinishing);
    }

    private static RecyclerView rows(Activity list, int count) throws Exception {
        RecyclerView rows = list.findViewById(R.id.reminder_list_recycler_view);
        // Waits until the adapter matches the expected count, then measures and lays out by hand
        // so the RecyclerView binds rows that getChildAt can return; 2000 px of height leaves room
        // for the few rows these tests add.
        AppStart.await(() -> rows.getAdapter().getItemCount() == count);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void aReminderIsAddedListedEditedDisabledAndDeleted() throws Exception {
        Activity list = list();
        list.findViewById(R.id.fab).performClick();
        // The fab's click gives the config screen's intent; filled in with a title and no days it
        // becomes a one-off reminder.
        save(AppStart.start(AppStart.started(list)), "Call Alice");
        assertEquals("Call Alice", stored().get(0).getTitle());
        RecyclerView rows = rows(list, 1);
        assertEquals("Call Alice", ((TextView) rows.getChildAt(0).findViewById(R.id.reminder_title_et)).getText().toString());

        rows.getChildAt(0).performClick();
        Activity edit = AppStart.start(AppStart.started(list));
        save(edit, "Call Alice back");
        // Editing must update the single row in place, not add a second, so both the new title and
        // a count of one are awaited.
        AppStart.await(() -> "Call Alice back".equals(stored().get(0).getTitle()) && stored().size() == 1);

        ((CompoundButton) rows(list, 1).getChildAt(0).findViewById(R.id.reminder_switch_btn)).setChecked(false);
        // Unticking the row's switch is expected to write the disabled state straight to Room,
        // without opening the editor.
        AppStart.await(() -> !stored().get(0).getEnable());

        rows(list, 1).getChildAt(0).performClick();
        Activity delete = AppStart.start(AppStart.started(list));
        delete.findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must remove the row and close the edit screen.
        AppStart.await(() -> stored().isEmpty() && delete.isFinishing());
        // Zero rows must also make the list's empty view visible.
        rows(list, 0);
        assertTrue(list.findViewById(R.id.reminder_empty_view).isShown());
    }

    @Test
    public void aRecurringReminderFiresItsNotificationWhichOpensTheList() throws Exception {
        Activity list = list();
        list.findViewById(R.id.fab).performClick();
        // Ticking today's weekday makes the reminder recurring, so an alarm is scheduled for it.
        save(AppStart.start(AppStart.started(list)), "Weekly call", Calendar.getInstance().get(Calendar.DAY_OF_WEEK));

        // Sending the alarm's PendingIntent directly fires it now instead of advancing the clock
        // to its time.
        alarms().getNextScheduledAlarm().operation.send();
        NotificationManager notifications = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        AppStart.await(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Weekly call", notification.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntents lists every intent behind the content PendingIntent; the last one is the
        // screen that ends up on top, so only it is checked.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(ReminderListActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void aOneOffReminderWhoseTimeHasPassedSetsNoAlarm() throws Exception {
        Activity list = list();
        list.findViewById(R.id.fab).performClick();
        // Saved with no days, this reminder's time is expected to be past already; it is still
        // stored, but no alarm is set.
        save(AppStart.start(AppStart.started(list)), "Too late");
        assertEquals(1, stored().size());
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void afterARebootTheLoggedInUsersEnabledRemindersAreScheduledAgain() throws Exception {
        Activity list = list();
        list.findViewById(R.id.fab).performClick();
        save(AppStart.start(AppStart.started(list)), "Weekly call", Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        // Cancelling with the same PendingIntent empties the shadow's schedule, so any alarm seen
        // afterwards must come from the boot handling.
        alarmManager.cancel(alarms().getNextScheduledAlarm().operation); // a reboot drops the alarms

        // Rescheduling on boot is meant for a logged-in user, so a stored user email is set before
        // the broadcast.
        UserManager.setEmail("demo@example.com");
        App.getInstance().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // peek leaves the alarm in the shadow's list, unlike getNextScheduledAlarm, so the next
        // line can read it again.
        AppStart.await(() -> alarms().peekNextScheduledAlarm() != null);
        // set again on its next day still ahead, not at the time of its first day that is past
        assertTrue(alarms().peekNextScheduledAlarm().getTriggerAtMs() > new Date().getTime());
    }
}
