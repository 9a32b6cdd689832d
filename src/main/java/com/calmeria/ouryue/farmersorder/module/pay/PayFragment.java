/*
 * Shows a web page inside a fragment. onCreateView inflates the layout, binds the inherited
 * webView field to the layout's WebView, and then calls initView. initView sets the order-debt
 * flag and loads the settlement page through BaseWebViewFragment. fetchData does nothing.
 */
package com.calmeria.ouryue.farmersorder.module.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseWebViewFragment;

public class PayFragment extends BaseWebViewFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        webView = view.findViewById(R.id.webView);

        super.onCreate(savedInstanceState);
        initView();
        return view;
    }

    public void initView() {
        // The order-debt flag is set before initWebView is called.
        setOrderDebt(true);
        initWebView("https://app.vendor.example/settlement");
    }

    @Override
    public void fetchData() {

    }
}
