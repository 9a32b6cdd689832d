/*
 * Binds the five views that CustomerOrderDetailFragment marks with @BindView, looking each up by
 * id in the inflated layout, and clears them again in unbind.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerOrderDetailFragment_ViewBinding implements Unbinder {
  private CustomerOrderDetailFragment target;

  @UiThread
  public CustomerOrderDetailFragment_ViewBinding(CustomerOrderDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type, and the quoted field name
    // is used in the error when it does not.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_debt_amount, "field 'tvDebtAmount'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerOrderDetailFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds its views after unbinding.
    target.rvRecyclerView = null;
    target.refreshLayout = null;
    target.tvAmount = null;
    target.tvDebtAmount = null;
    target.tvCustomer = null;
  }
}
