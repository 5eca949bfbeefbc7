/*
 * Fills CampaignsFragment's annotated fields from the inflated layout and sends the empty-state
 * button's clicks to onAllCampaignsClick; unbind reverses all of this. The superclass binding runs
 * first when this object is built and last when it is unbound.
 */
package com.renlenor.mybuilder.features.drips_campaign;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlenor.teamneolife.R;

public class CampaignsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CampaignsFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment field is cleared.
   */
  private View bAllCampaignsView;

  @UiThread
  public CampaignsFragment_ViewBinding(final CampaignsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.ivEmptyCampaigns = Utils.findRequiredViewAsType(source, com.renlenor.mybuilder.R.id.campaigns_empty_image, "field 'ivEmptyCampaigns'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, com.renlenor.mybuilder.R.id.campaigns_empty_button, "field 'bAllCampaigns' and method 'onAllCampaignsClick'");
    target.bAllCampaigns = Utils.castView(view, com.renlenor.mybuilder.R.id.campaigns_empty_button, "field 'bAllCampaigns'", Button.class);
    bAllCampaignsView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a burst of taps opens the view-all
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllCampaignsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CampaignsFragment target = this.target;
    // Unbinding a second time fails at once, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ivEmptyCampaigns = null;
    target.bAllCampaigns = null;

    // Removing the listener drops the button's reference to the fragment.
    bAllCampaignsView.setOnClickListener(null);
    bAllCampaignsView = null;

    super.unbind();
  }
}
