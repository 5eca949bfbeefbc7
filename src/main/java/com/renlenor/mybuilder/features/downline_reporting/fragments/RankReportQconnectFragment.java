/*
 * Shows the same leg-by-leg report as RankReportExigoFragment, but draws the three leg progress
 * bars itself from the report's ov detail. onCreateView inflates the shared layout, binds fourteen
 * views and reads the parcelable report from the host activity's intent. It sets each bar to that
 * leg's used value as a percentage of the required value, then fills the text rows and totals
 * through initRankReport. The bound fields hold views only between onCreateView and onDestroyView.
 */
package com.renlenor.mybuilder.features.downline_reporting.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.base.BaseFragment;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.ExigoLeg;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.ui.widgets.ProgressStrokeView;
import com.renlenor.mybuilder.ui.widgets.TranslatedText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class RankReportQconnectFragment extends BaseFragment {

    /**
     * Same string as RankReportExigoFragment.RANK_EXTRA, so one intent serves both fragments.
     */
    public static final String RANK_EXTRA = "rank_report_exigo_extra";

    @BindView(R.id.tvLeftTitle)
    TranslatedText tvLeftTitle;
    @BindView(R.id.tvLeftUnused)
    TranslatedText tvLeftUnused;
    @BindView(R.id.tvLeftUsed)
    TranslatedText tvLeftUsed;
    @BindView(R.id.tvMidTitle)
    TranslatedText tvMidTitle;
    @BindView(R.id.tvMidUnused)
    TranslatedText tvMidUnused;
    @BindView(R.id.tvMidUsed)
    TranslatedText tvMidUsed;
    @BindView(R.id.tvRightTitle)
    TranslatedText tvRightTitle;
    @BindView(R.id.tvRightUnused)
    TranslatedText tvRightUnused;
    @BindView(R.id.tvRightUsed)
    TranslatedText tvRightUsed;
    @BindView(R.id.tvTotalUnused)
    TranslatedText tvTotalUnused;
    @BindView(R.id.tvTotalUsed)
    TranslatedText tvTotalUsed;
    /**
     * One progress view per leg, each set to an integer percentage.
     */
    @BindView(R.id.left)
    ProgressStrokeView left;
    @BindView(R.id.middle)
    ProgressStrokeView middle;
    @BindView(R.id.right)
    ProgressStrokeView right;

    private Unbinder unbinder;

    public static RankReportQconnectFragment newInstance() {
        return new RankReportQconnectFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is the layout RankReportExigoFragment also inflates. It must contain left, middle
        // and right as ProgressStrokeView, or binding throws.
        View view = inflater.inflate(R.layout.fragment_rank_report_exigo, container, false);
        unbinder = ButterKnife.bind(this, view);

        setHasOptionsMenu(true);
        updateMenu(view, LocalizationManager.translate(getString(R.string.downline_label_total_ov)));

        Intent intent = getActivity().getIntent();
        if (intent != null && intent.hasExtra(RANK_EXTRA)) {
            RankReportExigo rankReportExigo = intent.getParcelableExtra(RANK_EXTRA);

            // Without an ov detail the bars keep their layout state, but the text rows are still
            // filled below.
            Detail ov = rankReportExigo.getOv();
            if (ov != null) {
                // Percent is (int)(used / required * 100): 1500 of 2000 gives 75, and the cast
                // truncates, so 1999 of 2000 gives 99. Used above required yields more than 100,
                // with no clamp here. A required of 0 makes the quotient infinite, which the cast
                // turns into Integer.MAX_VALUE, or NaN when used is also 0, which becomes 0.
                int required = ov.getRequired();
                double leftLegUsed = ov.getLeftLegUsed();
                left.setProgress((int) (leftLegUsed / (float) required * 100));
                double middleLegUsed = ov.getMiddleLegUsed();
                middle.setProgress((int) (middleLegUsed / (float) required * 100));
                double rightLegUsed = ov.getRightLegUsed();
                right.setProgress((int) (rightLegUsed / (float) required * 100));
            }

            // Runs whether or not the ov detail exists.
            initRankReport(rankReportExigo);
        }
        return view;
    }

    /**
     * The legs fill independently; a null leg leaves its row at layout defaults and adds 0. The
     * running totals are int, so each += truncates: used 10.7 and 20.7 show as "11" and "21", but
     * the total goes 10 then 30 and shows "30".
     */
    private void initRankReport(RankReportExigo rankReportExigo) {
        ExigoLeg leftLeg = rankReportExigo.getLeft();
        int totalUsed = 0;
        int totalUnused = 0;
        if (leftLeg != null){
            tvLeftTitle.setText(leftLeg.getLabel());
            // Tints the start icon; alpha 255, 127 and 63 give full, about half and about quarter
            // opacity from left to right.
            setPaintedDrawable(tvLeftTitle.getCompoundDrawablesRelative()[0], 255);

            double unused = leftLeg.getUnused();
            totalUnused += unused;
            tvLeftUnused.setText(formatNumbers(unused));

            double used = leftLeg.getUsed();
            totalUsed += used;
            tvLeftUsed.setText(formatNumbers(used));
        }

        ExigoLeg midLeg = rankReportExigo.getMiddle();
        if (midLeg != null){
            tvMidTitle.setText(midLeg.getLabel());
            setPaintedDrawable(tvMidTitle.getCompoundDrawablesRelative()[0], 127);

            double unused = midLeg.getUnused();
            totalUnused += unused;
            tvMidUnused.setText(formatNumbers(unused));

            double used = midLeg.getUsed();
            totalUsed += used;
            tvMidUsed.setText(formatNumbers(used));
        }

        ExigoLeg rightLeg = rankReportExigo.getRight();
        if (rightLeg != null){
            tvRightTitle.setText(rightLeg.getLabel());
            setPaintedDrawable(tvRightTitle.getCompoundDrawablesRelative()[0], 63);

            double unused = rightLeg.getUnused();
            totalUnused += unused;
            tvRightUnused.setText(formatNumbers(unused));

            double used = rightLeg.getUsed();
            totalUsed += used;
            tvRightUsed.setText(formatNumbers(used));
        }

        // When every leg is null both totals read "0".
        tvTotalUnused.setText(formatNumbers(totalUnused));
        tvTotalUsed.setText(formatNumbers(totalUsed));
    }

    /**
     * Titles without a start icon are skipped. SRC_ATOP limits the accent to the icon's opaque
     * pixels. An ACCENT_COLOR string Color.parseColor rejects throws IllegalArgumentException.
     */
    private void setPaintedDrawable(Drawable drawable, int alpha){
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP );
            drawable.setAlpha(alpha);
        }
    }

    /**
     * Rounds to a whole number with HALF_EVEN and groups thousands using the default locale's
     * separator. For example, 2.5 gives "2", 3.5 gives "4" and 1234567 gives "1,234,567" in
     * English. A new formatter is built on every call.
     */
    private static String formatNumbers(double number){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.getDefault());
        formatter.applyPattern("###,###");
        return formatter.format(number);
    }

    @Override
    public void onDestroyView() {
        // Clears all fourteen bound fields; nothing may read them until the next onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }
}
