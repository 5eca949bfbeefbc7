/*
 * Renders a widget's rank report as a card with a rank spinner, a qualified flag, two
 * active/inactive markers, a single bar for pv and a three-part stacked bar for ov. setData takes
 * the first report from the widget, or hides the card when there is none, then fills each section
 * in turn. Bar widths depend on measured view sizes, so they are applied in one-shot global layout
 * listeners once layout has run. Spinner changes and the details button report through the
 * listeners given to setListener, which are read at event time and so may be set before or after
 * setData.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.LocalizationManager;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.downline_reporting.models.Rank;
import com.renlenor.mybuilder.features.downline_reporting.models.Widget;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.Detail;
import com.renlenor.mybuilder.features.downline_reporting.models.qconnect.RankReportExigo;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.mybuilder.ui.widgets.TranslatedText;

/**
 * Recyclable row holder; every call to setData rebinds the same views, so all state it touches is
 * reset or overwritten there.
 */
public class RankReportExigoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.cardview)
    View cardView;
    @BindView(R.id.tvTitle)
    TranslatedText tvTitle;
    @BindView(R.id.spinnerRank)
    Spinner spinnerRank;
    @BindView(R.id.tvStatus)
    TranslatedText tvStatus;
    @BindView(R.id.tvQualified)
    TranslatedText tvQualified;
    @BindView(R.id.tvQualifiedDescription)
    TranslatedText tvQualifiedDescription;
    @BindView(R.id.tvEnrolled)
    TranslatedText tvEnrolled;
    @BindView(R.id.tvActiveOne)
    TranslatedText tvActiveOne;
    @BindView(R.id.tvActiveTwo)
    TranslatedText tvActiveTwo;
    @BindView(R.id.tvTotalPvTitle)
    TranslatedText tvTotalPvTitle;
    @BindView(R.id.pvPainted)
    TranslatedText pvPainted;
    @BindView(R.id.pvGraph)
    LinearLayout pvGraph;
    @BindView(R.id.pvStart)
    TranslatedText pvStart;
    @BindView(R.id.pvEnd)
    TranslatedText pvEnd;
    @BindView(R.id.tvTotalOvTitle)
    TranslatedText tvTotalOvTitle;
    @BindView(R.id.btDetails)
    TapButton btDetails;

    /**
     * Set back to true on each bind so that the spinner's first selection callback, which follows
     * the adapter and selection set in initRanks, is swallowed instead of being reported as a user
     * choice.
     */
    private boolean firstLaunch = true;

    /**
     * Gets the report, widgetId and chosen spinner position when the user picks another rank.
     */
    private ItemClickListener<RankReportExigo, String, Integer> listener;
    private ItemClickListener.OnOneClickListener<RankReportExigo> reportListener;
    /**
     * Captured in setData and sent along with spinner changes so the receiver knows which widget
     * changed.
     */
    private String widgetId;

    public RankReportExigoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Fills the row from one widget; an empty report list hides the card rather than clearing the
     * views.
     */
    public void setData(Widget item) {
        firstLaunch = true;

        tvTitle.setText(item.getTitle());
        widgetId = item.getId();

        // Only the first report of the widget is shown; any others are ignored.
        RankReportExigo rankReport = null;
        if (item.getRankReportExigo().size() > 0)
            rankReport = item.getRankReportExigo().first();

        if (rankReport != null) {
            initRanks(rankReport);
            cardView.setVisibility(View.VISIBLE);
            initQualified(rankReport);
            initGraphTexts(rankReport);
            initPvGraph(rankReport);
            initOvGraph(itemView, rankReport);
            // The lambda needs an effectively final variable, and rankReport is reassigned above.
            final RankReportExigo finalRankReport = rankReport;
            btDetails.setOnClickListener(view -> {
                if (reportListener != null)
                    reportListener.onItemClicked(finalRankReport);
            });
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the report has no pv detail, leaving whatever the views already show.
     */
    private void initPvGraph(RankReportExigo rankReport) {
        final Detail pv = rankReport.getPv();
        if (pv != null) {
            tvTotalPvTitle.setText(pv.getDescription());
            pvStart.setText("0");
            pvEnd.setText(String.valueOf(pv.getRequired()));

            pvPainted.setBackgroundColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
            // The graph's measured width is 0 until layout, so the painted width is computed in a
            // listener that runs after it.
            pvGraph.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on first call so the sizing runs once per registration rather than
                    // on every later layout pass.
                    pvGraph.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int width = pvGraph.getMeasuredWidth();
                    // Example: width 400, actual 150, required 300 gives 400 * 0.5 = 200 pixels
                    // painted.
                    int painted = (int) (width * ((float) pv.getActual() / pv.getRequired()));
                    ViewGroup.LayoutParams params = pvPainted.getLayoutParams();
                    // Over-achievement is capped at full width; with required 0 and positive
                    // actual, the float quotient is infinite, the cast yields Integer.MAX_VALUE
                    // and this cap keeps the bar at full width.
                    params.width = painted <= width ? painted : width;
                    pvPainted.setLayoutParams(params);
                }
            });
        }
    }

    /**
     * Static and driven only by the passed row view, so it finds every view by id instead of using
     * the bound fields.
     */
    public static void initOvGraph(View itemView, RankReportExigo rankReport) {
        TextView tvTotalOvTitle = itemView.findViewById(R.id.tvTotalOvTitle);

        TextView ovStart = itemView.findViewById(R.id.ovStart);
        TextView ovEnd = itemView.findViewById(R.id.ovEnd);
        View ovGraph = itemView.findViewById(R.id.ovGraph);
        View ovLeft = itemView.findViewById(R.id.ovLeft);
        View ovMiddle = itemView.findViewById(R.id.ovMiddle);
        View ovRight = itemView.findViewById(R.id.ovRight);
        View ovFill = itemView.findViewById(R.id.ovFill);

        // All three legs share the accent color and are told apart only by alpha: left opaque,
        // middle 0.75, right 0.5.
        int accentColor = Color.parseColor(ThemeManager.ACCENT_COLOR());
        ovLeft.setBackgroundColor(accentColor);
        ovMiddle.setBackgroundColor(accentColor);
        ovMiddle.setAlpha(0.75f);
        ovRight.setBackgroundColor(accentColor);
        ovRight.setAlpha(0.5f);

        final Detail ov = rankReport.getOv();
        if (ov != null) {
            tvTotalOvTitle.setText(ov.getDescription());
            ovStart.setText("0");
            ovEnd.setText(String.valueOf(ov.getRequired()));

            ovGraph.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ovGraph.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int fullWidth = ovGraph.getMeasuredWidth();
                    int requiredVolume = ov.getRequired();
                    // Running total of the pixel widths given to the three legs, not of volume.
                    int fullUsedVolume = 0;

                    fullUsedVolume += setLeg(ovLeft, fullWidth, ov.getLeftLegUsed(), requiredVolume);
                    fullUsedVolume += setLeg(ovMiddle, fullWidth, ov.getMiddleLegUsed(), requiredVolume);
                    fullUsedVolume += setLeg(ovRight, fullWidth, ov.getRightLegUsed(), requiredVolume);
                    // Passing fullWidth as the divisor makes the fill width equal the summed leg
                    // pixels; e.g. width 300, required 1000 and legs 500, 200, 100 give 150 + 60 +
                    // 30 = 240 pixels.
                    setLeg(ovFill, fullWidth, fullUsedVolume, fullWidth);
                }
            });
        }
    }

    /**
     * Sizes one segment to legUsed / requiredVolume of fullWidth, computed in float, and returns
     * the pixel width so callers can sum segments.
     */
    private static int setLeg(View leg, int fullWidth, double legUsed, int requiredVolume) {
        float used = (float) legUsed;
        used /= requiredVolume;
        used *= fullWidth;
        ViewGroup.LayoutParams params = leg.getLayoutParams();
        // The cast truncates, so 59.9 pixels becomes 59 both here and in the returned value.
        params.width = (int) used;
        leg.setLayoutParams(params);

        return (int) used;
    }

    /**
     * First marker is active once actual reaches 1, the second once it reaches 2; actual 1 shows
     * one active and one inactive.
     */
    private void initGraphTexts(RankReportExigo rankReport) {
        Detail enrolledDetail = rankReport.getPersonallyEnrolled();

        if (enrolledDetail != null) {
            tvEnrolled.setText(enrolledDetail.getDescription());
            setActive(tvActiveOne, enrolledDetail.getActual() > 0);
            setActive(tvActiveTwo, enrolledDetail.getActual() > 1);
        }
    }

    /**
     * Index 1 of the relative compound drawables is the top one; its tint follows the state so
     * icon and label agree.
     */
    private void setActive(TextView tvActive, boolean active) {
        Drawable drawable = tvActive.getCompoundDrawablesRelative()[1];
        tvActive.setText(LocalizationManager.translate(itemView.getContext().getString(active ? R.string.downline_label_active: R.string.downline_label_inactive)));
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor(active ? ThemeManager.ACCENT_COLOR() : "#929292"), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Treated as not qualified when the report has no data; then the text gets a fixed color and
     * the start drawable is cleared.
     */
    private void initQualified(RankReportExigo rankReport) {
        boolean qualified = rankReport.getData() != null && rankReport.getData().isQualifies();
        int qualifiedText = qualified ? R.string.downline_label_qualified : R.string.downline_label_qualified_no;
        Drawable drawable;
        if (qualified) {
            drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_check_circle_black_24dp);
            if (drawable != null) {
                drawable.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
            }
        } else
            drawable = null;

        tvQualified.setTextColor(Color.parseColor(qualified ? ThemeManager.ACCENT_COLOR() : "#929292"));
        tvQualified.setCompoundDrawablesRelativeWithIntrinsicBounds(qualified ? drawable : null, null, null, null);
        tvQualified.setText(LocalizationManager.translate(itemView.getContext().getString(qualifiedText)));
    }

    /**
     * Spinner entries are built in list order, so a spinner position equals the index into
     * getRanks.
     */
    private void initRanks(final RankReportExigo item) {
        if (item.getRanks() != null) {
            String[] ranks = new String[item.getRanks().size()];
            for (int i = 0; i < item.getRanks().size(); i++)
                ranks[i] = item.getRanks().get(i).getTitle();

            ArrayAdapter<String> adapter = new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, ranks);
            spinnerRank.setAdapter(adapter);

            Rank userRank = item.getData() != null ? item.getData().getRank() : null;
            if (userRank != null) {
                // Matching relies on Rank equality, so the user's rank must equal an entry of the
                // list for its position to be found.
                int currentRankIndex = item.getRanks().indexOf(userRank);
                spinnerRank.setSelection(currentRankIndex);
            }

            spinnerRank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Consumes the callback triggered by binding; only later selections reach the
                    // listener.
                    if (firstLaunch) {
                        firstLaunch = false;
                    } else if (listener != null)
                        listener.onItemClicked(item, widgetId, position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Either listener may be null, in which case the matching event is ignored.
     */
    public void setListener(ItemClickListener<RankReportExigo, String, Integer> listener, ItemClickListener.OnOneClickListener<RankReportExigo> reportListener) {
        this.listener = listener;
        this.reportListener = reportListener;
    }
}
