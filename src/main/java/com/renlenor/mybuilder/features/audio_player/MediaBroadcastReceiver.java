package com.renlenor.mybuilder.features.audio_player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Passes the player notification's buttons (play or pause, rewind, fast forward, stop) on to the
 * player as the in-app "media_broadcast" message that names the action.
 */
public class MediaBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mediaIntent = new Intent(PodcastActivity.AUDIO_BROADCAST);
        mediaIntent.putExtra(PodcastActivity.AUDIO_BROADCAST, intent.getAction());
        LocalBroadcastManager.getInstance(context).sendBroadcast(mediaIntent);
    }
}
