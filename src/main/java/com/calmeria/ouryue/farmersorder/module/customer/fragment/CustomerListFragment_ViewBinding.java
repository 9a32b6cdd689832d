/*
 * Binds CustomerListFragment's four annotated view fields and routes clicks on the add-customer
 * button to its onClick, then reverses both in unbind. The button is not a field, so only its view
 * is kept, in view7f09007f, for removing the listener later.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerListFragment_ViewBinding implements Unbinder {
    private CustomerListFragment target;

    private View view7f09007f;

    public CustomerListFragment_ViewBinding(final CustomerListFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the id is missing or the view has the
        // wrong type, so layout mismatches fail at bind time.
        target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rv_customer, "field 'rvCustomer'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_customer, "method 'onClick'");
        view7f09007f = view;
        // Rapid repeat taps are filtered, so a quick double tap is handled as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerListFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvCustomer = null;
        target.refreshLayout = null;
        target.etKeyword = null;
        target.fragmentLayout = null;

        // Detaching the listener drops the button's reference to the fragment.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
    }
}
