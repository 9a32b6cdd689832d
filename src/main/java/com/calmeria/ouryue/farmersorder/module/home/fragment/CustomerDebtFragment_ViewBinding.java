/*
 * Looks up the five view fields of the debt list fragment (keyword box, list, refresh layout and
 * the two total labels) by resource id and assigns them to the fragment. No click listeners are
 * set here. unbind() clears the target and those fields once; a second call throws
 * IllegalStateException.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerDebtFragment_ViewBinding implements Unbinder {
  private CustomerDebtFragment target;

  public CustomerDebtFragment_ViewBinding(CustomerDebtFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when its id is missing or the
    // view has another type.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_debt_amount, "field 'tvDebtAmount'", TextView.class);
    target.tvDebtCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_debt_customer_count, "field 'tvDebtCustomerCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerDebtFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so repeated calls reach the exception above.
    this.target = null;

    target.etKeyword = null;
    target.rvCustomer = null;
    target.refreshLayout = null;
    target.tvDebtAmount = null;
    target.tvDebtCustomerCount = null;
  }
}
