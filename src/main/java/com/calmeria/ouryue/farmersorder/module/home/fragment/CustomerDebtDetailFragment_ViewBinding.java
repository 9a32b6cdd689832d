/*
 * Finds the detail fragment's views in the inflated layout by resource id and assigns them to the
 * fragment's fields. It also sends taps on six views to the fragment's single onClick(View): the
 * three order buttons, the choose-all checkbox, the back control and the add-settle-bill button.
 * The constructor does all the binding and keeps the six clickable views in fields so that
 * unbind() can detach their listeners later. unbind() works once: it clears the target and every
 * bound field, and a second call throws IllegalStateException.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerDebtDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null afterwards marks the bindings as already cleared.
   */
  private CustomerDebtDetailFragment target;

  /**
   * The six View fields exist only so unbind() can remove click listeners; the back and
   * add-settle-bill views have no fragment field, so these are the only references to them.
   */
  private View allOrderView;

  private View periodOrderView;

  private View codOrderView;

  private View chooseAllView;

  private View backView;

  private View addSettleBillView;

  public CustomerDebtDetailFragment_ViewBinding(final CustomerDebtDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has another type, so layout and fields must stay in step.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'rvCustomer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvPeriodDebtLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_period_debt_limit_amount, "field 'tvPeriodDebtLimitAmount'", TextView.class);
    target.tvPeriodDebtDate = Utils.findRequiredViewAsType(source, R.id.tv_period_debt_date, "field 'tvPeriodDebtDate'", TextView.class);
    target.tvPeriodDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_period_debt_amount, "field 'tvPeriodDebtAmount'", TextView.class);
    target.tvBalanceDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_debt_amount, "field 'tvBalanceDebtAmount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // For a view that is both a field and a click target, the view is looked up once, cast for the
    // field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_all_order, "field 'btnAllOrder' and method 'onClick'");
    target.btnAllOrder = Utils.castView(view, R.id.btn_all_order, "field 'btnAllOrder'", Button.class);
    allOrderView = view;
    // The debouncing listener filters rapid repeat taps before it calls doClick, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so the fragment's onClick must tell the six
        // sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_order, "field 'btnPeriodOrder' and method 'onClick'");
    target.btnPeriodOrder = Utils.castView(view, R.id.btn_period_order, "field 'btnPeriodOrder'", Button.class);
    periodOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cod_order, "field 'btnCodOrder' and method 'onClick'");
    target.btnCodOrder = Utils.castView(view, R.id.btn_cod_order, "field 'btnCodOrder'", Button.class);
    codOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onClick'");
    target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChooseCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tvChooseCount'", TextView.class);
    target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_debt_amount, "field 'tvDebtAmount'", TextView.class);
    // These two views are bound for clicks only, so the fragment has no field for them to clear in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_settle_bill, "method 'onClick'");
    addSettleBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the fields can still be cleared after this.target
    // is set to null.
    CustomerDebtDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the field resets makes any repeated unbind() call hit the
    // exception above.
    this.target = null;

    target.rvCustomer = null;
    target.refreshLayout = null;
    target.tvPeriodDebtLimitAmount = null;
    target.tvPeriodDebtDate = null;
    target.tvPeriodDebtAmount = null;
    target.tvBalanceDebtAmount = null;
    target.tvName = null;
    target.tvAccount = null;
    target.btnAllOrder = null;
    target.btnPeriodOrder = null;
    target.btnCodOrder = null;
    target.etKeyword = null;
    target.cbChooseAll = null;
    target.tvChooseCount = null;
    target.tvDebtAmount = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the view tree
    // stops referencing it.
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    periodOrderView.setOnClickListener(null);
    periodOrderView = null;
    codOrderView.setOnClickListener(null);
    codOrderView = null;
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    addSettleBillView.setOnClickListener(null);
    addSettleBillView = null;
  }
}
