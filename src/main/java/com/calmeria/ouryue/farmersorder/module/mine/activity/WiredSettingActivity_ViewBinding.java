/*
 * Binds the four views WiredSettingActivity declares with BindView into its fields and sends
 * clicks from the connect button and the back row to its onClick. Lookups fail at construction
 * when an id is missing or has the wrong class. unbind may run once; it nulls the fields and
 * detaches both listeners.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class WiredSettingActivity_ViewBinding implements Unbinder {
  private WiredSettingActivity target;

  private View llBackView;

  private View btnSteelyardConnectView;

  public WiredSettingActivity_ViewBinding(WiredSettingActivity target) {
    // The decor view is used as the root, so the activity must have set its content view first, as
    // its onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WiredSettingActivity_ViewBinding(final WiredSettingActivity target, View source) {
    this.target = target;

    target.tvSteelyardStatusFont = Utils.findRequiredViewAsType(source, R.id.tv_steelyard_status_font, "field 'tvSteelyardStatusFont'", TextView.class);
    target.tvSteelyardValue = Utils.findRequiredViewAsType(source, R.id.tv_steelyard_value, "field 'tvSteelyardValue'", TextView.class);
    target.tvSteelyardStatus = Utils.findRequiredViewAsType(source, R.id.tv_steelyard_status, "field 'tvSteelyardStatus'", TextView.class);
    // Found once as a plain View because it serves both the field and the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_steelyard_connect, "field 'btnSteelyardConnect' and method 'onClick'");
    target.btnSteelyardConnect = Utils.castView(view, R.id.btn_steelyard_connect, "field 'btnSteelyardConnect'", Button.class);
    btnSteelyardConnectView = view;
    // Debounced, so rapid repeat taps are not all passed to onClick, which would otherwise request
    // a connection each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row has no field; it is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WiredSettingActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSteelyardStatusFont = null;
    target.tvSteelyardValue = null;
    target.tvSteelyardStatus = null;
    target.btnSteelyardConnect = null;

    // Detaching the listeners drops each view's reference to the activity through the anonymous
    // listener.
    btnSteelyardConnectView.setOnClickListener(null);
    btnSteelyardConnectView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
