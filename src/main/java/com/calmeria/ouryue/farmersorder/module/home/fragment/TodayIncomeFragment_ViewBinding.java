/*
 * Connects a TodayIncomeFragment to its inflated layout. The constructor finds and casts every
 * view the fragment reads, then attaches click listeners to three views that have no fragment
 * field and only forward to onClick. Those three views are kept in this object so unbind can
 * detach their listeners after clearing the fragment's fields. The constructor runs once, before
 * the fragment uses its views, and unbind may be called only once.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class TodayIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; unbind nulls it so a repeated unbind can be detected.
   */
  private TodayIncomeFragment target;

  /**
   * view2131296739, view2131296768 and view2131296748 hold the three click-only views, because the
   * fragment keeps no reference through which unbind could reach them.
   */
  private View view2131296739;

  private View view2131296768;

  private View view2131296748;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a view of a
   * different type under one, fails here with an exception naming the field.
   */
  public TodayIncomeFragment_ViewBinding(final TodayIncomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvDebt = Utils.findRequiredViewAsType(source, R.id.tv_debt, "field 'tvDebt'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvDiscountAmount'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvUnionPay = Utils.findRequiredViewAsType(source, R.id.tv_union_pay, "field 'tvUnionPay'", TextView.class);
    target.tvCod = Utils.findRequiredViewAsType(source, R.id.tv_cod, "field 'tvCod'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvPeriodCount = Utils.findRequiredViewAsType(source, R.id.tv_period_count, "field 'tvPeriodCount'", TextView.class);
    target.tvBalanceCount = Utils.findRequiredViewAsType(source, R.id.tv_balance_count, "field 'tvBalanceCount'", TextView.class);
    target.tvAlipayCount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_count, "field 'tvAlipayCount'", TextView.class);
    target.tvWechatCount = Utils.findRequiredViewAsType(source, R.id.tv_wechat_count, "field 'tvWechatCount'", TextView.class);
    target.tvCashCount = Utils.findRequiredViewAsType(source, R.id.tv_cash_count, "field 'tvCashCount'", TextView.class);
    target.tvUnionPayCount = Utils.findRequiredViewAsType(source, R.id.tv_union_pay_count, "field 'tvUnionPayCount'", TextView.class);
    target.tvCodCount = Utils.findRequiredViewAsType(source, R.id.tv_cod_count, "field 'tvCodCount'", TextView.class);
    target.tvOtherCount = Utils.findRequiredViewAsType(source, R.id.tv_other_count, "field 'tvOtherCount'", TextView.class);
    target.tvMonthAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_amount, "field 'tvMonthAmount'", TextView.class);
    target.tvMonthDebt = Utils.findRequiredViewAsType(source, R.id.tv_month_debt, "field 'tvMonthDebt'", TextView.class);
    // llCashier and spCashier must exist even for users who never see them, because the fragment
    // hides the row at runtime rather than leaving it out of the layout.
    target.llCashier = Utils.findRequiredViewAsType(source, R.id.ll_cashier, "field 'llCashier'", LinearLayout.class);
    target.spCashier = Utils.findRequiredViewAsType(source, R.id.sp_cashier, "field 'spCashier'", Spinner.class);
    // rl_close, rl_switch_collection_payment and rl_hint are looked up only for their clicks,
    // described as method 'onClick', and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    view2131296739 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; doClick forwards the view, and the
    // fragment's onClick picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_switch_collection_payment, "method 'onClick'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hint, "method 'onClick'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied and nulled before any clearing, so a second unbind throws instead of
    // running on a released fragment.
    TodayIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding views after its layout is
    // discarded.
    target.tvAmount = null;
    target.tvIncome = null;
    target.tvDebt = null;
    target.tvPeriod = null;
    target.tvBalance = null;
    target.tvDiscountAmount = null;
    target.tvAlipay = null;
    target.tvWechat = null;
    target.tvCash = null;
    target.tvUnionPay = null;
    target.tvCod = null;
    target.tvOther = null;
    target.tvPeriodCount = null;
    target.tvBalanceCount = null;
    target.tvAlipayCount = null;
    target.tvWechatCount = null;
    target.tvCashCount = null;
    target.tvUnionPayCount = null;
    target.tvCodCount = null;
    target.tvOtherCount = null;
    target.tvMonthAmount = null;
    target.tvMonthDebt = null;
    target.llCashier = null;
    target.spCashier = null;

    // Removing the listeners cuts the path from the three views back to target.onClick; nulling
    // the fields then drops this object's references to them.
    view2131296739.setOnClickListener(null);
    view2131296739 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
