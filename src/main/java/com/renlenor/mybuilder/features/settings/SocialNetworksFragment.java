/*
 * Shows one editable username row for each social site the server lists, pre-filled with the
 * user's saved usernames, and sends every row back to the server when the view is destroyed.
 * onViewCreated loads the user first and records title-to-username pairs in mSocialMediaSites.
 * Only after that does it request the site list, which applySocialMediaList turns into rows in
 * mSocialNetworks, recording each row's EditText in mUsernames by title. onDestroyView reads
 * mUsernames in saveUserData before cancelling pending loads and unbinding.
 */
package com.renlenor.mybuilder.features.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.remote.users.CheckResult;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.features.settings.data.SocialSite;
import com.renlenor.mybuilder.features.settings.data.SocialSites;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocialNetworksFragment extends BaseFragment {

    public static final String TAG = "SocialNetworksFragment";
    /**
     * Token replaced in the translated hint text by each site's title.
     */
    private static final String SOCIAL_NETWORK = "SOCIAL_NETWORK";

    @BindView(R.id.social_networks_list)
    LinearLayout mSocialNetworks;

    private Unbinder mUnbinder;

    /**
     * Created in onCreateView, so the requests added in onViewCreated have a container. It is
     * disposed in onDestroyView.
     */
    private CompositeDisposable mDisposable;
    /**
     * Site title to saved username, taken from the user response and used only to pre-fill rows.
     */
    private Map<String, String> mSocialMediaSites = new HashMap<>();
    /**
     * Site title to the row's EditText. saveUserData reads from it. A repeated title replaces the
     * earlier entry, so only the last row with that title is saved.
     */
    private HashMap<String, EditText> mUsernames = new HashMap<>();

    public static SocialNetworksFragment newInstance() {
        return new SocialNetworksFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_networks, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        updateMenu(view, LocalizationManager.translate(getString(R.string.social_networks_title)));
        mDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        getUpdatedUser();
    }

    /**
     * The two requests are chained: the site list is requested only from onNext, after any saved
     * usernames are in the map. If getUser errors, the error is only logged, no site list is
     * requested and no rows appear.
     */
    private void getUpdatedUser() {
        mDisposable.add(App.getApiManager().getApiService().getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CheckResult>() {
                    @Override
                    public void onNext(CheckResult checkResult) {
                        // A missing result or missing site list still continues to
                        // getSocialMediaSites, so rows are built with empty fields.
                        if (checkResult != null
                                && checkResult.getSuccess() != null
                                && checkResult.getSuccess().getSocialSites() != null) {
                            for (SocialSite site : checkResult.getSuccess().getSocialSites()) {
                                mSocialMediaSites.put(site.getTitle(), site.getUsername());
                            }
                        }

                        getSocialMediaSites();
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

    /**
     * Builds one map entry per row. For example, a row titled "Foo" with text "bar" sends
     * social_Foo=bar, and an empty row sends social_Foo={remove}. A null title becomes the key
     * social_null through string concatenation.
     */
    @SuppressLint("CheckResult")
    private void saveUserData() {
        Map<String, String> userData = new HashMap<>();

        for (Map.Entry<String, EditText> entry : mUsernames.entrySet()) {
            String title = entry.getKey();
            String username = entry.getValue().getText().toString();
            // keys are sent with a social_ prefix
            title = "social_" + title;

            if (username.isEmpty()) {
                username = "{remove}";
            }

            userData.put(title, username);
        }

        // This request is not added to mDisposable, so the dispose that follows in onDestroyView
        // does not cancel it. Its callbacks run on the io thread and only log.
        App.getApiManager().getApiService().editUser(userData)
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {
                        // nothing to parse
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Results are observed on the main thread because applySocialMediaList adds views.
     */
    private void getSocialMediaSites() {
        mDisposable.add(App.getApiManager().getApiService().getSocialSites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SocialSites>() {
                    @Override
                    public void onNext(SocialSites socialSites) {
                        // With no list in the response, nothing is added and mUsernames stays
                        // empty.
                        if (socialSites != null && socialSites.getSocialSites() != null) {
                            applySocialMediaList(socialSites.getSocialSites());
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

    /**
     * Called once per successful site-list response. Each call appends rows; it does not clear
     * existing ones.
     */
    private void applySocialMediaList(List<SocialSite> socialSites) {
        String placeholder = LocalizationManager.translate(getString(R.string.social_networks_hint));

        for (SocialSite site : socialSites) {
            String title = site.getTitle();

            // Inflated with no parent, so the row's root layout attributes are not applied until
            // addView gives it the container's default params.
            LinearLayout networkBlock = (LinearLayout) View.inflate(getActivity(), R.layout.list_item_social_network, null);

            TextView tvNetworkName = networkBlock.findViewById(R.id.network_name);

            EditText etUserName = networkBlock.findViewById(R.id.user_name);
            // If the hint contains SOCIAL_NETWORK, that token becomes the site title, or nothing
            // when the title is null.
            etUserName.setHint(placeholder.replace(SOCIAL_NETWORK, title != null ? title : ""));
            // Text is set only when a saved username exists; otherwise the field stays empty and
            // shows the hint.
            if (mSocialMediaSites != null && mSocialMediaSites.get(title) != null) {
                etUserName.setText(mSocialMediaSites.get(title));
            }
            mUsernames.put(title, etUserName);

            tvNetworkName.setText(title);

            mSocialNetworks.addView(networkBlock);
        }
    }

    /**
     * Saving runs before dispose and unbind, and it reads EditTexts held in mUsernames. If the
     * view is destroyed before the site list arrives, an empty map is sent. Disposing then cancels
     * any pending load, so no rows are added to a destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveUserData();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mUnbinder.unbind();
    }
}
