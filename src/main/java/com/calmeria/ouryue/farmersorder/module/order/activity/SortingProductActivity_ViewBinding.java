/*
 * Extends the base binding for the product screen: after the superclass fills the shared fields,
 * it stores three more views on the activity and attaches debouncing listeners that forward to the
 * activity's onClick. It routes the same ids as the customer binding except btn_pay. unbind()
 * clears the three fields, then the listeners, then delegates to the base unbind().
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds SortingProductActivity: BaseSortingActivity's views through the superclass binding, then
 * its own fields and the eight click targets of onClick. unbind() reverses both.
 */
public class SortingProductActivity_ViewBinding extends BaseSortingActivity_ViewBinding {
  /**
   * Own typed copy of the target, separate from the base class's private one; unbind() uses it as
   * the already-cleared flag.
   */
  private SortingProductActivity target;

  private View btnShortageStatusView;

  private View llBackView;

  private View btnSearchView;

  private View rlCategoryView;

  private View btnAllStatusView;

  private View btnWaitSortingView;

  private View btnSortedView;

  private View tvRemoveView;

  public SortingProductActivity_ViewBinding(SortingProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortingProductActivity_ViewBinding(final SortingProductActivity target, View source) {
    // BaseSortingActivity's fields first.
    super(target, source);

    this.target = target;

    View view;
    // These two get no listener; a missing id throws after the base fields were already set.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    // The description names both the field and the method, so a missing-view error mentions both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_shortage_status, "field 'btnShortageStatus' and method 'onClick'");
    // castView throws if the view under btn_shortage_status is not a Button, so the layout must
    // keep that widget type.
    target.btnShortageStatus = Utils.castView(view, R.id.btn_shortage_status, "field 'btnShortageStatus'", Button.class);
    // The same view object sits in the activity field and here; unbind() clears both.
    btnShortageStatusView = view;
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
    // Same view the base binding stored in rlCategory; here it only gets its click listener.
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onClick'");
    rlCategoryView = view;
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
    SortingProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these, the listeners and the base fields are cleared, the activity holds no view bound
    // by this binding or its superclass.
    target.llStatus = null;
    target.tvAllCount = null;
    target.btnShortageStatus = null;

    btnShortageStatusView.setOnClickListener(null);
    btnShortageStatusView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
    btnAllStatusView.setOnClickListener(null);
    btnAllStatusView = null;
    btnWaitSortingView.setOnClickListener(null);
    btnWaitSortingView = null;
    btnSortedView.setOnClickListener(null);
    btnSortedView = null;
    tvRemoveView.setOnClickListener(null);
    tvRemoveView = null;

    // Delegating last means a repeated unbind() throws at this class's check above, before the
    // base check is reached.
    super.unbind();
  }
}
