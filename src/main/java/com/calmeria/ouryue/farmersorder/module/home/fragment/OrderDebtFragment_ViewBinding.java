/*
 * Fills OrderDebtFragment's view fields from the inflated layout and gives ten views their own
 * debouncing click listener that forwards to the fragment's onClick. Nine of those ten are also
 * fields: each is found once, cast to its field type and kept in a matching ...View field, while
 * the add-settle-bill button is found for clicks only. unbind then nulls the seventeen fragment
 * fields and clears each kept view's listener, with target serving as a once-only guard.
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

/**
 * Binds the views of OrderDebtFragment and routes ten of them to its onClick. Each instance must be
 * unbound exactly once.
 */
public class OrderDebtFragment_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and the first unbind clears it, so a second unbind throws.
     */
    private OrderDebtFragment target;

    /**
     * Each ...View field keeps a clicked view only so that unbind can remove its listener; all ten
     * are set once the constructor finishes.
     */
    private View btnAllOrderView;

    private View btnPeriodOrderView;

    private View btnCodOrderView;

    private View cbChooseAllView;

    private View btnAddSettleBillView;

    private View btnTodayView;

    private View btnTomorrowView;

    private View tvStartDateView;

    private View tvEndDateView;

    private View orderStatusView;

    public OrderDebtFragment_ViewBinding(final OrderDebtFragment target, View source) {
        this.target = target;

        // view is reused for each click target and holds the found view through the lookup, the
        // cast and the listener call.
        View view;
        target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_debt_amount, "field 'tvDebtAmount'", TextView.class);
        target.tvDebtOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_debt_order_count, "field 'tvDebtOrderCount'", TextView.class);
        target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        // findRequiredView throws if the id is absent and castView throws if the view is not a
        // Button, each naming its description string.
        view = Utils.findRequiredView(source, R.id.btn_all_order, "field 'btnAllOrder' and method 'onClick'");
        target.btnAllOrder = Utils.castView(view, R.id.btn_all_order, "field 'btnAllOrder'", Button.class);
        btnAllOrderView = view;
        // Each click target gets its own listener instance, but ButterKnife's debounce flag is
        // static, so a quick second tap on any of them can be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_period_order, "field 'btnPeriodOrder' and method 'onClick'");
        target.btnPeriodOrder = Utils.castView(view, R.id.btn_period_order, "field 'btnPeriodOrder'", Button.class);
        btnPeriodOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cod_order, "field 'btnCodOrder' and method 'onClick'");
        target.btnCodOrder = Utils.castView(view, R.id.btn_cod_order, "field 'btnCodOrder'", Button.class);
        btnCodOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_choose_all, "field 'cbChooseAll' and method 'onClick'");
        target.cbChooseAll = Utils.castView(view, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
        cbChooseAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is btnToDay while the id and the kept view are btn_today and btnTodayView;
        // keep the three names in step when renaming.
        view = Utils.findRequiredView(source, R.id.btn_today, "field 'btnToDay' and method 'onClick'");
        target.btnToDay = Utils.castView(view, R.id.btn_today, "field 'btnToDay'", Button.class);
        btnTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tomorrow, "field 'btnTomorrow' and method 'onClick'");
        target.btnTomorrow = Utils.castView(view, R.id.btn_tomorrow, "field 'btnTomorrow'", Button.class);
        btnTomorrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id order_status is bound to the field tvStatus as a TextView, and clicks on it go to
        // onClick like the buttons.
        view = Utils.findRequiredView(source, R.id.order_status, "field 'tvStatus' and method 'onClick'");
        target.tvStatus = Utils.castView(view, R.id.order_status, "field 'tvStatus'", TextView.class);
        orderStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rvCustomer is bound from rv_sell_order; these four lookups are fields only and get no
        // click listener.
        target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'rvCustomer'", RecyclerView.class);
        target.tvChooseCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tvChooseCount'", TextView.class);
        target.tvDebtAmountChoose = Utils.findRequiredViewAsType(source, R.id.tv_debt_amount_choose, "field 'tvDebtAmountChoose'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The add-settle-bill button has no field on the fragment; it is looked up only to forward
        // clicks, and btnAddSettleBillView is its only reference here.
        view = Utils.findRequiredView(source, R.id.btn_add_settle_bill, "method 'onClick'");
        btnAddSettleBillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDebtFragment target = this.target;
        // Throws on a second unbind before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the seventeen fields in the order they were bound, so the fragment holds no views
        // afterwards.
        target.tvDebtAmount = null;
        target.tvDebtOrderCount = null;
        target.tvCustomerCount = null;
        target.etKeyword = null;
        target.btnAllOrder = null;
        target.btnPeriodOrder = null;
        target.btnCodOrder = null;
        target.cbChooseAll = null;
        target.btnToDay = null;
        target.btnTomorrow = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvStatus = null;
        target.rvCustomer = null;
        target.tvChooseCount = null;
        target.tvDebtAmountChoose = null;
        target.refreshLayout = null;

        // Listeners are cleared in a different order than they were set, and each kept view is
        // handled on its own; every one is non-null after a completed constructor.
        btnAllOrderView.setOnClickListener(null);
        btnAllOrderView = null;
        btnPeriodOrderView.setOnClickListener(null);
        btnPeriodOrderView = null;
        btnCodOrderView.setOnClickListener(null);
        btnCodOrderView = null;
        cbChooseAllView.setOnClickListener(null);
        cbChooseAllView = null;
        btnAddSettleBillView.setOnClickListener(null);
        btnAddSettleBillView = null;
        btnTodayView.setOnClickListener(null);
        btnTodayView = null;
        btnTomorrowView.setOnClickListener(null);
        btnTomorrowView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        orderStatusView.setOnClickListener(null);
        orderStatusView = null;
    }
}
