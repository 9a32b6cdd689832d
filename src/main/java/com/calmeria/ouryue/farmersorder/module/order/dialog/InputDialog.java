/*
 * Collects a typed quantity for one sorting line and saves it through whichever sorting screen
 * opened it. OperationDialog creates it, hands over its customer or product bean and itself, and
 * shows it. On confirm the text is validated and parsed to a BigDecimal. It then goes to
 * SortingCustomerActivity.saveData as a manual-input SortingParam, or to
 * SortingProductActivity.saveShortageOrInput with the line id. After that this dialog and the
 * parent operation dialog are dismissed and the soft keyboard is closed.
 */
package com.calmeria.ouryue.farmersorder.module.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingCustomerActivity;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivity;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingInputTypeEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;
import com.geekdroid.common.uitls.DeviceUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class InputDialog extends Dialog implements View.OnClickListener {
    private View confirmView;
    /**
     * Kept as an Activity so onClick can test which sorting screen opened the dialog and can close
     * that screen's soft keyboard.
     */
    private Activity context;
    private Button btnConfirm;
    private EditText etValue;
    private TextView tvClose;
    /**
     * Used only when the context is SortingProductActivity; its sortingProdId identifies the line
     * to save.
     */
    private SortingTaskProductBean.ProductsBean customer;
    /**
     * Used only when the context is SortingCustomerActivity; it supplies the planned quantity and
     * ids for the SortingParam.
     */
    private SortingTaskDetailBean.ProductsBean product;
    private OperationDialog operationDialog;

    public InputDialog(Activity context) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_NOTHING keeps the dialog window from being resized or moved when the keyboard
        // opens for the input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void init() {
        // 获取Dialog布局
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        btnConfirm = confirmView.findViewById(R.id.btn_confirm);
        etValue = confirmView.findViewById(R.id.et_value);
        tvClose = confirmView.findViewById(R.id.tv_close);

        btnConfirm.setOnClickListener(this);
        tvClose.setOnClickListener(this);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

    }

    @Override
    public void show() {
        // The view inflated once in init is attached on each show, so the same input field and its
        // text are reused if the dialog is shown again.
        setContentView(confirmView);
        setCanceledOnTouchOutside(true);

        // 设置窗口大小
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The window width is 80% of the screen, so a 1080-pixel-wide screen gives an
            // 864-pixel dialog.
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //确定
        if (id == R.id.btn_confirm) {
            String value = etValue.getText().toString();

            // The emptiness check runs before trimming, so input of only spaces passes here, trims
            // to an empty string and is then rejected by the NumberFormatException branch below.
            if (StringUtils.isEmpty(value)) {
                ToastUtils.show("请输入需要分拣的值");
                return;
            }

            BigDecimal actualQuantity;
            try {
                // Trimming lets " 2.5 " parse, and BigDecimal also accepts exponent form, so "1e2"
                // becomes 100.
                actualQuantity = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入合法的数据");
                return;
            }

            //客户页面 分拣操作 保存数据
            if (context instanceof SortingCustomerActivity && product != null) {
                // Each save branch runs only when the context is that activity and its matching
                // bean is set; if neither matches, nothing is saved but both dialogs still close.
                SortingParam sortingParam = new SortingParam();
                sortingParam.plannedQuantity = product.getPlannedQuantity();
                sortingParam.actualQuantity = actualQuantity;
                sortingParam.sortingProductSkuId = product.getSortingProductSkuId();
                sortingParam.sortingProdId = product.getSortingProdId();
                sortingParam.type = SortingInputTypeEnum.MANUAL_INPUT;
                ((SortingCustomerActivity) context).saveData(sortingParam);
            }

            //商品页面 分拣操作 保存数据
            if (context instanceof SortingProductActivity && customer != null) {
                // On the product page only the line's sortingProdId and the parsed quantity are
                // passed, to saveShortageOrInput.
                SortingParam sortingParam = new SortingParam();
                sortingParam.plannedQuantity = customer.getPlannedQuantity();
                sortingParam.actualQuantity = actualQuantity;
                sortingParam.sortingProductSkuId = customer.getSortingProductSkuId();
                sortingParam.sortingProdId = customer.getSortingProdId();
                sortingParam.type = SortingInputTypeEnum.MANUAL_INPUT;
                ((SortingProductActivity) context).saveShortageOrInput(customer.getSortingProdId(), actualQuantity);
            }
            // Closing the parent dereferences operationDialog, so setOperationDialog must have
            // been called before confirm is pressed.
            dismiss();
            //关闭上层操作弹框
            operationDialog.dismiss();
            //关闭软键盘
            SystemUtil.closeSoftInput(context);
        //关闭
        } else if (id == R.id.tv_close) {
            // Close dismisses only this dialog and leaves the operation dialog open beneath it.
            dismiss();
        }
    }

    public void setCustomer(SortingTaskProductBean.ProductsBean customer) {
        this.customer = customer;
    }

    public void setProduct(SortingTaskDetailBean.ProductsBean product) {
        this.product = product;
    }

    public OperationDialog getOperationDialog() {
        return operationDialog;
    }

    public void setOperationDialog(OperationDialog operationDialog) {
        this.operationDialog = operationDialog;
    }
}
