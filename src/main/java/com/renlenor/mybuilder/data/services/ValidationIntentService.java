package com.renlenor.mybuilder.data.services;

import android.app.IntentService;
import android.content.Intent;

import com.renlenor.mybuilder.data.managers.UserManager;

/**
 * <p>
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p>
 */
public class ValidationIntentService extends IntentService {

    public static final String ACTION_VALIDATE = "com.renlenor.mybuilder.utils.action.validate";


    public ValidationIntentService() {
        super("ValidationIntentService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_VALIDATE.equals(action)) {
                validate();
            }
        }
    }


    /**
     * Validate the users access
     */
    private void validate() {
        UserManager.checkUserAccess(getBaseContext());
    }


}
