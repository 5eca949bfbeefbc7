/*
 * Turns a flat list of AssetGeneric into rows for a sectioned SuperSLiM RecyclerView. Assets with
 * a null key become section headers, and the rest become content rows under the most recent
 * header. The constructor builds the LineItem list once. getItemViewType reads each item's header
 * flag, onCreateViewHolder picks a header or item holder, and onBindViewHolder fills the holder
 * and sets layout params that tie each row to the first position of its section.
 */
package com.renlenor.mybuilder.features.search_assets.adapters;

import android.content.Context;
import android.graphics.Point;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.local.AssetGeneric;
import com.renlenor.mybuilder.features.search_assets.viewholders.SearchResultHeaderView;
import com.renlenor.mybuilder.features.search_assets.viewholders.SearchResultItemView;
import com.renlenor.mybuilder.ui.recycler.LineItem;
import com.renlenor.mybuilder.utils.network.CachedUrlFactory;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;
import java.util.List;

public class SearchAssetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = "SearchAssetsAdapter";

	private static final int VIEW_TYPE_CONTENT = 0;
	private static final int VIEW_TYPE_HEADER = 1;

	private Context context;
	/**
	 * This is always 1, so each section is laid out as a single column as wide as the screen.
	 */
	private int columns;
	private int screen_width;
	private ArrayList<LineItem> items;
	private String mContactId;

	public SearchAssetsAdapter(Context context, List<AssetGeneric> assets, Point windowsize, final String contactId) {
		this.context = context;
		columns = 1;
		screen_width = windowsize.x;
		items = new ArrayList<>();
		int lastSectionPosition = 0;
		String lastSectionText = "";
		// Example: [header id "A", a1, a2, header "B", b1] gives first positions 0,0,0,3,3 and
		// section texts A,A,A,B,B. Content that comes before any header gets the text "" and first
		// position 0.
		for (int x = 0, len = assets.size(); x < len; x++) {
			AssetGeneric asset = assets.get(x);
			if (asset.getKey() == null) {
				lastSectionText = asset.getId();
				items.add(new LineItem(asset, lastSectionText, true, VIEW_TYPE_CONTENT, x));
				lastSectionPosition = x;
			} else {
				items.add(new LineItem(asset, lastSectionText, false, -1, lastSectionPosition));
			}
		}

		notifyDataSetChanged();

		this.mContactId = contactId;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
		RecyclerView.ViewHolder vh = null;
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

		// Item holders receive the contact id; header holders are built without it.
		if (viewType == VIEW_TYPE_HEADER) {
			View v = inflater.inflate(R.layout.layout_search_section_header, viewGroup, false);
			vh = new SearchResultHeaderView(v);
		} else {
			View v = inflater.inflate(R.layout.list_item_search, viewGroup, false);
			vh = new SearchResultItemView(v, mContactId);
		}
		return vh;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
		LineItem item = items.get(position);
		View view = vh.itemView;
		// The view's current params are turned into GridSLM params so the section fields below can
		// be set on them.
		GridSLM.LayoutParams layoutParams = GridSLM.LayoutParams.from(view.getLayoutParams());

		if (getItemViewType(position) == VIEW_TYPE_HEADER) {
			((SearchResultHeaderView) vh).bindHeader(item.text);
			layoutParams.headerEndMarginIsAuto = true;
			layoutParams.headerStartMarginIsAuto = true;
		} else {
			AssetGeneric asset = item.asset;
			// The per-type dimensions are halved for the item image, so 200x300 becomes 100x150.
			// Integer division drops the odd remainder.
			int[] dimension = CachedUrlFactory.getTypedDimensions(asset.getType(), context);
			((SearchResultItemView) vh).bindItem(asset, new RelativeLayout.LayoutParams(dimension[0] / 2, dimension[1] / 2));
		}

		layoutParams.setSlm(LinearSLM.ID);
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParams.setNumColumns(columns);
		layoutParams.setColumnWidth(screen_width);
		// The first position tells the layout manager which header the row belongs to. A wrong
		// value would put the row in another section.
		layoutParams.setFirstPosition(item.sectionFirstPosition);
		view.setLayoutParams(layoutParams);
	}


	@Override
	public int getItemViewType(int position) {
		LineItem item = items.get(position);
		return item.isHeader ? VIEW_TYPE_HEADER : VIEW_TYPE_CONTENT;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
