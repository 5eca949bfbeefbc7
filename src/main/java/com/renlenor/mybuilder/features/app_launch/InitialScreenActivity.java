/*
 * Entry screen offering either login or continuing as a guest. The guest path creates a random
 * user and marks it anonymous. It then runs two loads at once, display languages and markets, and
 * opens MainActivity once both have completed, counting completions in mTaskCount. The footer
 * policy and all subscriptions are released in onDestroy.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class InitialScreenActivity extends BaseActivity {

  private MarketLoader mMarketLoader;
  private CompositeDisposable mDisposable;
  private FooterPolicy mFooterPolicy;

  @BindView(R.id.guest_button)
  View mGuest;
  private ProgressDialog mProgressDialog;
  /**
   * Completed market-data loads; reset to 0 before each pair, and reaching 2 opens the main
   * screen.
   */
  private int mTaskCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_initial_screen);
    ButterKnife.bind(this);
    initFooter();
    mDisposable = new CompositeDisposable();
    mMarketLoader = new MarketLoader(App.getDataManager(), App.getApiManager());
  }

  private void initFooter() {
    mFooterPolicy = new FooterPolicy();
    mFooterPolicy.initFooter(null, this, findViewById(android.R.id.content));
  }

  @OnClick(R.id.login_button)
  public void onLoginButtonClick(View view) {
    startActivity(new Intent(this, LoginActivity.class));
    // Finishing removes this screen from the back stack.
    finish();
  }

  @OnClick(R.id.guest_button)
  public void onGuestButtonClick(View view) {


    // Disabled to block repeated taps while the user is created; re-enabled by onComplete, onError
    // or loadFailed.
    mGuest.setEnabled(false);
    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setMessage(LocalizationManager.translate(getString(R.string.get_started)));
    mGuest.setEnabled(false);
    mDisposable.add(createRandomUser());
  }

  @NonNull
  private DisposableObserver<RequestStatus> createRandomUser() {
    // Returns the subscribed observer so the caller can add it to mDisposable.
    return UserManager.createRandomUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<RequestStatus>() {
          @Override
          public void onNext(RequestStatus requestStatus) {

            // A null success means creation failed: the stored email is cleared and a toast is
            // shown, and onComplete turns the button back on.
            if (requestStatus.getRequestSuccess() != null) {
              UserManager.setUserAnonymous(true);
              mProgressDialog
                  .setMessage(LocalizationManager.translate(getString(R.string.getting_market_data)));
              // The dialog is shown only while the activity is not finishing, because showing a
              // dialog on a finishing activity can fail.
              if (!isFinishing()) {
                mProgressDialog.show();
              }

              loadMarketData();
            } else {
              // create random user fail
              UserManager.setEmail(null);
              Toast.makeText(InitialScreenActivity.this,
                  LocalizationManager.translate(getString(R.string.error)),
                  Toast.LENGTH_SHORT).show();
              return;
            }
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            Toast.makeText(InitialScreenActivity.this,
                LocalizationManager.translate(getString(R.string.error)),
                Toast.LENGTH_SHORT).show();
            mGuest.setEnabled(true);
          }

          @Override
          public void onComplete() {
            // Runs after onNext, so on success the button is re-enabled while the loads are still
            // in flight.
            mGuest.setEnabled(true);
          }
        });
  }

  private void loadMarketData() {
    // Reset so counts from an earlier attempt don't carry over. Say one load completed and the
    // other failed: without the reset, a retry would open the main screen after a single
    // completion.
    mTaskCount = 0;
    // Both loads run in parallel; each calls complete() on success or loadFailed on error.
    mDisposable.add(LocalizationManager.getDisplayLanguages(this, false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<Boolean>() {
          @Override
          public void onError(Throwable e) {
            loadFailed(e);
          }

          @Override
          public void onComplete() {
            complete();
          }

          @Override
          public void onNext(Boolean aBoolean) {

          }
        })
    );

    mDisposable.add(mMarketLoader.loadMarkets()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<Boolean>() {
          @Override
          public void onNext(Boolean aBoolean) {

          }

          @Override
          public void onError(Throwable e) {
            loadFailed(e);
          }

          @Override
          public void onComplete() {
            complete();
          }
        }));
  }

  /**
   * The other load keeps running and may still call complete(), but after a failure the count
   * cannot reach 2, so this attempt never opens the main screen.
   */
  private void loadFailed(Throwable e) {
    e.printStackTrace();
    if (!isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
    Toast.makeText(this, LocalizationManager.translate(getString(R.string.error)),
        Toast.LENGTH_SHORT).show();
    mGuest.setEnabled(true);
  }

  private void complete() {
    mTaskCount++;

    // The second completion opens MainActivity, whichever load finishes first. Both callbacks run
    // on the main thread, so the counter needs no locking.
    if (mTaskCount >= 2) {
      if (!isFinishing() && mProgressDialog != null && mProgressDialog.isShowing()) {
        mProgressDialog.dismiss();
        mProgressDialog = null;
      }

      startActivity(new Intent(this, MainActivity.class));
      finish();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mFooterPolicy.destroy();
    // Cancels a user creation or any loads still running.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
  }
}
