/*
 * Binds one rank-report item to a reused view holder and shows either the item's error text or its
 * success layout. On success it parses the item's string volumes, targets and legs into numbers,
 * fills the labels and grows accent-colored progress bars from zero toward each value's share of
 * its target. newInstance builds the object and runs init, which checks for errors and legs before
 * running initializeValues, setUpViews and animate in that order, because the views and bars read
 * the numeric fields those steps fill. When the item lists more than one rank, a spinner lets the
 * user pick another one. The pick is fetched on an IO thread, cached in the DataManager and
 * rebound on the main thread through setData, which repeats the same parse, fill and animate steps
 * on the new item.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.DataManager;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.downline_reporting.adapters.MySpinnerAdapter;
import com.renlenor.mybuilder.features.downline_reporting.models.Leg;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.TileContainerApiReturn;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.data.RankReportData;
import com.renlenor.mybuilder.features.downline_reporting.models.items.RankReportItem;
import com.renlenor.mybuilder.features.downline_reporting.viewholders.RankReportItemViewHolder;
import com.renlenor.mybuilder.utils.LocalizationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the parsed numbers in fields between steps, so initializeValues must run before the
 * setUpPerson methods, setTextFields and animate read them.
 */
public class RankReportView {

    /**
     * Base length in milliseconds for bar animations: a bar runs for its filled fraction times ten
     * times this, so a full bar takes 2000 ms.
     */
    private static final int ANIM_BASE_DURATION = 200;

    private Context mContext;
    private DataManager mDataManager;
    private RankReportItemViewHolder mHolder;

    /**
     * Theme accent color, parsed once in init and reused for the loader tint, every progress bar
     * and the subtitle text.
     */
    private int color;

    /**
     * Collects the rank-level requests started from the spinner; each selection adds one
     * subscription.
     */
    private CompositeDisposable mDisposable;

    /**
     * Set true in init; the request callbacks change views only while this is true.
     */
    private boolean isActive;

    /**
     * Compared with the item's raw subtitle to pick the attained footnote, while setTextFields
     * compares against localized resource strings instead.
     */
    private static final String ATTAINED = "Attained";

    /**
     * Replaced by setData with the first tile of each newly fetched widget.
     */
    public RankReportItem item;

    //Values to be shown
    private double gv = 0;
    /**
     * Current personal volume; like the group volume and sponsored count, it comes only from the
     * first leg.
     */
    private double pv = 0;
    private int sponsored = 0;

    /**
     * Volumes of the legs at indices 1 to 3, parsed in the setUpPerson methods; a blank leg string
     * leaves the field at its earlier value.
     */
    private double leg1 = 0;
    private double leg2 = 0;
    private double leg3 = 0;

    /**
     * Raw adjusted group volume of the legs at indices 1 to 3, or null when the list is too short;
     * a null or empty string hides that leg's chart.
     */
    private String leg1Str;
    private String leg2Str;
    private String leg3Str;

    // next level values
    private double nextGv = 0;
    /**
     * Target personal volume from the requirements; a target of 0 makes animate draw that bar
     * full.
     */
    private double nextPv = 0;
    private int nextSponsored = 0;

    /**
     * Per-leg targets, reset to 0 and then filled from the requirements' maximum volume in a
     * single leg when that string is present.
     */
    private double nextLeg1 = 0;
    private double nextLeg2 = 0;
    private double nextLeg3 = 0;

    /**
     * The rank data currently bound; getLeg and checkForChartsLayouts read it, so it must be set
     * before they run.
     */
    private RankReportData selectedLevel;

    /**
     * Only stores the arguments; nothing is shown until init runs.
     */
    public RankReportView(Context context, RankReportItemViewHolder holder, RankReportItem rankReportItem) {
        item = rankReportItem;
        mContext = context;
        mHolder = holder;
        mDataManager = App.getDataManager();
    }

    /**
     * Entry point that runs init right after construction, so callers get a fully bound view.
     */
    public static RankReportView newInstance(Context context, RankReportItemViewHolder holder, RankReportItem rankReportItem) {
        RankReportView rankReportView = new RankReportView(context, holder, rankReportItem);
        rankReportView.init();
        return rankReportView;
    }

    public void init() {
        mDisposable = new CompositeDisposable();
        isActive = true;
        color = Color.parseColor(ThemeManager.M_ACCENT_COLOR());

        // Bars are zeroed before either branch, so an item with errors or without legs shows empty
        // bars instead of scales left on the holder.
        prepareAnimation();

        // Without errors the success layout is shown, but values and animation run only when at
        // least one leg exists, because leg 0 supplies the current totals.
        if (item.getErrors() == null) {
            selectedLevel = item.getData();
            mHolder.successLayout.setVisibility(View.VISIBLE);
            mHolder.errorText.setVisibility(View.GONE);
            if (selectedLevel != null && selectedLevel.getLegs() != null && selectedLevel.getLegs().size() > 0) {
                initializeValues();
                setUpViews();
                animate();
            }
        } else {
            mHolder.successLayout.setVisibility(View.GONE);
            mHolder.errorText.setVisibility(View.VISIBLE);
            // The misc message replaces the error text only when present; otherwise the text view
            // keeps whatever it already held.
            if (item.getErrors().getMisc() != null)
                mHolder.errorText.setText(item.getErrors().getMisc());
        }

    }

    /**
     * Reads current values from leg 0 and targets from the requirements. Double.parseDouble and
     * Integer.parseInt throw on null or non-numeric text and nothing here catches that, so these
     * fields must hold numbers. Example: a GV of "1500" against a requirement of "3000" gives gv
     * 1500 and nextGv 3000, which animate later draws as a half-filled bar.
     */
    private void initializeValues() {
        Leg legBody1 = selectedLevel.getLegs().get(0);
        if (legBody1 != null) {
            gv = Double.parseDouble(legBody1.getRankQualGV());
            pv = Double.parseDouble(legBody1.getPSV());
            sponsored = Integer.parseInt(legBody1.getPSDistAct());
        }
        nextGv = Double.parseDouble(selectedLevel.getRequirements().getGV());
        nextPv = Double.parseDouble(selectedLevel.getRequirements().getPSV());

        // Reset so that a blank requirement does not keep the target of a previously bound rank.
        nextLeg1 = nextLeg2 = nextLeg3 = 0;
        String maxVolInSingleLegStr = selectedLevel.getRequirements().getMaxVolInSingleLeg();
        if (maxVolInSingleLegStr != null && !maxVolInSingleLegStr.isEmpty())
            nextLeg1 = Double.parseDouble(maxVolInSingleLegStr);

        maxVolInSingleLegStr = selectedLevel.getRequirements().getMaxVolInSingleLeg();
        if (maxVolInSingleLegStr != null && !maxVolInSingleLegStr.isEmpty())
            nextLeg2 = Double.parseDouble(maxVolInSingleLegStr);

        maxVolInSingleLegStr = selectedLevel.getRequirements().getMaxVolInSingleLeg();
        if (maxVolInSingleLegStr != null && !maxVolInSingleLegStr.isEmpty())
            nextLeg3 = Double.parseDouble(maxVolInSingleLegStr);


        mHolder.personallySponsoredLayout.setVisibility(View.VISIBLE);
        nextSponsored = Integer.parseInt(selectedLevel.getRequirements().getPSDistCount());

        // Reset so that a shorter leg list hides the extra charts instead of reusing strings from
        // the previous rank.
        leg1Str = leg2Str = leg3Str = null;
        // Leg 0 supplies only the totals, so the three charts use the legs at indices 1, 2 and 3.
        Leg legBody2 = getLeg(1);
        if (legBody2 != null)
            leg1Str = legBody2.getRankAdjGV();

        Leg legBody3 = getLeg(2);
        if (legBody3 != null)
            leg2Str = legBody3.getRankAdjGV();

        Leg legBody4 = getLeg(3);
        if (legBody4 != null)
            leg3Str = legBody4.getRankAdjGV();
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing when the list is too short, e.g.
     * index 3 on a two-leg list.
     */
    private Leg getLeg(int index) {
        return index < selectedLevel.getLegs().size() ? selectedLevel.getLegs().get(index) : null;
    }

    private void setUpViews() {
        mHolder.loader.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        setUpPerson1();
        setUpPerson2();
        setUpPerson3();

        setUpColors();
        // Zeroes the bars again just before animate starts, so every animation grows from nothing.
        prepareAnimation();
        setTextFields();
        setSpinner();
        checkForChartsLayouts();
        // The footnote is set only for this exact subtitle; other subtitles leave the footnote
        // text unchanged.
        if (ATTAINED.equals(item.getSubTitle())) {
            mHolder.footnote.setText(R.string.downline_reporting_footnote_attained);
        }
    }


    /**
     * Shows the chart and value of the leg at index 1 when its string is present. The description
     * joins the max-from-leg label, the leg target, " + ", the leg's PAV and the GV label; e.g. a
     * target of 2000 and a PAV of 150 yield the label, 2000, " + ", 150, then the GV label, each
     * number passed through formatNumbers.
     */
    private void setUpPerson1() {
        if (leg1Str != null && !leg1Str.isEmpty()) {
            mHolder.person1ChartLayout.setVisibility(View.VISIBLE);
            leg1 = Double.parseDouble(leg1Str);
            mHolder.txtLeg1.setText(LocalizationUtils.formatNumbers(leg1));
        } else {
            mHolder.person1ChartLayout.setVisibility(View.GONE);
        }
        String leg1Text = null;

        Leg leg1Body = getLeg(1);

        // The description exists only when the leg exists, and then it is never empty, so the
        // empty check below only matters for null.
        if (leg1Body != null) {
            leg1Text = mContext.getString(R.string.rank_report_max_from_leg) +
                    LocalizationUtils.formatNumbers(nextLeg1) + " + " +
                    LocalizationUtils.formatNumbers(Double.parseDouble(leg1Body.getPAV())) + " " + mContext.getString(R.string.rank_report_gv);
        }

        if (leg1Text != null && !leg1Text.isEmpty()) {
            mHolder.legDescription1.setText(leg1Text);
            mHolder.legDescription1.setVisibility(View.VISIBLE);
        } else
            mHolder.legDescription1.setVisibility(View.GONE);
    }

    /**
     * Same steps as setUpPerson1 for the leg at index 2, using leg2 and nextLeg2.
     */
    private void setUpPerson2() {
        if (leg2Str != null && !leg2Str.isEmpty()) {
            mHolder.person2ChartLayout.setVisibility(View.VISIBLE);
            leg2 = Double.parseDouble(leg2Str);
            mHolder.txtLeg2.setText(LocalizationUtils.formatNumbers(leg2));
        } else {
            mHolder.person2ChartLayout.setVisibility(View.GONE);
        }

        String leg2Text = null;
        Leg leg2Body = getLeg(2);
        if (leg2Body != null) {
            leg2Text = mContext.getString(R.string.rank_report_max_from_leg) +
                    LocalizationUtils.formatNumbers(nextLeg2) + " + " +
                    LocalizationUtils.formatNumbers(Double.parseDouble(leg2Body.getPAV())) + " " +
                    mContext.getString(R.string.rank_report_gv);
        }
        if (leg2Text != null && !leg2Text.isEmpty()) {
            mHolder.legDescription2.setText(leg2Text);
            mHolder.legDescription2.setVisibility(View.VISIBLE);
        } else
            mHolder.legDescription2.setVisibility(View.GONE);
    }

    /**
     * Same steps as setUpPerson1 for the leg at index 3, using leg3 and nextLeg3.
     */
    private void setUpPerson3() {
        if (leg3Str != null && !leg3Str.isEmpty()) {
            mHolder.person3ChartLayout.setVisibility(View.VISIBLE);
            leg3 = Double.parseDouble(leg3Str);
            mHolder.txtLeg3.setText(LocalizationUtils.formatNumbers(leg3));
        } else {
            mHolder.person3ChartLayout.setVisibility(View.GONE);
        }

        String leg3Text = null;
        Leg leg3Body = getLeg(3);
        if (leg3Body != null) {
            leg3Text = mContext.getString(R.string.rank_report_max_from_leg)
                    + LocalizationUtils.formatNumbers(nextLeg3)
                    + " + " + LocalizationUtils.formatNumbers(Double.parseDouble(leg3Body.getPAV()))
                    + " " + mContext.getString(R.string.rank_report_gv);
        }
        if (leg3Text != null && !leg3Text.isEmpty()) {
            mHolder.legDescription3.setText(leg3Text);
            mHolder.legDescription3.setVisibility(View.VISIBLE);
        } else
            mHolder.legDescription3.setVisibility(View.GONE);
    }

    private void setUpColors() {
        mHolder.colorBarGv.setBackgroundColor(color);
        mHolder.colorBarPv.setBackgroundColor(color);
        mHolder.colorBarLeg1.setBackgroundColor(color);
        mHolder.colorBarLeg2.setBackgroundColor(color);
        mHolder.colorBarLeg3.setBackgroundColor(color);
        mHolder.colorBarPersonallySponsored.setBackgroundColor(color);
        mHolder.subtitle.setTextColor(color);
    }

    /**
     * Sets every bar's horizontal scale to 0, the starting point animate grows each bar from.
     */
    public void prepareAnimation() {
        mHolder.colorBarGv.setScaleX(0f);
        mHolder.colorBarPv.setScaleX(0f);
        mHolder.colorBarLeg1.setScaleX(0f);
        mHolder.colorBarLeg2.setScaleX(0f);
        mHolder.colorBarLeg3.setScaleX(0f);
        mHolder.colorBarPersonallySponsored.setScaleX(0f);
    }

    /**
     * Writes the current totals, the required targets and the sponsored count as current over
     * target, e.g. 3 of 5 gives "3/5".
     */
    private void setTextFields() {
        mHolder.txtGv.setText(LocalizationUtils.formatNumbers(gv));

        mHolder.txtPv.setText(LocalizationUtils.formatNumbers(pv));

        String requiredPv = mContext.getString(R.string.required) + " " +
                LocalizationUtils.formatNumbers(nextPv);
        mHolder.requiredPv.setText(requiredPv);

        String requiredGv = mContext.getString(R.string.required) + " " +
                LocalizationUtils.formatNumbers(nextGv);
        mHolder.requiredGv.setText(requiredGv);

        String valuesSponsored = String.valueOf(sponsored) + "/" + String.valueOf(nextSponsored);
        mHolder.personallySponsored.setText(valuesSponsored);

        // A null subtitle becomes empty so the equals checks cannot throw; the attained and
        // previous labels are swapped for current-month and previous-month wording, and any other
        // subtitle is shown as it is.
        String subtitle = item.getSubTitle();
        if (subtitle == null)
            subtitle = "";

        if (subtitle.equals(mContext.getString(R.string.rank_report_attained))) {
            subtitle = mContext.getString(R.string.rank_report_current_month);
        } else if (subtitle.equals(mContext.getString(R.string.rank_report_previous))) {
            subtitle = mContext.getString(R.string.rank_report_previous_month);
        }
        mHolder.subtitle.setText(subtitle);
    }

    /**
     * Each bar scales to current divided by target, capped at 1, and a zero target gives a full
     * bar. The duration is fraction × 10 × 200 ms: gv 750 against nextGv 1000 scales to 0.75 over
     * 1500 ms. Start delays of 100 to 600 ms stagger the bars in the order GV, PV, sponsored, then
     * legs 1 to 3.
     */
    private void animate() {
        float gvValue = 1;
        if (nextGv != 0) {
            gvValue = (float) gv / (float) nextGv;
            if (gvValue > 1) {
                gvValue = 1;
            }
        }
        // Math.abs keeps the duration non-negative when a current value is negative; the scale
        // itself has no lower bound.
        mHolder.colorBarGv.animate()
                .setStartDelay(100).scaleX(gvValue)
                .setDuration((long) Math.abs(gvValue * 10 * ANIM_BASE_DURATION))
                .setInterpolator(new DecelerateInterpolator())
                .start();

        float pvValue = 1;
        if (nextPv != 0) {
            pvValue = (float) pv / (float) nextPv;
            if (pvValue > 1) {
                pvValue = 1;
            }
        }
        mHolder.colorBarPv.animate().setStartDelay(200).scaleX(pvValue)
                .setDuration((long) Math.abs(pvValue * 10 * ANIM_BASE_DURATION))
                .setInterpolator(new DecelerateInterpolator())
                .start();

        float sponsoredValue = 1;
        if (nextSponsored != 0) {
            sponsoredValue = ((float) sponsored / (float) nextSponsored);
            if (sponsoredValue > 1) {
                sponsoredValue = 1;
            }
        }
        mHolder.colorBarPersonallySponsored.animate().setStartDelay(300).scaleX(sponsoredValue)
                .setDuration((long) Math.abs(sponsoredValue * 10 * ANIM_BASE_DURATION))
                .setInterpolator(new DecelerateInterpolator())
                .start();

        float leg1Value = 1;
        if (nextLeg1 != 0) {
            leg1Value = ((float) leg1 / (float) nextLeg1);
            if (leg1Value > 1) {
                leg1Value = 1;
            }
        }
        // A hidden leg chart still animates, using whatever leg1 holds.
        mHolder.colorBarLeg1.animate().setStartDelay(400).scaleX(leg1Value)
                .setDuration((long) Math.abs(leg1Value * 10 * ANIM_BASE_DURATION))
                .setInterpolator(new DecelerateInterpolator())
                .start();

        float leg2Value = 1;
        if (nextLeg2 != 0) {
            leg2Value = ((float) leg2 / (float) nextLeg2);
            if (leg2Value > 1) {
                leg2Value = 1;
            }
        }
        mHolder.colorBarLeg2.animate().setStartDelay(500).scaleX(leg2Value)
                .setDuration((long) Math.abs(leg2Value * 10 * ANIM_BASE_DURATION))
                .setInterpolator(new DecelerateInterpolator())
                .start();

        float leg3Value = 1;
        if (nextLeg3 != 0) {
            leg3Value = ((float)leg3 / (float)nextLeg3);
            if (leg3Value > 1) {
                leg3Value = 1;
            }
        }
        mHolder.colorBarLeg3.animate().setStartDelay(600).scaleX(leg3Value)
                .setDuration((long) Math.abs(leg3Value * 10 * ANIM_BASE_DURATION))
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * The charts parent is shown only for rank IDs above 2; a null or non-numeric ID lands in the
     * catch and hides it.
     */
    private void checkForChartsLayouts() {
        try {
            int rankId = Integer.valueOf(selectedLevel.getRankID());
            if (rankId > 2) {
                mHolder.chartsParent.setVisibility(View.VISIBLE);
            } else {
                mHolder.chartsParent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHolder.chartsParent.setVisibility(View.GONE);
        }
    }

    /**
     * The rank picker appears only when there are at least two ranks; otherwise it is hidden and
     * this binding starts no requests.
     */
    private void setSpinner() {
        if (item.getRanks() != null && item.getRanks().size() > 1) {
            MySpinnerAdapter mySpinnerAdapter = new MySpinnerAdapter(mContext, item.getRanks());
            mHolder.spinner.setAdapter(mySpinnerAdapter);


            // The background is copied through its constant state before the black tint is
            // applied; without a constant state the background is set to null.
            Drawable spinnerDrawable = null;
            Drawable.ConstantState constantState = mHolder.spinner.getBackground().getConstantState();
            if (constantState != null) {
                spinnerDrawable = constantState.newDrawable();
                spinnerDrawable.setColorFilter(mContext.getResources()
                        .getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }

            mHolder.spinner.setBackground(spinnerDrawable);
            int length = item.getRanks().size();

            // Finds the list index of the rank whose ID matches the bound data. A non-numeric ID
            // falls back to 0, and with no match the position stays 0, the first rank. The ID is
            // parsed again on every pass.
            int position = 0;
            for (int i = 0; i < length; i++) {
                int rankId;
                try {
                    rankId = Integer.parseInt(item.getData().getRankID());
                } catch (NumberFormatException n) {
                    n.printStackTrace();
                    rankId = 0;
                }
                Rank rank = item.getRanks().get(i);
                if (rank != null && rank.getId() == rankId) {
                    position = i;
                    break;
                }
            }
            // Passing false selects the position without animating the change.
            mHolder.spinner.setSelection(position, false);

            mHolder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Switches the card to its loading state before the request starts.
                    mHolder.finishedLayout.setVisibility(View.GONE);
                    mHolder.loadingLayout.setVisibility(View.VISIBLE);
                    mHolder.errorText.setVisibility(View.GONE);
                    Rank selectedRank = item.getRanks().get(position);
                    if (selectedRank != null) {
                        // Requests the chosen rank with the user's display language and market ID.
                        // The work runs on an IO thread and results arrive on the main thread, so
                        // the callbacks can change views; the subscription is kept in mDisposable.
                        mDisposable.add(App.getApiManager().getApiService()
                                .getRankReportLevel( selectedRank.getId(), UserManager.getDisplayLanguage(),AppConfigManager.MARKET_ID())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<TileContainerApiReturn>() {
                                    @Override
                                    public void onNext(TileContainerApiReturn response) {
                                        if (isActive) {
                                            if (response != null && response.getTileContainer
                                                    () != null) {
                                                //noinspection ConstantConditions
                                                Widget widget = response.getTileContainer();
                                                // The widget is corrected before it is cached and
                                                // bound.
                                                widget.correctWidget();
                                                mDataManager.addWidget(widget);
                                                // setData replaces item, so the error check below
                                                // looks at the newly fetched item, not the one shown
                                                // before.
                                                setData(widget);

                                                mHolder.successLayout.setVisibility(View.VISIBLE);
                                                mHolder.finishedLayout.setVisibility(View.VISIBLE);
                                                mHolder.loadingLayout.setVisibility(View.GONE);
                                                mHolder.errorText.setVisibility(View.GONE);
                                                if (item.getErrors() != null) {
                                                    mHolder.successLayout.setVisibility(View.GONE);
                                                    mHolder.errorText.setVisibility(View.VISIBLE);
                                                    if (item.getErrors().getMisc() != null)
                                                        mHolder.errorText.setText(item.getErrors().getMisc());
                                                }
                                            } else {
                                                // A null response or a missing tile container shows
                                                // the localized retry message instead of data.
                                                mHolder.errorText.setText
                                                        (LocalizationManager.translate(mContext.getString(R.string.try_again)));
                                                mHolder.successLayout.setVisibility(View.GONE);
                                                mHolder.loadingLayout.setVisibility(View.GONE);
                                                mHolder.errorText.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure only the retry text replaces the loader; the
                                        // finished layout stays hidden from the selection step.
                                        e.printStackTrace();
                                        if (isActive) {
                                            mHolder.loadingLayout.setVisibility(View.GONE);
                                            mHolder.errorText.setText
                                                    (LocalizationManager.translate(mContext.getString(R.string.try_again)));
                                            mHolder.errorText.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            mHolder.spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds to the first tile of a fetched widget, which must be a RankReportItem in a non-empty
     * list, otherwise the get or the cast throws. It returns early on errors or when there are no
     * legs, leaving the earlier values on screen for the caller to replace. Unlike init it
     * rebuilds neither the spinner nor the footnote, so the existing selection listener stays
     * attached.
     */
    public void setData(Widget widget) {
        item = (RankReportItem) widget.getTileItems().get(0);
        selectedLevel = item.getData();

        if (item.getErrors() != null || selectedLevel == null || selectedLevel.getLegs() == null
                || selectedLevel.getLegs().isEmpty())
            return;

        // Bars are zeroed here and again after the colors are set, as in init, so animate always
        // starts from 0.
        prepareAnimation();
        initializeValues();
        setUpPerson1();
        setUpPerson2();
        setUpPerson3();

        setUpColors();
        prepareAnimation();
        setTextFields();
        checkForChartsLayouts();
        animate();
    }
}
