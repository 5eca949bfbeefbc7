/*
 * Lets the user pick a market and then a tool language for it, returning both to the caller.
 * onCreate asks LocalizationMarketsPresenter for markets, which arrive in showMarkets. Tapping one
 * saves it as a MarketHelper and asks the presenter for that market's tool languages. The
 * presenter then either calls autoPickToolLanguage directly or calls pickToolLanguage, which opens
 * LanguagePickActivity and feeds its answer back through onActivityResult. Either way the result
 * intent holds the market under EXTRA_MARKET and the language under
 * LanguagePickActivity.EXTRA_LANGUAGE.
 */
package com.renlenor.mybuilder.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.features.localization_settings.Language;
import com.renlenor.mybuilder.features.localization_settings.adapters.MarketListAdapter;
import com.renlenor.mybuilder.features.localization_settings.contracts.LocalizationMarketsContract;
import com.renlenor.mybuilder.features.localization_settings.presenters.LocalizationMarketsPresenter;

import java.util.List;

public class MarketPickActivity extends BaseActivity implements LocalizationMarketsContract.View {

	public static final String EXTRA_PRESELECT_MARKET = "preselect_market";
	public static final String EXTRA_TOOL_LANGUAGE_ID = "tool_language_id";
	public static final String EXTRA_MARKET = "market";

	@BindView(R.id.market_list)
	ListView mMarketList;

	Unbinder mUnbinder;

	@BindView(com.renlenor.teamneolife.R.id.main_toolbar)
	Toolbar mToolbar;

	private ProgressDialog mProgressDialog;

	private String preselectedMarket;
	/**
	 * Set on each market tap and read when the language is chosen, so it must be set before
	 * pickToolLanguage or autoPickToolLanguage runs.
	 */
	private MarketHelper mSelectedMarketHelper;

	private LocalizationMarketsPresenter mPresenter;

	public static void startActivityForResult(BaseFragment fragment, String preselectMarket) {
		Intent intent = new Intent(fragment.getActivity(), MarketPickActivity.class);
		intent.putExtra(EXTRA_PRESELECT_MARKET, preselectMarket);
		// The fragment receives this screen's result under request code 1300.
		fragment.startActivityForResult(intent, 1300);
	}

	public static Intent createIntent(Context context, String preselectMarket) {
		Intent intent = new Intent(context, MarketPickActivity.class);
		intent.putExtra(EXTRA_PRESELECT_MARKET, preselectMarket);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_localization_markets);
		mUnbinder = ButterKnife.bind(this);

		initToolbar();

		preselectedMarket = getIntent().getStringExtra(EXTRA_PRESELECT_MARKET);
		mPresenter = new LocalizationMarketsPresenter(this);
		mPresenter.attachView(this);
		mPresenter.getMarkets();
	}

	private void initToolbar() {
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(LocalizationManager.<String>translate(getString(R.string.market)));
		mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));
		if(mToolbar.getNavigationIcon() != null) {
			mToolbar.getNavigationIcon().setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
		}
	}

	@Override
	protected void onDestroy() {
		mPresenter.detachView();
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
		super.onDestroy();
		mUnbinder.unbind();
	}

	@Override
	public void showMarkets(List<Market> markets) {
		if (mMarketList.getAdapter() != null) {
			MarketListAdapter adapter = (MarketListAdapter) mMarketList.getAdapter();
			adapter.clear();
			adapter.addAll(markets);
			adapter.notifyDataSetChanged();
		} else {
			// preselectedMarket reaches the adapter only when it is first created; later calls
			// just swap the list contents.
			MarketListAdapter adapter = new MarketListAdapter(this, R.layout.list_item_market, markets, preselectedMarket);
			mMarketList.setAdapter(adapter);
			mMarketList.setOnItemClickListener((parent, view, position, id) -> {
				// The market is taken by position from the list given when the listener was set.
				Market market = markets.get(position);
				mSelectedMarketHelper = new MarketHelper(market.getId(), market.getName(), market.getFlagUrl());
				adapter.setSelected(market.getId());
				mPresenter.getToolLanguages(market.getId());
			});
		}
	}

	@Override
	public void pickToolLanguage() {
		// Request code 1301 routes the language picker's answer to onActivityResult; no
		// preselected language is passed.
		startActivityForResult(LanguagePickActivity.createIntent(this, mSelectedMarketHelper.id, null), 1301);
	}

	@Override
	public void autoPickToolLanguage(Language language) {
		Intent dataIntent = new Intent();
		dataIntent.putExtra(EXTRA_MARKET, mSelectedMarketHelper);
		dataIntent.putExtra(LanguagePickActivity.EXTRA_LANGUAGE, language);
		// setResult precedes finish so the caller gets both extras.
		setResult(RESULT_OK, dataIntent);
		finish();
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

	@Override
	public void showProgress(boolean active) {
		// Each true call builds a new dialog and keeps only the newest in mProgressDialog; false
		// dismisses that newest one if any.
		if(active) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage(LocalizationManager.<String>translate(getString(R.string.loading)));
			mProgressDialog.setCanceledOnTouchOutside(false);
			mProgressDialog.show();
		} else {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 1301:
				// A cancelled language pick does nothing, leaving this screen open so the user can
				// choose another market.
				if (resultCode == RESULT_OK) {
					Language language = data.getParcelableExtra(LanguagePickActivity.EXTRA_LANGUAGE);
					autoPickToolLanguage(language);
				}
				break;

			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
