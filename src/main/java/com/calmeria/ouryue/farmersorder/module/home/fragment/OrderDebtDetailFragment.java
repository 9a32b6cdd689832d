/*
 * Loads one sell order by id through ModelRemote and renders its number, status, customer name,
 * one text row per product line and the summed amount. The id is read from the arguments when
 * fetchData runs, or replaced by each OrderDetailEvent while the fragment is started, since it
 * registers with EventBus in onStart and unregisters in onStop. Both routes call getData, which
 * tags each request with the id it asked for and drops any reply whose id is no longer current.
 * onCreateView must run first, because it sets the views and modelRemote that getData and
 * showSellOrder use.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.OrderDetailEvent;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.OrderStatusEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * Shows one sell order from the order debt list: its number, status, customer, product lines and
 * amount. The order id comes from the "sellOrderId" argument, or from an OrderDetailEvent once the
 * fragment exists.
 */
public class OrderDebtDetailFragment extends BaseFragment {

    private TextView tvSellOrderId;
    private TextView tvStatus;
    private TextView tvCustomerName;
    private TextView tvAmount;
    private LinearLayout llProducts;
    private ModelRemote modelRemote;
    /**
     * The order currently shown or being fetched; each new request overwrites it, and replies are
     * checked against it.
     */
    private String sellOrderId;

    public OrderDebtDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_debt_detail, container, false);
        tvSellOrderId = view.findViewById(R.id.tv_sell_order_id);
        tvStatus = view.findViewById(R.id.tv_status);
        tvCustomerName = view.findViewById(R.id.tv_customer_name);
        tvAmount = view.findViewById(R.id.tv_amount);
        llProducts = view.findViewById(R.id.ll_products);
        // Back returns to the collection center that holds the order debt list.
        view.findViewById(R.id.tv_back).setOnClickListener(v -> MainActivity.instance.switchToCollectionPayment());
        modelRemote = new ModelRemote(getContext());
        return view;
    }

    @Override
    public void fetchData() {
        if (getArguments() != null) {
            // The value is read as a Serializable and cast, so the argument must have been stored
            // as a String under this key.
            sellOrderId = (String) getArguments().getSerializable("sellOrderId");
        }
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailEvent(OrderDetailEvent event) {
        // Delivered on the main thread, so the id change and the view updates it triggers happen
        // there; events posted while the fragment is stopped are not received.
        sellOrderId = event.sellOrderId;
        getData();
    }

    private void getData() {
        // Captures the id at request time: if A is requested, then B, and A's reply arrives last,
        // requestedId is A while sellOrderId is B, so the stale reply is ignored.
        final String requestedId = sellOrderId;
        modelRemote.getSellOrder(requestedId)
                .subscribe(new SubscriberToast<SellOrderBean>(getActivity()) {
                    @Override
                    public void onNext(SellOrderBean sellOrder) {
                        if (!TextUtils.equals(requestedId, sellOrderId)) return;
                        showSellOrder(sellOrder);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        if (!TextUtils.equals(requestedId, sellOrderId)) return;
                        // A failed or empty lookup for the current id still redraws, which clears
                        // the earlier order's status, customer and lines.
                        showSellOrder(null);
                    }
                });
    }

    /**
     * A null order clears the previous one's lines, so they are never shown under another id.
     */
    private void showSellOrder(SellOrderBean sellOrder) {
        // The id is shown even when no order came back.
        tvSellOrderId.setText(sellOrderId);
        llProducts.removeAllViews();
        BigDecimal amount = BigDecimal.ZERO;
        if (sellOrder == null) {
            tvStatus.setText("");
            tvCustomerName.setText("");
        } else {
            tvStatus.setText(OrderStatusEnum.convert(sellOrder.getOrderStatusId()).getText());
            tvCustomerName.setText(sellOrder.getCustomer() == null ? "" : sellOrder.getCustomer().getCustomerName());
            if (sellOrder.getProducts() != null) {
                for (SellOrderBean.ProductsBean product : sellOrder.getProducts()) {
                    // Each line amount comes from NumberUtil.multiply of count and sell price, and
                    // the total starts at zero, so an order with no products shows the zero
                    // amount.
                    BigDecimal lineAmount = NumberUtil.multiply(product.getSkuCount(), product.getSkuSellPrice());
                    amount = NumberUtil.add(amount, lineAmount);
                    TextView row = new TextView(getContext());
                    // setPadding takes pixels, so each row gets 8 px above and below whatever the
                    // screen density.
                    row.setPadding(0, 8, 0, 8);
                    row.setText(product.getProductSkuId() + "    " + NumberUtil.changeDefaultStr(product.getSkuCount())
                            + " × " + NumberUtil.changeDefaultStr(product.getSkuSellPrice())
                            + " = " + NumberUtil.changeDefaultStr(lineAmount));
                    llProducts.addView(row);
                }
            }
        }
        tvAmount.setText(NumberUtil.changeDefaultStr(amount));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop pairs each registration with one removal
        // across repeated start and stop cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
