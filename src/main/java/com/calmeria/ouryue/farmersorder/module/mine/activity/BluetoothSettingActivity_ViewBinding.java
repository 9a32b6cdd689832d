/*
 * Binds the views of BluetoothSettingActivity's layout into the activity's fields and sends clicks
 * from three views to the activity's single onClick method. Every lookup goes through
 * ButterKnife's Utils, so a missing id or a view of the wrong class fails at construction time
 * rather than later. The constructor must run after the activity has its content view, and unbind
 * may run only once. unbind nulls the activity's fields and detaches the three listeners it
 * attached, so the views no longer hold the activity.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class BluetoothSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private BluetoothSettingActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the plain views are only
   * kept through the activity's fields.
   */
  private View btnSteelyardConnectView;

  private View llBackView;

  private View rlSteelyardInfoView;

  public BluetoothSettingActivity_ViewBinding(BluetoothSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothSettingActivity_ViewBinding(final BluetoothSettingActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another class.
    target.ivSteelyard = Utils.findRequiredViewAsType(source, R.id.iv_steelyard, "field 'ivSteelyard'", ImageView.class);
    target.ivPrinter = Utils.findRequiredViewAsType(source, R.id.iv_printer, "field 'ivPrinter'", ImageView.class);
    target.tvSteelyardFont = Utils.findRequiredViewAsType(source, R.id.tv_steelyard_font, "field 'tvSteelyardFont'", TextView.class);
    target.tvPrinterFont = Utils.findRequiredViewAsType(source, R.id.tv_printer_font, "field 'tvPrinterFont'", TextView.class);
    // This view is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.btn_steelyard_connect, "field 'btnSteelyardConnect' and method 'onClick'");
    target.btnSteelyardConnect = Utils.castView(view, R.id.btn_steelyard_connect, "field 'btnSteelyardConnect'", Button.class);
    btnSteelyardConnectView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no listener is attached here, so its clicks never reach onClick
    // through this class.
    target.btnPrinterConnect = Utils.findRequiredViewAsType(source, R.id.btn_printer_product_connect, "field 'btnPrinterConnect'", Button.class);
    // The lookup goes by id, so this field holds the view with id tv_steelyard_status_font despite
    // its field name.
    target.tvSteelyardName = Utils.findRequiredViewAsType(source, R.id.tv_steelyard_status_font, "field 'tvSteelyardName'", TextView.class);
    target.tvSteelyardStatus = Utils.findRequiredViewAsType(source, R.id.tv_steelyard_status, "field 'tvSteelyardStatus'", TextView.class);
    target.tvPrinterStatus = Utils.findRequiredViewAsType(source, R.id.tv_printer_product_status, "field 'tvPrinterStatus'", TextView.class);
    target.tvPrintProductTest = Utils.findRequiredViewAsType(source, R.id.tv_print_product_test, "field 'tvPrintProductTest'", TextView.class);
    // ll_back and rl_steelyard_info have no field in the activity; they are bound only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_steelyard_info, "method 'onClick'");
    rlSteelyardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothSettingActivity target = this.target;
    // A second unbind throws instead of silently running twice, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSteelyard = null;
    target.ivPrinter = null;
    target.tvSteelyardFont = null;
    target.tvPrinterFont = null;
    target.btnSteelyardConnect = null;
    target.btnPrinterConnect = null;
    target.tvSteelyardName = null;
    target.tvSteelyardStatus = null;
    target.tvPrinterStatus = null;
    target.tvPrintProductTest = null;

    // Removing the listeners breaks the reference from each view back to the activity through the
    // anonymous listener.
    btnSteelyardConnectView.setOnClickListener(null);
    btnSteelyardConnectView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSteelyardInfoView.setOnClickListener(null);
    rlSteelyardInfoView = null;
  }
}
