/*
 * Lists the contacts in the hidden folder and lets the user unhide or delete them. A CursorLoader
 * started in onActivityCreated feeds the HiddenAdapter that onCreateView sets up. The adapter's
 * first callback receives ids to unhide after a confirmation dialog, and its second receives ids
 * to delete at once. The edit menu item toggles the adapter's pick mode, while the add item opens
 * the screen for choosing contacts to hide. Unhide and remote delete requests share one
 * CompositeDisposable, which onDestroy disposes before clearing the adapter and the bindings.
 */
package com.renlenor.mybuilder.features.hidden_people;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.database.ContactsContentProvider;
import com.renlenor.mybuilder.data.database.ContactsDbHelper;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.data.remote.ContactDetail;
import com.renlenor.mybuilder.features.hidden_people.adapters.HiddenAdapter;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.PeopleDividerItemDecoration;
import com.renlenor.mybuilder.utils.ContactsDbUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The loader callbacks are implemented here directly, while the adapter's two callbacks are
 * lambdas in initList.
 */
public class HiddenContactsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor> {

  private static final String TAG = HiddenContactsFragment.class.getSimpleName();
  @BindView(R.id.people_feed_recycler_view)
  RecyclerView mPeopleFeedRecyclerView;
  @BindView(R.id.people_feed_empty)
  View mEmptyView;

  /**
   * Collects the unhide and remote delete requests so onDestroy can cancel any still running.
   */
  private CompositeDisposable mDisposable;
  private Unbinder mUnbinder;
  private HiddenAdapter mAdapter;

  public HiddenContactsFragment() {
  }

  public static HiddenContactsFragment newInstance() {
    HiddenContactsFragment fragment = new HiddenContactsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Loader id 0; an existing loader with this id is reused and its last cursor is redelivered.
    getLoaderManager().initLoader(0, null, this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_hidden_people_feed, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    // Needed so that onCreateOptionsMenu is called and the edit and add items appear.
    setHasOptionsMenu(true);
    updateMenu(view, LocalizationManager.translate(getString(R.string.settings_hidden)));
    mDisposable = new CompositeDisposable();
    initList();
    return view;
  }

  @NonNull
  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    mEmptyView.setVisibility(View.GONE);
    String sortApi = UserManager.getPeopleSort();
    // This is the opposite selection to the contacts-to-hide screen: only rows whose folders text
    // contains Hidden. The ordering is the same, with empty sort values last and the rest sorted
    // case-insensitively.
    return new CursorLoader(getContext(),
        ContactsContentProvider.PEOPLE_CONTENT_URI,
        null,
        "folders LIKE '%Hidden%'",
        null,
        "CASE WHEN " + sortApi + " = '' THEN 2 ELSE 1 END," + sortApi + " COLLATE NOCASE");
  }

  @Override
  public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
    mAdapter.changeCursor(data);
    // The empty view shows only when the new cursor gives the adapter no items.
    if (mAdapter.getItemCount() == 0) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    mAdapter.changeCursor(null);
  }


  private void initList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mPeopleFeedRecyclerView.setLayoutManager(layoutManager);
    // The first lambda takes ids to unhide. With several ids, the dialog's listener unhides each
    // one; with exactly one, it unhides that one; with none, the dialog still shows, but its
    // listener does nothing. It returns true.
    mAdapter = new HiddenAdapter(getContext(), null, (List<String> list) -> {
          DialogInterface.OnClickListener listener = list.size() > 1
              ? ((dialogInterface, i) -> {
            for (String id : list) {
              unhideContact(id);
            }
          })
              : ((dialogInterface, i) -> {
                String item = list.size() > 0
                    ? list.get(0)
                    : null;
                if (item != null) {
                  unhideContact(item);
                }
              }
          );
          ConfirmationDialog.unhideContact(getContext(), listener).show();
          return true;
        }, list -> {
          for (String id : list) {
            deleteContact(ContactsDbHelper.getContactById(id));
          }
          return true;
    });
    mPeopleFeedRecyclerView.setAdapter(mAdapter);
    mPeopleFeedRecyclerView.setNestedScrollingEnabled(false);
    mPeopleFeedRecyclerView.addItemDecoration(new PeopleDividerItemDecoration(
        ContextCompat.getDrawable(getContext(), R.drawable.divider_item_decoration)));
    // The sticky header decoration draws section headers from the adapter and is also stored as
    // the list's tag.
    final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
    mPeopleFeedRecyclerView.addItemDecoration(headersDecor);
    mPeopleFeedRecyclerView.setTag(headersDecor);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pending requests are cancelled, the adapter is detached from the list and the bindings are
    // cleared when the fragment itself is destroyed.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
    mPeopleFeedRecyclerView.setAdapter(null);
    mAdapter = null;
    mUnbinder.unbind();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_hidden_fragment, menu);
    // Both icons are tinted with the theme accent colour, parsed from its string form.
    menu.findItem(R.id.action_edit).getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
    menu.findItem(R.id.action_add)
        .getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add:
        startActivity(new Intent(getContext(), PeopleToHideActivity.class));
        break;
      case R.id.action_edit:
        Log.v(TAG, "onOptionsItemSelected: ");
        // Each press flips pick mode. Entering it shows the clear icon, leaving it shows the edit
        // icon, and the ticked contacts are reset in both cases.
        boolean inPickMode = mAdapter.isInPickMode();
        item.setIcon(inPickMode ? R.drawable.ic_mode_edit_black_24dp : R.drawable.ic_clear);
        mAdapter.resetCheckedContacts();
        // The icon just set gets the same accent tint as the initial icons.
        item.getIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
        mAdapter.setIsInPickMode(!inPickMode);
        break;
    }
    // Handled items still return the base class's result.
    return super.onOptionsItemSelected(item);
  }

  private void unhideContact(final String contactId) {
    // The flag false is the reverse of the true that the contacts-to-hide screen passes to the
    // same call. On the main thread, the contact id is logged on success or the error message on
    // failure.
    mDisposable.add(ContactsDbUtils.hideContact(getContext(),contactId, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<RequestStatus>() {
              @Override
              public void onNext(RequestStatus requestStatus) {
                if (requestStatus.getRequestSuccess() != null) {
                  Log.d(TAG, "Success: " + String.valueOf(requestStatus.getRequestSuccess().getContactId()));
                } else if (requestStatus.getError() != null) {
                  Log.d(TAG, "Error: " + requestStatus.getError().getMessage());
                }
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onComplete() {

              }
            }));
  }

  public void deleteContact(ContactDetail detail) {
    // Deletes the local rows first: the provider row, then the email and phone rows sharing its
    // _id, through the writable database. Only then does it ask the API to delete the contact by
    // its API id. The remote result is only logged, so the local rows are already gone whatever it
    // returns. getContext must be non-null, so the fragment has to be attached.
    getContext().getContentResolver().delete(ContactsContentProvider.PEOPLE_CONTENT_URI, "_id = " + String.valueOf(detail.getId()), null);
    SQLiteDatabase db = ContactsDbHelper.getDatabase().getWritableDatabase();
    db.delete("jt_persons_email", "_id = " + String.valueOf(detail.getId()), null);
    db.delete("jt_persons_phone", "_id = " + String.valueOf(detail.getId()), null);
    // subscribeOn acts wherever it sits in the chain, so the request still runs on io while the
    // callbacks run on the main thread.
    mDisposable.add(App.getApiManager().getApiService().deleteContact(String.valueOf(detail.getApiContactId()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribeWith(new DisposableObserver<RequestStatus>() {
              @Override
              public void onNext(RequestStatus requestStatus) {
                Log.d(TAG, requestStatus.toString());
              }

              @Override
              public void onError(Throwable e) {
                e.printStackTrace();
              }

              @Override
              public void onComplete() {

              }
            }));
  }
}
