/*
 * Shows one launch step from a step container carried in the host activity's intent: title,
 * description, two action buttons and a progress circle. onCreateView reads the extras and calls
 * populateView, which picks the step, styles the buttons by the step's slug and wires their
 * clicks. The main button opens the step's content through launchData. The second button, where
 * allowed, calls markStep, which reports the step to the API, reloads the containers, returns them
 * to the host as its result and redraws the view. Replies from screens opened here reach
 * onActivityResult, which may mark the step or finish the host.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.launch_steps.adapters.SubstepsAdapter;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.launch_steps.ui.ProgressCircleView;
import com.renlenor.mybuilder.features.people_feed.ContactsActivity;
import com.renlenor.mybuilder.features.swipe_contacts.SwipeActivity;
import com.renlenor.mybuilder.features.videoplayer.VideoActivity;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class StepFragment extends BaseFragment {

    private static final String TAG = "StepFragment";

    /**
     * Bound by StepFragment_ViewBinding when onCreateView calls ButterKnife.bind; all seven view
     * fields are null again after onDestroyView.
     */
    @BindView(R.id.step_circle_number)
    TextView mTextStep;
    @BindView(R.id.step_title)
    TextView mTextTitle;
    @BindView(R.id.step_description)
    TextView mTextDescription;
    @BindView(R.id.step_button_main)
    Button mTextMainAction;
    @BindView(R.id.step_button_second)
    Button mTextSecondAction;
    @BindView(R.id.step_image)
    ImageView mImageType;
    @BindView(R.id.step_circle_image)
    ProgressCircleView mImageCircle;

    /**
     * Step currently shown; every populateView call replaces it, and both button listeners and
     * onActivityResult read it, so clicks act on the latest step.
     */
    private LaunchStep mLaunchStep;
    private Unbinder mUnbinder;
    /**
     * Holds markStep requests so onDestroyView can cancel any that have not finished before the
     * views are unbound.
     */
    private CompositeDisposable mDisposable;
    private int mActivePosition; // The active step container
    private int mContainerPosition; // The position of this container
    private int mCurrentPosition; // The absolute position ^
    /**
     * Stays true unless the intent says otherwise; when false, populateView may hide the complete
     * button.
     */
    private boolean mIsCompletable = true;
    private boolean mShowCongratulations;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mDisposable = new CompositeDisposable();

        // Input comes from the host activity's intent, not fragment arguments, so every
        // StepFragment in that activity reads the same extras.
        Intent intent = getActivity().getIntent();

        if (intent != null) {
            mShowCongratulations =
                    intent.getBooleanExtra("extra_show_congratulations_activities", true);
            if (intent.hasExtra("launch_step_container_extra")) {
                LaunchStepContainer steps = intent.getParcelableExtra("launch_step_container_extra");
                // The active step container
                mActivePosition = intent.getIntExtra("launch_step_container_extra_position", 0);
                // The index of this container
                mContainerPosition = intent.getIntExtra("container_position", 0);
                // The index of this container + step
                mCurrentPosition = intent.getIntExtra("launch_step_container_extra_position_current", 0);
                // The step position, -1 if none was given; values from 1000 up carry an offset of 1000
                int stepPosition = intent.getIntExtra("launch_step_container_extra_step", -1);
                mIsCompletable = intent.getBooleanExtra("launch_step_completable", true);
                // Step extras at or above SubstepsAdapter.OFFSET lose the offset: OFFSET + 3
                // becomes 3, while 3 or -1 pass through unchanged.
                populateView(steps, mActivePosition,
                        mCurrentPosition, stepPosition >= SubstepsAdapter.OFFSET ? stepPosition - SubstepsAdapter.OFFSET : stepPosition);
            }
        }

        return view;
    }

    /**
     * Fills the views for one step of the given container; runs from onCreateView and again with
     * fresh data after each successful markStep, where -1 lets the container pick the step.
     */
    private void populateView(LaunchStepContainer steps, int active, int currentPosition,
                              int stepPosition) {

        if (stepPosition == -1) {
            // No explicit step, so LaunchStepContainer.getStepPosition chooses one from the list.
            stepPosition = LaunchStepContainer.getStepPosition(steps.getLaunchSteps());
        }

        // stepPosition must be a valid index into the container's step list.
        mLaunchStep = steps.getLaunchSteps().get(stepPosition);

        if (mLaunchStep != null) {
            String str = mLaunchStep.getTitle();
            // Breaks the title after each dash: "Intro - Welcome" shows as "Intro - " above
            // "Welcome".
            str = str.replace(" - ", " - \n");

            mTextTitle.setText(str);
            mTextDescription.setText(mLaunchStep.getDescription());
            mTextMainAction.setText(mLaunchStep.getButtonText());

            switch (mLaunchStep.getSlug()) {
                case "message":
                    // The second button reads get started only for an unfinished step at absolute
                    // position 0; every other case shows step complete.
                    mTextSecondAction.setText(
                            (!mLaunchStep.isCompletedByUser() && currentPosition == 0) ?
                                    LocalizationManager.translate(getContext().getString(R.string.get_started))
                                    : LocalizationManager.translate(getContext().getString(R.string.step_complete)));
                    // Message steps act through the second button alone, so the main button is
                    // hidden.
                    mTextMainAction.setVisibility(View.GONE);
                    if (mLaunchStep.isCompletedByUser()) {
                        mTextSecondAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                    }
                    break;
                case "tag_contacts":
                case "bio":
                    // No break: these slugs hide the second button and then fall into the default
                    // branch, which shows it again if the step is already completed.
                    mTextSecondAction.setVisibility(View.GONE);
                default:
                    // Completed steps get the accent colour and a check icon on the complete
                    // button; open steps use the category text colour.
                    if (mLaunchStep.isCompletedByUser()) {
                        mTextSecondAction.setVisibility(View.VISIBLE);

                        mTextMainAction.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
                        mTextSecondAction.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
                        mTextSecondAction.setText(LocalizationManager.translate(getString(R.string.step_complete)));
                        mTextSecondAction.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check, 0, 0, 0);
                    } else {
                        mTextSecondAction.setText(LocalizationManager.translate(getString(R.string.step_complete)));

                        mTextMainAction.setTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
                        mTextSecondAction.setTextColor(Color.parseColor(ThemeManager.CATEGORY_TEXT()));
                    }
            }

            // When completion is not allowed here, the complete button is hidden unless the
            // container has more than one step and this step directly follows the last completed
            // one: with last completed 2, step 3 keeps its button and step 5 loses it.
            if (!mIsCompletable && (steps.getLaunchSteps().size() <= 1
                    || steps.getLastCompletedLaunchStep() + 1 != stepPosition)) {
                switch (mLaunchStep.getSlug()) {
                    case "tag_contacts":
                    case "bio":
                        mTextMainAction.setVisibility(View.GONE);
                }
                mTextSecondAction.setVisibility(View.GONE);
            } else {
                mTextSecondAction.setOnClickListener(v -> markStep(mLaunchStep));
            }

            // Video and message steps are marked complete on tap; every slug then opens its
            // content and is flagged as read locally, with no API call for the read flag.
            mTextMainAction.setOnClickListener(v -> {
                switch (mLaunchStep.getSlug()) {
                    case "url":
                    case "bio":
                        break;
                    case "video":
                        markStep(mLaunchStep);
                        break;
                    case "message":
                        markStep(mLaunchStep);
                        break;
                    case "tag_contacts":
                        break;
                }
                launchData(mLaunchStep);
                mLaunchStep.setReadByUser(true);
            });
        }

        // The container's placeholder text goes in the circle; an empty one switches the type
        // image to the video icon.
        mTextStep.setText(steps.getIconPlaceholder());

        if (steps.getIconPlaceholder().equals("")) {
            mImageType.setImageResource(R.drawable.ic_step_video);
        }

        // Progress Circle
        ProgressCircleView.initCircleProgress(
                mTextStep, mImageCircle, steps,
                currentPosition, active);
    }

    /**
     * Opens a step's content by slug: bio and tag_contacts build an intent started for a result,
     * video and url open through their helpers with the step's action data, message finishes the
     * host activity, and other slugs do nothing.
     */
    public void launchData(LaunchStep launchStep) {
        Activity activity = getActivity();
        Intent intent = null;
        switch (launchStep.getSlug()) {
            case "bio":
                intent = new Intent(activity, DefineWhyActivity.class);
                intent.putExtra("launch_step_extra", launchStep);
                intent.putExtra("extra_show_congratulations_activities",
                        mShowCongratulations);
                break;
            case "video": // Video
                VideoActivity.openStream(activity, launchStep.getActionData(), null);
                break;
            case "url": // Website
                WebsiteActivity.openWebsite(activity, launchStep.getActionData());
                break;
            case "message":
                activity.finish();
                break;
            case "tag_contacts":
                intent = new Intent(activity, ContactsActivity.class);
                intent.putExtra("args_swipe_flag", true);
                intent.putExtra("launch_step_extra", launchStep);
                break;
        }
        // The intent is still null for every slug but bio and tag_contacts, and
        // startSupportActivity ignores null.
        startSupportActivity(intent);
    }

    /**
     * Starts the intent with request code 0, adding a scene transition from the host activity on
     * Lollipop and later; replies arrive in onActivityResult.
     */
    private void startSupportActivity(Intent intent) {
        if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity());
                startActivityForResult(intent, 0, options.toBundle());
            } else {
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * Marks the step on the server on an IO thread, then, if the reply reports success, fetches
     * the launch containers and handles them on the main thread.
     */
    private void markStep(LaunchStep launchStep) {
        mDisposable.add(App.getApiManager().getApiService()
                .markLaunchStep(launchStep.getId())
                .subscribeOn(Schedulers.io())
                .switchMap(requestStatus -> {
                    if (requestStatus.getRequestSuccess() != null) {
                        return App.getApiManager().getApiService().getLaunchContainers();
                    }
                    return null;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<LaunchContainer>() {
                    @Override
                    public void onNext(LaunchContainer container) {

                        // Only a non-empty container list is used; anything else leaves the view
                        // and the activity result unchanged.
                        if (container != null && container.getLaunchStepContainers() != null && container.getLaunchStepContainers().size() > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("steps", container);
                            // The refreshed containers become the host's result under the steps
                            // extra and are cached in the data manager before the view is redrawn.
                            getActivity().setResult(LaunchStepsFragment.SUCCESS, intent);
                            App.getDataManager().addObject(container);
                            // Redraws from the same container index and positions as at creation,
                            // with -1 so the container picks the step again.
                            populateView(container.getLaunchStepContainers().get(mContainerPosition), mActivePosition, mCurrentPosition, -1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the view keeps its previous state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Dispatches on resultCode alone; every request from this fragment uses code 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case LaunchStepsFragment.SUCCESS:
                if (mLaunchStep != null) {
                    // Only a tag_contacts step passes SUCCESS on to the host and closes it.
                    if (mLaunchStep.getSlug().equals("tag_contacts")) {
                        getActivity().setResult(LaunchStepsFragment.SUCCESS);
                        getActivity().finish();
                    }
                }
                break;
            case LaunchStepsFragment.PEOPLE:
                // PEOPLE opens the swipe screen and marks the step returned in the data, if any.
                startActivityForResult(new Intent(getContext(), SwipeActivity.class), 0);
                if (data != null && data.hasExtra("launch_step_extra")) {
                    markStep(data.getParcelableExtra("launch_step_extra"));
                    getActivity().setResult(LaunchStepsFragment.SUCCESS_BIO);
                }
                break;
            // A finished bio screen marks the current step and reports SUCCESS_BIO to the host.
            case LaunchStepsFragment.SUCCESS_BIO:
                if (mLaunchStep != null) {
                    markStep(mLaunchStep);
                    getActivity().setResult(LaunchStepsFragment.SUCCESS_BIO);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing first stops pending markStep replies from reaching populateView after the
        // views below are unbound.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mUnbinder.unbind();
    }
}
