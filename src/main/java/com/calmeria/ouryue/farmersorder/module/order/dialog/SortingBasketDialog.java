/*
 * Dialog for adding or editing a sorting basket. A null bean gives add mode: a new bean is created
 * and the delete button is hidden. Otherwise the name, weight and unit are filled in from the
 * bean. Confirm writes the inputs into that same bean and passes it to the confirm listener.
 * Delete passes only the basket id. The dialog does not dismiss itself after confirm or delete;
 * the caller decides when to close it.
 */
package com.calmeria.ouryue.farmersorder.module.order.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.geekdroid.common.uitls.DeviceUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SortingBasketDialog extends Dialog {
    private Activity context;
    private View confirmView;
    private Button btnCancel;
    private Button btnConfirm;
    private Button btnDelete;
    private EditText etWeight;
    private EditText etName;
    private TextView tvPageName;
    private OnDeleteClickListener onDeleteClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * The bean is edited in place. Changing the spinner updates it at once, and confirm sets the
     * name before the weight is checked, so a cancelled or rejected edit can still leave changes
     * on the bean.
     */
    private WarehouseSortingBasketBean warehouseSortingBasket;
    private Spinner spWeightType;
    /**
     * The position in this list is stored as the weight type id: 0 is 斤 and 1 is 公斤.
     */
    private List<String> weightTypeList;
    private ArrayAdapter weightTypeAdapter;

    public SortingBasketDialog(Activity context, WarehouseSortingBasketBean warehouseSortingBasket, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.warehouseSortingBasket = warehouseSortingBasket;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Stops the window from resizing or panning when the soft keyboard opens over the inputs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void init() {
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_sorting_basket, null);
        tvPageName = confirmView.findViewById(R.id.tv_page_name);
        etWeight = confirmView.findViewById(R.id.et_weight);
        etName = confirmView.findViewById(R.id.et_name);
        btnCancel = confirmView.findViewById(R.id.btn_cancel);
        btnDelete = confirmView.findViewById(R.id.btn_delete);
        btnConfirm = confirmView.findViewById(R.id.btn_confirm);
        spWeightType = confirmView.findViewById(R.id.sp_weight_type);
        // The order matters. initData may replace a null bean, and the spinner setup reads and
        // writes that bean. The spinner setup runs last, so its setSelection applies the stored
        // unit after the adapter is attached.
        initData();
        initListener();
        initWeightTypeSpinner();
    }

    private void initWeightTypeSpinner() {
        weightTypeList = new ArrayList<>();
        weightTypeList.add("斤");
        weightTypeList.add("公斤");
        weightTypeAdapter = new ArrayAdapter(context, R.layout.item_sp_common_color, weightTypeList);
        weightTypeAdapter.setDropDownViewResource(R.layout.item_drop);
        spWeightType.setAdapter(weightTypeAdapter);
        spWeightType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Writes the raw position as the id; reordering weightTypeList would change what
                // the stored ids mean.
                warehouseSortingBasket.setWeightTypeId(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spWeightType.setSelection(warehouseSortingBasket.getWeightTypeId());
    }

    private void initListener() {
        // Cancel only dismisses, and any changes already written to the bean stay on it.
        btnCancel.setOnClickListener(v -> this.dismiss());
        btnDelete.setOnClickListener(v -> delete());
        btnConfirm.setOnClickListener(v -> confirm());
    }

    private void delete() {
        // Does nothing while no listener is set or the id is blank, as it is for a new basket.
        if (onDeleteClickListener != null && StringUtils.isNotBlank(warehouseSortingBasket.getSortingBasketId())) {
            onDeleteClickListener.onClick(warehouseSortingBasket.getSortingBasketId());
        }
    }

    private void confirm() {
        warehouseSortingBasket.setName(etName.getText().toString());
        BigDecimal weight;
        try {
            // The BigDecimal constructor throws on empty or non-numeric text. For example "2.5"
            // parses to 2.5, while "" or "abc" shows the invalid number toast and returns before
            // the weight is set.
            weight = new BigDecimal(etWeight.getText().toString());
        } catch (Exception e) {
            ToastUtils.show("请输入正确的数值");
            return;
        }
        warehouseSortingBasket.setWeight(weight);
        // The name is checked after the weight, so with both inputs bad only the weight message
        // shows.
        if (StringUtils.isBlank(warehouseSortingBasket.getName())) {
            ToastUtils.show("名称不能为空");
            return;
        }
        if (warehouseSortingBasket.getWeight() == null) {
            ToastUtils.show("重量不能为空");
            return;
        }
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onClick(warehouseSortingBasket);
        }
    }

    @Override
    public void show() {
        // The content view is attached here rather than in onCreate, so the window attributes
        // below apply to a window that already has its layout.
        this.setContentView(confirmView);
        this.setCanceledOnTouchOutside(true);
        if (this.getWindow() != null) {
            WindowManager.LayoutParams p = this.getWindow().getAttributes();  //获取对话框当前的参数值
            // For example, a 1080 px wide screen gives a dialog width of 864 px.
            p.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);    //宽度设置为屏幕的80%
            this.getWindow().setAttributes(p);     //设置生效
            this.getWindow().setGravity(Gravity.CENTER);
            this.getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        super.show();
    }

    private void initData() {
        if (warehouseSortingBasket == null) {
            tvPageName.setText("新增分拣筐");
            btnDelete.setVisibility(View.GONE);
            warehouseSortingBasket = new WarehouseSortingBasketBean();
        } else {
            etName.setText(warehouseSortingBasket.getName());
            // In edit mode the bean's weight must be non-null, because toString is called on it
            // directly.
            etWeight.setText(warehouseSortingBasket.getWeight().toString());
            tvPageName.setText("编辑分拣筐");
            spWeightType.setSelection(warehouseSortingBasket.getWeightTypeId());
        }
    }

    public OnDeleteClickListener getOnDeleteClickListener() {
        return onDeleteClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public OnConfirmClickListener getOnConfirmClickListener() {
        return onConfirmClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnDeleteClickListener {
        /**
         * 删除事件
         *
         * @param warehouseSortingBasketId 分拣筐id
         */
        void onClick(String warehouseSortingBasketId);
    }

    public interface OnConfirmClickListener {
        /**
         * 确认事件
         *
         * @param warehouseSortingBasket 分拣筐
         */
        void onClick(WarehouseSortingBasketBean warehouseSortingBasket);
    }
}
