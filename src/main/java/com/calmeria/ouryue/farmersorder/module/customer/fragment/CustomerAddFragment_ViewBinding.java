/*
 * Finds the fragment's views in the inflated layout when constructed and writes them straight into
 * the fragment's fields. It keeps its own references to the back and save views so that unbind can
 * detach their listeners later. Unbind clears the target reference first, so a second call meets
 * the null check and throws.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds the three input fields of CustomerAddFragment and sends clicks on back and save to onClick.
 * Each instance must be unbound exactly once.
 */
public class CustomerAddFragment_ViewBinding implements Unbinder {
    private CustomerAddFragment target;

    private View tvBackView;

    private View btnSaveView;

    public CustomerAddFragment_ViewBinding(final CustomerAddFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not an
        // EditText, so a layout missing one of these ids fails here rather than later.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etCustomerCode = Utils.findRequiredViewAsType(source, R.id.et_customer_code, "field 'etCustomerCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhoneNum = null;
        target.etCustomerCode = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // fragment through the anonymous listeners.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
