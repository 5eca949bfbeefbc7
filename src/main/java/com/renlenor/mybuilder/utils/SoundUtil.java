/*
 * Plays short notification sounds, optionally followed by a 100 ms vibration, through a SoundPool
 * tied to a lifecycle owner's events. The pool is built on ON_CREATE and released on ON_DESTROY,
 * so the play methods only work between those events; outside them mSound is null. Each play call
 * loads the resource again and installs a fresh load-complete listener that plays the sample once
 * it has loaded.
 */
package com.renlenor.mybuilder.utils;

import android.annotation.TargetApi;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class SoundUtil implements LifecycleObserver {

    /**
     * Stream limit shared by both pool constructors.
     */
    private static int SOUND_STREAMS = 5; // Max number of streams that can play simultaneously
    private SoundPool mSound;
    private Context mContext;

    public SoundUtil(Context context) {
        mContext = context;
    }

    public void playSoundAndVibrate(int soundId) {

        int id = mSound.load(mContext, soundId, 1);
        // A SoundPool keeps one listener, so each call replaces the previous one; playback uses
        // the id returned by load.
        mSound.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            // Plays at 15% on both channels, once, at normal speed, then vibrates.
            soundPool.play(id,
                    0.15f, // left volume
                    0.15f, // right volume
                    1, // priority
                    0, // loop
                    1.0f // speed
            );
            vibrate(mContext);
        });
    }

    public void playSound(int soundId, float volume) {
        int id = mSound.load(mContext, soundId, 1);
        mSound.setOnLoadCompleteListener((soundPool, sampleId, status) -> soundPool.play(id, volume, volume, 1, 0, 1.0f));
    }

    private void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // On API 26 and later, a 100 ms one-shot at amplitude 100 on the 1 to 255 scale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(VibrationEffect.createOneShot(100, 100));
            else vibrator.vibrate(100); // Deprecated in API 26
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void createSoundPool() {
        // SoundPool.Builder and AudioAttributes exist from Lollipop; older devices use the
        // stream-type constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createNewSoundPool();
        } else {
            createOldSoundPool();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void createNewSoundPool() {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        mSound = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(SOUND_STREAMS)
                .build();
    }

    private void createOldSoundPool() {
        mSound = new SoundPool(SOUND_STREAMS, AudioManager.STREAM_NOTIFICATION, 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void clear() {
        // The listener is detached before release, and nulling the fields drops the Context
        // reference.
        mSound.setOnLoadCompleteListener(null);
        mSound.release();
        mContext = null;
        mSound = null;
    }
}
