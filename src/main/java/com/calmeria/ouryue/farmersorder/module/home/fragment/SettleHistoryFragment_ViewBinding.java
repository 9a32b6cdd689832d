/*
 * Connects a SettleHistoryFragment to its inflated layout. The constructor finds each required
 * view under the source root, casts it and stores it in the matching fragment field. For eight of
 * these views it also installs a click listener that forwards to the fragment's single onClick.
 * The clickable views are kept in this object's own fields so unbind can detach their listeners
 * after clearing the fragment's fields. The constructor must run once, before the fragment touches
 * its views, and unbind may run at most once afterwards.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class SettleHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SettleHistoryFragment target;

  /**
   * view2131296385 through view2131296425 hold exactly the views that received listeners, so
   * unbind can call setOnClickListener(null) on those views and no others; each is null after
   * unbind.
   */
  private View view2131296385;

  private View view2131296409;

  private View view2131296394;

  private View view2131296929;

  private View view2131297021;

  private View view2131296948;

  private View view2131296424;

  private View view2131296425;

  /**
   * source must be the root that contains every id looked up here. A missing id or a view of the
   * wrong type makes the lookup fail with an exception whose text includes the quoted field
   * description, so the layout and the fragment's field types must stay in step.
   */
  public SettleHistoryFragment_ViewBinding(final SettleHistoryFragment target, View source) {
    this.target = target;

    View view;
    // The single local view is reused for each clickable lookup, so it is copied into its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_all_order, "field 'btnAllOrder' and method 'onClick'");
    target.btnAllOrder = Utils.castView(view, R.id.btn_all_order, "field 'btnAllOrder'", Button.class);
    view2131296385 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession; doClick then hands
    // the clicked view to the fragment, whose one onClick must tell the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_order, "field 'btnPeriodOrder' and method 'onClick'");
    target.btnPeriodOrder = Utils.castView(view, R.id.btn_period_order, "field 'btnPeriodOrder'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cod_order, "field 'btnCodOrder' and method 'onClick'");
    target.btnCodOrder = Utils.castView(view, R.id.btn_cod_order, "field 'btnCodOrder'", Button.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this object,
    // since unbind only needs to clear the fragment field for them.
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_sell_order, "field 'rvCustomer'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The tv_customer TextView is bound to the field etKeyword and is also routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'etKeyword' and method 'onClick'");
    target.etKeyword = Utils.castView(view, R.id.tv_customer, "field 'etKeyword'", TextView.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_debt_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tv_customer_count, "field 'tvCustomerCount'", TextView.class);
    target.tvReceivableTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_receivable_total_amount, "field 'tvReceivableTotalAmount'", TextView.class);
    target.tvReceivedTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_received_total_amount, "field 'tvReceivedTotalAmount'", TextView.class);
    target.tvDiscountTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_discount_total_amount, "field 'tvDiscountTotalAmount'", TextView.class);
    // Both date views are clickable, so they are bound and stored like the buttons rather than
    // found in one step like the count and amount views above.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_today, "field 'btnToDay' and method 'onClick'");
    target.btnToDay = Utils.castView(view, R.id.btn_today, "field 'btnToDay'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tomorrow, "field 'btnTomorrow' and method 'onClick'");
    target.btnTomorrow = Utils.castView(view, R.id.btn_tomorrow, "field 'btnTomorrow'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before anything else makes a second unbind
    // throw instead of clearing a fragment twice.
    SettleHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields stops the fragment from holding on to views after its layout is
    // gone.
    target.btnAllOrder = null;
    target.btnPeriodOrder = null;
    target.btnCodOrder = null;
    target.rvCustomer = null;
    target.refreshLayout = null;
    target.etKeyword = null;
    target.tvOrderCount = null;
    target.tvCustomerCount = null;
    target.tvReceivableTotalAmount = null;
    target.tvReceivedTotalAmount = null;
    target.tvDiscountTotalAmount = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnToDay = null;
    target.btnTomorrow = null;

    // Listeners are removed from the stored views so those views no longer reach the fragment
    // through target.onClick; nulling the fields then drops this object's own references.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
