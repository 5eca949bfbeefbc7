/*
 * Fills a list row for each contact detail with a type label, the detail text, and an icon chosen
 * by the detail's kind and tinted with the theme accent color. A row is inflated only when no
 * recycled view is passed in. Each call binds a fresh ContactDetailHolder to the row through
 * ButterKnife.
 */
package com.renlenor.mybuilder.features.drips_campaign.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.ThemeManager;
import com.renlenor.mybuilder.features.drips_campaign.ContactDetailItem;

import java.util.List;

public class ContactDetailsAdapter
        extends ArrayAdapter<ContactDetailItem> {

  public ContactDetailsAdapter(Context context,
                               List<ContactDetailItem> contactDetails) {
    // getView is overridden and inflates its own layout, so no row layout id is passed to the base
    // class.
    super(context, 0, contactDetails);
  }

  @NonNull
  @Override
  public View getView(int position, View convertView, @NonNull ViewGroup parent) {

    ContactDetailItem item = getItem(position);
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(
              R.layout.list_item_contacts_details, parent, false);
    }

    // A null item leaves the row as inflated or recycled, with no text or icon set.
    if (item != null) {

      ContactDetailHolder holder = new ContactDetailHolder();
      ButterKnife.bind(holder, convertView);

      holder.contactDetailsType.setText(item.getType());
      holder.contactDetailsItem.setText(item.getItem());

      // Only phone, email and address set an icon; any other kind leaves the image as it was.
      switch (item.getContactInfoType()) {
        case PHONE:
          holder.contactDetailsImage.setImageResource(R.drawable.ic_local_phone_black_24dp);
          break;
        case EMAIL:
          holder.contactDetailsImage.setImageResource(R.drawable.ic_email_black_24dp);
          break;
        case ADDRESS:
          holder.contactDetailsImage.setImageResource(R.drawable.ic_location_on_black_24dp);
          break;
      }

      // SRC_ATOP tints the icon's drawn pixels with the accent color; parseColor throws
      // IllegalArgumentException if that string is not a valid color.
      holder.contactDetailsImage.setColorFilter(
              Color.parseColor(ThemeManager.ACCENT_COLOR()),
              PorterDuff.Mode.SRC_ATOP);
    }

    return convertView;
  }

  class ContactDetailHolder {
    @BindView(R.id.detail_type)
    TextView contactDetailsType;
    @BindView(com.renlenor.teamneolife.R.id.detail_address)
    TextView contactDetailsItem;
    @BindView(R.id.detail_image)
    ImageView contactDetailsImage;

    ContactDetailHolder() {
    }
  }
}
