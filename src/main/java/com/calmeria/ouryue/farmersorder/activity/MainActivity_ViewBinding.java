/*
 * Connects MainActivity's seven tab check boxes, its user-name label and two clickable rows to the
 * activity. The constructor looks up each view by id in the source tree and stores the typed views
 * into the activity's fields. It sends every click to the one MainActivity.onClick, and unbind
 * undoes all of this. The private View fields keep each clickable view so unbind can remove its
 * listener after the activity's fields are cleared. A binding can be unbound only once, and a null
 * target marks it as used up.
 */
package com.calmeria.ouryue.farmersorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and then uses that null to reject a second call.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's typed fields so unbind can still remove listeners after those
   * fields are set to null. The two row views have no activity field, so these fields are the only
   * handles to them.
   */
  private View cbHomeView;
  private View cbCustomerView;
  private View cbProductView;
  private View cbOrderView;
  private View cbBillView;
  private View cbPayView;
  private View cbMineView;
  private View llTodayIncomeView;
  private View llCollectionPaymentCodeView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window
   * content.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws at once if its id is missing from source. Its message names the
   * field or method that needed the id, so a layout without cb_pay fails here rather than later
   * through a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_home, "field 'cbHome' and method 'onClick'");
    target.cbHome = Utils.castView(view, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    cbHomeView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so a quick double tap on a tab reaches onClick once. All nine clickable views share
    // the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_customer, "field 'cbCustomer' and method 'onClick'");
    target.cbCustomer = Utils.castView(view, R.id.cb_customer, "field 'cbCustomer'", CheckBox.class);
    cbCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_product, "field 'cbProduct' and method 'onClick'");
    target.cbProduct = Utils.castView(view, R.id.cb_product, "field 'cbProduct'", CheckBox.class);
    cbProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_order, "field 'cbOrder' and method 'onClick'");
    target.cbOrder = Utils.castView(view, R.id.cb_order, "field 'cbOrder'", CheckBox.class);
    cbOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_bill, "field 'cbBill' and method 'onClick'");
    target.cbBill = Utils.castView(view, R.id.cb_bill, "field 'cbBill'", CheckBox.class);
    cbBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_pay, "field 'cbPay' and method 'onClick'");
    target.cbPay = Utils.castView(view, R.id.cb_pay, "field 'cbPay'", CheckBox.class);
    cbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_mine, "field 'cbMine' and method 'onClick'");
    target.cbMine = Utils.castView(view, R.id.cb_mine, "field 'cbMine'", CheckBox.class);
    cbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name label gets a typed lookup and no listener, because it is only displayed.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // These two rows are bound for clicks only, and the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.ll_today_income, "method 'onClick'");
    llTodayIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_payment_code, "method 'onClick'");
    llCollectionPaymentCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the rest of the
    // teardown. A second call then sees null and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the old view tree. Activity code
    // that touches cbHome or the others after unbind gets null.
    target.cbHome = null;
    target.cbCustomer = null;
    target.cbProduct = null;
    target.cbOrder = null;
    target.cbBill = null;
    target.cbPay = null;
    target.cbMine = null;
    target.tvUserName = null;

    // Removing each listener drops the anonymous listener's reference to the activity through the
    // captured target. After that, the view handle itself is released.
    cbHomeView.setOnClickListener(null);
    cbHomeView = null;
    cbCustomerView.setOnClickListener(null);
    cbCustomerView = null;
    cbProductView.setOnClickListener(null);
    cbProductView = null;
    cbOrderView.setOnClickListener(null);
    cbOrderView = null;
    cbBillView.setOnClickListener(null);
    cbBillView = null;
    cbPayView.setOnClickListener(null);
    cbPayView = null;
    cbMineView.setOnClickListener(null);
    cbMineView = null;
    llTodayIncomeView.setOnClickListener(null);
    llTodayIncomeView = null;
    llCollectionPaymentCodeView.setOnClickListener(null);
    llCollectionPaymentCodeView = null;
  }
}
