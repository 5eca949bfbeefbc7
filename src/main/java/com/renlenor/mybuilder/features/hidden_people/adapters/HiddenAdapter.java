/*
 * Lists hidden contacts from a cursor as rows with a checkbox, grouped under sticky letter
 * headers. An extra last row with unhide and delete buttons can follow the contacts. Checkbox taps
 * come back through onItemClicked, which toggles the id in mCheckedContacts, reports the new count
 * to mListListener and rebinds the button row so its colours follow the selection. The buttons ask
 * for confirmation in a dialog and then pass a copy of the checked ids to mListener or
 * mDeleteListener. Header ids and header letters both come from the first character of the column
 * named by UserManager.getPeopleSort().
 */
package com.renlenor.mybuilder.features.hidden_people.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.renlenor.mybuilder.features.hidden_people.viewholders.ButtonUnhideViewHolder;
import com.renlenor.mybuilder.features.hidden_people.viewholders.HiddenViewHolder;
import com.renlenor.mybuilder.interfaces.ItemClickListener;
import com.renlenor.mybuilder.ui.ConfirmationDialog;
import com.renlenor.mybuilder.ui.HeaderItem;
import com.renlenor.mybuilder.ui.recycler.CursorRecyclerViewAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class HiddenAdapter extends CursorRecyclerViewAdapter<RecyclerView.ViewHolder>
		implements ItemClickListener.OnOneClickListener<String>, StickyRecyclerHeadersAdapter<HeaderItem> {

	private static final int ITEM_CONTACT = 1;

	private static final int ITEM_BUTTON_UNHIDE = 2;

	private ItemClickListener.OnOneClickListener<List<String>> mListener;

	/**
	 * Stays null when built with the three-argument constructor, which hides the delete button.
	 */
	private ItemClickListener.OnOneClickListener<List<String>> mDeleteListener = null;

	private ItemClickListener.OnClickListener<Integer> mListListener;

	private boolean mIsInPickMode;

	private List<String> mCheckedContacts = new ArrayList<>();

	/**
	 * Whether the last adapter position is the button row rather than a contact; getItemCount,
	 * getItemViewType and onBindHeaderViewHolder all depend on it.
	 */
	private boolean unhideButtonEnabled = true;

	/**
	 * Turns the button row off, so every position is a contact row and ids reach listener only
	 * through row taps.
	 */
	public HiddenAdapter(Context context, Cursor cursor,
						 ItemClickListener.OnOneClickListener<List<String>> listener) {

		super(context, cursor);
		this.mListener = listener;
		this.unhideButtonEnabled = false;
	}

	/**
	 * Keeps the button row; a null deleteListener still hides the delete button when that row is
	 * bound.
	 */
	public HiddenAdapter(Context context, Cursor cursor,
						 ItemClickListener.OnOneClickListener<List<String>> listener,
						 ItemClickListener.OnOneClickListener<List<String>> deleteListener) {

		super(context, cursor);
		this.mListener = listener;
		this.mDeleteListener = deleteListener;
	}

	public void setListOfContactsListener(ItemClickListener.OnClickListener<Integer> listener){
		this.mListListener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {

		if (holder instanceof HiddenViewHolder) {

			int idIndex = cursor.getColumnIndex("_id");
			int nameIndex = cursor.getColumnIndex("full_name");
			int photoUrlIndex = cursor.getColumnIndex("photo_url");

			String id = cursor.getString(idIndex);
			String name = cursor.getString(nameIndex);
			String photoUrl = cursor.getString(photoUrlIndex);

			HiddenViewHolder viewHolder = (HiddenViewHolder) holder;
			// The checked state is taken from mCheckedContacts rather than the view, because
			// recycled holders would otherwise keep another row's checkbox state.
			viewHolder.bind(id, name, photoUrl, isInPickMode(), mCheckedContacts.contains(id));
			viewHolder.setOnCheckedListener(this);
			// A tap on the row itself sends a one-element list with this id to mListener, the same
			// callback the unhide button uses for the whole selection.
			holder.itemView.setOnClickListener(v -> {
				if (mListener != null) {
					ArrayList<String> list = new ArrayList<>();
					list.add(id);
					mListener.onItemClicked(list);
				}
			});
			holder.itemView.setTag(getHeaderIdFromCursor(cursor));

		} else if (holder instanceof ButtonUnhideViewHolder) {

			ButtonUnhideViewHolder viewHolder = (ButtonUnhideViewHolder) holder;
			// Both buttons use the accent colour only while in pick mode with at least one checked
			// id; otherwise they are grey.
			viewHolder.mButtonUnhide.setColor(isInPickMode() && getCheckedContacts().size() > 0 ?
					ThemeManager.ACCENT_COLOR() :
					"#929292");
			viewHolder.mButtonDelete.setColor(isInPickMode() && getCheckedContacts().size() > 0 ?
					ThemeManager.ACCENT_COLOR() :
					"#929292");

			viewHolder.mButtonUnhide.setOnClickListener(v -> {
				// With nothing checked the tap does nothing and no dialog opens.
				if (getCheckedContacts().size() > 0) {
					ConfirmationDialog.unhideContact(holder.itemView.getContext(), (dialog, which) -> {
						if (mListener != null) {
							mListener.onItemClicked(getCheckedContacts());
						}
					}).show();
				}
			});

			if (mDeleteListener == null) {
				viewHolder.mButtonDelete.setVisibility(View.GONE);
			} else {
				viewHolder.mButtonDelete.setOnClickListener(v -> {
					if (getCheckedContacts().size() > 0) {
						ConfirmationDialog
								.deleteContactsConfirmation(holder.itemView.getContext(), (dialog, which) -> {
									// The delete callback runs only for the dialog's positive
									// button, and the ids are read again at that moment.
									if (which == DialogInterface.BUTTON_POSITIVE) {
										if (mDeleteListener != null) {
											mDeleteListener.onItemClicked(getCheckedContacts());
										}
									}
								}, getCheckedContacts().size()).show();
					}
				});
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

		if (viewType == ITEM_BUTTON_UNHIDE) {

			return new ButtonUnhideViewHolder(LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.list_item_hidden_unhide, viewGroup, false));

		} else {

			return new HiddenViewHolder(LayoutInflater.from(viewGroup.getContext())
					.inflate(R.layout.list_item_people_hidden, viewGroup, false));
		}
	}

	@Override
	public int getItemCount() {
		// With 5 cursor rows and the button row on this returns 6; a null cursor gives 0 even when
		// the button row is on.
		return getCursor() != null ? getCursor().getCount() + (unhideButtonEnabled ? 1 : 0) : 0;
	}

	@Override
	public int getItemViewType(int position) {

		// The button row is always the last position, after every cursor row.
		if (position == getItemCount() - 1 && unhideButtonEnabled) {
			return ITEM_BUTTON_UNHIDE;
		}

		return ITEM_CONTACT;
	}

	@Override
	public long getHeaderId(int position) {

		long headerId = 0;

		Cursor cursor = getCursor();
		// For the button row's position the move fails because it is past the last cursor row, so
		// the header id stays 0.
		if (cursor != null && cursor.moveToPosition(position)) {
			headerId = getHeaderIdFromCursor(cursor);
		}

		return headerId;
	}

	@Override
	public HeaderItem onCreateHeaderViewHolder(ViewGroup viewGroup) {

		return new HeaderItem(LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.list_item_alpha_header, viewGroup, false));
	}

	@Override
	public void onBindHeaderViewHolder(HeaderItem viewHolder, int position) {

		// This equals the cursor's row count: with 5 rows and the button on, 6 minus 1 gives 5,
		// the button row's index. With the button off, 5 is past the last row, so every header is
		// shown.
		int buttonPos = getItemCount() - (unhideButtonEnabled ? 1 : 0);
		if (position != buttonPos) {

			// Visibility is set back because a reused header may have been hidden for the button
			// row.
			viewHolder.mTextView.setVisibility(View.VISIBLE);

			Cursor cursor = getCursor();
			if (cursor != null && cursor.moveToPosition(position)) {

				int nameIndex = cursor.getColumnIndex(UserManager.getPeopleSort());
				String name = cursor.getString(nameIndex);
				String initial;

				if (name != null && !name.isEmpty()) {
					// For example "maria" gives the header "M"; a null or empty name falls back to
					// "#".
					initial = name.substring(0, 1).toUpperCase();
				} else {
					initial = "#";
				}

				viewHolder.mTextView.setText(initial);
			}

		} else {
			viewHolder.mTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Helper function for headers.
	 *
	 * @param cursor
	 *
	 * @return id derived from the header cursor
	 */
	private long getHeaderIdFromCursor(Cursor cursor) {

		long headerId = 0;

		int nameIndex = cursor.getColumnIndex(UserManager.getPeopleSort());
		String name = cursor.getString(nameIndex);

		// The id is the character code of the uppercased first letter, so "anna" and "Alex" both
		// give 65 ('A') and share a header; a null or empty name gives 0.
		if (name != null && !(name = name.toUpperCase()).isEmpty()) {
			headerId = name.charAt(0);
		}

		return headerId;
	}

	/**
	 * Checks the adapter is in pick mode or not for the check box visibility states.
	 *
	 * @return pick mode
	 */
	public boolean isInPickMode() {
		return mIsInPickMode;
	}

	/**
	 * Set the adapter pick mode for the check box visibility states.
	 *
	 * @param isInPickMode
	 */
	public void setIsInPickMode(boolean isInPickMode) {
		this.mIsInPickMode = isInPickMode;
		// Rebinds every row so checkboxes appear or disappear and the buttons are recoloured.
		notifyDataSetChanged();
	}

	/**
	 * Adds or removes a contact for the checked contacts list of passed in contact id.
	 */
	@Override
	public boolean onItemClicked(String contactId) {

		// Toggles membership, so a second tap on the same contact removes it again.
		if (mCheckedContacts.contains(contactId)) {
			mCheckedContacts.remove(contactId);
		} else {
			mCheckedContacts.add(contactId);
		}

		if(mListListener != null){
			mListListener.onItemCounted(mCheckedContacts.size());
		}

		// update buttons
		if (unhideButtonEnabled) {
			if (getItemCount() > 0) {
				// The last position is the button row; rebinding it updates the button colours for
				// the new selection size.
				notifyItemChanged(getItemCount() - 1);
			}
		}

		return true;
	}

	/**
	 * Retrieves the selected/checked contacts.
	 *
	 * @return all selected/checked contact ids
	 */
	public List<String> getCheckedContacts() {
		// Returns a copy, so callers can keep or change the list without touching the adapter's
		// selection.
		return new ArrayList<>(mCheckedContacts);
	}

	/**
	 * Remove all selected contact ids.
	 */
	public void resetCheckedContacts() {
		mCheckedContacts.clear();
	}

	@Override
	public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);

		// Drops every listener once detached, so later dialog or row callbacks reach nothing.
		if (mListener != null) {
			mListener = null;
		}

		if (mDeleteListener != null) {
			mDeleteListener = null;
		}

		if (mListListener != null) {
			mListListener = null;
		}
	}
}
