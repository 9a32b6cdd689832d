/*
 * Looks up the payment fragment's views in source, stores them on its fields, and wires the pay
 * type label and the save button to the fragment's onClick; unbind undoes all of it. The
 * constructor runs with the inflated layout before the fragment touches any bound field. Each
 * required lookup fails at once when its id is absent or the view has another type. Unbind may run
 * only once, and the fragment's fields are null afterwards.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerPaymentFragment_ViewBinding implements Unbinder {
	/**
	 * Doubles as the bound flag: it is non-null between construction and unbind.
	 */
	private CustomerPaymentFragment target;

	/**
	 * Kept only so unbind can remove the click listener from this view.
	 */
	private View view7f0901c2;
	private View view7f09009e;

	public CustomerPaymentFragment_ViewBinding(final CustomerPaymentFragment target, View source) {
		this.target = target;

		target.checkBoxProhibit =
				Utils.findRequiredViewAsType(source, R.id.cb_order_prohibit, "field 'checkBoxProhibit'", AppCompatToggleButton.class);
		target.checkBoxPayDelivery =
				Utils.findRequiredViewAsType(source, R.id.cb_pay_delivery, "field 'checkBoxPayDelivery'", AppCompatToggleButton.class);
		target.checkBoxPayBalance =
				Utils.findRequiredViewAsType(source, R.id.cb_pay_balance, "field 'checkBoxPayBalance'", AppCompatToggleButton.class);
		target.checkBoxPayWx =
				Utils.findRequiredViewAsType(source, R.id.cb_pay_wx, "field 'checkBoxPayWx'", AppCompatToggleButton.class);
		target.checkBoxOrderMoney =
				Utils.findRequiredViewAsType(source, R.id.cb_order_money, "field 'checkBoxOrderMoney'", AppCompatToggleButton.class);
		target.checkBoxPayAccount =
				Utils.findRequiredViewAsType(source, R.id.cb_pay_account, "field 'checkBoxPayAccount'", AppCompatToggleButton.class);
		target.etAccountPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etAccountPrice'", EditText.class);
		target.etAccountDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etAccountDay'", EditText.class);
		View view;
		// One lookup serves both the tvPayStatus field and the click listener.
		view = Utils.findRequiredView(source, R.id.pay_type, "field 'tvPayStatus' and method 'onClick'");
		target.tvPayStatus = Utils.castView(view, R.id.pay_type, "field 'tvPayStatus'", TextView.class);
		view7f0901c2 = view;
		// The debouncing listener drops a click that comes right after one already handled, so a
		// double tap does not reach onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Both listeners forward to the same onClick, which has to tell the label from the
				// save button by the clicked view.
				target.onClick(p0);
			}
		});
		target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_arrears_money, "field 'tvMoney'", TextView.class);
		target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_arrears_day, "field 'tvDay'", TextView.class);
		target.llAccount = Utils.findRequiredView(source, R.id.ll_customer_account, "field 'llAccount'");
		target.llArrears = Utils.findRequiredView(source, R.id.ll_customer_arrears, "field 'llArrears'");
		target.payTip = Utils.findRequiredView(source, R.id.ll_pay_tip, "field 'payTip'");
		// The save button gets a listener but no field.
		view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
		view7f09009e = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		CustomerPaymentFragment target = this.target;
		// A second unbind throws instead of clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.checkBoxProhibit = null;
		target.checkBoxPayDelivery = null;
		target.checkBoxPayBalance = null;
		target.checkBoxPayWx = null;
		target.checkBoxOrderMoney = null;
		target.checkBoxPayAccount = null;
		target.etAccountPrice = null;
		target.etAccountDay = null;
		target.tvPayStatus = null;
		target.tvMoney = null;
		target.tvDay = null;
		target.llAccount = null;
		target.llArrears = null;
		target.payTip = null;

		// The listeners capture the fragment, so removing them stops the views from keeping it
		// reachable.
		view7f0901c2.setOnClickListener(null);
		view7f0901c2 = null;
		view7f09009e.setOnClickListener(null);
		view7f09009e = null;
	}
}
