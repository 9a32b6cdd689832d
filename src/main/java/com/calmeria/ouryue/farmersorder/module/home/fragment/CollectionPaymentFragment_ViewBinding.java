/*
 * Connects CollectionPaymentFragment to its inflated layout in the ButterKnife style. The
 * constructor looks up each required view by id, writes the views into the fragment's fields and
 * attaches debouncing click listeners that forward to target.onClick. unbind reverses all of this
 * once: it nulls the fragment fields and detaches the listeners so the views no longer reach the
 * fragment.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CollectionPaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private CollectionPaymentFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners later. tv_back has no field
   * on the fragment, so this is the only reference to it.
   */
  private View customerDebtView;
  private View backView;
  private View orderDebtView;
  private View settleHistoryView;
  private View tradeView;

  /**
   * Each lookup passes a description string that ButterKnife uses in its error when a required id
   * is missing from the layout. A layout lacking any of these ids fails here instead of later in
   * onClick.
   */
  public CollectionPaymentFragment_ViewBinding(final CollectionPaymentFragment target, View source) {
    this.target = target;

    target.tvCustomerDebt = Utils.findRequiredViewAsType(source, R.id.tv_customer_debt, "field 'tvCustomerDebt'", TextView.class);
    target.tvCustomerDebtLine = Utils.findRequiredViewAsType(source, R.id.tv_customer_debt_line, "field 'tvCustomerDebtLine'", TextView.class);
    target.tvOrderDebt = Utils.findRequiredViewAsType(source, R.id.tv_order_debt, "field 'tvOrderDebt'", TextView.class);
    target.tvOrderDebtLine = Utils.findRequiredViewAsType(source, R.id.tv_order_debt_line, "field 'tvOrderDebtLine'", TextView.class);
    target.tvSettleHistory = Utils.findRequiredViewAsType(source, R.id.tv_settle_history, "field 'tvSettleHistory'", TextView.class);
    target.tvSettleHistoryLine = Utils.findRequiredViewAsType(source, R.id.tv_settle_history_line, "field 'tvSettleHistoryLine'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.tvTradeLine = Utils.findRequiredViewAsType(source, R.id.tv_trade_line, "field 'tvTradeLine'", TextView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
    // ll_customer_debt is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.ll_customer_debt, "field 'llCustomerDebt' and method 'onClick'");
    target.llCustomerDebt = Utils.castView(view, R.id.ll_customer_debt, "field 'llCustomerDebt'", LinearLayout.class);
    customerDebtView = view;
    // DebouncingOnClickListener drops rapid repeat taps. This stops a double tap from committing
    // two fragment transactions in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_back is needed only for its click handler, so it is looked up without a cast or field
    // assignment.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_debt, "method 'onClick'");
    orderDebtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settle_history, "method 'onClick'");
    settleHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trade, "method 'onClick'");
    tradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable and the field is nulled first. A second unbind
    // call therefore hits the null check and throws.
    CollectionPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields stops the fragment from holding on to views from a destroyed
    // layout.
    target.tvCustomerDebt = null;
    target.tvCustomerDebtLine = null;
    target.tvOrderDebt = null;
    target.tvOrderDebtLine = null;
    target.tvSettleHistory = null;
    target.tvSettleHistoryLine = null;
    target.tvTrade = null;
    target.tvTradeLine = null;
    target.fragmentLayout = null;
    target.llCustomerDebt = null;

    // Removing each listener breaks the link from the views back to the fragment. Each field is
    // then nulled so the binding object keeps no view references either.
    customerDebtView.setOnClickListener(null);
    customerDebtView = null;
    backView.setOnClickListener(null);
    backView = null;
    orderDebtView.setOnClickListener(null);
    orderDebtView = null;
    settleHistoryView.setOnClickListener(null);
    settleHistoryView = null;
    tradeView.setOnClickListener(null);
    tradeView = null;
  }
}
