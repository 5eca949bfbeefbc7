/*
 * Screen that lets the user reorder the locally stored reporting widgets and switch them on or
 * off. Widgets are loaded from the data manager on an IO thread and shown in a list whose rows can
 * be dragged through an ItemTouchHelper; each drop renumbers their sort order. Pressing back takes
 * the adapter's list and sorts it. It then replaces the stored widgets with that list, sends each
 * widget's enabled flag to the server in that order, and sets the REFRESH result for the caller.
 * The toolbar is themed again on every resume.
 */
package com.renlenor.mybuilder.features.downline_reporting.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.base.BaseActivity;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.adapters.DownlineReportingPreferencesAdapter;
import com.renlenor.mybuilder.features.downline_reporting.fragments.BusinessFragment;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.launch_steps.data.launch_step.RequestStatus;
import com.renlenor.mybuilder.interfaces.DragAndDropListener;
import com.renlenor.mybuilder.ui.DragAndDropTouchHelperCallback;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.teamneolife.R;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownlineReportingPreferencesActivity extends BaseActivity implements DragAndDropListener {
    public static final String WIDGETS_KEY = "widgetskey";
    @BindView(com.renlenor.mybuilder.R.id.rvWidgets)
    RecyclerView rvWidgets;
    @BindView(com.renlenor.mybuilder.R.id.txtNoWidgets)
    TextView noWidgets;
    @BindView(R.id.main_toolbar)
    Toolbar mToolbar;
    /**
     * Null until the background load finishes; replaced from the adapter on back.
     */
    private ArrayList<Widget> widgets;
    private DownlineReportingPreferencesAdapter mAdapter;
    /**
     * Set only when there are widgets to show, the one case where an adapter with drag support is
     * created.
     */
    private ItemTouchHelper mItemTouchHelper;
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.renlenor.mybuilder.R.layout.activity_downline_reporting_preferences);
        ButterKnife.bind(this);

        mDisposable = new CompositeDisposable();

        // The load is asynchronous, so the setUpViews call below sees widgets still null and shows
        // the empty text; setUpViews runs again from onSuccess with the loaded list.
        getWidgets();
        setUpViews();
    }

    private void setUpViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWidgets.setLayoutManager(linearLayoutManager);
        // A null or empty list shows the no-widgets text and attaches no adapter, so nothing can
        // be dragged.
        if (widgets != null && widgets.size() > 0) {
            noWidgets.setVisibility(View.GONE);
            mAdapter = new DownlineReportingPreferencesAdapter(widgets, this);
            ItemTouchHelper.Callback callback = new DragAndDropTouchHelperCallback(mAdapter);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(rvWidgets);
            rvWidgets.setAdapter(mAdapter);
        } else {
            noWidgets.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        mItemTouchHelper.startDrag(holder);
    }

    @Override
    public void onFinishDrag() {
        // Rewrites sort orders to match list positions: after a drag that leaves [B, A, C], B gets
        // 0, A gets 1 and C gets 2.
        for (int i = 0; i < widgets.size(); i++) {
            widgets.get(i).setSortOrder(i);
        }
    }

    public void updateMenu() {
        // Color.parseColor throws IllegalArgumentException if the theme string is not a valid
        // color.
        mToolbar.setBackgroundColor(Color.parseColor(ThemeManager.HEADER_BACKGROUND()));

        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_IN);
        Drawable drawable = ContextCompat.getDrawable(this, com.renlenor.mybuilder.R.drawable.ic_arrow_back_black_24dp);
        drawable.setColorFilter(filter);
        mToolbar.setNavigationIcon(drawable);
        mToolbar.setTitle(LocalizationManager.translate(getString(com.renlenor.mybuilder.R.string.edit)));
        // The back arrow goes through onBackPressed, so the save logic also runs for it.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if (mAdapter != null) {
            // The adapter's list reflects the drags, so it replaces the field before saving.
            widgets = (ArrayList<Widget>) mAdapter.getItems();
        }
        // If the load never finished and no adapter exists, back just closes the screen without
        // saving.
        if (widgets == null) {
            super.onBackPressed();
            return;
        }
        // LinkedHashMap keeps insertion order, so parameters reach the server in sorted widget
        // order; for example, widget 7 enabled followed by widget 3 disabled gives
        // tile_containers[7]=1, then tile_containers[3]=0.
        Map<String, String> parameters = new LinkedHashMap<>();
        Collections.sort(Utils.safe(widgets));
        for (Widget widget : Utils.safe(widgets)) {
            parameters.put("tile_containers[" + widget.getId() + "]", widget.isEnabled() ? "1" : "0");
        }
        DataManager dataManager = App.getDataManager();
        // Stored widgets are cleared and rewritten from the list, so the local copy holds the new
        // order and flags.
        dataManager.clearWidgets();
        dataManager.addMultipleObjects(widgets);
        // The response is ignored and errors are only printed; the screen closes without waiting
        // for the request.
        App.getApiManager().getApiService().setTilesOrder(parameters).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestStatus>() {
                    @Override
                    public void onNext(RequestStatus requestStatus) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Tells the calling screen to refresh with the new layout.
        DownlineReportingPreferencesActivity.this.setResult(BusinessFragment.REFRESH);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels an unfinished widget load, so its onSuccess does not touch the views
        // of a destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void getWidgets() {
        // subscribeOn runs the read on an IO thread wherever it sits in the chain; observeOn
        // delivers the list on the main thread, where views are touched.
        mDisposable.add(Single.create(
                (SingleOnSubscribe<List<Widget>>) e -> {
                    try {
                        e.onSuccess(App.getDataManager().getAllItems(Widget.class));
                    } catch (Exception exception) {
                        // onError is sent only while the observer is still subscribed; after
                        // disposal the exception is just printed.
                        if (!e.isDisposed()) {
                            e.onError(exception);
                        } else {
                            exception.printStackTrace();
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(
                new DisposableSingleObserver<List<Widget>>() {
                    @Override
                    public void onSuccess(List<Widget> widgets) {
                        // Copies the list into a new ArrayList, which onBackPressed later replaces
                        // and sorts.
                        DownlineReportingPreferencesActivity.this.widgets = new ArrayList<>(widgets);
                        setUpViews();
                    }

                    // A failed load leaves in place the empty-state text shown by the first
                    // setUpViews call.
                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

}
