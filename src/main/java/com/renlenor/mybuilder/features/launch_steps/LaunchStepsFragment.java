/*
 * Shows the launch-step containers from the activity's launch_steps_extra in two lists, a
 * horizontal step strip and a reversed vertical detail list, both fed the same mContainers list.
 * Tapping a container opens StepActivity with its position data. Tapping a single step either
 * opens the screen for that step's slug or marks the step on the server. Child screens report back
 * through result codes in onActivityResult, which refresh the lists, chain to the swipe screen or
 * force-mark a step. Marking a step fetches the containers again and, once every detail is
 * complete, can end the flow with the congratulations screen.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.features.launch_steps.adapters.StepDetailsAdapter;
import com.renlenor.mybuilder.features.launch_steps.adapters.StepsAdapter;
import com.renlenor.mybuilder.features.launch_steps.adapters.SubstepsAdapter;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchContainer;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStepContainer;
import com.renlenor.mybuilder.features.people_feed.ContactsActivity;
import com.renlenor.mybuilder.features.swipe_contacts.SwipeActivity;
import com.renlenor.mybuilder.features.videoplayer.VideoActivity;
import com.renlenor.mybuilder.features.webview.WebsiteActivity;
import com.renlenor.mybuilder.interfaces.ItemClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LaunchStepsFragment extends BaseFragment implements ItemClickListener<Object, Integer, Integer>, ItemClickListener.OnOneClickListener<LaunchStep> {

    /**
     * Extra key under which a child returns a fresh LaunchContainer along with the SUCCESS result.
     */
    public static final String STEPS = "steps";
    /**
     * These are compared against resultCode, not requestCode. SUCCESS has the value 0, the same as
     * Activity.RESULT_CANCELED, so a child that closes without setting a result also lands in the
     * SUCCESS case, which does nothing unless the data carries STEPS.
     */
    public static final int SUCCESS = 0;
    public static final int PEOPLE = 1;
    public static final int SUCCESS_BIO = 2;
    public static final int SWIPE_SUCCESS = 4;

    @BindView(R.id.recycler_view_steps)
    RecyclerView mRecyclerViewSteps;
    @BindView(R.id.recycler_view_details)
    RecyclerView mRecyclerDetails;

    private StepsAdapter mStepsAdapter;
    private StepDetailsAdapter mDetailsAdapter;
    private CompositeDisposable mDisposable;

    /**
     * Read from EXTRA_CONGRATULATE with a default of true; it is forwarded to StepActivity and
     * checked before the congratulations screen opens.
     */
    private boolean mShowCongratulations;
    private Unbinder mUnbinder;

    /**
     * Null until the activity's intent supplies containers; onItemClicked indexes into it, and a
     * SUCCESS result replaces it.
     */
    private List<LaunchStepContainer> mContainers;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launch_steps, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        mDisposable = new CompositeDisposable();

        mShowCongratulations = getActivity().getIntent().getBooleanExtra(LaunchStepsActivity.EXTRA_CONGRATULATE, true);

        initRecyclers();

        return view;
    }

    private void initRecyclers() {
        mRecyclerViewSteps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mStepsAdapter = new StepsAdapter();
        mRecyclerViewSteps.setAdapter(mStepsAdapter);

        // Reverse layout places item 0 at the bottom of the details list, with the items stacked
        // from the end.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        manager.setStackFromEnd(true);
        mRecyclerDetails.setLayoutManager(manager);
        mDetailsAdapter = new StepDetailsAdapter();
        mRecyclerDetails.setAdapter(mDetailsAdapter);
        mRecyclerDetails.setNestedScrollingEnabled(false);

        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra("launch_steps_extra")) {
            mContainers = intent.<LaunchContainer>getParcelableExtra("launch_steps_extra").getLaunchStepContainers();
            // Both adapters get this fragment as click listener and the same list, so any later
            // setData must go to both to keep them in step; the details adapter also reports
            // single-step clicks to onItemClicked(LaunchStep).
            mStepsAdapter.setData(this, mContainers);
            mDetailsAdapter.setData(this, mContainers);
            mDetailsAdapter.setStepListener(this);
        }
    }

    @Override
    public void onItemClicked(Object item, Integer id, Integer position) {
        Intent intent = null;

        // A container click opens StepActivity; id serves as the container index in the
        // completable check below.
        if (item instanceof LaunchStepContainer) {

            intent = new Intent(getContext(), StepActivity.class);
            intent.putExtra("launch_step_container_extra", (LaunchStepContainer) item);
            intent.putExtra(LaunchStepsActivity.EXTRA_CONGRATULATE, mShowCongratulations);

            //container index
            intent.putExtra("container_position", mContainers.indexOf(item));

            // positions from 1000 up point at a single step inside the container
            if (position >= SubstepsAdapter.OFFSET) {
                // For example, position 1003 sends 3 as the position and 1003 unchanged as the
                // step value, while a position of 3 sends only 3.
                intent.putExtra("launch_step_container_extra_position", position - SubstepsAdapter.OFFSET);
                intent.putExtra("launch_step_container_extra_step", position);
            } else {
                intent.putExtra("launch_step_container_extra_position", position);
            }
            intent.putExtra("launch_step_container_extra_position_current", id);
            // The first container is always completable, and any later one only when the container
            // before it is completed by the user; for example, id 2 checks mContainers.get(1).
            intent.putExtra("launch_step_completable", id == 0 || mContainers.get(id - 1).isCompletedByUser());

        } else if (item instanceof LaunchStep) {

            LaunchStep step = (LaunchStep) item;
            // Slugs not listed here leave intent null, so nothing opens.
            switch (step.getSlug()) {
                case "bio":
                    intent = new Intent(getContext(), DefineWhyActivity.class);
                    intent.putExtra("launch_step_extra", step);
                    // Congratulations are enabled for the bio screen only when the tapped position
                    // is the last container index, for example position 2 of three containers.
                    intent.putExtra(LaunchStepsActivity.EXTRA_CONGRATULATE, position == mContainers.size() - 1);
                    break;
                case "tag_contacts":
                    intent = new Intent(getContext(), ContactsActivity.class);
                    intent.putExtra("args_swipe_flag", true);
                    intent.putExtra("launch_step_extra", step);
                    break;
                case "message":
                    // Message steps have no screen to open, so the tap marks them straight away.
                    markStep(step, false);
                    break;
                case "url":
                    // The url and video cases open their own screens and leave intent null, so the
                    // shared start below is skipped.
                    WebsiteActivity.openWebsite(getContext(), step.getActionData());
                    break;
                case "video":
                    VideoActivity.openStream(this, step);
                    break;
            }
        }

        if (intent != null) {
            startSupportActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not consulted; the child's resultCode alone decides the action.
        switch (resultCode) {
            case SUCCESS_BIO:
                // After a saved bio both lists advance locally, without reloading from the server.
                mDetailsAdapter.updateElements();
                mStepsAdapter.addElement();
                break;
            case PEOPLE:
                // PEOPLE chains to SwipeActivity and passes on the step when the child returned
                // it; that screen's result comes back through this same switch.
                Intent intent = new Intent(getContext(), SwipeActivity.class);
                if (data != null && data.hasExtra("launch_step_extra")) {
                    intent.putExtra("launch_step_extra", data.<LaunchStep>getParcelableExtra("launch_step_extra"));
                }
                startActivityForResult(intent, SUCCESS);
                break;
            case SUCCESS:
                if (data != null && data.hasExtra(STEPS)) {
                    // The returned containers replace mContainers and are pushed to both adapters.
                    mContainers = data.<LaunchContainer>getParcelableExtra(STEPS).getLaunchStepContainers();
                    mDetailsAdapter.setData(this, mContainers);
                    mStepsAdapter.setData(this, mContainers);
                }
                break;
            case SWIPE_SUCCESS:
                if (data != null && data.hasExtra("launch_step_extra")) {
                    LaunchStep step = data.getParcelableExtra("launch_step_extra");

                    // Forced, so that even bio or tag_contacts steps get marked.
                    markStep(step, true);
                }
                break;
            // Result code 14 is handled exactly like SWIPE_SUCCESS.
            case VideoActivity.REQUEST_CODE:
                if (data != null && data.hasExtra("launch_step_extra")) {
                    LaunchStep step = data.getParcelableExtra("launch_step_extra");

                    markStep(step, true);
                }
                break;
        }
    }

    private void startCongratulations() {
        // Needs both conditions, every detail completed as reported by the details adapter and the
        // congratulate flag; otherwise nothing happens.
        if (mDetailsAdapter.isCompleted() && mShowCongratulations) {
            getActivity().finish();
            Intent congrats = new Intent(getContext(), CongratulationsActivity.class);
            congrats.putExtra("extra_type", CongratulationsFragment.TYPE_ROCKET);
            startSupportActivity(congrats);
        }
    }

    /**
     * Sends markLaunchStep for the step and, on a success body, fetches the container list again.
     */
    private void markStep(LaunchStep step, boolean forceMark) {
        // bio and tag_contacts steps are only marked when forced
        if (forceMark
                || !(step.getSlug().equals("bio") ||
                step.getSlug().equals("tag_contacts"))) {
            mDisposable.add(App.getApiManager().getApiService().markLaunchStep(step.getId())
                    .subscribeOn(Schedulers.io())
                    .switchMap(status -> {
                        if (status.getRequestSuccess() != null) {
                            return App.getApiManager().getApiService().getLaunchContainers();
                        }
                        return null;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<LaunchContainer>() {
                        @Override
                        public void onNext(LaunchContainer launchContainer) {
                            // The adapters advance through their own updateElements and
                            // addElement. The fetched container is not fed to them; it is only
                            // stored through the data manager when it holds at least one step
                            // container.
                            mDetailsAdapter.updateElements();
                            mStepsAdapter.addElement();

                            if (launchContainer != null && launchContainer.getLaunchStepContainers() != null && launchContainer.getLaunchStepContainers().size() > 0) {
                                App.getDataManager().addObject(launchContainer);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            // Runs only when the chain completes without error, so the
                            // congratulations check sees the adapters already advanced in onNext.
                            startCongratulations();
                        }
                    }));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing before unbind keeps late responses from touching the adapters and views being
        // released.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mUnbinder.unbind();
    }

    /**
     * Request code 0 is used for every launch, so all child results arrive in onActivityResult
     * above; Lollipop and later also add a scene-transition bundle.
     */
    private void startSupportActivity(@NonNull Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, 0, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()).toBundle());
        } else {
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public boolean onItemClicked(LaunchStep item) {
        markStep(item, false);
        return true;
    }
}
