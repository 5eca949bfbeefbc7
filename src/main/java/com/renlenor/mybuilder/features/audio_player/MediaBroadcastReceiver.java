package com.renlenor.mybuilder.features.audio_player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Hears the controls of the player's notification (play/pause, rewind, fast forward, stop) and
 * passes each on to the player as a "media_broadcast" message.
 */
public class MediaBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent message = new Intent(PodcastActivity.AUDIO_BROADCAST);
        message.putExtra(PodcastActivity.AUDIO_BROADCAST, intent.getAction());
        LocalBroadcastManager.getInstance(context).sendBroadcast(message);
    }
}
