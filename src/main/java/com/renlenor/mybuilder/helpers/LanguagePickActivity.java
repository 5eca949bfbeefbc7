/*
 * Shows the languages of one market and returns the one the user taps to the caller. The caller
 * supplies a market id and an optional preselected language through createIntent. onCreate hands
 * both to LocalizationMediaPresenter, which answers through showLanguages or showError. A tap
 * marks the row, stores the Language as the activity result and finishes. Leaving any other way
 * sets no result, so callers act only on RESULT_OK.
 */
package com.renlenor.mybuilder.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.localization_settings.Language;
import com.renlenor.mybuilder.features.localization_settings.adapters.LanguageListAdapter;
import com.renlenor.mybuilder.features.localization_settings.contracts.LocalizationMediaContract;
import com.renlenor.mybuilder.features.localization_settings.presenters.LocalizationMediaPresenter;
import com.renlenor.mybuilder.ui.widgets.TranslatedText;

import java.util.List;

public class LanguagePickActivity extends BaseActivity implements LocalizationMediaContract.View {

	/**
	 * The first two keys are read in onCreate; the last carries the chosen Language back in the
	 * result intent and is also read by MarketPickActivity.
	 */
	public static final String EXTRA_MARKET_ID = "market_id";
	public static final String EXTRA_PRESELECT_LANGUAGE = "preselect_language";
	public static final String EXTRA_LANGUAGE = "language";

	@BindView(R.id.language_list)
	ListView mLanguagesList;

	Unbinder mUnbinder;

	@BindView(com.renlenor.teamneolife.R.id.main_toolbar)
	Toolbar mToolbar;

	private ProgressDialog mProgressDialog;

	private LocalizationMediaPresenter mPresenter;

	public static Intent createIntent(Context context, String marketId, String preselectLanguage) {
		Intent intent = new Intent(context, LanguagePickActivity.class);
		intent.putExtra(EXTRA_MARKET_ID, marketId);
		intent.putExtra(EXTRA_PRESELECT_LANGUAGE, preselectLanguage);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_localization_languages);
		// Binding must come first: initToolbar uses mToolbar and the presenter's answer uses
		// mLanguagesList.
		mUnbinder = ButterKnife.bind(this);

		initToolbar();

		String marketId = getIntent().getStringExtra(EXTRA_MARKET_ID);
		String preselectLanguage = getIntent().getStringExtra(EXTRA_PRESELECT_LANGUAGE);
		mPresenter = new LocalizationMediaPresenter(this);
		// The view is attached before the request so the presenter has a view to answer to.
		mPresenter.attachView(this);
		mPresenter.getLanguages(marketId, preselectLanguage);
	}

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(LocalizationManager.<String>translate(getString(R.string.content_language)));
		mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));
		// The up icon may be absent, so it is tinted only when the toolbar has one.
		if(mToolbar.getNavigationIcon() != null) {
			mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
		}
	}

	@Override
	public void showLanguages(List<Language> languages) {
		// An answer that arrives after onDestroy finds the views unbound and is ignored.
		if(mLanguagesList == null) {
			return;
		}
		final String title_color = ThemeManager.TITLE_TEXT();
		// Later calls refill the existing adapter instead of replacing it, which keeps the click
		// listener set on the first call.
		if(mLanguagesList.getAdapter() != null) {
			LanguageListAdapter adapter = (LanguageListAdapter) mLanguagesList.getAdapter();
			adapter.clear();
			adapter.addAll(languages);
			adapter.notifyDataSetChanged();
		} else {
			// Each row's label is restyled on every getView call, so recycled rows also get the
			// size 20 and the theme title colour read once when the adapter was created.
			LanguageListAdapter adapter = new LanguageListAdapter(this, R.layout.list_item_language, languages) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View view = super.getView(position, convertView, parent);
					((TranslatedText) view.findViewById(R.id.language_label)).setTextSize(20f);
					((TranslatedText) view.findViewById(R.id.language_label)).setTextColor(Color.parseColor(title_color));
					return view;
				}
			};
			mLanguagesList.setAdapter(adapter);
			mLanguagesList.setOnItemClickListener((parent, view, position, id) -> {
                // setResult runs before finish so the caller receives the chosen language.
                adapter.setSelected(position);
                updateToolLanguage(adapter);
                finish();
            });
		}
	}

	private void updateToolLanguage(LanguageListAdapter adapter) {
		Language language = adapter.getSelectedLanguage();

		Intent dataIntent = new Intent();
		dataIntent.putExtra(EXTRA_LANGUAGE, language);
		setResult(RESULT_OK, dataIntent);
	}

	@Override
	protected void onDestroy() {
		mPresenter.detachView();
		super.onDestroy();
		mUnbinder.unbind();
	}

	@Override
	public void showError() {
		if(mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage(LocalizationManager.<String>translate(getString(R.string.error)));
		mProgressDialog.show();
	}

	@Override
	public void showEmpty() {

	}
}
