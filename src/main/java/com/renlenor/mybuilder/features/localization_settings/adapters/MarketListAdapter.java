/*
 * Unlike the language list, the selection is held here as a market id rather than on the items, so
 * changing it redraws the list without touching the markets.
 */
package com.renlenor.mybuilder.features.localization_settings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.remote.markets.Market;
import com.renlenor.mybuilder.utils.Utils;
import com.renlenor.mybuilder.utils.transformation.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of markets: flag, name and a check on the selected one.
 */
public class MarketListAdapter extends ArrayAdapter<Market> {

    private final int mResource;
    private String mSelectedId;

    public MarketListAdapter(Context context, int resource, List<Market> markets, String selectedId) {
        super(context, resource, markets);
        mResource = resource;
        mSelectedId = selectedId;
    }

    /**
     * Replaces the selected id and redraws; an id matching no market leaves every row unchecked.
     */
    public void setSelected(String marketId) {
        mSelectedId = marketId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused; a new row is inflated from the constructor's layout only when
        // none is given.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(mResource, parent, false);
        Market market = getItem(position);
        ((TextView) view.findViewById(R.id.title)).setText(market.getName());
        ImageView flag = view.findViewById(R.id.flag);
        // A flag URL that Utils.isValidString rejects falls back to the bundled world flag; both
        // are cropped to a circle.
        if (Utils.isValidString(market.getFlagUrl())) {
            Picasso.get().load(market.getFlagUrl()).transform(new CircleTransform()).into(flag);
        } else {
            Picasso.get().load(R.drawable.ic_flag_world).transform(new CircleTransform()).into(flag);
        }
        // Compared from the market's id, so a null selected id just leaves the row unchecked.
        view.findViewById(R.id.checkmark).setVisibility(market.getId().equals(mSelectedId) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
