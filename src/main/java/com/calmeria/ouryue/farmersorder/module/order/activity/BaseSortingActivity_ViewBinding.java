/*
 * Fills seventeen view fields on the activity from a view tree and sets them back to null in
 * unbind(); it attaches no click listeners, so all click routing for the sorting screens lives in
 * the subclass bindings. The one-argument constructor searches the activity's window decor view,
 * which holds the content only after setContentView.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds the views that BaseSortingActivity declares. ButterKnife looks up the binding of the
 * runtime class only, so the bindings of SortingCustomerActivity and SortingProductActivity extend
 * this one and call it first; their unbind() ends by calling this unbind().
 */
public class BaseSortingActivity_ViewBinding implements Unbinder {
  /**
   * Private to this class, so each subclass binding keeps its own typed target and checks that
   * copy for the already-cleared case.
   */
  private BaseSortingActivity target;

  public BaseSortingActivity_ViewBinding(BaseSortingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the base type, so a subclass binding passes its own target and source straight through.
   */
  public BaseSortingActivity_ViewBinding(BaseSortingActivity target, View source) {
    this.target = target;

    // Every lookup is required: the layout of either sorting screen must contain all seventeen
    // ids, or binding throws here before any subclass view is bound.
    target.llSortingBasket = Utils.findRequiredViewAsType(source, R.id.ll_sorting_basket, "field 'llSortingBasket'", LinearLayout.class);
    target.spSortingBasket = Utils.findRequiredViewAsType(source, R.id.sp_sorting_basket, "field 'spSortingBasket'", Spinner.class);
    target.tvSortingBasket = Utils.findRequiredViewAsType(source, R.id.tv_sorting_basket, "field 'tvSortingBasket'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llBasket = Utils.findRequiredViewAsType(source, R.id.ll_basket, "field 'llBasket'", LinearLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.leftRefreshLayout = Utils.findRequiredViewAsType(source, R.id.left_refresh_layout, "field 'leftRefreshLayout'", SwipeRefreshLayout.class);
    target.rightRefreshLayout = Utils.findRequiredViewAsType(source, R.id.right_refresh_layout, "field 'rightRefreshLayout'", SwipeRefreshLayout.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    // Both subclass bindings look rl_category up again to attach their click listener; that
    // listener and this field refer to the same view.
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.rlSubtract = Utils.findRequiredViewAsType(source, R.id.rl_subtract, "field 'rlSubtract'", RelativeLayout.class);
    target.tvWeightValue = Utils.findRequiredViewAsType(source, R.id.tv_weight_value, "field 'tvWeightValue'", TextView.class);
    target.spCustomerGroup = Utils.findRequiredViewAsType(source, R.id.sp_customer_group, "field 'spCustomerGroup'", Spinner.class);
  }

  @Override
  public void unbind() {
    BaseSortingActivity target = this.target;
    // Through a subclass, a repeated unbind() already throws at the subclass's own check, so this
    // one guards direct use of the base binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected even if the activity object outlives its window.
    target.llSortingBasket = null;
    target.spSortingBasket = null;
    target.tvSortingBasket = null;
    target.tvProgress = null;
    target.tvCount = null;
    target.llBasket = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.leftRefreshLayout = null;
    target.rightRefreshLayout = null;
    target.etKeyword = null;
    target.rlCategory = null;
    target.tvCategoryName = null;
    target.rlAdd = null;
    target.rlSubtract = null;
    target.tvWeightValue = null;
    target.spCustomerGroup = null;
  }
}
