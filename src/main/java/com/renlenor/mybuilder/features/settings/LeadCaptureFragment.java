/*
 * Shows three lead-capture switches, loads their saved state from the server when the view is
 * created, and sends the current state back when the view is destroyed. getUserData fetches the
 * user off the main thread and applies the values through applyCaptureSettings and setSwitches.
 * The master switch enables or dims the two dependent switches. mUserLoaded decides whether
 * onDestroyView saves: it stays false until user data arrives or the master switch is toggled, so
 * an unfinished load doesn't send default values.
 */
package com.renlenor.mybuilder.features.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.users.CheckResult;
import com.renlenor.mybuilder.data.remote.users.CheckUser;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LeadCaptureFragment extends BaseFragment {
    public static final String TAG = "LeadCaptureFragment";

    @BindView(R.id.capture_switch) Switch mCaptureSwitch;
    @BindView(R.id.capture_address) Switch mCaptureAddress;
    @BindView(R.id.capture_phone) Switch mCapturePhone;
    @BindView(R.id.also_require) View requireLayout;
    /**
     * Holds the load request so onDestroyView can cancel it; a new one is created in every
     * onCreateView.
     */
    private CompositeDisposable mDisposable;
    private Unbinder mUnbinder;
    private boolean mUserLoaded;

    public static LeadCaptureFragment newInstance() {
        return new LeadCaptureFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_lead_capture, container, false);

        mDisposable = new CompositeDisposable();
        mUnbinder = ButterKnife.bind(this, rootView);

        setHasOptionsMenu(true);
        updateMenu(rootView, LocalizationManager.translate(getString(R.string.lead_capture)));

        // Toggling the master switch also counts as loaded, so the user's choice is saved even if
        // the fetch never returned.
        mCaptureSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setSwitches(isChecked);
            mUserLoaded = true;
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getUserData();
    }

    private void getUserData() {
        // Reset before each request; only a complete response or a master-switch toggle sets it
        // again.
        mUserLoaded = false;
        DisposableObserver<CheckResult> disposableObserver = new DisposableObserver<CheckResult>() {
            @Override
            public void onNext(CheckResult result) {
                // A response missing the success wrapper or its user leaves the switches as laid
                // out, and mUserLoaded stays false.
                if (result == null || result.getSuccess() == null || result.getSuccess().getUser() == null)
                    return;
                CheckUser userObj = result.getSuccess().getUser();

                applyCaptureSettings(userObj);
                mUserLoaded = true;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };

        mDisposable.add(App.getApiManager().getApiService().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @SuppressLint("CheckResult")
    private void saveUserData() {
        // Disposable
        DisposableObserver<RequestStatus> observer = new DisposableObserver<RequestStatus>() {
            @Override
            public void onNext(RequestStatus requestStatus) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        };

        //Subscription
        Map<String, String> mapCapture = new HashMap<>();
        // Each flag is sent as a string, "1" for on and "0" for off. For example, master on, phone
        // off and address on gives capture=1, capture_phone=0, capture_address=1.
        mapCapture.put("capture", mCaptureSwitch.isChecked() ? "1" : "0");
        mapCapture.put("capture_phone", mCapturePhone.isChecked() ? "1" : "0");
        mapCapture.put("capture_address", mCaptureAddress.isChecked() ? "1" : "0");
        // This subscription is not added to mDisposable, so disposing in onDestroyView doesn't
        // cancel it.
        App.getApiManager().getApiService().editUser(mapCapture)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    private void applyCaptureSettings(CheckUser userObj) {
        // Only the value "1", case ignored, turns a switch on; null or any other string leaves it
        // off. The master value goes through setSwitches so the dependent switches are enabled to
        // match.
        setSwitches(userObj.getCapture() != null
                && userObj.getCapture().equalsIgnoreCase("1"));

        mCapturePhone.setChecked(userObj.getCapture_phone() != null
                && userObj.getCapture_phone().equalsIgnoreCase("1"));
        mCaptureAddress.setChecked(userObj.getCapture_address() != null
                && userObj.getCapture_address().equalsIgnoreCase("1"));
    }

    /**
     * Also sets the master switch itself, so the listener and loaded data share one path. While
     * off, the dependent block is shown at half opacity and made unclickable.
     */
    private void setSwitches(boolean isChecked) {
        mCaptureSwitch.setChecked(isChecked);
        requireLayout.setAlpha(isChecked ? 1 : 0.5f);
        requireLayout.setClickable(isChecked);
        mCapturePhone.setEnabled(isChecked);
        mCaptureAddress.setEnabled(isChecked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Saving reads the switches, so it must run before unbind nulls those fields.
        if (mUserLoaded)
            saveUserData();
        if (mDisposable != null)
            mDisposable.dispose();
        mUnbinder.unbind();
    }
}
