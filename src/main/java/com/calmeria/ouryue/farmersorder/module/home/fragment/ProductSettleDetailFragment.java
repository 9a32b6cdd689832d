/*
 * Shows a keypad-driven settlement panel for one product, where the user picks a SKU and edits
 * count, price and other amount, while the amount is recalculated as count × price. Every keypress
 * goes into a one-token buffer, which showNumInView applies to the text buffer of whichever of
 * four fields is selected in settleProductLinearLayouts. For weighed SKUs, scale readings arrive
 * as local broadcasts and fill the count until the user types one. A 5-second timer and a
 * main-thread Handler mark the scale as disconnected when readings stop. On confirm, the displayed
 * values go to the listener as a ResultParam and the panel hides itself.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceUtil;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.SpaceItemHorizontalDecoration;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.home.adapter.ProductSkuAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleProductLinearLayout;
import com.calmeria.ouryue.farmersorder.module.home.domain.ShoppingCartBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ProductSkuTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.SteelyardHelper;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.service.SteelyardService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * The panel is hidden rather than removed when closed or confirmed, so its buffers, selection,
 * timer and receiver stay alive until onDestroy.
 */
public class ProductSettleDetailFragment extends BaseFragment {

    /**
     * Values read back from the four text views at confirm time; the numbers default to zero so a
     * blank field still yields a usable value, and isEdit tells the listener the panel was opened
     * from a shopping cart line.
     */
    public static class ResultParam {
        private String productSkuId;
        private String shoppingCartId;
        private BigDecimal skuCount = BigDecimal.ZERO;
        private BigDecimal price = BigDecimal.ZERO;
        private BigDecimal otherAmount = BigDecimal.ZERO;
        private BigDecimal amount = BigDecimal.ZERO;
        private boolean isEdit;

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getShoppingCartId() {
            return shoppingCartId;
        }

        public void setShoppingCartId(String shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public BigDecimal getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(BigDecimal skuCount) {
            this.skuCount = skuCount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public BigDecimal getOtherAmount() {
            return otherAmount;
        }

        public void setOtherAmount(BigDecimal otherAmount) {
            this.otherAmount = otherAmount;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }
    }

    /**
     * Called at most once per successful confirm, before the panel hides; never called when the
     * count is zero.
     */
    interface OnConfirmListener {
        void onConfirm(ResultParam t);
    }

    @BindView(R.id.rv_sku)
    RecyclerView rvSku;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_weight_count)
    TextView tvWeightCount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_other_amount)
    TextView tvOtherAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_other_amount)
    LinearLayout llOtherAmount;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    private ProductSkuAdapter skuAdapter;
    private List<ProductBean.ResultListBean.SkusBean> skus;
    /**
     * Latest scale reading, always held in kilograms; readings in jin are halved on arrival.
     */
    protected BigDecimal weightValue = BigDecimal.ZERO;
    private ProductBean.ResultListBean product;
    private ShoppingCartBean.ResultListBean shoppingCart;
    /**
     * Starts as the first SKU of the product; stays null when no arguments were given, in which
     * case changeView does nothing.
     */
    private ProductBean.ResultListBean.SkusBean checkedSku;
    /**
     * Holds the single token of the current keypress: a digit, ".", "del" or "empty".
     * showNumInView clears it after applying it to the selected field.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Typed text of the count field; while it is empty, scale readings are allowed to overwrite
     * the displayed count.
     */
    private StringBuffer countSb = new StringBuffer();
    private StringBuffer priceSb = new StringBuffer();
    private StringBuffer otherAmountSb = new StringBuffer();
    private StringBuffer amountSb = new StringBuffer();
    /**
     * Holds four entries whose index matches their list position (0 count, 1 price, 2 other
     * amount, 3 amount); nextView keeps exactly one of them flagged as selected.
     */
    private List<SettleProductLinearLayout> settleProductLinearLayouts = new ArrayList<>();
    private ProductSettleDetailFragment.OnConfirmListener onConfirmListener;


    public ProductSettleDetailFragment() {
    }



    /**
     * Binding must come before initView, because initView reads and writes the bound views
     * straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settle_product_detail, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void fetchData() {

    }

    /**
     * Reads either a "product" or a "shoppingCart" argument; a cart line alone is turned into a
     * one-SKU product. The product needs at least one SKU, since the first is selected without a
     * check. Field layouts are set up before the adapter so that SKU clicks always find a selected
     * field.
     */
    private void initView() {
        skus = new ArrayList<>();
        if (getArguments() != null) {
            product = (ProductBean.ResultListBean) getArguments().getSerializable("product");
            shoppingCart = (ShoppingCartBean.ResultListBean) getArguments().getSerializable("shoppingCart");
            if (product == null) {
                // Reached when the panel edits an existing cart line; shoppingCart must then be
                // non-null.
                product = buildNewProduct(shoppingCart);
            }
            tvName.setText(product.getProductName());
            skus.addAll(product.getSkus());
            checkedSku = skus.get(0);
            changeView();
        }
        initSettleProductLinearLayout();
        initSteelyardBroadcast();
        initSkuAdapter();
        // 2 shows and reads the scale in kilograms and 1 in jin (see showWeightValue and
        // updateValue); 2 is used when the preference is unset.
        steelyardUnitType = SharePreferenceUtil.getInstance(getContext()).getIntValue("SP_STEELYARD_UNIT_TYPE", 2);

        //启动电子秤连接状态监听
        scheduledExecutorService();

        // Reconnects only while the label shows the disconnect prompt written by
        // updateSteelyardView; the callback updates the label and the app-wide status in one step.
        tvWeightCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tvWeightCount.getText().toString().contains("断开")) {
                    SteelyardHelper.getInstance(getActivity()).connect(new SteelyardService.SteelyardStatusCallback() {
                        @Override
                        public void callback(SteelyardStatusEnum steelyardStatus, String msg) {
                            updateSteelyardView(SteelyardStatusEnum.CONNECTED == steelyardStatus);

                        }
                    });
                }
            }
        });

    }

    /**
     * Copies the cart line's SKU fields into a single SKU. The cart's added price becomes the
     * checkstand price and the cart count becomes the SKU count, so changeView shows the line as
     * it was added.
     */
    private ProductBean.ResultListBean buildNewProduct(ShoppingCartBean.ResultListBean shoppingCart) {
        ProductBean.ResultListBean product = new ProductBean.ResultListBean();
        product.setProductName(shoppingCart.getProductSku().getProductName());
        List<ProductBean.ResultListBean.SkusBean> skus = new ArrayList<>();
        ProductBean.ResultListBean.SkusBean sku = new ProductBean.ResultListBean.SkusBean();
        sku.setSkuSalesInventory(shoppingCart.getProductSku().getSkuSalesInventory());
        sku.setSkuTypeId(shoppingCart.getProductSku().getSkuTypeId());
        sku.setProductUnitName(shoppingCart.getProductSku().getProductUnitName());
        sku.setSkuName(shoppingCart.getProductSku().getSkuName());
        sku.setIsWeigh(shoppingCart.getProductSku().isIsWeigh());
        sku.setProductSkuId(shoppingCart.getProductSkuId());
        sku.setSkuCount(shoppingCart.getSkuCount());
        sku.setCheckstandPrice(shoppingCart.getSkuAddedPrice());
        skus.add(sku);
        product.setSkus(skus);
        return product;
    }

    /**
     * Count starts selected so that typing works before any field is tapped. Backgrounds are only
     * set later by nextView; the index values must match the branches in showNumInView and in the
     * decimal-point case of onClick.
     */
    private void initSettleProductLinearLayout() {
        SettleProductLinearLayout countSettleProductLinearLayout = new SettleProductLinearLayout();
        countSettleProductLinearLayout.index = 0;
        countSettleProductLinearLayout.isCheck = true;
        countSettleProductLinearLayout.linearLayout = llCount;
        countSettleProductLinearLayout.textView = tvCount;
        settleProductLinearLayouts.add(countSettleProductLinearLayout);
        SettleProductLinearLayout priceSettleProductLinearLayout = new SettleProductLinearLayout();
        priceSettleProductLinearLayout.index = 1;
        priceSettleProductLinearLayout.isCheck = false;
        priceSettleProductLinearLayout.linearLayout = llPrice;
        priceSettleProductLinearLayout.textView = tvPrice;
        settleProductLinearLayouts.add(priceSettleProductLinearLayout);
        SettleProductLinearLayout othAmount = new SettleProductLinearLayout();
        othAmount.index = 2;
        othAmount.isCheck = false;
        othAmount.linearLayout = llOtherAmount;
        othAmount.textView = tvOtherAmount;
        settleProductLinearLayouts.add(othAmount);
        SettleProductLinearLayout Amount = new SettleProductLinearLayout();
        Amount.index = 3;
        Amount.isCheck = false;
        Amount.linearLayout = llAmount;
        Amount.textView = tvAmount;
        settleProductLinearLayouts.add(Amount);

    }

    /**
     * Registered on the host activity as not exported, so only broadcasts sent from inside the app
     * arrive; onDestroy unregisters it from that same activity.
     */
    private void initSteelyardBroadcast() {
        steelyardBroadcast = new SteelyardBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("STEELYARD_BROADCAST_ACTION");
        ContextCompat.registerReceiver(getActivity(), steelyardBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * SKUs are shown as a horizontal strip with 10 spacing between items.
     */
    private void initSkuAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSku.setLayoutManager(layoutManager);
        rvSku.addItemDecoration(new SpaceItemHorizontalDecoration(10));
        skuAdapter = new ProductSkuAdapter(getActivity(), skus);
        rvSku.setAdapter(skuAdapter);
        skuAdapter.setOnItemClickListener(new ProductSkuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ProductBean.ResultListBean.SkusBean sku) {
                // Switching SKU discards typed count text, so changeView's count and the next
                // scale reading are allowed to show.
                checkedSku = sku;
                countSb.setLength(0);
                changeView();
                //选中时，改入箱量
                if (!NumberUtil.isEq(sku.getMatrixingMultiple(), BigDecimal.ONE)) {
                    countSb.append(sku.getMatrixingMultiple());
                    SettleProductLinearLayout currentCheckLinearLayout = getCurrentCheckLinearLayout();
                    // Without a selected field the method ends here and the amount is left
                    // unchanged.
                    if (currentCheckLinearLayout == null) {
                        return;
                    }
                    tvCount.setText(sku.getMatrixingMultiple().toString());
                }
                updateAmount();

            }
        });
    }

    /**
     * Refreshes weight-label visibility, count, price and unit labels from checkedSku. For
     * base-unit-sorting SKUs the price is divided by the multiple: a checkstand price of 60 with a
     * multiple of 12 shows 5. A missing or non-positive result falls back to the sell price.
     */
    private void changeView() {
        if (checkedSku == null) {
            return;
        }
        if (!checkedSku.isIsWeigh()) {
            tvWeightCount.setVisibility(View.GONE);
        } else {
            tvWeightCount.setVisibility(View.VISIBLE);
        }
        tvCount.setText(NumberUtil.changeDefaultStr(checkedSku.getSkuCount()));
        BigDecimal price = checkedSku.getCheckstandPrice();
        if (checkedSku != null && checkedSku.isIsBaseUnitSorting()) {
            BigDecimal matrixingMultiple = checkedSku.getMatrixingMultiple();
            price = NumberUtil.divide(checkedSku.getCheckstandPrice(),matrixingMultiple);
        }
        price = price == null || price.compareTo(BigDecimal.ZERO) <= 0 ? checkedSku.getSkuSellPrice() : price;
        tvPrice.setText(NumberUtil.changeDefaultStr(price));
        // BASIS SKUs are labelled with the product unit name, other SKU types with the SKU's own
        // name; the price unit is always the product unit.
        if (ProductSkuTypeEnum.BASIS.getId() == checkedSku.getSkuTypeId()) {
            tvUnit.setText(checkedSku.getProductUnitName());
        } else {
            tvUnit.setText(checkedSku.getSkuName());
        }

        tvPriceUnit.setText(checkedSku.getProductUnitName());
    }

    /**
     * Keypad keys store a token in sb and fall through to showNumInView; the field, reset and
     * amount cases return early and apply nothing.
     */
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6,
            R.id.btn_7, R.id.btn_8, R.id.btn_9, R.id.btn_0, R.id.ib_empty, R.id.btn_application_weight_data,
            R.id.rl_delete, R.id.rl_close, R.id.btn_confirm, R.id.btn_spot, R.id.ll_count, R.id.ll_price,
            R.id.ll_other_amount,R.id.ll_amount
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                sb.append("1");
                break;
            case R.id.btn_2:
                sb.append("2");
                break;
            case R.id.btn_3:
                sb.append("3");
                break;
            case R.id.btn_4:
                sb.append("4");
                break;
            case R.id.btn_5:
                sb.append("5");
                break;
            case R.id.btn_6:
                sb.append("6");
                break;
            case R.id.btn_7:
                sb.append("7");
                break;
            case R.id.btn_8:
                sb.append("8");
                break;
            case R.id.btn_9:
                sb.append("9");
                break;
            case R.id.btn_0:
                sb.append("0");
                break;
            case R.id.ib_empty:
                sb.append("empty");
                break;
            // Clearing countSb lets the next scale reading overwrite the count again, as
            // showWeightValue only fills the count while countSb is empty.
            case R.id.btn_application_weight_data:
                //清空复位
                countSb.delete(0, countSb.length());
                return;
            case R.id.rl_delete:
                sb.append("del");
                break;
            // Checks the selected field's own buffer, so each field accepts at most one point:
            // with countSb at "2.5", a further point is ignored. sb is then still empty and
            // showNumInView appends nothing.
            case R.id.btn_spot:
                SettleProductLinearLayout spotLayout = getCurrentCheckLinearLayout();
                StringBuffer fieldSb = spotLayout == null ? sb : spotLayout.index == 0 ? countSb
                        : spotLayout.index == 1 ? priceSb : spotLayout.index == 2 ? otherAmountSb : amountSb;
                if (!fieldSb.toString().contains(".")) {
                    sb.append(".");
                }
                break;
            // Hiding keeps the fragment and all its state; onDestroy is not triggered by this.
            case R.id.rl_close:
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.btn_confirm:
                confirm();
                break;
            case R.id.ll_count:
                nextView(0);
                return;
            case R.id.ll_price:
                nextView(1);
                return;
            case R.id.ll_other_amount:
                nextView(2);
                return;
            // The amount field is never selected by a tap; its value comes only from updateAmount.
            case R.id.ll_amount:
                return;
            default:
                break;
        }
        showNumInView();
    }

    /**
     * Reads the text views, not the typed buffers, so a count filled in by the scale is sent as
     * shown. Nothing happens while no listener is set.
     */
    private void confirm() {
        if (onConfirmListener != null) {
            ResultParam param = new ResultParam();
            if(tvCount.getText().length()>0){
                param.skuCount = new BigDecimal(tvCount.getText().toString());
            }
            if(tvPrice.getText().length()>0){
                param.price = new BigDecimal(tvPrice.getText().toString());
            }
            if(tvOtherAmount.getText().length()>0){
                param.otherAmount = new BigDecimal(tvOtherAmount.getText().toString());
            }
            if(tvAmount.getText().length()>0){
                param.amount = new BigDecimal(tvAmount.getText().toString());
            }
            param.productSkuId = checkedSku.getProductSkuId();
            if (shoppingCart != null) {
                param.isEdit = true;
            }
            // A zero count shows a toast and keeps the panel open without notifying the listener.
            if(NumberUtil.isEq(BigDecimal.ZERO,param.skuCount)){
                ToastUtils.show("数量不能为空");
                return;
            }
            onConfirmListener.onConfirm(param);
            getFragmentManager().beginTransaction().hide(this).commit();
        }
    }

    /**
     * Applies the sb token to the selected field's buffer: "del" drops the last character, "empty"
     * clears it, and anything else is appended. Only the count field is refilled with "0" after
     * "empty", so typing 5 then gives "05", which is shown as 5.
     */
    private void showNumInView() {
        SettleProductLinearLayout currentCheckLinearLayout = getCurrentCheckLinearLayout();
        if (currentCheckLinearLayout == null) {
            return;
        }
        BigDecimal number = BigDecimal.ZERO;
        if(currentCheckLinearLayout.index==0){
            if ("del".contentEquals(sb)) {
                if (countSb.length() > 0) {
                    countSb.deleteCharAt(countSb.length() - 1);
                }
            } else if ("empty".contentEquals(sb)) {
                countSb.delete(0, countSb.length());
                countSb.append(0);
            } else {
                countSb.append(sb);
            }
            if (countSb.length() != 0) {
                try {
                    // A leading point is stripped from the buffer itself. Pressing "." then "5" on
                    // an empty field leaves "." and then "", which fails to parse and shows zero;
                    // the next key gives "5", so the value is 5, not 0.5.
                    if (countSb.toString().startsWith(".")) {
                        countSb.replace(0, 1, "");
                    }
                    number = new BigDecimal(countSb.toString());
                } catch (NumberFormatException e) {

                }

            }

            tvCount.setText(NumberUtil.changeDefaultStr(number));
        }else if(currentCheckLinearLayout.index==1){
            if ("del".contentEquals(sb)) {
                if (priceSb.length() > 0) {
                    priceSb.deleteCharAt(priceSb.length() - 1);
                }
            } else if ("empty".contentEquals(sb)) {
                priceSb.delete(0, priceSb.length());
            } else {
                priceSb.append(sb);
            }
            if (priceSb.length() != 0) {
                try {
                    if (priceSb.toString().startsWith(".")) {
                        priceSb.replace(0, 1, "");
                    }
                    number = new BigDecimal(priceSb.toString());
                } catch (NumberFormatException e) {

                }
            }

            tvPrice.setText(NumberUtil.changeDefaultStr(number));
        }else if(currentCheckLinearLayout.index==2){
            if ("del".contentEquals(sb)) {
                if (otherAmountSb.length() > 0) {
                    otherAmountSb.deleteCharAt(otherAmountSb.length() - 1);
                }
            } else if ("empty".contentEquals(sb)) {
                otherAmountSb.delete(0, otherAmountSb.length());
            } else {
                otherAmountSb.append(sb);
            }
            if (otherAmountSb.length() != 0) {
                try {
                    if (otherAmountSb.toString().startsWith(".")) {
                        otherAmountSb.replace(0, 1, "");
                    }
                    number = new BigDecimal(otherAmountSb.toString());
                } catch (NumberFormatException e) {

                }
            }

            tvOtherAmount.setText(NumberUtil.changeDefaultStr(number));
        }else if(currentCheckLinearLayout.index==3){
            if ("del".contentEquals(sb)) {
                if (amountSb.length() > 0) {
                    amountSb.deleteCharAt(amountSb.length() - 1);
                }
            } else if ("empty".contentEquals(sb)) {
                amountSb.delete(0, amountSb.length());
            } else {
                amountSb.append(sb);
            }
            if (amountSb.length() != 0) {
                try {
                    if (amountSb.toString().startsWith(".")) {
                        amountSb.replace(0, 1, "");
                    }
                    number = new BigDecimal(amountSb.toString());
                } catch (NumberFormatException e) {

                }
            }

            tvAmount.setText(NumberUtil.changeDefaultStr(number));
        }

        // Clearing sb makes each press carry exactly one token into the next call.
        sb.delete(0, sb.length());
        updateAmount();
    }
    /**
     * Sets the amount to displayed count × displayed price, for example 3 × 4.5 = 13.5, and to "0"
     * when either is blank. Other amount does not enter the sum, and nothing is recomputed while
     * no field is selected.
     */
    private void updateAmount(){
        SettleProductLinearLayout currentCheckLinearLayout = getCurrentCheckLinearLayout();
        if (currentCheckLinearLayout == null) {
            return;
        }
        //选中数量或重量时重新计算金额
        if(tvCount.getText().length()>0&&tvPrice.getText().length()>0){
            BigDecimal amount = NumberUtil.multiply(new BigDecimal(tvCount.getText().toString()), new BigDecimal(tvPrice.getText().toString()));
            tvAmount.setText(NumberUtil.changeDefaultStr(amount));
        }else {
            tvAmount.setText("0");
        }
    }

    /**
     * Returns the first entry flagged as selected, or null if none is flagged.
     */
    private SettleProductLinearLayout getCurrentCheckLinearLayout() {
        for (int i = 0; i < settleProductLinearLayouts.size(); i++) {
            SettleProductLinearLayout settleProductLinearLayout = settleProductLinearLayouts.get(i);
            if (settleProductLinearLayout.isCheck) {
                return settleProductLinearLayout;
            }
        }
        return null;
    }

    /**
     * Clears every flag and background before highlighting the chosen entry, so exactly one stays
     * selected; index must be 0 to 3. Typed buffers are kept, so returning to a field continues
     * its earlier text.
     */
    private void nextView(int index) {
        for (int i = 0; i < settleProductLinearLayouts.size(); i++) {
            SettleProductLinearLayout settleProductLinearLayout = settleProductLinearLayouts.get(i);
            settleProductLinearLayout.isCheck = false;
            settleProductLinearLayout.linearLayout.setBackgroundResource(R.drawable.btn_middle_angle_white_white_bg);
        }
        SettleProductLinearLayout t = settleProductLinearLayouts.get(index);
        t.isCheck = true;
        t.linearLayout.setBackgroundResource(R.drawable.btn_middle_angle_primary_pure_white_bg);
    }

    /**
     * The count is the kilogram reading times the unit conversion factor cached for the SKU's
     * unit; for example, a factor of 2 and 1.5 kg give 3. The label shows kilograms for type 2, or
     * jin (kilograms × 2) for type 1.
     */
    private void showWeightValue() {
        BigDecimal weightNum = NumberUtil.multiply(LocalCacheUtils.getInstance().getWeightMatrixingMultiple(checkedSku.getProductUnitId()), weightValue);
        tvWeightCount.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
        if (2 == this.steelyardUnitType) {
            tvWeightCount.setText("秤数值:" + weightValue + " 公斤");
        } else if (1 == this.steelyardUnitType) {
            BigDecimal weight = NumberUtil.multiply(weightValue, new BigDecimal(2));
            tvWeightCount.setText("秤数值:" + (weight) + " 斤");
        }
        // A reading replaces the count only for weighed SKUs, and only while the user has not
        // typed a count.
        if (countSb.length() == 0 && checkedSku.isIsWeigh()) {
            tvCount.setText(NumberUtil.changeDefaultStr(weightNum));
            updateAmount();
        }

    }

    public int steelyardShowUnitType = 1;
    /**
     * Replaced in initView by the stored preference.
     */
    public int steelyardUnitType = 2;
    /**
     * Time of the latest scale broadcast; the timer treats the scale as disconnected once
     * DateUtils.calLastedTime since then exceeds 3.
     */
    private Date lastData;
    private ScheduledExecutorService steelyardGetStatusExecutors;


    /**
     * A single background thread runs the staleness check right away and then every 5 seconds. It
     * only posts an empty message, so the view is changed on the Handler's thread rather than the
     * timer's. onReceive calls this again when the first reading arrives.
     */
    private void scheduledExecutorService() {
        steelyardGetStatusExecutors = Executors.newScheduledThreadPool(1);
        Runnable command = new Runnable() {
            @Override
            public void run() {
                if (DateUtils.calLastedTime(new Date(), lastData) > 3) {
                    steelyardStatusHandler.sendEmptyMessage(0);
                }
            }
        };
        steelyardGetStatusExecutors.scheduleAtFixedRate(command, 0, 5, TimeUnit.SECONDS);
    }

    /**
     * Created along with the fragment, so its messages are handled on that thread's looper.
     */
    private final Handler steelyardStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A queued message may still arrive after the screen is detached: then there is no
            // view left to mark.
            if (isAdded()) updateSteelyardView(false);
        }
    };

    /**
     * Also records the status in MainActivity.instance, so the host activity must exist. After a
     * reconnect the label stays empty until the next reading.
     */
    private void updateSteelyardView(boolean steelyardStatus) {
        if (steelyardStatus) {
            tvWeightCount.setText("");
            tvWeightCount.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
            MainActivity.instance.steelyardStatus = SteelyardStatusEnum.CONNECTED;
        } else {
            tvWeightCount.setText("电子秤已断开，点击重连");
            tvWeightCount.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
            MainActivity.instance.steelyardStatus = SteelyardStatusEnum.DISCONNECT;
        }
    }

    private SteelyardBroadcast steelyardBroadcast;

    /**
     * 电子秤
     */
    public class SteelyardBroadcast extends BroadcastReceiver {
        /**
         * Stamps the time of every broadcast, valid or not, which keeps the timer from reporting a
         * disconnect. A reading that fails to parse is printed and dropped, leaving the previous
         * weight.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (lastData == null) {
                scheduledExecutorService();
            }
            lastData = new Date();
            String code = intent.getStringExtra("VALUE");
            String match = intent.getStringExtra("MATCH_DATA");
            try {
                updateValue(code, match);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        /**
         * Readings flagged "matcher_error" and blank values are ignored. In jin mode the value is
         * halved to kilograms, for example 3 becomes 1.5, before being displayed.
         */
        private void updateValue(String weight, String match) throws NumberFormatException {
            if ("matcher_error".equals(match)) {
                return;
            }
            if (StringUtils.isNotEmpty(weight) && StringUtils.isNotEmpty(weight.trim())) {
                //斤 将斤转为公斤
                if (1 == steelyardUnitType) {
                    weightValue = NumberUtil.divide(new BigDecimal(weight.trim()), new BigDecimal(2));
                } else {
                    //默认为公斤
                    weightValue = new BigDecimal(weight.trim());
                }
                showWeightValue();
            }
        }
    }


    /**
     * Stops the timer, drops queued status messages and unregisters the receiver, in that order,
     * so no late callback reaches a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (steelyardGetStatusExecutors != null) {
            steelyardGetStatusExecutors.shutdownNow();
        }
        steelyardStatusHandler.removeCallbacksAndMessages(null);
        if (steelyardBroadcast != null) {
            getActivity().unregisterReceiver(steelyardBroadcast);
        }
    }

    public ProductSettleDetailFragment.OnConfirmListener getOnConfirmListener() {
        return onConfirmListener;
    }

    /**
     * Must be set before the user confirms; otherwise confirm does nothing and the panel stays
     * open.
     */
    public void setOnConfirmListener(ProductSettleDetailFragment.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
}
