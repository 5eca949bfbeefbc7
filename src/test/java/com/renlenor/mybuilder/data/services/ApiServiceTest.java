package com.renlenor.mybuilder.data.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.UserManager;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiManager against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void logInTakesTheRightPasswordOnly() {
        ApiService api = App.getApiManager().getApiService();
        assertEquals("1001", api.getLoginDetails("demo", "demo1234").blockingFirst().getSuccess().getUser().getDistributorId());
        assertNull(api.getLoginDetails("demo", "wrong").blockingFirst().getSuccess());
    }

    @Test
    public void anEditedUserReadsBackEdited() {
        UserManager.setDistributorId("1001");
        ApiService api = App.getApiManager().getApiService();
        assertNotNull(api.editUser(Collections.singletonMap("first_name", "Dana")).blockingFirst().getRequestSuccess());
        assertEquals("Dana", api.getUser().blockingFirst().getSuccess().getUser().getFirstName());
    }
}
