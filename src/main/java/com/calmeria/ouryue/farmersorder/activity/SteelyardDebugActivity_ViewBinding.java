/*
 * Wires SteelyardDebugActivity to its layout. The weight text and the info container go into the
 * activity's fields, and taps on the back area and on the clear button both call the activity's
 * one onClick, which has to tell them apart by the view. The one-argument constructor searches the
 * decor view, and the other searches whatever root is passed in.
 */
package com.calmeria.ouryue.farmersorder.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds SteelyardDebugActivity's reading and log views and its two click targets, and unbind()
 * reverses it.
 */
public class SteelyardDebugActivity_ViewBinding implements Unbinder {
  private SteelyardDebugActivity target;

  /**
   * This is kept only so unbind() can detach its listener.
   */
  private View rlBackView;

  private View tvClearView;

  public SteelyardDebugActivity_ViewBinding(SteelyardDebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SteelyardDebugActivity_ViewBinding(final SteelyardDebugActivity target, View source) {
    this.target = target;

    View view;
    target.tvWeightValue = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tvWeightValue'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // findRequiredView throws IllegalStateException when the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // The debouncing listener drops a click that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SteelyardDebugActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeightValue = null;
    target.llInfo = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
