/*
 * Shows the contacts that are not yet in the hidden folder as a pickable list and hides the ones
 * the user chooses. A CursorLoader started in onActivityCreated queries the people content
 * provider, and its cursor feeds the HiddenAdapter built in onCreateView. The adapter reports the
 * picked ids through onItemClicked and the pick count through onItemCounted. Picked ids pass
 * through one confirmation dialog and then one background hideContact request each. Those requests
 * share one CompositeDisposable, which onDestroyView disposes before clearing the view bindings.
 */
package com.renlenor.mybuilder.features.hidden_people;

import android.database.Cursor;
import android.graphics.Color;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.database.ContactsContentProvider;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.hidden_people.adapters.HiddenAdapter;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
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
 * Serves as the loader callbacks for the contact cursor, as the adapter's listener for a list of
 * picked ids, and as its listener for the picked count.
 */
public class ContactsHideFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
    ItemClickListener.OnOneClickListener<List<String>> , ItemClickListener.OnClickListener<Integer> {

  private static final String TAG = ContactsHideFragment.class.getSimpleName();
  @BindView(R.id.people_feed_recycler_view)
  RecyclerView mPeopleFeedRecyclerView;
  @BindView(R.id.people_feed_empty)
  View mEmptyView;
  @BindView(R.id.action_hide)
  TextView mTextHide;

  /**
   * Collects every hide request so onDestroyView can cancel any that are still running.
   */
  private CompositeDisposable mDisposable;
  private HiddenAdapter mAdapter;
  private Unbinder mUnbinder;

  public ContactsHideFragment() {
  }

  /**
   * The arguments bundle stays empty, since the fragment takes no parameters.
   */
  public static ContactsHideFragment newInstance() {
    ContactsHideFragment fragment = new ContactsHideFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Loader id 0 with no args. If a loader with this id already exists, the LoaderManager reuses
    // it and redelivers its last cursor instead of starting a new query.
    getLoaderManager().initLoader(0, null, this);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_people_to_hide, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    setHasOptionsMenu(true);
    updateMenu(view, LocalizationManager.translate(getString(R.string.hidden_add_title)));
    mDisposable = new CompositeDisposable();
    initList();
    return view;
  }

  @OnClick(R.id.action_hide)
  public void onHideClick(View view) {
    // The hide action takes every contact currently ticked in the adapter through the same
    // confirm-and-hide path as the adapter's own callback.
    onItemClicked(mAdapter.getCheckedContacts());
  }

  @NonNull
  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // The empty view is hidden while the query is pending, so it can only reappear from
    // onLoadFinished.
    mEmptyView.setVisibility(View.GONE);
    String sortApi = UserManager.getPeopleSort();
    // Selects rows whose folders text does not contain Hidden. The order key puts rows with an
    // empty sort value last (key 2, against 1 for the rest), then sorts each group
    // case-insensitively. For example, the values 'bob', '', 'Al' come out as 'Al', 'bob', ''. The
    // column name from UserManager.getPeopleSort is pasted into the SQL unchanged.
    return new CursorLoader(getContext(),
        ContactsContentProvider.PEOPLE_CONTENT_URI,
        null,
        "folders NOT LIKE '%Hidden%'",
        null,
        "CASE WHEN " + sortApi + " = '' THEN 2 ELSE 1 END," + sortApi + " COLLATE NOCASE");
  }

  @Override
  public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
    mAdapter.changeCursor(data);
    // The empty view shows only when the adapter holds no items after taking the new cursor.
    if (mAdapter.getItemCount() == 0) {
      mEmptyView.setVisibility(View.VISIBLE);
    } else {
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    // Returns early when the fragment is not attached to its activity, leaving the adapter's
    // cursor as it is.
    if (!isAdded()) return;
    mAdapter.changeCursor(null);
  }


  private void initList() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    mPeopleFeedRecyclerView.setLayoutManager(layoutManager);
    mAdapter = new HiddenAdapter(getContext(), null, this);
    // This list starts in pick mode, and the fragment is registered as the listener for the
    // picked-count callback.
    mAdapter.setIsInPickMode(true);
    mAdapter.setListOfContactsListener(this);
    mPeopleFeedRecyclerView.setAdapter(mAdapter);
    mPeopleFeedRecyclerView.setNestedScrollingEnabled(false);
    mPeopleFeedRecyclerView.addItemDecoration(new PeopleDividerItemDecoration(
        ContextCompat.getDrawable(getContext(), R.drawable.divider_item_decoration)));
    // Sticky section headers get their content from the adapter, and the decoration is also stored
    // as the list's tag.
    final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
    mPeopleFeedRecyclerView.addItemDecoration(headersDecor);
    mPeopleFeedRecyclerView.setTag(headersDecor);
    // Cached headers are invalidated on each full data-set change the adapter reports, so they
    // match the rows after a new cursor arrives.
    mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        headersDecor.invalidateHeaders();
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The disposable is rebuilt in every onCreateView, so disposing it here cancels only this
    // view's pending hide requests before the bindings are cleared.
    if (mDisposable != null && !mDisposable.isDisposed()) {
      mDisposable.dispose();
    }
    mUnbinder.unbind();
  }

  @Override
  public boolean onItemClicked(final List<String> list) {
    // An empty pick does nothing. Otherwise a single dialog, told the pick count, covers all the
    // ids, and its listener sends one hide request per id. The method always returns true.
    if (list.size() > 0) {
      ConfirmationDialog.hideContact(getContext(), (dialogInterface, i) -> {
        if (list.size() > 1) {
          for (String id : list) {
            hideContact(id);
          }
        } else if (list.size() == 1){
          hideContact(list.get(0));
        }
      }, list.size()).show();
    }
    return true;
  }

  private void hideContact(String contactId) {
    // Calls hideContact with the flag true on the io scheduler. The result is observed on the main
    // thread, where only a status that carries an error gets logged.
    mDisposable.add(ContactsDbUtils.hideContact(getContext(), contactId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<RequestStatus>() {
              @Override
              public void onNext(RequestStatus requestStatus) {
                if (requestStatus.getError() != null) {
                  Log.e(TAG, "Error: " + requestStatus.getError().getMessage());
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

  @Override
  public void onItemCounted(Integer counted) {
    // With at least one contact picked, the hide action takes the theme accent colour, parsed from
    // its string form; with none, it turns light grey.
    if (counted > 0) {
      mTextHide.setTextColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
    } else {
      mTextHide.setTextColor(ContextCompat.getColor(getContext(), R.color.lighter_gray));
    }
  }
}
