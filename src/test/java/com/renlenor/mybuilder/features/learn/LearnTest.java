/*
 * Robolectric tests of the learn feature. Screens are started by intent or deep link, navigated by
 * tapping list rows found by their text, and checked through the fragment that LearnActivity shows
 * in R.id.container. Before each test the Room database is cleared and the site, distributor,
 * market and media language are set. openLesson walks path, course and lesson by name, and
 * answerQuiz builds on it, so the quiz tests depend on those seeded names. shown and tap poll with
 * AppStart.await because the fragments and lists fill in asynchronously.
 */
package com.renlenor.mybuilder.features.learn;

import static com.renlenor.mybuilder.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.AppStart;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.database.AppDatabase;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.learn.models.CourseUserState;
import com.renlenor.mybuilder.features.learn.models.Path;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LearnTest {

    /**
     * Each test gets a fresh stub server, which also holds the "learn" seed read by the progress
     * test.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /** Room's database is a singleton that outlives Robolectric's app of the last test. */
    @Before
    public void emptyTheDatabase() {
        // Room refuses database work on the main thread, so clearAllTables runs on a pool thread
        // and is joined before the test goes on.
        CompletableFuture.runAsync(() -> AppDatabase.Companion.getInstance(App.getInstance()).clearAllTables()).join();
        // Market "1" with language "en" is the combination for which the seeded path-1 is kept.
        UserManager.setSiteId("1");
        UserManager.setDistributorId("1001");
        AppConfigManager.MARKET_ID("1");
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
    }

    /** The fragment shown in the learn screen's container, once it is of the type asked for. */
    private static <T extends Fragment> T shown(Activity learn, Class<T> type) throws Exception {
        // findFragmentById returns the fragment now in the container; polling for the type waits
        // out fragment transactions that are still pending.
        await(() -> type.isInstance(((FragmentActivity) learn).getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(((FragmentActivity) learn).getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Taps the row of a list that shows the text. */
    private static void tap(View screen, int list, String text) throws Exception {
        // Lays out and scans again on each poll, because rows appear only once the adapter's data
        // arrives; if several rows match, the last one is tapped.
        RecyclerView rows = screen.findViewById(list);
        View[] row = new View[1];
        await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 1000, 4000);
            // Each child is searched in depth, so the text can sit in any nested TextView of the
            // row.
            for (int i = 0; i < rows.getChildCount(); i++) if (shows(rows.getChildAt(i), text)) row[0] = rows.getChildAt(i);
            return row[0] != null;
        });
        row[0].performClick();
    }

    /**
     * Depth-first search for a TextView, including subclasses such as buttons, whose text equals
     * the given string exactly; any other leaf view never matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.equals(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Throws if the id is missing or is not a TextView, which makes a wrong layout fail the test
     * at once.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The learn screen started by intent: its paths, a path's courses, a course's lessons and the lesson. */
    private static LessonDetailFragment openLesson() throws Exception {
        // Started from the application context with an explicit component, as a launch with no
        // deep link.
        return openLesson(AppStart.start(new Intent(App.getInstance(), LearnActivity.class)));
    }

    /**
     * Each tap first waits for the next fragment type, so the three taps run strictly in path,
     * course, lesson order.
     */
    private static LessonDetailFragment openLesson(Activity learn) throws Exception {
        tap(shown(learn, PathListFragment.class).requireView(), R.id.rvPaths, "1 course"); // Getting started's row counts its course
        tap(shown(learn, CourseListFragment.class).requireView(), R.id.rvCourses, "Your first week");
        tap(shown(learn, LessonsListFragment.class).requireView(), R.id.rvLessons, "Meet the app");
        return shown(learn, LessonDetailFragment.class);
    }

    @Test
    public void browsePathsCoursesAndLessonsAndReadALesson() throws Exception {
        View lesson = openLesson().requireView();
        assertEquals("A short tour", text(lesson, R.id.tvLessonDescription));
        RecyclerView sections = lesson.findViewById(R.id.rvLessonItems);
        // The sections list is measured and laid out on every poll, so its rows exist when the
        // text is searched.
        await(() -> { sections.measure(0, 0); sections.layout(0, 0, 1000, 4000); return shows(sections, "Share media with your contacts."); });
        assertTrue(shows(sections, "Welcome"));
    }

    /**
     * Turned once a lesson is open, browsed to or opened by a link, the screen gets its screens back as they were:
     * none is opened again.
     */
    @Test
    public void aTurnedScreenOpensNoScreenAgain() throws Exception {
        // setup() takes the activity through create, start and resume, as a user would see it.
        ActivityController<LearnActivity> browsed = Robolectric.buildActivity(LearnActivity.class).setup();
        openLesson(browsed.get());
        // A deep link to lesson-2 within path-1 and course-1, opened in a second activity next to
        // the browsed one.
        ActivityController<LearnActivity> linked = Robolectric.buildActivity(LearnActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mybuilder://learn?path_id=path-1&course_id=course-1&lesson_id=lesson-2"), App.getInstance(), LearnActivity.class)).setup();
        shown(linked.get(), LessonDetailFragment.class);
        for (ActivityController<LearnActivity> learn : java.util.Arrays.asList(browsed, linked)) {
            // The back-stack count is taken before recreate and compared after it; a screen
            // reopened during restore would raise the count.
            int screens = learn.get().getSupportFragmentManager().getBackStackEntryCount();
            // recreate destroys the activity and builds a new one from its saved state.
            learn.recreate();
            // Runs the fragment transactions posted during restore before the count is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens, learn.get().getSupportFragmentManager().getBackStackEntryCount());
            shown(learn.get(), LessonDetailFragment.class);
        }
    }

    /** The lesson's quiz (a screen of its own) with an answer tapped and submitted. */
    private static Activity answerQuiz(String answer) throws Exception {
        LessonDetailFragment lesson = openLesson();
        lesson.requireView().findViewById(R.id.bTakeQuiz).performClick();
        // The quiz is started from the lesson's activity, so its intent is taken from that
        // activity's started queue.
        Activity quiz = AppStart.start(AppStart.started(lesson.requireActivity()));
        QuizFragment questions = shown(quiz, QuizFragment.class);
        View[] question = new View[1];
        await(() -> {
            // Ends with the view of the last child fragment in the list; polling continues until
            // that page shows the answer.
            for (Fragment page : questions.getChildFragmentManager().getFragments()) question[0] = page.getView();
            return question[0] != null && shows(question[0], answer);
        });
        ViewGroup answers = question[0].findViewById(R.id.llAnswersContainers);
        // Clicks each answer row that shows the text.
        for (int i = 0; i < answers.getChildCount(); i++) if (shows(answers.getChildAt(i), answer)) answers.getChildAt(i).performClick();
        question[0].findViewById(R.id.bSubmit).performClick();
        return quiz;
    }

    /**
     * "From the media tab" is the right answer: the score reads 1/1, and Next finishes the quiz
     * with the next lesson, lesson-2, under "extra:next:step".
     */
    @Test
    public void aRightAnswerLeadsToTheCongratulationsAndOnToTheNextLesson() throws Exception {
        Activity quiz = answerQuiz("From the media tab");
        View congrats = shown(quiz, CongratsFragment.class).requireView();
        assertEquals("Learn quiz congratulations", text(congrats, R.id.tvCongratulationsLabel));
        assertEquals("1/1", text(congrats, R.id.tvScore));

        congrats.findViewById(R.id.bNext).performClick();
        // Finishing is checked right after the click, without waiting.
        assertTrue(quiz.isFinishing());
        Intent next = shadowOf(quiz).getResultIntent();
        assertEquals("lesson-2", next.<com.renlenor.mybuilder.features.learn.models.Lesson>getParcelableExtra("extra:next:step").getUuid());
    }

    @Test
    public void aWrongAnswerShowsTheRightOneAndOffersARetry() throws Exception {
        Activity quiz = answerQuiz("Nowhere");
        // The quiz's first child fragment is the question that was answered.
        QuizDetailFragment question = (QuizDetailFragment) shown(quiz, QuizFragment.class).getChildFragmentManager().getFragments().get(0);
        assertEquals("Answers: From the media tab", text(question.requireView(), R.id.tvAnswers));

        View next = question.requireView().findViewById(R.id.bIncorrectContinue);
        View shake = question.requireView().findViewById(R.id.tvIncorrect);
        // Both views are animated; the test waits until the continue button is fully opaque and
        // the label has been moved sideways.
        await(() -> next.getAlpha() == 1f && shake.getTranslationX() != 0f);
        next.performClick();
        View congrats = shown(quiz, CongratsFragment.class).requireView();
        assertEquals("Learn quiz score title", text(congrats, R.id.tvCongratulationsLabel));
        assertEquals("0/1", text(congrats, R.id.tvScore));
        assertEquals(View.VISIBLE, congrats.findViewById(R.id.llRetryContainer).getVisibility());
        assertEquals(View.GONE, congrats.findViewById(R.id.bNext).getVisibility());

        congrats.findViewById(R.id.bRetry).performClick();
        // Retry starts the answered lesson, lesson-1, again under "extra:lesson".
        assertEquals("lesson-1", AppStart.started(quiz).<com.renlenor.mybuilder.features.learn.models.Lesson>getParcelableExtra("extra:lesson").getUuid());
    }

    /**
     * The link names lesson-2, whose description "Bring them in" must show without any browsing.
     */
    @Test
    public void theDeepLinkQueryOpensItsLesson() throws Exception {
        Activity learn = AppStart.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("mybuilder://learn?path_id=path-1&course_id=course-1&lesson_id=lesson-2"), App.getInstance(), LearnActivity.class));
        assertEquals("Bring them in", text(shown(learn, LessonDetailFragment.class).requireView(), R.id.tvLessonDescription));

        // the lesson's course is stored as started, in the link's path
        CourseUserState[] course = new CourseUserState[1];
        // The database read runs off the main thread and is repeated until the row exists; the
        // assignment inside the condition keeps the state that was found.
        await(() -> (course[0] = CompletableFuture.supplyAsync(() -> App.getDataManager().getCourseUserState("course-1")).join()) != null);
        assertEquals("path-1", course[0].getPath_uuid());
    }

    /** Leaving a lesson saves the user's progress on the learning server, under the id learn gave the user. */
    @Test
    public void leavingALessonSavesTheProgressOnTheServer() throws Exception {
        LessonDetailFragment lesson = openLesson();
        lesson.requireActivity().onBackPressed();
        JsonObject states = server.server.seed("learn").getAsJsonObject("user_states");
        String user = AppConfigManager.getInstance().getUserUUID();
        await(() -> states.has(user));
        // Compares against Gson's compact JSON text, so the lesson entry must have a "uuid" field
        // equal to lesson-1.
        assertTrue(states.getAsJsonObject(user).getAsJsonArray("lessons").toString().contains("\"uuid\":\"lesson-1\""));
    }

    /** The LMS serves the site's paths; the learn screens keep those of the user's market and media language. */
    @Test
    public void pathsOfTheUsersMarketAndLanguage() throws Exception {
        AppConfigManager.MARKET_ID("1");
        AppConfigManager.MEDIA_LANGUAGE_ID("en");
        // The view model is built directly, outside any activity.
        LearnViewModel learn = new LearnViewModel();
        LiveData<List<Path>> paths = learn.getPaths();
        // The observer does nothing but keep the LiveData active while the test reads its value.
        paths.observeForever(p -> { });
        learn.fetchPaths();
        AppStart.await(() -> paths.getValue() != null);

        assertEquals(1, paths.getValue().size());
        assertEquals("path-1", paths.getValue().get(0).getUuid());
        assertEquals(1, paths.getValue().get(0).getCourse_number());

        // With market "2" the same server paths are all filtered out, so the list becomes empty.
        AppConfigManager.MARKET_ID("2");
        learn.fetchPaths();
        AppStart.await(() -> paths.getValue().isEmpty());
    }
}
