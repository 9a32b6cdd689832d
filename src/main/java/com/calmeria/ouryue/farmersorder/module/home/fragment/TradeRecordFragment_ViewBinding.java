/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views looked up by id in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class TradeRecordFragment_ViewBinding implements Unbinder {
  private TradeRecordFragment target;

  public TradeRecordFragment_ViewBinding(TradeRecordFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error that Butter Knife raises when the required view
    // is missing or has another type.
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rvRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TradeRecordFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecyclerView = null;
    target.refreshLayout = null;
  }
}
