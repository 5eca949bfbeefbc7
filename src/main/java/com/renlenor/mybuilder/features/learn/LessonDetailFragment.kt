package com.renlenor.mybuilder.features.learn

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.renlenor.mybuilder.R
import com.renlenor.mybuilder.data.managers.LocalizationManager
import com.renlenor.mybuilder.data.managers.ThemeManager
import com.renlenor.mybuilder.extensions.afterMeasured
import com.renlenor.mybuilder.extensions.gone
import com.renlenor.mybuilder.extensions.show
import com.renlenor.mybuilder.features.audio_player.PodcastActivity.PlaybackLocation
import com.renlenor.mybuilder.base.BaseFragment
import com.renlenor.mybuilder.features.learn.adapters.LessonAdapter
import com.renlenor.mybuilder.features.learn.models.Course
import com.renlenor.mybuilder.features.learn.models.Lesson
import com.renlenor.mybuilder.features.learn.models.Path
import com.renlenor.mybuilder.ui.ConfirmationDialog
import com.renlenor.mybuilder.ui.widgets.TapMaterialButton
import com.renlenor.mybuilder.ui.widgets.TranslatedText

import java.util.Timer
import java.util.TimerTask

/**
 * Fragment that shows one lesson's sections, quiz and award state, plays section audio on this
 * device or on a Cast receiver, and reports progress and scroll depth to the activity-scoped
 * LearnViewModel. It also opens LearnActivity for the quiz or the finish step and unwinds the back
 * stack when that activity returns.
 */
class LessonDetailFragment : BaseFragment(),
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {
  /**
   * Created in initCasting; onResume registers it and onPause unregisters it, so Cast session
   * events reach this fragment only while it is resumed.
   */
  private var mSessionManagerListener: SessionManagerListener<CastSession>? = null
  /**
   * Set only when a Cast session starts or resumes; it is never cleared, so a disconnect leaves it
   * pointing at the ended session while mLocation goes back to LOCAL.
   */
  internal var mCastSession: CastSession? = null

  /**
   * Playback position in milliseconds, written by pause() from the local or remote player. play(),
   * switchOver() and the prepared callback read it to resume from where playback stopped; 0 means
   * start from the beginning.
   */
  internal var updatedPosition: Long = 0L

  private var mCastContext: CastContext? = null
  private var mCastStateListener: CastStateListener? = null
  private lateinit var mLesson: Lesson
  /**
   * The audio row the adapter reports as playing; the progress timer refreshes only this row.
   */
  internal var playingHolder: LessonAdapter.LessonAudioViewHolder? = null
  /**
   * Chooses between the local MediaPlayer and the Cast remote client in play, pause, seekTo and
   * switchOver.
   */
  private var mLocation = PlaybackLocation.LOCAL


  /**
   * URL of the last clicked audio; buildMediaInfo sends it to the Cast receiver.
   */
  private var currentSource : String? = null

  /**
   * Replaced in startTimer and cancelled in stopAudio.
   */
  var mProgressTimer: Timer = Timer()
  /**
   * Null until the first play click; onCompletion releases it and sets it back to null so the next
   * click builds a fresh player.
   */
  internal var mPlayer: MediaPlayer? = null

  private lateinit var learnViewModel: LearnViewModel


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to the activity, so the view model, and the progress and selection state it holds, is
    // shared with the other learn fragments.
    learnViewModel = ViewModelProviders.of(activity!!)[LearnViewModel::class.java]
    // Must run before onResume, which registers the listeners this creates.
    initCasting()

  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
                           ): View? {
    return inflater.inflate(R.layout.fragment_lesson_detail, container, false)
  }

  override fun onPause() {
    // Progress is persisted before audio stops and Cast listeners are removed, so leaving the
    // screen keeps the user's interactions.
    learnViewModel.saveLessonProgress()
    learnViewModel.saveUserProgressToFile(activity!!)
    stopAudio()
    mCastContext?.removeCastStateListener(mCastStateListener)
    mCastContext?.sessionManager?.removeSessionManagerListener(mSessionManagerListener, CastSession::class.java)
    super.onPause()
  }

  override fun onResume() {
    // Listeners are added again on every resume to match their removal in onPause.
    mCastContext?.addCastStateListener(mCastStateListener)
    mCastContext?.sessionManager?.addSessionManagerListener(
        mSessionManagerListener,
        CastSession::class.java
                                                           )
    // Chooses the playback target from the session remembered earlier; with no session, playback
    // stays on the device.
    if (mCastSession != null) {
      mLocation = if (mCastSession!!.isConnected) {
        PlaybackLocation.REMOTE
      } else {
        PlaybackLocation.LOCAL
      }
    } else {
      mLocation = PlaybackLocation.LOCAL
    }
    super.onResume()
  }

  override fun onDestroy() {
    mPlayer?.release()
    mPlayer = null
    super.onDestroy()
  }

  /**
   * Handles the quiz (request 1400) and finish (request 1402) results. Each OK result pops this
   * screen; a next step also pops the parent screens. For example, a Path next step while the
   * selected course has lesson_number 3 gives three back presses, one here and two below, before
   * openNextStep runs.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == LearnActivity.RESULT_LEARN_QUIZ || requestCode == LearnActivity.RESULT_LEARN_CONGRATS) {
        activity?.onBackPressed()
      }
      if ((requestCode == LearnActivity.RESULT_LEARN_CONGRATS || requestCode == LearnActivity.RESULT_LEARN_QUIZ) && data != null && data.hasExtra("extra:next:step")) {
        val nextStep = data.getParcelableExtra<Parcelable>("extra:next:step")!!
        // A Course past its first lesson means one more screen to leave.
        if (nextStep is Course && nextStep.lesson_number > 1) {
          activity?.onBackPressed()
        }
        if (nextStep is Path) {
          activity?.onBackPressed()
          if (learnViewModel.getSelectedCourse().value != null && learnViewModel.getSelectedCourse().value!!.lesson_number > 1) {
            activity?.onBackPressed()
          }
        }
        learnViewModel.openNextStep()
      }
    }

    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // All observers, the adapter and the quiz button are wired only when the fragment was given
    // arguments through newInstance.
    arguments?.let { args ->
      mLesson = args.getParcelable("extra:lesson")!!
      initUI(mLesson)
      /*Listen to changes to this lesson's quiz, so if we have a new quiz available, it shows up*/
      val quiz = learnViewModel.fetchQuizByLesson(mLesson)
      quiz.observe(viewLifecycleOwner, Observer {
        if (it != null && it.lesson_uuid == mLesson.uuid) {
          mLesson.quizzes?.add(it)
          initUI(mLesson)
        }
      })

      // The list is copied so the lesson owns its own interacted_media; the button alpha then
      // reflects the new interactions.
      learnViewModel.listenForLessonProgress().observe(viewLifecycleOwner, Observer { medias ->
        if (medias != null) {
          val newList = arrayListOf<String>()
          newList.addAll(medias)
          mLesson.interacted_media = newList
          enableFinishButtons(mLesson)
        }
      })

      learnViewModel.getSelectedSingleLesson().observe(viewLifecycleOwner, Observer {
        // The case-sensitive uuid match ignores selections of other lessons.
        if (it != null && it.uuid.equals(mLesson.uuid, false)) {
          mLesson = it
          initUI(mLesson)
        }
      })

      val rvItems = requireView().findViewById<RecyclerView>(R.id.rvLessonItems)
      // Falls back to an empty list when the lesson has no sections.
      val adapter =
        LessonAdapter(activity!!, mLesson.sections ?: arrayListOf(), learnViewModel.lmsEndpoint, mLesson.title!!)
      // Adapter events drive playback: a play tap toggles or starts audio, a scrub seeks, and a
      // media tap records an interaction in the view model.
      adapter.getPlayClick().subscribe { (url, holder) ->
        onPlayClick(holder, url)
      }
      adapter.getScrub().subscribe { scrollPosition ->
        seekTo(scrollPosition)
      }
      adapter.getPlayingHolder().subscribe { holder ->
        playingHolder = holder
      }
      adapter.getMediaSectionClick().subscribe { section ->
        learnViewModel.updateMedia(section)
      }
      rvItems.adapter = adapter
      rvItems.isNestedScrollingEnabled = false
      // The quiz opens only after the lesson's readiness check passes; otherwise the user sees a
      // dialog asking them to interact with the media first.
      requireView().findViewById<TapMaterialButton>(R.id.bTakeQuiz).setOnClickListener {
        if (mLesson.isReadyForNextStep()) {
          val quizIntent = Intent(activity, LearnActivity::class.java)
          quizIntent.putExtra("extra:lesson", mLesson)
          quizIntent.putExtra("extra:next:step", learnViewModel.getNextStep(mLesson))
          startActivityForResult(quizIntent, LearnActivity.RESULT_LEARN_QUIZ)
        }else {
          showMustInteractWithMediaDialog()
        }

      }
      // Runs after the observers are attached, so progress updates from starting the lesson reach
      // them.
      learnViewModel.startLesson(mLesson)
    }

    // Finishing records completion, saves this lesson's own awards, then opens LearnActivity with
    // the lesson, its award and the next step.
    requireView().findViewById<TapMaterialButton>(R.id.bFinishLesson).setOnClickListener {
      if (mLesson.isReadyForNextStep()) {
        learnViewModel.finishLesson()
        val nextStep = learnViewModel.getNextStep(mLesson)

        mLesson.awards?.forEach { award ->
          if (award.parent_uuid == mLesson.uuid) {
            learnViewModel.saveAward(award)
          }
        }

        val doneIntent = Intent(activity, LearnActivity::class.java)
        doneIntent.putExtra("extra:lesson", mLesson)
        // Each matching award overwrites the same extra, so with several matches the last one is
        // sent.
        if (mLesson.hasAward()) {
          mLesson.awards?.forEach {
            if (it.parent_uuid == mLesson.uuid) {
              doneIntent.putExtra("extra:award", it)
            }
          }
        }
        doneIntent.putExtra("extra:next:step", nextStep)
        startActivityForResult(doneIntent, LearnActivity.RESULT_LEARN_CONGRATS)
      }else {
        showMustInteractWithMediaDialog()
      }
    }
  }

  /**
   * Redraws every lesson widget from the lesson; it is called again whenever the lesson or its
   * quizzes change, so each branch sets both the shown and the hidden states.
   */
  private fun initUI(lesson: Lesson) {
    Log.d("LessonDetail", "Initing ${lesson.uuid}")
    requireView().findViewById<TextView>(R.id.tvCompleted).setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()))
    // The translated template gets the lesson number and the completion time put into its
    // placeholders.
    val lessonTitle = LocalizationManager.translate(getString(R.string.title_lesson))
        .replace("LESSON_NUMBER", lesson.number.toString())
        .replace("TIME_LENGTH", lesson.completion_time!!)
    updateMenu(requireView(), lesson.title!!)
    requireView().findViewById<TranslatedText>(R.id.tvLessonTitle).text = lessonTitle
    requireView().findViewById<TextView>(R.id.tvLessonDescription).text = lesson.description
    if (lesson.hasQuiz) {
      requireView().findViewById<TapMaterialButton>(R.id.bTakeQuiz).run {
        show()
        setText(LocalizationManager.translate(getString(lesson.quizLabel)))
        // Only quizzes for this lesson change the button; with several matches the last one
        // decides the icon and label.
        lesson.quizzes?.forEach { quiz ->
          if (quiz.lesson_uuid == lesson.uuid) {
            if (quiz.completed) {
              setIcon(ContextCompat.getDrawable(activity!!, R.drawable.ic_completed))
              setText(LocalizationManager.translate(getString(R.string.learn_lesson_quiz_retake)))
            } else {
              setIcon(ContextCompat.getDrawable(activity!!, R.drawable.ic_take_quiz))
              setText(LocalizationManager.translate(getString(R.string.learn_quiz_take)))
            }
          }
        }
        iconTint = ColorStateList.valueOf(Color.WHITE)
      }
    } else {
      requireView().findViewById<TapMaterialButton>(R.id.bTakeQuiz).gone()

      // Without a quiz, a completed lesson swaps the finish button for the completed banner.
      if (lesson.completed) {
        requireView().findViewById<TapMaterialButton>(R.id.bFinishLesson).gone()
        requireView().findViewById<LinearLayout>(R.id.llCompletedContainer).show()
        requireView().findViewById<TextView>(R.id.tvCompleted).text = LocalizationManager.translate(
            getString(R.string.learn_lesson_completed))
      } else {
        requireView().findViewById<TapMaterialButton>(R.id.bFinishLesson).show()
        requireView().findViewById<LinearLayout>(R.id.llCompletedContainer).gone()
      }
      requireView().findViewById<TranslatedText>(R.id.quiz_title).gone()
      requireView().findViewById<TranslatedText>(R.id.quiz_alert).gone()
    }
    if (lesson.hasQuiz) {
      requireView().findViewById<ImageView>(R.id.ivQuiz).show()
    } else {
      requireView().findViewById<ImageView>(R.id.ivQuiz).gone()
    }
    requireView().findViewById<ImageView>(R.id.ivQuiz)
        .setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    if (lesson.awards != null && lesson.awards!!.isNotEmpty())
      requireView().findViewById<ImageView>(R.id.ivAward).show()
    else
      requireView().findViewById<ImageView>(R.id.ivAward).gone()
    requireView().findViewById<ImageView>(R.id.ivAward)
        .setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)
    if (lesson.rewards != null && lesson.rewards!!.isNotEmpty())
      requireView().findViewById<ImageView>(R.id.ivReward).show()
    else
      requireView().findViewById<ImageView>(R.id.ivReward).gone()
    requireView().findViewById<ImageView>(R.id.ivReward)
        .setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP)

    // Scroll progress restarts for each render; it is saved again on every scroll and once after
    // layout, when the heights are known.
    learnViewModel.resetScroll()
    requireView().findViewById<NestedScrollView>(R.id.nsv).setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
      saveScroll()
    }
    requireView().findViewById<NestedScrollView>(R.id.nsv).afterMeasured {
      saveScroll()
    }

    enableFinishButtons(mLesson)
  }

  /**
   * Buttons stay clickable while dimmed; their click handlers check readiness themselves and show
   * the dialog.
   */
  private fun enableFinishButtons(lesson: Lesson) {
    if (lesson.isReadyForNextStep()) {
      requireView().findViewById<TapMaterialButton>(R.id.bTakeQuiz).alpha = 1f
      requireView().findViewById<TapMaterialButton>(R.id.bFinishLesson).alpha = 1f
    }else {
      requireView().findViewById<TapMaterialButton>(R.id.bTakeQuiz).alpha = 0.25f
      requireView().findViewById<TapMaterialButton>(R.id.bFinishLesson).alpha = 0.25f
    }
  }

  private fun showMustInteractWithMediaDialog() {
    ConfirmationDialog.learnCompleteMedia(context).show()
  }

  /**
   * Records how far down the content the user has seen. For example, viewport 1000 + scrollY 500 +
   * padding 32 = 1532 over a content height of 2000 gives 0.766; the value is capped at 1. The
   * isAdded guard skips callbacks after the fragment is detached.
   */
  private fun saveScroll() {
    if (isAdded) {
      val h = requireView().findViewById<NestedScrollView>(R.id.nsv).measuredHeight +
          requireView().findViewById<NestedScrollView>(R.id.nsv).scrollY +
          resources.getDimensionPixelSize(R.dimen.padding_default)
      learnViewModel.saveScroll((h.toFloat() / requireView().findViewById<NestedScrollView>(R.id.nsv).getChildAt(0).height)
          .coerceAtMost(1f))
    }
  }

  /*Media Player*/

  override fun onCompletion(mp: MediaPlayer?) {
    // Releasing the player frees it; the next play click then creates a new one, starting at
    // updatedPosition.
    mPlayer?.release()
    mPlayer = null
    (requireView().findViewById<RecyclerView>(R.id.rvLessonItems).adapter as LessonAdapter).isPlaying = false
    requireView().findViewById<RecyclerView>(R.id.rvLessonItems).adapter?.notifyDataSetChanged()
  }

  override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
    // Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
    return true
  }

  /**
   * With an existing player, a click only toggles it between pause and play; without one, a player
   * is created for the clicked source.
   */
  private fun onPlayClick(holder: LessonAdapter.LessonAudioViewHolder, source: String) {
    currentSource = source

    /*Toggle the existing player between pause and play*/
    if (mPlayer != null) {
      // Counts as playing if either the local player or the Cast receiver is playing, so the
      // toggle pauses whichever target is active.
      val isPlaying = mPlayer!!.isPlaying || mCastSession?.remoteMediaClient?.isPlaying ?: false
      if (isPlaying) {
        pause()
        (requireView().findViewById<RecyclerView>(R.id.rvLessonItems).adapter as LessonAdapter).isPlaying = false
        holder.itemView.findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_mini_player_play)
      } else {
        play(updatedPosition)
        (requireView().findViewById<RecyclerView>(R.id.rvLessonItems).adapter as LessonAdapter).isPlaying = true
        holder.itemView.findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_mini_player_pause)
        startTimer()
      }
      return
    }

    /*We're creating a new media player for this source*/
    mPlayer = MediaPlayer().apply {
      setAudioStreamType(AudioManager.STREAM_MUSIC)
      setDataSource(currentSource)
      setOnCompletionListener(this@LessonDetailFragment)
      setOnPreparedListener {
        if (!isResumed) return@setOnPreparedListener
        play(updatedPosition)
        (requireView().findViewById<RecyclerView>(R.id.rvLessonItems).adapter as LessonAdapter).isPlaying = true
        holder.itemView.findViewById<ImageView>(R.id.ivPlay).setImageResource(R.drawable.ic_mini_player_pause)
        startTimer()
      }
      prepareAsync()
    }
  }

  internal fun startTimer() {
    // A cancelled java.util.Timer cannot schedule again, so each start creates a new one.
    mProgressTimer.cancel()
    mProgressTimer = Timer()
    mProgressTimer.scheduleAtFixedRate(object : TimerTask() {
      override fun run() {
        /*Refresh the playing item once a second*/
        activity?.runOnUiThread {
          playingHolder?.let { holder ->
            view?.findViewById<RecyclerView>(R.id.rvLessonItems)?.adapter?.notifyItemChanged(holder.adapterPosition)
          }
        }
      }
    }, 0, 1000)
  }

  /**
   * Called from onPause; it stops the timer and pauses the local player, keeping its position.
   */
  fun stopAudio() {
    mProgressTimer.cancel()
    (requireView().findViewById<RecyclerView>(R.id.rvLessonItems).adapter as LessonAdapter).isPlaying = false
    if (mPlayer != null && mPlayer!!.isPlaying) {
      mPlayer!!.pause()
      updatedPosition = mPlayer!!.currentPosition.toLong()
    }
  }

  /*Casting*/

  private fun initCasting() {
    // Successful starts and resumes switch playback to the receiver; endings switch it back to the
    // device when the receiver was playing.
    mSessionManagerListener = object : SessionManagerListener<CastSession> {
      private var playingOnReceiver = false

      override fun onSessionEnded(
          session: CastSession,
          error: Int
                                 ) {
        onApplicationDisconnected()
      }

      override fun onSessionResumed(
          session: CastSession,
          wasSuspended: Boolean
                                   ) {
        onApplicationConnected(session)
      }

      override fun onSessionResumeFailed(
          session: CastSession,
          error: Int
                                        ) {
        onApplicationDisconnected()
      }

      override fun onSessionStarted(
          session: CastSession,
          sessionId: String
                                   ) {
        onApplicationConnected(session)
      }

      override fun onSessionStartFailed(
          session: CastSession,
          error: Int
                                       ) {
        onApplicationDisconnected()
      }

      override fun onSessionEnding(session: CastSession) {
        session.remoteMediaClient?.let {
          playingOnReceiver = it.isPlaying
          updatedPosition = it.approximateStreamPosition
        }
      }

      override fun onSessionResuming(
          session: CastSession,
          sessionId: String
                                    ) {
      }

      override fun onSessionStarting(session: CastSession) {}

      override fun onSessionSuspended(
          session: CastSession,
          reason: Int
                                     ) {
      }

      private fun onApplicationConnected(castSession: CastSession) {
        mCastSession = castSession
        mLocation = PlaybackLocation.REMOTE
        switchOver()
      }

      private fun onApplicationDisconnected() {
        mLocation = PlaybackLocation.LOCAL
        if (playingOnReceiver) switchOver()
        playingOnReceiver = false
      }
    }

    // A no-op listener that still gives the add and remove calls in onResume and onPause a
    // listener object.
    mCastStateListener = CastStateListener { _ -> }
    // Shared Cast context for the app, fetched from the host activity.
    mCastContext = CastContext.getSharedInstance(activity!!)
  }

  /**
   * Moves playback between targets. Going LOCAL resumes the local player from updatedPosition;
   * going REMOTE loads the stream on the receiver at the local position and pauses the local
   * player.
   */
  private fun switchOver() {
    if (mLocation == PlaybackLocation.LOCAL) {
      //We were playing on chromecast
      if (mPlayer != null) {
        mPlayer!!.seekTo(updatedPosition.toInt())
        mPlayer!!.start()
      }
    }
    if (mLocation == PlaybackLocation.REMOTE) {
      if (mPlayer != null && mPlayer!!.isPlaying) {
        play(mPlayer!!.currentPosition.toLong())
        mPlayer!!.pause()
      }
    }
  }

  /**
   * Stores the paused position so the next play() resumes there; for remote playback the
   * receiver's estimated position is used.
   */
  private fun pause() {
    if (mLocation == PlaybackLocation.REMOTE) {
      if (mCastSession != null) {
        mCastSession?.remoteMediaClient?.run {
          pause()
          updatedPosition = approximateStreamPosition
        }
      }
    }

    if (mLocation == PlaybackLocation.LOCAL) {
      mPlayer?.run {
        pause()
        updatedPosition = currentPosition.toLong()
      }
    }
  }

  /**
   * Acts only once a local player exists, even when seeking on the receiver.
   */
  private fun seekTo(position: Int) {
    mPlayer?.run {
      if (mLocation == PlaybackLocation.LOCAL) {
        seekTo(position)
      }
      if (mLocation == PlaybackLocation.REMOTE) {
        mCastSession?.let { it.remoteMediaClient?.seek(position.toLong()) }
      }
    }
  }

  /**
   * Remote loading needs the local player because buildMediaInfo reads its duration. Local
   * playback starts first and then seeks when a position above 0 was saved.
   */
  internal fun play(position: Long) {
    if (mLocation == PlaybackLocation.REMOTE && mPlayer != null) {
      val castSession = mCastSession ?: return
      val remoteMediaClient = castSession.remoteMediaClient ?: return
      val mediaLoadOptions = MediaLoadOptions.Builder()
          .setAutoplay(true)
          .setPlayPosition(position)
          .build()
      remoteMediaClient.load(buildMediaInfo(), mediaLoadOptions)
    }

    if (mLocation == PlaybackLocation.LOCAL) {
      mPlayer?.run {
        start()
        if (position > 0) seekTo(position.toInt())
      }
    }
  }

  /**
   * Describes the current source to the receiver as buffered audio, with the local player's
   * duration.
   */
  private fun buildMediaInfo(): MediaInfo {
    return MediaInfo.Builder(currentSource)
        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
        .setContentType("audio/*")
        .setStreamDuration(mPlayer!!.duration.toLong())
        .build()
  }

  companion object {

    /**
     * Puts the lesson under the same key that onViewCreated reads back.
     */
    fun newInstance(lesson: Lesson) = LessonDetailFragment().apply {
      val args = Bundle()
      args.putParcelable("extra:lesson", lesson)
      arguments = args
    }
  }
}
