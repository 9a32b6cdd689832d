/*
 * Connects MineFragment to its layout: seven views go into the fragment's fields, and five
 * clickable views get a debouncing listener that forwards to the fragment's single onClick, which
 * tells them apart by view id. The binding keeps its own reference to each clickable view so
 * unbind() can detach the listener. Only the two-argument constructor exists, so the caller passes
 * the fragment's inflated view as source.
 */
package com.calmeria.ouryue.farmersorder.module.mine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds MineFragment's fields and sends clicks on its setting rows and the logout button to onClick.
 * Each instance must be unbound exactly once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(), which uses it as the already-cleared flag.
   */
  private MineFragment target;

  private View rlDebugView;

  private View mineRlIncidentallyView;

  private View rlBluetoothSettingView;

  private View rlWiredSettingView;

  private View btnLogoutView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, so a layout change that drops a view
    // fails at bind time instead of surfacing later as a null field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.checkNum = Utils.findRequiredViewAsType(source, R.id.cb_num_status, "field 'checkNum'", CheckBox.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.mine_child_fragment, "field 'fragmentLayout'", FrameLayout.class);
    target.spSteelyardUnit = Utils.findRequiredViewAsType(source, R.id.sp_steelyard_unit, "field 'spSteelyardUnit'", Spinner.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // This row has no field on the fragment; the description string names only the method, so a
    // missing-view error says which handler needed it.
    view = Utils.findRequiredView(source, R.id.rl_debug, "method 'onClick'");
    rlDebugView = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread posts its
    // re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_rl_incidentally, "method 'onClick'");
    mineRlIncidentallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bluetooth_setting, "method 'onClick'");
    rlBluetoothSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wired_setting, "method 'onClick'");
    rlWiredSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;
    target.checkNum = null;
    target.tvRole = null;
    target.fragmentLayout = null;
    target.spSteelyardUnit = null;
    target.tvVersion = null;

    // Listeners are removed before the references are dropped; the anonymous listeners capture the
    // fragment, so a view left holding one would keep the fragment reachable.
    rlDebugView.setOnClickListener(null);
    rlDebugView = null;
    mineRlIncidentallyView.setOnClickListener(null);
    mineRlIncidentallyView = null;
    rlBluetoothSettingView.setOnClickListener(null);
    rlBluetoothSettingView = null;
    rlWiredSettingView.setOnClickListener(null);
    rlWiredSettingView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
