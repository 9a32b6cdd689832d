/*
 * Wires LoginActivity to its layout. The constructor looks up each required view under a root view
 * and stores it straight into the activity's fields, then sends clicks on the login button and the
 * remember-password row to the activity's one onClick, which tells them apart by the view passed
 * in. After unbind() the activity's view fields are null, and a second unbind() throws.
 */
package com.calmeria.ouryue.farmersorder.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds LoginActivity's form fields and its two click targets, and unbind() reverses it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These are held only so unbind() can remove the listener and drop the reference.
   */
  private View btnLoginView;

  private View llRemPwdView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout is in reach.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.etTenantCode = Utils.findRequiredViewAsType(source, R.id.et_tenantCode, "field 'etTenantCode'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.cbRemPwd = Utils.findRequiredViewAsType(source, R.id.cb_rem_pwd, "field 'cbRemPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    btnLoginView = view;
    // DebouncingOnClickListener ignores a second click until the first has been handled, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rem_pwd, "method 'onClick'");
    llRemPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTenantCode = null;
    target.etUserName = null;
    target.etPassword = null;
    target.cbRemPwd = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    llRemPwdView.setOnClickListener(null);
    llRemPwdView = null;
  }
}
