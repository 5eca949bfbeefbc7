/*
 * Lets the user edit their display bio as one launch step. It loads the current bio from the
 * server into the text field and keeps the save button enabled only while the field has text. On
 * save it sends the bio, then marks the step named by launchStepId as done. Both requests run on
 * the io scheduler and report back on the main thread, and every subscription goes into
 * mDisposable, which onDestroyView disposes before unbinding the views. On success the host
 * activity finishes with result LaunchStepsFragment.SUCCESS_BIO, and the congratulations screen
 * opens only when the launching intent asked for it.
 */
package com.renlenor.mybuilder.features.launch_steps;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.users.CheckResult;
import com.renlenor.mybuilder.data.remote.users.CheckUser;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.LaunchStep;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.ui.widgets.ButtonTextWithBackground;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DefineWhyFragment extends BaseFragment {

    @BindView(R.id.why_edittext)
    EditText mEditText;
    @BindView(R.id.why_save)
    ButtonTextWithBackground saveButton;
    @BindView(R.id.why_heart)
    ImageView mHeartImage;

    private CompositeDisposable mDisposable;
    /**
     * Read once in onCreateView; decides whether a successful save also opens
     * CongratulationsActivity.
     */
    private boolean mShowCongratulations;
    private Unbinder mUnbinder;
    /**
     * Keeps its initial value when the intent has no launch_step_extra, and that value is what the
     * save chain passes to markLaunchStep.
     */
    String launchStepId = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_define_why, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // A fresh container is made each time the view is created, because onDestroyView disposes
        // the previous one and a disposed CompositeDisposable disposes anything added to it at
        // once.
        mDisposable = new CompositeDisposable();

        Intent intent = getActivity().getIntent();

        if (intent != null && intent.hasExtra("launch_step_extra")) {
            LaunchStep step = intent.getParcelableExtra("launch_step_extra");
            launchStepId = step.getId();
        }

        // Defaults to true when the extra is missing, but is false when there is no intent at all.
        mShowCongratulations = intent != null && intent.getBooleanExtra(LaunchStepsActivity.EXTRA_CONGRATULATE, true);

        mHeartImage.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        // The save button is only enabled while the bio text is not empty
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() > 0) {
                    saveButton.setClickable(true);
                    saveButton.setBackgroundColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
                } else {
                    saveButton.setClickable(false);
                    saveButton.setBackgroundColor(Color.GRAY);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The watcher only reacts to changes, so a field that starts empty needs the disabled look
        // set here by hand.
        if (mEditText.getText().length() == 0) {
            saveButton.setClickable(false);
            saveButton.setBackgroundColor(Color.GRAY);
        }

        // Runs after the watcher is attached, so the setText in initBioText passes through
        // onTextChanged and enables the button when the loaded bio is non-empty.
        initBioText();

        return view;
    }

    @OnClick(R.id.why_save)
    public void onWhySaveClick(View view) {
        // The clickable flag mirrors the watcher state, so nothing is sent while the field is
        // empty.
        if (saveButton.isClickable()) {
            // The double-brace map is an anonymous HashMap subclass whose initializer reads the
            // field text when the request is built, that is, at the moment of the click.
            mDisposable.add(App.getApiManager().getApiService().editUser(new HashMap<String, String>() {{
                put("display_bio", mEditText.getText().toString());
            }})
                    .subscribeOn(Schedulers.io())
                    .switchMap(status -> {
                        if (status.getRequestSuccess() != null) {
                            return App.getApiManager().getApiService().markLaunchStep(launchStepId);
                        }
                        return Observable.empty();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<RequestStatus>() {
                        @Override
                        public void onNext(RequestStatus status) {
                            // Only a success body from markLaunchStep closes the screen; any other
                            // status leaves the user on the form with no message.
                            if (status != null && status.getRequestSuccess() != null) {
                                // LaunchStepsFragment.onActivityResult reads this result code and
                                // advances both step lists for SUCCESS_BIO.
                                getActivity().setResult(LaunchStepsFragment.SUCCESS_BIO);
                                // finish only schedules the close, so the code below still runs
                                // and can start the next screen from this fragment.
                                getActivity().finish();

                                if (mShowCongratulations) {
                                    Intent intent = new Intent(getContext(), CongratulationsActivity.class);
                                    // The saved bio is passed on as the congratulations message.
                                    intent.putExtra("extra_message", mEditText.getText().toString());
                                    startSupportActivity(intent);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged; the button stays enabled, so the user can
                            // tap save again.
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    /**
     * Fetches the current user and, when the nested success and user objects are both present,
     * puts the stored bio into the field; otherwise the field is left as it was.
     */
    private void initBioText() {
        mDisposable.add(App.getApiManager().getApiService().getUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<CheckResult>() {
                    @Override
                    public void onNext(CheckResult result) {
                        if (result != null && result.getSuccess() != null && result.getSuccess().getUser() != null) {
                            CheckUser user = result.getSuccess().getUser();

                            mEditText.setText(user.getDisplayBio());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Every launch uses request code 0; on Lollipop and later the start also carries a
     * scene-transition animation bundle.
     */
    private void startSupportActivity(@NonNull Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(intent, 0, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity()).toBundle());
        } else {
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposing first stops pending callbacks from writing to views that unbind is about to
        // null out.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        mUnbinder.unbind();
    }
}
