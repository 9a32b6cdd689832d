/*
 * Connects CustomerChooseFragment to its layout. The constructor looks up the four views the
 * fragment uses and assigns them to its fields, then wires three clickable views to the fragment's
 * single onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once per instance.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerChooseFragment_ViewBinding implements Unbinder {
  private CustomerChooseFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View btnAddCustomerView;

  private View tvBackView;

  private View btnChooseView;

  public CustomerChooseFragment_ViewBinding(final CustomerChooseFragment target, View source) {
    this.target = target;

    // These are required lookups: a missing view or one of the wrong type raises an error that
    // includes the quoted field description.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_customer, "method 'onClick'");
    btnAddCustomerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onClick'");
    btnChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerChooseFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCustomer = null;
    target.refreshLayout = null;
    target.etKeyword = null;
    target.fragmentLayout = null;

    // Listeners are removed so that these views no longer hold a reference to the fragment after
    // unbinding.
    btnAddCustomerView.setOnClickListener(null);
    btnAddCustomerView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
  }
}
