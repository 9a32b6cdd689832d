/*
 * Offers the per-line sorting actions on both sorting screens: reset, mark as shortage and manual
 * input. The caller builds it with a title, then sets either a product bean on the customer page
 * or a customer bean on the product page; each setter refreshes which buttons show, based on the
 * line's status. A click checks the activity's type with the matching bean and calls that
 * activity's reset or save method, then dismisses. Input instead opens an InputDialog with both
 * beans and this dialog, and stays open until that dialog saves and closes it.
 */
package com.calmeria.ouryue.farmersorder.module.order.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingCustomerActivity;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivity;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingTaskCustomerProductAdapter;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingTaskProductCustomerAdapter;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;
import com.geekdroid.common.uitls.DeviceUtils;

import java.math.BigDecimal;

public class OperationDialog extends Dialog implements View.OnClickListener {
    private View confirmView;
    /**
     * Checked with instanceof in onClick to choose which screen's reset or save to call, and
     * passed on to InputDialog.
     */
    private BaseActivity context;
    private TextView tvClose;
    private TextView tvName;
    private Button btnReset;
    private Button btnShortage;
    private Button btnInput;
    /**
     * Acted on only together with SortingCustomerActivity; when set, it also takes priority in
     * updateView.
     */
    private SortingTaskDetailBean.ProductsBean product;
    /**
     * Acted on only together with SortingProductActivity.
     */
    private SortingTaskProductBean.ProductsBean customer;
    private SortingTaskCustomerProductAdapter productAdapter;
    private SortingTaskProductCustomerAdapter customerAdapter;
    private String title;

    public OperationDialog(BaseActivity context, String title) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        // Stored before init, because initData writes it into tvName during construction.
        this.title = title;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void init() {
        // 获取Dialog布局
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_operation, null);
        tvName = confirmView.findViewById(R.id.tv_name);
        tvClose = confirmView.findViewById(R.id.tv_close);
        btnReset = confirmView.findViewById(R.id.btn_reset);
        btnShortage = confirmView.findViewById(R.id.btn_shortage);
        btnInput = confirmView.findViewById(R.id.btn_input);

        tvClose.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnShortage.setOnClickListener(this);
        btnInput.setOnClickListener(this);

        initData();
    }

    @Override
    public void show() {
        setContentView(confirmView);
        setCanceledOnTouchOutside(true);

        // 设置窗口大小
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        super.show();
    }


    private void initData() {
        tvName.setText(title);
    }

    private void updateView() {
        //根据分拣状态来控制显示哪些按钮
        if (product != null) {
            // product takes priority when both beans are set; with neither set, the buttons keep
            // their layout visibility.
            SortingStatusEnum statusEnum = SortingStatusEnum.convertEnum(product.getStatusId());
            showButton(statusEnum, product.isWeigh(), product.getCompletedQuantity());
        } else if (customer != null) {
            SortingStatusEnum statusEnum = SortingStatusEnum.convertEnum(customer.getStatusId());
            showButton(statusEnum, customer.isWeigh(), customer.getCompletedQuantity());
        }
    }

    /**
     * Unfinished lines offer shortage but not reset, partly finished lines offer reset but not
     * shortage, and any other status leaves visibility untouched.
     */
    private void showButton(SortingStatusEnum sortingStatus, boolean isSplit, BigDecimal completedValue) {
        if (SortingStatusEnum.UNFINISHED == sortingStatus) {
            btnReset.setVisibility(View.GONE);
            btnShortage.setVisibility(View.VISIBLE);
        } else if (SortingStatusEnum.PARTLY_FINISHED == sortingStatus) {
            btnReset.setVisibility(View.VISIBLE);
            btnShortage.setVisibility(View.GONE);
        } else if (SortingStatusEnum.FINISHED == sortingStatus) {
            btnReset.setVisibility(View.VISIBLE);
            btnInput.setVisibility(View.GONE);
            btnShortage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case only dismisses, and only when the matching adapter and bean pair were both
            // set; it saves nothing.
            case R.id.btn_spit:
                //分拣
                if (productAdapter != null && product != null) {
                    dismiss();
                }
                if (customerAdapter != null && customer != null) {
                    dismiss();
                }
                break;
            case R.id.btn_reset:
                //重置
                //客户页面点击重置
                if (context instanceof SortingCustomerActivity && product != null) {
                    ((SortingCustomerActivity) context).reset(product.getSortingProdId());
                    // Reset is delegated to the activity by the line's sortingProdId, and the
                    // dialog closes only when the screen and bean match.
                    dismiss();
                }
                //商品页面点击重置
                if (context instanceof SortingProductActivity && customer != null) {
                    ((SortingProductActivity) context).reset(customer.getSortingProdId());
                    dismiss();
                }
                break;
            case R.id.btn_shortage:
                //缺货
                //客户页面点击缺货
                if (context instanceof SortingCustomerActivity && product != null) {
                    // On the customer page a shortage is saved as an actual quantity of zero with
                    // canZero set to true, while the manual-input path leaves canZero unset.
                    SortingParam sortingParam = new SortingParam();
                    sortingParam.sortingProdId = product.getSortingProdId();
                    sortingParam.actualQuantity = BigDecimal.ZERO;
                    sortingParam.canZero = true;
                    ((SortingCustomerActivity) context).saveData(sortingParam);
                    dismiss();
                }
                //商品页面点击缺货
                if (context instanceof SortingProductActivity && customer != null) {
                    ((SortingProductActivity) context).saveShortageOrInput(
                            customer.getSortingProdId(), BigDecimal.ZERO);
                    // The product page records the shortage as zero through saveShortageOrInput,
                    // the same method InputDialog calls for typed quantities.
                    dismiss();
                }
                break;

            case R.id.btn_input:
                //输入
                InputDialog inputDialog = new InputDialog(context);
                // Both beans are passed so InputDialog can pick the branch for the current screen,
                // and this dialog is passed so it can be dismissed after a successful save.
                inputDialog.setCustomer(customer);
                inputDialog.setProduct(product);
                inputDialog.setOperationDialog(this);
                inputDialog.show();


                break;
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    public SortingTaskDetailBean.ProductsBean getProduct() {
        return product;
    }

    /**
     * Setting a bean refreshes button visibility at once, so it should happen after construction
     * and before show.
     */
    public void setCustomer(SortingTaskProductBean.ProductsBean customer) {
        this.customer = customer;
        updateView();
    }

    public void setProduct(SortingTaskDetailBean.ProductsBean product) {
        this.product = product;
        updateView();
    }

    public SortingTaskCustomerProductAdapter getProductAdapter() {
        return productAdapter;
    }

    public void setProductAdapter(SortingTaskCustomerProductAdapter productAdapter) {
        this.productAdapter = productAdapter;
    }

    public SortingTaskProductCustomerAdapter getCustomerAdapter() {
        return customerAdapter;
    }

    public void setCustomerAdapter(SortingTaskProductCustomerAdapter customerAdapter) {
        this.customerAdapter = customerAdapter;
    }
}
