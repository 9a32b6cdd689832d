/*
 * Looks up the close icon and the device list in a view tree, stores them in the activity's
 * fields, and forwards close-icon clicks to the activity's onClick. The one-argument constructor
 * searches the window's decor view, so the activity's content must be set before binding; a
 * missing id throws instead of leaving a null field.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds BluetoothDeviceActivity's close button and device list, and unbind() reverses it.
 */
public class BluetoothDeviceActivity_ViewBinding implements Unbinder {
  private BluetoothDeviceActivity target;

  /**
   * Kept only so unbind() can detach the listener set on it.
   */
  private View ivCloseView;

  public BluetoothDeviceActivity_ViewBinding(BluetoothDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothDeviceActivity_ViewBinding(final BluetoothDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvDevice = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'lvDevice'", ListView.class);
  }

  @Override
  public void unbind() {
    BluetoothDeviceActivity target = this.target;
    // A second unbind() fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lvDevice = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
