/*
 * Adds click routing on top of the base binding: once the superclass has filled the shared view
 * fields, each click target gets a debouncing listener that calls the activity's single onClick,
 * which tells them apart by view id. None of these views is stored on the activity; the binding
 * keeps its own reference to each only so unbind() can remove the listener. unbind() releases the
 * listeners and hands off to the base unbind() last, the reverse of construction order.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds SortingCustomerActivity: BaseSortingActivity's views through the superclass binding, then
 * the nine click targets of onClick. unbind() reverses both.
 */
public class SortingCustomerActivity_ViewBinding extends BaseSortingActivity_ViewBinding {
  /**
   * Shadows the base class's private target with the subclass type so the listeners can call
   * SortingCustomerActivity.onClick; unbind() nulls this copy and super.unbind() nulls the base
   * one.
   */
  private SortingCustomerActivity target;

  private View btnWaitSortingView;

  private View btnSortedView;

  private View btnShortageStatusView;

  private View btnPayView;

  private View llBackView;

  private View btnSearchView;

  private View btnAllStatusView;

  private View rlCategoryView;

  private View tvRemoveView;

  public SortingCustomerActivity_ViewBinding(SortingCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it.
   */
  public SortingCustomerActivity_ViewBinding(final SortingCustomerActivity target, View source) {
    // BaseSortingActivity's fields first.
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws here, after the base fields were already assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_wait_sorting, "method 'onClick'");
    btnWaitSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sorted, "method 'onClick'");
    btnSortedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shortage_status, "method 'onClick'");
    btnShortageStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_pay is bound only on this screen; the product binding has no listener for it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_status, "method 'onClick'");
    btnAllStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same view the base binding stored in rlCategory; this adds only the click listener.
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onClick'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove, "method 'onClick'");
    tvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SortingCustomerActivity target = this.target;
    // Checking this class's own target stops a second unbind() before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnWaitSortingView.setOnClickListener(null);
    btnWaitSortingView = null;
    btnSortedView.setOnClickListener(null);
    btnSortedView = null;
    btnShortageStatusView.setOnClickListener(null);
    btnShortageStatusView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnAllStatusView.setOnClickListener(null);
    btnAllStatusView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;

    // Without this call the seventeen shared view fields would stay set on the activity.
    super.unbind();
  }
}
