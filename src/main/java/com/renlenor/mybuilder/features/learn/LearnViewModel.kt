/*
 * Drives the learning section: it loads paths, courses, lessons, quizzes, awards and banners from
 * the LMS endpoint with RxJava and exposes them as LiveData, some directly and some through
 * mediators fed by separate closure classes. Most LiveData fields stay null until their getter
 * runs, and the setters write through `?.`, so a fetch or open call made before the matching
 * getter has been called drops its value. The open methods record the user's selection. Progress
 * is kept locally through DataManager and rolls upward from lesson to course to path, and the
 * whole user state can be uploaded, downloaded or deleted remotely. Rx subscriptions go into one
 * CompositeDisposable that is cleared in onCleared, while coroutine and thread work is not tied to
 * that lifetime.
 */
package com.renlenor.mybuilder.features.learn

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlenor.mybuilder.App
import com.renlenor.mybuilder.data.ApiRequest
import com.renlenor.mybuilder.data.database.AppDatabase
import com.renlenor.mybuilder.data.managers.AppConfigManager
import com.renlenor.mybuilder.data.managers.DataManager
import com.renlenor.mybuilder.data.managers.UserManager
import com.renlenor.mybuilder.extensions.toStringDefaultEmpty
import com.renlenor.mybuilder.features.learn.models.ApiAward
import com.renlenor.mybuilder.features.learn.models.ApiCourse
import com.renlenor.mybuilder.features.learn.models.ApiLesson
import com.renlenor.mybuilder.features.learn.models.ApiPath
import com.renlenor.mybuilder.features.learn.models.ApiQuiz
import com.renlenor.mybuilder.features.learn.models.ApiQuizAnswer
import com.renlenor.mybuilder.features.learn.models.ApiUserState
import com.renlenor.mybuilder.features.learn.models.Award
import com.renlenor.mybuilder.features.learn.models.AwardUserState
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.CourseUserState
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.LessonSection
import com.renlenor.mybuilder.features.learn.models.LessonUserState
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.features.learn.models.PathUserState
import com.renlenor.mybuilder.features.learn.models.PathsWrapper
import com.renlenor.mybuilder.features.learn.models.Quiz
import com.renlenor.mybuilder.features.learn.models.QuizAnswer
import com.renlenor.mybuilder.features.learn.models.Reward
import com.renlenor.mybuilder.features.learn.models.QuizAnswerUserState
import com.renlenor.mybuilder.features.learn.models.QuizQuestion
import com.renlenor.mybuilder.features.learn.models.QuizUserState
import com.renlenor.mybuilder.features.learn.models.UserStateWrapper
import com.renlenor.mybuilder.features.media_list.data.Banner
import com.renlenor.mybuilder.utils.DateUtil
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LearnViewModel : ViewModel() {

    /**
     * Holds most Rx subscriptions made here; fetchLessons adds its subscription from onSubscribe.
     * onCleared clears it, which cancels any request still in flight.
     */
    private val disposable = CompositeDisposable()
    val dataManager: DataManager = App.dataManager

    /**
     * Base URL for static bucket content, built from the bucket name in the LMS config;
     * getBannersUrl appends site-specific paths to it.
     */
    val bucket: String =
        ApiRequest.buildUrl(App.getInstance(), "https://" + AppConfigManager.getInstance().getLMSConfig()?.bucket + ".s3.amazonaws.com")
    /**
     * Root for path, course and lesson JSON and for per-user state documents; the URL builders
     * below append site and user segments to it.
     */
    val lmsEndpoint: String = ApiRequest.buildUrl(App.getInstance(), "https://api.lms.example/learn/v2")
    /**
     * Sent as the first argument of every LMS API call in this class.
     */
    val lmsApiKey: String = "YOUR_LMS_API_KEY"
    val currentVersion: String = "v1"


    /**
     * Raw data sources; mediators such as the ones from getPaths and getCourses observe them, so
     * writing here updates every derived view.
     */
    internal var paths: MutableLiveData<List<Path>>? = null
    internal var banners: MutableLiveData<List<Banner>>? = null
    internal var lessons: MutableLiveData<List<Lesson>>? = null
    internal var quiz: MutableLiveData<Quiz>? = null
    internal var courses: MutableLiveData<List<Course>>? = null
    internal var selectedLesson: MutableLiveData<Lesson>? = null
    private var selectedPath: MutableLiveData<Path>? = null
    private var selectedCourse: MutableLiveData<Course>? = null
    private var selectedQuiz: MutableLiveData<Quiz>? = null
    private var congratsState: MutableLiveData<CongratsState>? = null
    private var state: MutableLiveData<LearnState>? = null
    /**
     * Created once by getLessons and set back to null by resetLessons, which makes the next
     * getLessons fetch again.
     */
    internal var lessonsMerged: MediatorLiveData<List<Lesson>>? = null
    internal var awards: MutableLiveData<List<Award>>? = null
    internal var awardsMerged: MediatorLiveData<List<Award>>? = null
    internal var awardLesson: MutableLiveData<Lesson>? = null
    internal var awardQuiz: MutableLiveData<Quiz>? = null
    private var selectedAward: MutableLiveData<Award>? = null
    /**
     * Carries a copy of a lesson's interacted-media section ids after updateMedia records one.
     */
    internal var interactedMediaUpdate: MutableLiveData<ArrayList<String>>? = null
    internal var singleLessonMerged: MediatorLiveData<Lesson>? = null

    /**
     * The lesson whose quiz getQuiz last looked up, kept for later reporting.
     */
    var lessonToReport: Lesson? = null

    /**
     * Working copy of the quiz being answered; selectAnswer, nextQuestion and saveQuizProgress all
     * change or read this instance.
     */
    internal var mQuiz: Quiz? = null

    /**
     * Highest scroll fraction reached in the current lesson, from 0 to 1; saveScroll only raises
     * it and resetScroll sets it back to 0.
     */
    internal var currentPercentLessonScroll: Float = 0F

    /**
     * When true, saveLessonProgress marks the lesson completed with progress 1 whatever the scroll
     * and media figures are.
     */
    internal var isLessonCompleted = false
    var isRetaking = false
    /**
     * Count of correct selected answers gathered on retakes; saveQuizProgress adds to it and never
     * resets it.
     */
    var retakeQuizAnswers = 0

    /**
     * One-shot event for the congratulations screen; nextStep is the item getNextStep chose, or
     * null when nothing follows.
     */
    sealed class CongratsState {
        class CongratsQuiz(val lesson: Lesson, val quiz: Quiz, val nextStep: Parcelable?) :
                CongratsState()
    }

    /**
     * Signals from the quiz flow; NextAnswer is emitted by nextQuestion and cleared by reset.
     */
    sealed class LearnState {
        class NextAnswer : LearnState()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription in the composite so responses don't reach LiveData after the
        // ViewModel is gone.
        disposable.clear()
    }

    fun getBannersUrl(): String {
        return "${bucket}/${UserManager.getSiteId()}/banners.json"
    }

    /**
     * Both values are read at call time, so a change to language or market takes effect on the
     * next fetch without recreating the ViewModel.
     */
    fun getPathsUrl(): String {
        val lang = AppConfigManager.MEDIA_LANGUAGE_ID()
        val market = AppConfigManager.MARKET_ID()

        return lmsEndpoint + "/sites/${UserManager.getSiteId()}/paths.json" + "?market_id=${market}&locale=${lang}"
    }

    fun getSpecificPathUrl(pathId: String): String {
        val lang = AppConfigManager.MEDIA_LANGUAGE_ID()
        val market = AppConfigManager.MARKET_ID()

        return lmsEndpoint + "/sites/${UserManager.getSiteId()}/paths/$pathId.json" + "?market_id=${market}&locale=${lang}"
    }

    fun getUserStateURL(uuid: String): String {
        return "$lmsEndpoint/users/$uuid.json"
    }

    /**
     * Each call builds a new mediator over the shared `courses` source, so callers don't share
     * mediators; fetching is left to fetchCourses.
     */
    fun getCourses(pathId: String): MediatorLiveData<List<Course>> {
        if (courses == null) courses = MutableLiveData()

        val coursesMerged: MediatorLiveData<List<Course>> = MediatorLiveData()
        coursesMerged.addSource(this.courses!!, LearnViewModelGetCoursesClosure(this, coursesMerged, pathId))

        return coursesMerged
    }

    fun getLessons(courseId: String): MediatorLiveData<List<Lesson>> {
        // The mediator and the fetch are created only on the first call; later calls return the
        // same mediator until resetLessons clears it.
        if (lessonsMerged == null) {
            lessonsMerged = MediatorLiveData()
            // Must run before addSource because fetchLessons is what creates `lessons` when it is
            // null; reversing the two lines would make `lessons!!` throw.
            fetchLessons(courseId)
            lessonsMerged?.addSource(this.lessons!!, LearnViewModelGetLessonsClosure(this, courseId))
        }

        return this.lessonsMerged!!
    }

    /**
     * Every call adds another one-off source to the same shared mediator, so each lesson passed in
     * is processed by its own closure and ends up in one stream.
     */
    fun getSingleLesson(lesson: Lesson): MediatorLiveData<Lesson> {
        if (singleLessonMerged == null) singleLessonMerged = MediatorLiveData()

        val lessons = MutableLiveData<Lesson>()
        singleLessonMerged?.addSource(lessons, LearnViewModelGetSingleLessonClosure(this, lesson))

        // postValue delivers on the main thread later, after the source has been registered above.
        lessons.postValue(lesson)
        return singleLessonMerged!!
    }

    fun getAllAwards(): MediatorLiveData<List<Award>> {
        // Created once; fetchAllAwards always replaces `awards` with a new instance first, which
        // is why `awards!!` is non-null on the next line.
        if (awardsMerged == null) {
            awardsMerged = MediatorLiveData()
            fetchAllAwards()
            awardsMerged?.addSource(awards!!, LearnViewModelGetAllAwardsClosure(this))
        }

        return awardsMerged!!
    }

    /**
     * Requests again on every call; the result arrives asynchronously in `awardLesson`, which can
     * still hold an earlier value until then.
     */
    fun getAwardLesson(award: Award): LiveData<Lesson> {
        if (awardLesson == null) awardLesson = MutableLiveData()

        fetchLesson(award)
        return awardLesson!!
    }

    fun getAwardQuiz(award: Award): LiveData<Quiz> {
        if (awardQuiz == null) {
            awardQuiz = MutableLiveData()
        }
        fetchQuiz(award)

        return awardQuiz!!
    }

    /**
     * Like getCourses, each call returns a new mediator over the shared `paths` source and starts
     * no request; fetchPaths fills the source.
     */
    fun getPaths(): LiveData<List<Path>> {
        if (paths == null) {
            paths = MutableLiveData()
        }

        val pathsMerged: MediatorLiveData<List<Path>> = MediatorLiveData()

        pathsMerged.addSource(paths!!, LearnViewModelGetPathsClosure(this, pathsMerged))

        return pathsMerged
    }

    /**
     * The fetch starts only when the LiveData is first created; later calls reuse the cached list.
     */
    fun getBanners(): LiveData<List<Banner>> {
        if (banners == null) {
            banners = MutableLiveData()
            fetchBanners()
        }

        return banners!!
    }

    fun listenForLessonProgress(): LiveData<ArrayList<String>> {
        if (interactedMediaUpdate == null) interactedMediaUpdate = MutableLiveData()

        return interactedMediaUpdate!!
    }

    /**
     * Shares the mediator that getSingleLesson feeds, creating it when needed, so observers can
     * attach before any lesson is pushed.
     */
    fun getSelectedSingleLesson(): LiveData<Lesson> {
        if (singleLessonMerged == null) singleLessonMerged = MediatorLiveData()

        return singleLessonMerged!!
    }

    fun getAward(): LiveData<Award> {
        if (selectedAward == null) selectedAward = MutableLiveData()

        return selectedAward!!
    }

    fun openQuiz(quiz: Quiz) {
        if (selectedQuiz == null) selectedQuiz = MutableLiveData()

        selectedQuiz?.value = quiz
    }

    fun openAward(award: Award) {
        // Clears the previous award's lesson so an observer doesn't briefly show the wrong lesson
        // before fetchLesson answers.
        selectedAward?.value = award
        awardLesson?.value = null
    }

    fun openCourse(course: Course) {
        selectedCourse?.value = course

        // Recording the course start reads and writes the database, so it runs on the IO
        // dispatcher instead of the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            startCouse(course.uuid)
        }
    }

    fun openFromQuery(uri: Uri) {
        val pathId = uri.getQueryParameter("path_id")
        val courseId = uri.getQueryParameter("course_id")
        val lessonId = uri.getQueryParameter("lesson_id")

        // The most specific match wins: all three ids open a lesson, path and course open a
        // course, and a path alone fetches that single path; a course or lesson id without a path
        // id does nothing.
        when {
            lessonId != null && pathId != null && courseId != null -> openLesson(
                    pathId, courseId,
                    lessonId
            )
            pathId != null && courseId != null -> openCourse(pathId, courseId)
            pathId != null -> fetchPaths(pathId)
        }
    }

    /**
     * Empties the current list and drops the mediator so the next getLessons builds a fresh one
     * and fetches again.
     */
    fun resetLessons() {
        lessons?.value = listOf()
        lessonsMerged = null
    }

    fun getQuizProgress(): LiveData<Quiz> {
        // Replaces `quiz` with a new instance on each call, so LiveData returned by earlier calls
        // is no longer held here.
        quiz = MutableLiveData()
        mergeData()
        return quiz!!
    }

    fun fetchUserState() {
        // The first call on a device without a stored UUID creates one, stores it in config and
        // sets it as a custom user field so the same id is used from then on.
        var userUUID = AppConfigManager.getInstance().getUserUUID()
        if (userUUID == null) {
            userUUID = UUID.randomUUID().toString()
            AppConfigManager.getInstance().setUserUUID(userUUID)
            UserManager.changeCustomField("user_uuid", userUUID)
        }

        disposable.add(App.apiManager.getApiService().getUserState(lmsApiKey, getUserStateURL(userUUID))
            .doOnSuccess { data: UserStateWrapper ->
                val wrapper = data.data

                // Local state is replaced only when the server sends a last_modified value and
                // DateUtil rates it newer; otherwise the local database is left alone. The writes
                // run in doOnSuccess on the IO scheduler, before the result reaches the main
                // thread.
                if (!TextUtils.isEmpty(wrapper.last_modified) && DateUtil.isRemoteUserStateMoreRecent(
                    wrapper.last_modified
                )) {

                    // Wipes all local progress first so entries missing on the server don't
                    // survive next to the downloaded ones.
                    dataManager.deleteUserState()

                    // Entries without a uuid are skipped in every list below, because each local
                    // record is keyed by its uuid.
                    val paths: MutableList<PathUserState> = mutableListOf()
                    wrapper.paths.forEach { path ->
                        if (path.uuid != null) paths.add(
                            PathUserState(
                                path.uuid!!,
                                path.progress,
                                path.starting_date,
                                path.completion_date
                            )
                        )
                    }
                    dataManager.addPaths(paths)

                    // Course and lesson records get an empty parent id, since the downloaded
                    // entries carry none.
                    val courses = mutableListOf<CourseUserState>()
                    wrapper.courses.forEach { course ->
                        if (course.uuid != null) courses.add(
                            CourseUserState(
                                course.uuid!!,
                                "",
                                course.progress,
                                course.starting_date,
                                course.completion_date
                            )
                        )
                    }
                    dataManager.addCourses(courses)

                    val lessons = mutableListOf<LessonUserState>()
                    wrapper.lessons.forEach { lesson ->
                        if (lesson.uuid != null) lessons.add(
                            LessonUserState(
                                lesson.uuid!!,
                                "",
                                lesson.progress == 1F,
                                lesson.progress,
                                lesson.starting_date,
                                lesson.completion_date,
                                lesson.interacted_media
                            )
                        )
                    }
                    dataManager.addLessons(lessons)

                    val quizzes = mutableListOf<QuizUserState>()
                    wrapper.quizzes.forEach { quiz ->
                        if (quiz.uuid != null) quizzes.add(
                            QuizUserState(
                                quiz.uuid!!, toStringDefaultEmpty(quiz.lesson_uuid),
                                quiz.passed, quiz.progress, null, null
                            )
                        )
                    }
                    dataManager.addQuizzes(quizzes)

                    val quizAnswers = mutableListOf<QuizAnswerUserState>()
                    // Answers are flattened out of every quiz, linked to their quiz by its uuid
                    // and keyed by the selected answer id; an answer is dropped when either id is
                    // null.
                    wrapper.quizzes.forEach { it ->
                        it.quiz_answers.forEach { answer ->
                            if (it.uuid != null && answer.user_selected_answer_id != null) quizAnswers.add(
                                QuizAnswerUserState(
                                    answer.user_selected_answer_id!!,
                                    it.uuid!!, toStringDefaultEmpty(answer.quiz_question_id), answer.user_selected, ""
                                )
                            )
                        }
                    }
                    dataManager.addQuizAnswers(quizAnswers)

                    val awards = mutableListOf<AwardUserState>()
                    // Downloaded awards are always stored with "lesson" as the parent class.
                    wrapper.awards.forEach { award ->
                        if (award.uuid != null) awards.add(
                            AwardUserState(
                                award.uuid!!,
                                toStringDefaultEmpty(award.lesson_uuid), "lesson", award.earned,
                                award.earned_date
                            )
                        )
                    }
                    dataManager.addAwards(awards)
                }
            }.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()).subscribeWith(LearnViewModelFetchUserStateObserver()))
    }

    fun fetchBanners() {
        disposable.add(App.apiManager.getApiService().getLearnBanners(lmsApiKey, getBannersUrl())
            .map(LearnViewModelFetchBannersClosure).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<Banner>>() {

            override fun onSuccess(banners: List<Banner>) {
                // Each banner's imageUrl is run back through its setter, so setImageUrl's handling
                // applies to the value parsed from JSON.
                banners.forEach {
                    it.setImageUrl(it.imageUrl)
                }
                this@LearnViewModel.banners?.value = banners
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // Only a 403 clears the list; any other failure leaves the LiveData as it was, so
                // observers keep the earlier banners or see nothing.
                if (e is HttpException && e.code() == 403) {
                    this@LearnViewModel.banners?.value = listOf()
                }
            }

        }))
    }

    fun fetchPaths() {
        fetchPaths(null)
    }

    fun fetchPaths(pathId: String?) {
        val lang = AppConfigManager.MEDIA_LANGUAGE_ID()
        val market = AppConfigManager.MARKET_ID()

        // With no media language set, no request is made and observers get an empty list at once.
        if (lang == "") {
            paths?.value = listOf()
            return
        }

        // With a pathId only that path is requested; otherwise the whole site's path list is
        // requested.
        val url =
                pathId?.let { getSpecificPathUrl(it) } ?: getPathsUrl()

        // Each path in the response is expanded, combined with its courses, mapped, collected back
        // into one list and then filtered by market, language and the optional pathId.
        disposable.add(App.apiManager.getApiService().getPaths(lmsApiKey, url).
            flatMapIterable(LearnViewModelFetchPathsWrapperToPaths)
            .flatMap(LearnViewModelFetchPathsPathToCourses, LearnViewModelFetchPathsPathCoursesCombiner)
            .map(LearnViewModelFetchPathsCourseNumberMapper).toList()
            .map(LearnViewModelFetchPathsMarketLanguageFilter(market, lang, pathId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Path>>() {

            override fun onSuccess(paths: List<Path>) {
                this@LearnViewModel.paths?.value = paths
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                if (e is HttpException && e.code() == 403) {
                    this@LearnViewModel.paths?.value = listOf()
                }
            }

        }))
    }

    /**
     * Looks up the lesson's quiz first so mQuiz is set, then returns a fresh progress LiveData.
     */
    fun fetchQuizByLesson(lesson: Lesson): LiveData<Quiz> {
        getQuiz(lesson, false)
        mergeData()
        return getQuizProgress()
    }

    fun fetchQuiz(award: Award) {
        // Walks every path, course and lesson in the response to flatten all lessons and quizzes;
        // the quiz whose uuid equals the award's parent_uuid is posted from the IO thread, or null
        // if none matches.
        disposable.add(App.apiManager.getApiService().getPaths(lmsApiKey, getPathsUrl()).map {
            val lessons = arrayListOf<Lesson>()
            val quizzes = arrayListOf<Quiz>()

            it.paths?.forEach { path ->
                path.courses?.forEach { course ->
                    course.lessons?.forEach { lesson ->
                        lessons.add(lesson)
                        lesson.quizzes?.let { quizzes.addAll(it) }
                    }
                }
            }

            if (awardQuiz != null) {
                awardQuiz?.postValue(quizzes.firstOrNull { it.uuid == award.parent_uuid })
            }

            lessons
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
            subscribeWith(object : DisposableObserver<List<Lesson>>() {

            // Back on the main thread, the quiz's title is replaced by the title of the lesson
            // that owns it, matched by lesson_uuid, and the quiz is set again so observers see the
            // new title.
            override fun onNext(lessons: List<Lesson>) {
                val quiz = awardQuiz?.value

                if (quiz != null) {
                    val lesson = lessons.firstOrNull { it.uuid == quiz.lesson_uuid }

                    if (lesson != null) {
                        quiz.title = lesson.title

                        if (awardQuiz != null) {
                            awardQuiz?.value = quiz
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }

        }))
    }

    fun fetchLesson(award: Award) {
        disposable.add(App.apiManager.getApiService().getPaths(lmsApiKey, getPathsUrl())
            .map(LearnViewModelFetchLessonClosure).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
            subscribeWith(object : DisposableObserver<List<Lesson>>() {

            override fun onNext(lessons: List<Lesson>) {

                if (awardLesson != null) {
                    // Compares case-sensitively; if no lesson matches, null is set, clearing any
                    // earlier lesson.
                    awardLesson?.value = lessons.firstOrNull { it.uuid.equals(award.parent_uuid, false) }
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onComplete() {
            }

        }))
    }

    fun fetchAllAwards() {
        val lang = AppConfigManager.MEDIA_LANGUAGE_ID()
        val market = AppConfigManager.MARKET_ID()

        // As in fetchPaths, no language means no request; awards gets a new LiveData that already
        // holds an empty list.
        if (lang == "") {
            awards = MutableLiveData()
            awards?.value = listOf()
            return
        }

        // A new instance each time, so a mediator holding an earlier instance gets no results from
        // this fetch.
        awards = MutableLiveData()

        disposable.add(App.apiManager.getApiService().getPaths(lmsApiKey, getPathsUrl())
            .onErrorReturnItem(PathsWrapper(listOf())).map(LearnViewModelFetchAllAwardsWrapperToPaths).flatMapIterable
                (LearnViewModelFetchAllAwardsMarketLanguageFilter(market, lang)).flatMap(LearnViewModelFetchAllAwardsPathToAwards)
            .toList().map(LearnViewModelFetchAllAwardsFlattener)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<Award>>() {

            override fun onError(e: Throwable) {
                e.printStackTrace()
            }

            override fun onSuccess(awardsList: List<Award>) {
                awards?.value = awardsList
            }

        }))
    }

    private fun mergeData() {
        // Runs in GlobalScope, so the work is not cancelled when this ViewModel is cleared.
        GlobalScope.launch(block = LearnViewModelMergeDataClosure(this))
    }

    fun selectAnswer(qa: QuizAnswer) {
        // Within the question matching qa's question id, exactly the chosen answer is marked
        // selected and every other answer is unmarked; if mQuiz is null nothing changes.
        mQuiz?.quiz_questions.let { question ->
            question?.firstOrNull { it.uuid == qa.quiz_question_id }?.let {
                it.answers?.forEach { answer ->
                    answer.user_selected = answer.uuid == qa.uuid
                }
            }
        }
    }

    fun getSelectedLesson(): LiveData<Lesson> {
        if (selectedLesson == null) selectedLesson = MutableLiveData()

        return selectedLesson!!
    }

    fun getSelectedPath(): LiveData<Path> {
        if (selectedPath == null) selectedPath = MutableLiveData()

        return selectedPath!!
    }

    fun getSelectedCourse(): LiveData<Course> {
        if (selectedCourse == null) selectedCourse = MutableLiveData()

        return selectedCourse!!
    }

    fun getSelectedQuiz(): LiveData<Quiz> {
        if (selectedQuiz == null) selectedQuiz = MutableLiveData()

        return selectedQuiz!!
    }

    fun getCongrats(): LiveData<CongratsState> {
        if (congratsState == null) congratsState = MutableLiveData()

        return congratsState!!
    }

    fun getState(): LiveData<LearnState> {
        if (state == null) state = MutableLiveData()

        return state!!
    }

    private fun fetchLessons(courseId: String) {
        if (lessons == null) lessons = MutableLiveData()

        // These lists are given to the mapping step and are also wrapped by Observable.just, so
        // zip's combiner receives the same list instances, holding whatever has been added to them
        // by the time paths emits.
        val quizzes = arrayListOf<Quiz>()
        val awards = arrayListOf<Award>()
        val coursewareAwards = arrayListOf<Reward>()

        val paths = App.apiManager.getApiService().getPaths(lmsApiKey, getPathsUrl()).
            map(LearnViewModelFetchLessonsWrapperToLessons(this, quizzes, awards, coursewareAwards))
            .map(LearnViewModelFetchLessonsCourseFilter(courseId))
            .subscribeOn(Schedulers.io())
            .onErrorReturn(LearnViewModelFetchLessonsErrorFallback)

        Observable.zip(Observable.just(quizzes), paths, Observable.just(awards),
            Observable.just(coursewareAwards), LearnViewModelFetchLessonsZipper(this)).map {
            // Apply the locally stored progress to each lesson
            it.forEach { lesson ->
                val state = dataManager.getLessonUserState(lesson.uuid)

                // Only lessons with stored state are changed; the others keep the progress and
                // completed values they came with.
                if (state != null) {
                    lesson.progress = state.progress
                    lesson.completed = state.completed
                }
            }

            it
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<Lesson>> {
                // The subscription is added to the composite here because subscribe with a plain
                // Observer returns nothing to add.
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onNext(t: List<Lesson>) {
                    lessons?.value = t
                }

                override fun onError(e: Throwable) = e.printStackTrace()

                override fun onComplete() {
                }
            })
    }

    /**
     * Always downloads the full path list; which courses are kept depends on the closure and
     * pathId.
     */
    fun fetchCourses(pathId: String) {
        val courses = App.apiManager.getApiService().getPaths(lmsApiKey, getPathsUrl()).
            map(LearnViewModelFetchCoursesClosure(this, pathId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(object : DisposableObserver<List<Course>>() {
                override fun onNext(coursesList: List<Course>) {
                    this@LearnViewModel.courses?.value = coursesList
                }

                override fun onError(e: Throwable) {
                    // As with banners and paths, only a 403 empties the list; other errors keep
                    // the current value.
                    if (e is HttpException && e.code() == 403) this@LearnViewModel.courses?.value =
                            listOf()
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

            })

        disposable.add(courses)
    }

    fun openLessonDetail(lesson: Lesson) {
        selectedLesson?.value = lesson
        // Clears any quiz from an earlier lesson so the quiz screen doesn't reopen with stale
        // data.
        selectedQuiz?.value = null
    }

    fun openPath(path: Path) {
        // Posted instead of set, so the new path reaches observers after the course selection and
        // course list below are already cleared.
        selectedPath?.postValue(path)
        selectedCourse?.value = null
        courses?.value = listOf()

        CoroutineScope(Dispatchers.IO).launch {
            startPath(path.uuid)
        }
    }

    fun openLesson(pathId: String, courseId: String, lessonId: String) {
        // Works only from lists that are already loaded; an id that isn't in them selects nothing.
        paths?.value?.forEach {
            if (it.uuid == pathId) {
                selectedPath?.postValue(it)
            }
        }

        courses?.value?.forEach {
            if (it.uuid == courseId) {
                selectedCourse?.postValue(it)
            }
        }

        // Every lesson of the course gets its position in the full lesson list plus one as its
        // number, which getNextStep relies on. For example, if the course's lessons are at indexes
        // 0 to 2, they become numbers 1 to 3.
        lessons?.value?.forEachIndexed { index, lesson ->
            if (lesson.course_uuid == courseId) {
                lesson.number = index + 1
            }
            if (lesson.course_uuid == courseId && lesson.uuid == lessonId) {
                openLessonDetail(lesson)
            }
        }
    }

    /**
     * Delegates to openCourse(Course) for the matching loaded course, which also records the
     * course start.
     */
    fun openCourse(pathId: String, courseId: String) {
        paths?.value?.forEach {
            if (it.uuid == pathId) {
                selectedPath?.postValue(it)
            }
        }

        courses?.value?.forEach {
            if (it.uuid == courseId) {
                openCourse(it)
            }
        }
    }

    fun getQuiz(lesson: Lesson, saveLesson: Boolean = false) {
        // Of all quizzes tied to this lesson the last one wins; if none match, no coroutine is
        // started and mQuiz keeps its previous value.
        val quiz = AtomicReference<Quiz?>(null)


        lesson.quizzes?.forEach {
            if (it.lesson_uuid == lesson.uuid) {
                quiz.set(it)
            }
        }
        lessonToReport = lesson

        quiz.get()?.let {
            CoroutineScope(Dispatchers.IO).launch(
                block = LearnViewModelGetQuizUserStateInitBlock(it, this, saveLesson, lesson, quiz)
            )
            mQuiz = quiz.get()
        }
    }

    fun finishLesson() {
        // Forces full scroll credit and completion, so the next saveLessonProgress stores progress
        // 1.
        currentPercentLessonScroll = 1f
        isLessonCompleted = true
    }

    fun openCongratsWithQuiz(lesson: Lesson, quiz: Quiz, nextStep: Parcelable?) {
        congratsState?.value = CongratsState.CongratsQuiz(lesson, quiz, nextStep)

        // Only awards whose parent is this lesson are saved as earned.
        if (lesson.hasAward()) {
            lesson.awards?.forEach {
                if (it.parent_uuid == lesson.uuid) saveAward(it)
            }
        }
    }

    fun saveAward(award: Award) {
        CoroutineScope(Dispatchers.IO).launch {
            // Stores the award as earned; a missing parent, class or date becomes an empty string.
            dataManager.addAward(
                AwardUserState(
                    award.uuid, toStringDefaultEmpty(award.parent_uuid), toStringDefaultEmpty(award.parent_class),
                    true, toStringDefaultEmpty(award.earned_date)
                )
            )
        }
    }

    fun nextQuestion(selectedQuizQuestion: QuizQuestion) {
        // Copies the answered question's answers into the matching question of mQuiz before
        // signalling, so the next screen reads the updated quiz.
        mQuiz?.quiz_questions?.firstOrNull {
            selectedQuizQuestion.uuid == it.uuid
        }?.answers = selectedQuizQuestion.answers
        state?.value = LearnState.NextAnswer()
    }

    fun reset() {
        // LiveData replays its last value to new observers, so clearing it stops a later observer
        // from acting on an old NextAnswer.
        state?.value = null
    }

    fun resetScroll() {
        currentPercentLessonScroll = 0f
        isLessonCompleted = false
    }

    fun saveScroll(percent: Float) {
        // Keeps the maximum, so scrolling back up never lowers the recorded scroll progress.
        if (percent > currentPercentLessonScroll) currentPercentLessonScroll = percent
    }

    fun updateMedia(section: LessonSection) {
        CoroutineScope(Dispatchers.IO).launch {
            val state = dataManager.getLessonUserState(section.lesson_uuid)
            if (state != null) {
                val interactedMedia = state.interacted_media
                // The section id is added and saved only when the stored list exists and lacks it,
                // so repeated plays don't add duplicates.
                if (interactedMedia != null &&
                        !interactedMedia.contains(section.uuid)
                ) {
                    interactedMedia.add(section.uuid)
                    dataManager.addLesson(state)
                }
            }

            // A new list is posted so observers don't share the list held by the stored state;
            // with no stored state an empty list is posted.
            val list = ArrayList<String>()

            state?.interacted_media?.let { list.addAll(it) }

            interactedMediaUpdate?.postValue(list)
        }
    }

    private fun calculateMediaPercent(lesson: Lesson): Float {
        // Lessons without sections, or without audio, video or pdf sections, get full media
        // credit.
        if (lesson.sections.isNullOrEmpty()) return 1f

        val sections = lesson.sections?.filter {
            it.section_type == "audio" || it.section_type == "video" || it.section_type == "pdf"
        }?.toList()

        val total = sections!!.size

        if (total.toFloat() == 0f) return 1f

        val state = dataManager.getLessonUserState(lesson.uuid)?.interacted_media

        if (state != null) {
            // The share of media sections the user opened; for example 2 recorded ids over 4 media
            // sections gives 0.5.
            return state.size.toFloat() / total
        } else return 0f
    }

    fun saveQuizProgress(originalQuiz: Quiz?) {
        if (originalQuiz == null) return
        // A quiz already completed is treated as a retake: correct answers are counted into
        // retakeQuizAnswers and no progress is saved.
        isRetaking = originalQuiz.completed

        if (isRetaking) {
            originalQuiz.quiz_questions?.forEach {
                it.answers?.forEach { answer ->
                    if (answer.user_selected && answer.correct) retakeQuizAnswers++
                }
            }
            return
        }

        // The question count comes from the original quiz; if that is 0, the count of mQuiz's
        // questions is used instead.
        val total = AtomicReference<Int?>(originalQuiz.quiz_questions?.size)

        // Nothing is saved without a working copy from getQuiz.
        val quiz = mQuiz ?: return

        if (total.get() == 0) total.set(quiz.quiz_questions?.size ?: 0)

        GlobalScope.launch(
            block = LearnViewModelSaveQuizProgressBlock(quiz, total, this, originalQuiz)
        )
    }

    suspend fun startPath(pathUuid: String) {
        // Creates the path record with a start date, or fills in a missing start date; an existing
        // date is never overwritten.
        var state = dataManager.getPathUserState(pathUuid)

        if (state == null) {
            state = PathUserState(pathUuid, 0f, DateUtil.now(), null)
        } else {
            if (state.starting_date == null) {
                state.starting_date = DateUtil.now()
            }
        }

        dataManager.addPath(state)
    }

    suspend fun startCouse(courseUuid: String) {
        var state = dataManager.getCourseUserState(courseUuid)

        if (state == null) {
            // A new course record is linked to the currently selected path, or an empty string if
            // no path is selected.
            state = CourseUserState(courseUuid, toStringDefaultEmpty(selectedPath?.value?.uuid), 0f, DateUtil.now(), null)
        } else {
            if (state.starting_date == null) {
                state.starting_date = DateUtil.now()
            }
        }

        dataManager.addCourse(state)
        // Starting a course also starts its parent path, so opening a lesson records the whole
        // chain.
        state.path_uuid?.let { startPath(it) }
    }

    /**
     * Defaults to the lesson currently shown; a null result leaves every selection unchanged.
     */
    fun openNextStep(lesson: Lesson? = selectedLesson?.value) {
        val item = getNextStep(lesson)

        if (item is Lesson) openLessonDetail(item)
        if (item is Course) {
            // Moving to a new course clears the current lessons so its own lessons are fetched
            // next.
            resetLessons()
            openCourse(item)
        }
        if (item is Path) openPath(item)
    }

    // Next lesson in the course, otherwise the next course, otherwise the next path
    fun getNextStep(lesson: Lesson?): Parcelable? {
        var item: Parcelable? = null

        if (lesson != null) {
            // Returns null when no lessons are loaded.
            val lessonsCount = lessons?.value?.size ?: return item

            // With 5 lessons, lesson number 3 leads to number 4; number 5 leads to the next
            // course; and if the course is last, to the next path.
            if (lesson.number!! < lessonsCount) {
                item = lessons?.value?.firstOrNull {
                    it.number != null && it.number == lesson.number!! + 1
                }
            } else if (lesson.number == lessonsCount) {
                val currentIndex = courses?.value?.indexOfFirst {
                    it.uuid == selectedCourse?.value?.uuid
                }

                currentIndex?.let {
                    // indexOfFirst gives -1 when the selected course isn't in the list, so 0 then
                    // passes the check and the first course is returned.
                    if (courses?.value?.size != null && it + 1 < courses?.value!!.size) {
                        item = courses?.value?.get(it + 1)
                    } else {
                        val index = paths?.value?.indexOfFirst {
                            it.uuid == selectedPath?.value?.uuid
                        }

                        index?.let {
                            if (paths?.value?.size != null && it + 1 < paths?.value!!.size) {
                                item = paths?.value?.get(it + 1)
                            }
                        }
                    }
                }
            }
        }

        return item
    }

    /**
     * Unlike startPath and startCouse, this launches its own IO coroutine; a new record needs both
     * lesson.uuid and lesson.course_uuid non-null.
     */
    fun startLesson(lesson: Lesson) {
        CoroutineScope(Dispatchers.IO).launch {
            var state = dataManager.getLessonUserState(lesson.uuid)

            if (state == null) {
                state = LessonUserState(
                    lesson.uuid!!, lesson.course_uuid!!, false, 0f,
                    DateUtil.now(), null
                )
            } else {
                if (state.starting_date == null) {
                    state.starting_date = DateUtil.now()
                }
            }

            dataManager.addLesson(state)
            // Chains upward so the course and path get start dates as well.
            state.course_uuid?.let { startCouse(it) }
        }
    }

    fun saveLessonProgress(passedLesson: Lesson? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            // Without an argument selectedLesson must hold a lesson.
            val lesson = passedLesson ?: selectedLesson?.value!!

            var existingState = dataManager.getLessonUserState(lesson.uuid)

            if (existingState == null)
                existingState =
                    LessonUserState(lesson.uuid!!, lesson.course_uuid!!, false, 0f, DateUtil.now(), null)

            // The stored progress is turned back into a scroll figure by removing the media share
            // and dividing by the scroll weight, so scroll credit saved earlier isn't lost when
            // the current session scrolled less. With the weights named below, stored 0.6 and
            // media 0.5 give (0.6 - 0.2) / 0.5 = 0.8, which wins over a current 0.3.
            var scrollCompletion =
                    Math.max((existingState!!.progress - calculateMediaPercent(lesson) * Lesson.MAX_MEDIA_PROGRESS) / Lesson.MAX_SCROLL_PROGRESS_QUIZ,
                        currentPercentLessonScroll)

            if (scrollCompletion > 1f) scrollCompletion = 1f

            var quiz: Quiz? = null

            lesson.quizzes?.forEach {
                if (it.lesson_uuid == lesson.uuid) quiz = it
            }

            // A lesson without a matching quiz adds nothing to the quiz share.
            var quizCompletion = (quiz?.progress ?: 0f)

            // Weighted progress: scroll 50%, media 40%, quiz 10%
            var sum =
                    Lesson.MAX_SCROLL_PROGRESS_QUIZ * scrollCompletion + Lesson.MAX_MEDIA_PROGRESS * calculateMediaPercent(lesson) + 0.1f * quizCompletion

            // Progress never goes down: a lower sum keeps the stored value.
            if (existingState!!.progress > sum) sum = existingState!!.progress

            val completed = existingState!!.completed

            if (isLessonCompleted) {
                existingState!!.completed = true
                existingState!!.progress = 1f
            } else existingState!!.progress = sum

            // The completion date and feed report happen only on the change from incomplete to
            // completed, so saving again doesn't report twice.
            if (existingState!!.completed && !completed) {
                existingState!!.completion_date = DateUtil.now()
                reportProgressToFeed(lesson.title!!, "lesson")
            }

            dataManager.addLesson(existingState!!)

            // Updates the course, and through it the path, from the new lesson figure.
            existingState!!.course_uuid?.let { recalculateCourse(it) }
        }
    }

    internal fun recalculateCourse(courseId: String) {
        var courseUserState = dataManager.getCourseUserState(courseId)

        if (courseUserState == null) {
            courseUserState = CourseUserState(
                courseId, toStringDefaultEmpty(selectedPath?.value?.uuid),
                0f, DateUtil.now(), null
            )
        }

        // Read before recomputing so a course reaching exactly 1 is reported only once.
        val previousCompleted = courseUserState?.progress == 1f
        val lessons = dataManager.getLessonsList(courseId)

        var sum = 0f
        lessons.forEach {
            sum += it.progress
        }

        // The plain mean of the stored lesson progress in this course; for example lessons at 1
        // and 0.5 give 0.75.
        courseUserState?.progress = sum / (lessons.size)

        if (courseUserState?.progress == 1f && !previousCompleted) {
            courseUserState?.completion_date = DateUtil.now()
            // The course title isn't stored locally, so it is fetched before the report.
            fetchCourseAndReport(courseUserState?.path_uuid, courseUserState?.uuid!!)
        }

        dataManager.addCourse(courseUserState)

        // Rolls the change up to the path.
        courseUserState!!.path_uuid?.let { recalculatePathProgress(it) }
    }

    private fun recalculatePathProgress(pathId: String) {
        var pathUserState = dataManager.getPathUserState(pathId)

        if (pathUserState == null) {
            pathUserState = PathUserState(pathId, 0f, DateUtil.now(), null)
        }

        val previousCompleted = pathUserState!!.progress == 1f

        val courses = dataManager.getCoursesList(pathId)

        var sum = 0f
        courses.forEach {
            sum += it.progress
        }

        // Mean of the course progress in the path; for example courses at 1, 1 and 0.4 give 0.8.
        pathUserState.progress = sum / courses.size

        if (pathUserState.progress == 1f && !previousCompleted) {
            pathUserState.completion_date = DateUtil.now()
            // The path title is fetched before reporting, and only on the change to exactly 1.
            fetchPathsAndReport(pathUserState.uuid)
        }

        dataManager.addPath(pathUserState)
    }

    fun reportProgressToFeed(title: String?, type: String) {
        // With a null title nothing is sent.
        if (title != null) {
            disposable.add(App.apiManager.getApiService().addUserActivity(title, type)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(LearnViewModelReportProgressToFeedSuccessConsumer, LearnViewModelReportProgressToFeedErrorConsumer))
        }
    }

    fun saveUserProgressToFile(context : Context) {
        // Runs on a new raw thread because the DAO calls read the database synchronously; the
        // thread is not tied to this ViewModel.
        Thread(object : Runnable {
            override fun run() {
                val dao = AppDatabase.getInstance(context).learnDao()
                val userState = ApiUserState()
                // The snapshot carries the same user UUID that fetchUserState creates, so download
                // and upload use the same document.
                userState.uuid = AppConfigManager.getInstance().getUserUUID()

                dao.getAllPaths().forEach {
                    userState.paths.add(ApiPath(it.uuid, it.progress, it.starting_date, it.completion_date))
                }
                dao.getAllCourses().forEach {
                    userState.courses.add(ApiCourse(it.uuid, it.progress, it.starting_date, it.completion_date))
                }
                dao.getAllLessons().forEach {
                    userState.lessons.add(ApiLesson(it.uuid, it.progress, it.interacted_media, it.starting_date, it.completion_date))
                }

                val answers = dao.getQuizzesAnswers()

                // Each quiz collects the stored answers whose quiz_uuid equals its uuid,
                // rebuilding the nested answer lists that fetchUserState flattens.
                dao.getAllQuizzes().forEach {
                    val apiQuiz = ApiQuiz()
                    apiQuiz.uuid = it.uuid
                    apiQuiz.lesson_uuid = it.lesson_uuid
                    apiQuiz.progress = it.progress
                    apiQuiz.passed = it.completed

                    answers.forEach { answer ->
                        if (answer.quiz_uuid == it.uuid) apiQuiz.quiz_answers.add(
                            ApiQuizAnswer(answer.quiz_question_id, answer.user_selected, answer.uuid))
                    }

                    userState.quizzes.add(apiQuiz)
                }

                dao.getAwardsList().forEach {
                    userState.awards.add(ApiAward(it.uuid, it.parent_uuid, it.earned, it.earned_date))
                }

                // The upload gets a fresh timestamp, which is also stored through UserManager so
                // later downloads can be compared against it.
                userState.last_modified = DateUtil.now()

                // Despite the method name, the snapshot is sent to the server through
                // saveUserState.
                saveUserState(userState)
                UserManager.setUserStateModifiedAt(userState.last_modified)
            }

        }).start()
    }

    fun fetchCourseAndReport(pathId: String?, courseId: String) {
        // With a path id only that path is requested; otherwise the whole list is requested.
        val url =
                pathId?.let { getSpecificPathUrl(it) } ?: getPathsUrl()

        disposable.add(App.apiManager.getApiService().getPaths(lmsApiKey, url).map(
                LearnViewModelFetchCourseAndReportClosure).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(object : DisposableObserver<List<Course>>() {
                    override fun onNext(t: List<Course>) {
                        // Every course with the matching uuid is reported with its title.
                        t.forEach {
                            if (it.uuid == courseId) {
                                reportProgressToFeed(it.title, "course")
                            }
                        }
                    }

                    override fun onError(e: Throwable) = e.printStackTrace()
                    override fun onComplete() {}
                }))
    }

    fun fetchPathsAndReport(pathId: String) {
        disposable.add(App.apiManager.getApiService().getPaths(lmsApiKey, getPathsUrl()).map(
            LearnViewModelFetchPathsAndReportClosure).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).
            subscribeWith(object : DisposableObserver<List<Path>>() {
                override fun onNext(t: List<Path>) {
                    t.forEach {
                        if (it.uuid == pathId) {
                            reportProgressToFeed(it.title, "path")
                        }
                    }
                }

                override fun onError(e: Throwable) = e.printStackTrace()
                override fun onComplete() {}
            }))
    }

    /**
     * The snapshot must carry a UUID, since it picks the per-user URL.
     */
    private fun saveUserState(userState: ApiUserState) {
        disposable.add(App.apiManager.getApiService()
            .saveUserState(lmsApiKey, getUserStateURL(userState.uuid!!), userState)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(LearnViewModelSaveUserStateClosure()))
    }

    fun deleteUserState() {
        // Needs a stored UUID; only the remote document is deleted here and local records stay.
        val userUUID = AppConfigManager.getInstance().getUserUUID()

        disposable.add(App.apiManager.getApiService().deleteUserState(lmsApiKey, getUserStateURL(userUUID!!))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
            subscribeWith(LearnViewModelDeleteUserStateClosure()))
    }
}
