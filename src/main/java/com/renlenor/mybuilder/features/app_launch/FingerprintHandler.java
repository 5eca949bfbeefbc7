/*
 * Starts fingerprint authentication and forwards each result to a callback supplied by the caller,
 * dropping only the canceled error. startAuth creates a fresh CancellationSignal for each attempt,
 * and cancel() signals the latest one, so startAuth must run first.
 */
package com.renlenor.mybuilder.features.app_launch;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import androidx.core.app.ActivityCompat;

/**
 * FingerprintManager exists only from Android M (API 23).
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {
  private Context context;
  private FingerprintManager.AuthenticationCallback mCallback;
  private CancellationSignal cancellationSignal;

  public FingerprintHandler(Context mContext, FingerprintManager.AuthenticationCallback callback) {
    context = mContext;
    mCallback = callback;
  }

  public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
    cancellationSignal = new CancellationSignal();

    // Without the USE_FINGERPRINT permission it returns silently, and no callback ever fires.
    if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) return;
    manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
  }

  @Override
  public void onAuthenticationError(int errMsgId, CharSequence errString) {
    if (mCallback != null) {
      // cancel() leads to FINGERPRINT_ERROR_CANCELED, so this filter keeps a deliberate cancel
      // from reaching the caller as an error.
      if(errMsgId != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
        mCallback.onAuthenticationError(errMsgId, errString);
      }
    }
  }

  @Override
  public void onAuthenticationFailed() {
    if (mCallback != null) {
      mCallback.onAuthenticationFailed();
    }
  }

  @Override
  public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    if (mCallback != null) {
      mCallback.onAuthenticationHelp(helpMsgId, helpString);
    }
  }

  @Override
  public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
    if (mCallback != null) {
      mCallback.onAuthenticationSucceeded(result);
    }
  }

  /**
   * Requires an earlier startAuth call, which is where the signal is created.
   */
  public void cancel() {
    cancellationSignal.cancel();
  }


}
