/*
 * Shows a report page in a WebView and passes the tenant id of the locally cached user when one
 * exists. onCreateView inflates the layout and assigns the inherited webView field, then initView
 * builds the URL and hands it to initWebView. With no cached user, the bare report URL is loaded.
 */
package com.calmeria.ouryue.farmersorder.module.bill.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseWebViewFragment;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;

public class BillFragment extends BaseWebViewFragment {

    @Override
    public void fetchData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup group, Bundle savedInstanceState) {
        View view = null;

        view = inflate.inflate(R.layout.fragment_bill, group, false);

        // The inherited webView field is set here, before initView hands the URL to initWebView.
        webView = (WebView) view.findViewById(R.id.webView);

        super.onCreate(savedInstanceState);
        initView();

        return view;
    }

    public void initView() {
        LoginBean loginBean = LocalCacheUtils.getInstance().getUser();
        String url = "https://orders.example/report";
        // For example, a cached user with tenant id 42 yields report?tenantId=42; with no cached
        // user the URL has no query string.
        if (loginBean != null){
            url = "https://orders.example/report?tenantId=" + loginBean.getTenantId();
        }
        initWebView(url);
    }
}
