/*
 * Runs an asset search screen. It reads a contact id and an optional starting search term from its
 * arguments, themes the toolbar, opens the keyboard, passes typed text to SearchFragmentPresenter
 * and shows what the presenter returns through the View contract. The presenter is attached in
 * onCreateView and detached in onDestroyView, and the bound views can be used only between those
 * two calls. Results appear in a RecyclerView through SearchAssetsAdapter, sized by the screen
 * width measured when the view is created. After an empty result hides the list, a tap on the
 * container acts as Back.
 */
package com.renlenor.mybuilder.features.search_assets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.search_assets.adapters.SearchAssetsAdapter;
import com.renlenor.mybuilder.features.search_assets.contracts.SearchFragmentContract;
import com.renlenor.mybuilder.features.search_assets.presenters.SearchFragmentPresenter;
import com.renlenor.mybuilder.ui.recycler.VerticalSpaceItemDecoration;
import com.renlenor.mybuilder.ui.widgets.AccentedImage;
import com.tonicartos.superslim.LayoutManager;

import java.util.List;

public class SearchFragment extends BaseFragment implements SearchFragmentContract.View {
	public static final String TAG = "SearchFragment";

	//<editor-fold desc="Bundle Arguments">
	private static final String ARGS_CONTACT_ID = "contact_id";
	private static final String ARGS_SEARCH = "search";
	//</editor-fold>

	private String mContactId;
	private String mSearch;

	private SearchFragmentPresenter mPresenter;
	private Unbinder mUnbinder;

	@BindView(R.id.search_results_container)
    View rlContainer;
	@BindView(R.id.search_results_list_view)
    RecyclerView searchResultsList;
	@BindView(com.renlenor.teamneolife.R.id.main_toolbar)
    Toolbar mToolbar;
	@BindView(R.id.search_text)
    EditText mSearchText;
	@BindView(R.id.cancel_search)
    AccentedImage mCancelSearch;
	@BindView(R.id.toolbar_divider)
    View vToolbarDivider;

    private Point windowsize;

    public SearchFragment() {
    }

    public static SearchFragment newInstance(final String contactId, final String search) {
        final SearchFragment fragment = new SearchFragment();
        final Bundle args = new Bundle();
        args.putString(ARGS_CONTACT_ID, contactId);
        args.putString(ARGS_SEARCH, search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either value can be null, and a fragment created without newInstance leaves both null. A
        // null mSearch only means the box is not prefilled.
        if (getArguments() != null) {
            mContactId = getArguments().getString(ARGS_CONTACT_ID);
            mSearch = getArguments().getString(ARGS_SEARCH);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
		// The display size is read once here and passed to every adapter built in showAssets,
		// which uses its width as the column width.
		Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        windowsize = new Point();
		display.getSize(windowsize);
        // Binding must happen before any use of the annotated fields, including those in
        // updateMenu.
        mUnbinder = ButterKnife.bind(this, view);

        rlContainer.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));

        mPresenter = new SearchFragmentPresenter();
        mPresenter.attachView(this);

        updateMenu();

        return view;
    }

	@Override
	public void onStart() {
		super.onStart();

		// onStart can run more than once for the same view. The decoration is added only when none
		// exists, so the spacing is not stacked.
		if (searchResultsList.getItemDecorationCount() == 0)
			searchResultsList.addItemDecoration(new VerticalSpaceItemDecoration(1));
	}

	@OnClick(R.id.search_results_container)
    public void onSearchClick(final View v) {
        // The list is GONE only after showEmpty, so a tap on the backdrop exits only when no
        // results are shown. Passing null is fine because onSearchBackClick never reads its
        // argument.
        if (searchResultsList.getVisibility() == View.GONE) {
            onSearchBackClick(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This cancels the delayed cursor setup posted in updateMenu, so it cannot touch
        // mSearchText after unbind clears it. It must run before unbind.
        handler.removeCallbacksAndMessages(null);
        mPresenter.detachView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.cancel_search)
    public void onCancelSearchClick(View v) {
        // Clearing the text fires onTextChanged with length 0, which neither searches nor changes
        // the cancel button. The presenter is therefore told about the empty search directly, with
        // null.
        mSearchText.setText("");
        mPresenter.searchAssets(null);
        v.setVisibility(View.GONE);
    }

    @OnClick(R.id.search_back_button)
    public void onSearchBackClick(final View v) {
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        getActivity().onBackPressed();
    }

    private Handler handler;

    public void updateMenu() {
        mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.M_APP_BACKGROUND()));
        vToolbarDivider.setBackgroundColor(Color.parseColor(ThemeManager.APP_BACKGROUND()));
        mSearchText.setTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));
        mSearchText.setHintTextColor(Color.parseColor(ThemeManager.M_TITLE_TEXT()));

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mSearchText, InputMethodManager.SHOW_IMPLICIT);

        // The delayed block runs 200 ms later on the main thread, after focus is requested and the
        // listener below is added. A prefilled mSearch therefore goes through the TextWatcher and
        // starts a search when it has two or more characters.
        handler = new Handler();
        handler.postDelayed(() -> {
			// If we have a search term querying with, set that text up
	        if (mSearch != null)
				mSearchText.setText(mSearch);
	        // Fake a touch so the cursor is in the box
	        mSearchText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
					MotionEvent.ACTION_DOWN, 0, 0, 0));
	        // An ACTION_UP after the ACTION_DOWN at (0,0) completes a tap, which the EditText
	        // handles like a user touch.
	        mSearchText.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
					MotionEvent.ACTION_UP, 0, 0, 0));
        }, 200);

        mSearchText.requestFocus();
        mSearchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {

            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("KEY-", "search text: " + charSequence);
                // There are two thresholds. One character only shows the cancel button, and two or
                // more also search. For example, typing "a" shows cancel and typing "ab" calls
                // searchAssets("ab"). Deleting text never hides the button here; only
                // onCancelSearchClick does.
                if (charSequence.length() > 0)
                    mCancelSearch.setVisibility(View.VISIBLE);

                if (charSequence.length() > 1) {
                    // Search text
                    mPresenter.searchAssets(charSequence.toString());
                }
            }
        });
    }

    //<editor-fold desc="View Contract">
	@Override
	public void showAssets(List<AssetGeneric> assets) {
		// Each result set gets a new adapter and layout manager, which replace the previous ones
		// instead of updating them.
		SearchAssetsAdapter adapter = new SearchAssetsAdapter(getActivity(), assets, windowsize, mContactId);
		searchResultsList.setVisibility(View.VISIBLE);
		searchResultsList.setLayoutManager(new LayoutManager(getActivity()));
		searchResultsList.setAdapter(adapter);
	}

	@Override
	public void showEmpty() {
		// Removing the adapter and hiding the list also turns on the backdrop tap in
		// onSearchClick.
		searchResultsList.setAdapter(null);
		searchResultsList.setVisibility(View.GONE);
	}

	@Override
	public void showError() {
	}
	//</editor-fold>
}
