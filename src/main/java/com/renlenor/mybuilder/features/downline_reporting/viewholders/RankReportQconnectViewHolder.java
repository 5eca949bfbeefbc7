/*
 * Shows one rank-report card in a RecyclerView. The constructor binds the views and styles the
 * details button, setData fills the card from the first RankReportExigo in a Widget, and
 * setListener supplies the callbacks the card fires. setData draws PV and OV progress and fills
 * the rank spinner, the qualified label and the enrolled/active texts, or it hides the card when
 * the widget has no report. The firstLaunch flag is reset on every setData, so the spinner's first
 * selection callback is skipped and only later selections reach the listener, together with the
 * stored widgetId.
 */
package com.renlenor.mybuilder.features.downline_reporting.viewholders;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.renlenor.mybuilder.ui.widgets.ProgressStrokeView;
import com.renlenor.mybuilder.ui.widgets.TapButton;
import com.renlenor.mybuilder.ui.widgets.TranslatedText;

public class RankReportQconnectViewHolder extends RecyclerView.ViewHolder {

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

    @BindView(R.id.tvTotalOvTitle)
    TranslatedText tvTotalOvTitle;

    @BindView(R.id.btDetails)
    TapButton btDetails;

    @BindView(R.id.total_pv)
    ProgressStrokeView totalPv;

    @BindView(R.id.total_ov)
    ProgressStrokeView totalOv;

    /**
     * Stays true until the spinner's first selection callback after a setData, which it absorbs.
     */
    private boolean firstLaunch = true;
    /**
     * Id of the widget bound last, passed on to listener when the rank selection changes.
     */
    private String widgetId;
    /**
     * Called with the report, the widget id and the chosen spinner position; may be null, and then
     * the change is ignored.
     */
    private ItemClickListener<RankReportExigo, String, Integer> listener;
    /**
     * Called with the report when the details button is tapped; may be null.
     */
    private ItemClickListener.OnOneClickListener<RankReportExigo> reportListener;


    public RankReportQconnectViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        // Color.parseColor throws IllegalArgumentException if the theme accent string is not a
        // color it can parse.
        btDetails.setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));

        // The button label is two translated strings joined by a single space.
        String buttonLabel = LocalizationManager.translate(itemView.getContext().getString(R.string.downline_reporting_ov)) + " " +
                LocalizationManager.translate(itemView.getContext().getString(R.string.downline_label_details));
        btDetails.setText(buttonLabel);
    }

    public void setData(Widget data) {
        // Reset on every bind so the selection that initRanks makes for this widget is not passed
        // on to the listener as a user choice.
        firstLaunch = true;
        tvTitle.setText(data.getTitle());
        widgetId = data.getId();

        RankReportExigo item;
        // Only the first report in the widget is shown; an empty collection leaves item null and
        // hides the card.
        if (data.getRankReportExigo().size() > 0) {
            item = data.getRankReportExigo().first();
        } else {
            item = null;
        }
        if (item != null) {
            Detail pv = item.getPv();
            if(pv != null)
            {
                tvTotalPvTitle.setText(pv.getDescription());
                // Float division, so actual 150 and required 200 give 0.75 and then 75 percent. An
                // actual above required gives more than 100. A required of 0 gives Infinity (cast
                // to Integer.MAX_VALUE) for a positive actual, or NaN (cast to 0) when actual is 0
                // too.
                float progressRatio = ((float) pv.getActual() / pv.getRequired());
                int progressPercent = (int)(progressRatio * 100);
                totalPv.setProgress(progressPercent);
            }
            else
                totalPv.setProgress(0);

            Detail ov = item.getOv();
            if(ov != null)
            {
                tvTotalOvTitle.setText(ov.getDescription());
                float progressRatio = ((float) ov.getActual() / ov.getRequired());
                int progressPercent = (int)(progressRatio * 100);
                totalOv.setProgress(progressPercent);
            }
            else
                totalOv.setProgress(0);

            // initRanks fills the rank spinner from this item's ranks.
            initRanks(item);
            cardView.setVisibility(View.VISIBLE);
            initQualified(item);
            initGraphTexts(item);
            // The lambda captures this bind's item, so each setData replaces the report that the
            // details button passes to reportListener.
            btDetails.setOnClickListener(v -> {
                if (reportListener != null) reportListener.onItemClicked(item);
            });
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills these texts only when the personally enrolled detail exists. An actual of 0 marks both
     * inactive, 1 marks only the first active, and 2 or more marks both active.
     */
    private void initGraphTexts(RankReportExigo item) {
        Detail enrolled = item.getPersonallyEnrolled();
        if (enrolled != null) {
            tvEnrolled.setText(enrolled.getDescription());
            setActive(tvActiveOne, enrolled.getActual() > 0);
            setActive(tvActiveTwo, enrolled.getActual() > 1);
        }
    }

    /**
     * Index 1 of the relative compound drawables is the top drawable. A text view without one gets
     * only its text changed, with no tint.
     */
    private void setActive(TextView textView, boolean active) {
        Drawable currentIcon = textView.getCompoundDrawablesRelative()[1];
        textView.setText(LocalizationManager.translate(itemView.getContext().getString(active ? R.string.downline_label_active : R.string.downline_label_inactive)));
        if (currentIcon != null) {
            currentIcon.setColorFilter(Color.parseColor(active ? ThemeManager.ACCENT_COLOR() : "#929292"), PorterDuff.Mode.SRC_ATOP);
        }
    }

    private void initQualified(RankReportExigo item) {
        // A report without data counts as not qualified.
        boolean isQualified = item.getData() != null && item.getData().isQualifies();
        int title = isQualified ? R.string.downline_label_qualified : R.string.downline_label_qualified_no;
        Drawable drawable = null;
        // Only the qualified state gets the check icon, tinted with the accent color. Passing null
        // otherwise removes any start icon left from an earlier bind.
        if (isQualified) {
            drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_check_circle_black_24dp);

            if (drawable != null) {
                drawable.setColorFilter(Color.parseColor(ThemeManager.ACCENT_COLOR()), PorterDuff.Mode.SRC_ATOP);
            }
        }
        tvQualified.setTextColor(Color.parseColor(isQualified ? ThemeManager.ACCENT_COLOR() : "#929292"));
        tvQualified.setCompoundDrawablesRelativeWithIntrinsicBounds(isQualified ? drawable : null, null, null, null);
        tvQualified.setText(LocalizationManager.translate(itemView.getContext().getString(title)));
    }

    /**
     * When the ranks list is null, the spinner keeps its earlier adapter and listener.
     */
    private void initRanks(final RankReportExigo item) {

        if (item.getRanks() != null) {
            String[] rankTitles = new String[item.getRanks().size()];
            for (int i = 0; i < item.getRanks().size(); i++) {
                rankTitles[i] = item.getRanks().get(i).getTitle();
            }


            // Titles are in the same order as item.getRanks(), so a spinner position also indexes
            // that list.
            ArrayAdapter arrayAdapter = new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, rankTitles);
            spinnerRank.setAdapter(arrayAdapter);

            Rank current = item.getData() != null ? item.getData().getRank() : null;
            if (current != null) {
                // indexOf finds the current rank through Rank's equals, so the match depends on
                // how Rank defines equality.
                int index = item.getRanks().indexOf(current);
                spinnerRank.setSelection(index);
            }
            spinnerRank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The first callback comes from the initial selection, not from the user
                    if (firstLaunch) {
                        firstLaunch = false;
                    } else {
                        // position is forwarded as it is and refers to item.getRanks(), because
                        // the adapter was built in that order.
                        if (listener != null) listener.onItemClicked(item, widgetId, position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Replaces both callbacks; either one may be null, and the click handlers check for null
     * before calling.
     */
    public void setListener(ItemClickListener<RankReportExigo, String, Integer> listener, ItemClickListener.OnOneClickListener<RankReportExigo> reportListener) {
        this.listener = listener;
        this.reportListener = reportListener;
    }
}
