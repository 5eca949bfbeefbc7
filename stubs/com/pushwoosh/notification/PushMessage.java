/*
 * Stand-in for the Pushwoosh SDK's PushMessage (see com.pushwoosh.Pushwoosh): a received push, whose
 * payload the notification factory reads as JSON.
 */
package com.pushwoosh.notification;

import org.json.JSONObject;

public class PushMessage {

    private final JSONObject payload;

    public PushMessage(JSONObject payload) {
        this.payload = payload;
    }

    public JSONObject toJson() {
        return payload;
    }
}
