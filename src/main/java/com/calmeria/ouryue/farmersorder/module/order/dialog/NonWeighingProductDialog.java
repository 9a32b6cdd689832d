/*
 * Provides a passive quantity-entry dialog for products that are not weighed. It holds no sorting
 * logic of its own. The caller fills in title, product name, prefilled value and unit, attaches
 * confirm, cancel and key listeners, and reads the raw text back with getValue. show attaches the
 * layout, sizes the window and displays it only while the owning activity is not finishing.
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

import com.calmeria.ouryue.farmersorder.R;
import com.geekdroid.common.uitls.DeviceUtils;

/**
 * <p>Description   : 非称重商品数量输入框.</p>
 */
public class NonWeighingProductDialog extends Dialog {
    private View confirmView;
    private Activity context;
    private Button btnConfirm;
    private EditText etValue;
    private TextView tvUnit;
    private TextView tvCancel;
    private TextView tvTitle;
    private TextView tvProductName;

    /**
     * init inflates the layout and keeps the activity, which show later checks with isFinishing.
     */
    public NonWeighingProductDialog(Activity context) {
        super(context, R.style.dialogWindowAnim_Transparent);
        init(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE lets the window shrink to fit above the keyboard, and STATE_HIDDEN keeps
        // the keyboard closed when the dialog first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void init(Activity context) {
        this.context = context;
        // 获取Dialog布局
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_non_weighting_product, null);
        tvProductName = confirmView.findViewById(R.id.tv_name);
        tvTitle = confirmView.findViewById(R.id.tv_title);
        etValue = confirmView.findViewById(R.id.et_value);
        tvUnit = confirmView.findViewById(R.id.tv_unit);
        btnConfirm = confirmView.findViewById(R.id.btn_confirm);
        tvCancel = confirmView.findViewById(R.id.tv_cancel);

    }

    @Override
    public void show() {
        // If the activity is finishing, the whole sizing block and super.show are skipped, so no
        // window is shown for a closing activity; otherwise the width is 80% of the screen.
        setContentView(confirmView);
        setCanceledOnTouchOutside(true);

        // 设置窗口大小
        if (getWindow() != null&&!context.isFinishing()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
            super.show();
        }

    }

    /**
     * Listeners are attached directly to the inflated views, so they can be set before or after
     * show.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
    public void setProductName(String name) {
        tvProductName.setText(name);
    }

    public void setValue(String value) {
        etValue.setText(value);
        // Selecting all on focus lets the first keystroke replace the prefilled value rather than
        // append to it.
        etValue.setSelectAllOnFocus(true);
    }

    /**
     * Returns the text untrimmed and unparsed, so the caller validates it.
     */
    public String getValue() {
        return etValue.getText().toString();
    }

    public void setUnit(String unit) {
        tvUnit.setText(unit);
    }

    public void setKeyOnClickListener(View.OnKeyListener listener) {
        etValue.setOnKeyListener(listener);
    }


    public TextView getTvCancel() {
        return tvCancel;
    }

    /**
     * These setters replace only the stored reference; the inflated layout and any listener
     * already attached to the old view stay as they were.
     */
    public void setTvCancel(TextView tvCancel) {
        this.tvCancel = tvCancel;
    }

    public Button getBtnConfirm() {
        return btnConfirm;
    }

    public void setBtnConfirm(Button btnConfirm) {
        this.btnConfirm = btnConfirm;
    }

    public EditText getEtValue() {
        return etValue;
    }

    public void setEtValue(EditText etValue) {
        this.etValue = etValue;
    }
}
