/*
 * Hosts HiddenContactsFragment in the activity_hidden_people container and plays a back transition
 * when the activity is left with the back button.
 */
package com.renlenor.mybuilder.features.hidden_people;

import android.os.Bundle;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;

public class HiddenPeopleActivity extends BaseActivity {

  private static final String TAG_PEOPLE_FRAGMENT = "hidden_people";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hidden_people);
    // Runs only on first creation. After recreation, the fragment manager restores the existing
    // fragment under its tag, and replacing it again would throw away the restored instance.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, HiddenContactsFragment.newInstance(), TAG_PEOPLE_FRAGMENT)
          .commit();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after super, which may finish the activity, so the back animation applies to that exit.
    overridePendingTransition(R.anim.activity_transition_back_in, R.anim.activity_transition_back_out);
  }
}
