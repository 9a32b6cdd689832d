/*
 * Shows the order screen as a web page. onCreateView inflates the layout and puts its WebView into
 * the inherited webView field. On API 16 and above it then loads a fixed order URL through the
 * base class's initWebView. fetchData does nothing here.
 */
package com.calmeria.ouryue.farmersorder.module.order.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseWebViewFragment;

public class OrderFragment extends BaseWebViewFragment {

    public OrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);

        // 初始化 WebView
        webView = (WebView) rootView.findViewById(R.id.webView);
        super.onCreate(savedInstanceState);
        // Below API 16, initView is skipped, so the WebView is returned with no page loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            initView();
        }
        return rootView;
    }

    @Override
    public void fetchData() {

    }


    public void initView() {
        String url = "https://app.example/order";

        // 调用 BaseWebViewFragment 的 initWebView 方法
        super.initWebView(url);
    }
}
