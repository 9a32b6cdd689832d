/*
 * Form screen for adding a customer. It reads a name, a phone number and an optional customer code
 * from three text fields, requires the first two to be non-blank, hashes a fixed password with MD5
 * and passes everything to the presenter. The presenter reports success through onSaveVip, which
 * shows a toast and removes this fragment from its manager. The back button removes the fragment
 * the same way without saving.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.Md5Utility;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerAddContract;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerAddPresenter;
import com.geekdroid.common.uitls.ToastUtils;

public class CustomerAddFragment extends BaseFragment implements CustomerAddContract.View {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_customer_code)
    EditText etCustomerCode;
    private CustomerAddContract.Presenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_add, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // This fragment is passed for both constructor arguments; the presenter must exist before
        // any save click, since save goes through it.
        presenter = new CustomerAddPresenter(this, this);
    }

    @Override
    public void fetchData() {

    }

    @OnClick({R.id.tv_back, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                getFragmentManager().beginTransaction().remove(this).commit();
                break;
            case R.id.btn_save:
                save();
                break;
        }
    }

    /**
     * 保存用户
     */
    private void save() {
        String name = etName.getText().toString();
        String phoneNum = etPhoneNum.getText().toString();
        String password = "123456";
        // An empty code field becomes null rather than an empty string, so the presenter receives
        // null when no code is entered.
        String customerCode = StringUtils.isEmpty(etCustomerCode.getText().toString()) ? null : etCustomerCode.getText().toString();
        // Checks run in order and stop at the first failure, so with both fields blank only the
        // name message is shown.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("名称不能为空");
            return;
        }

        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show("手机号码不能为空");
            return;
        }

        if (StringUtils.isNotEmpty(password)) {
            saveVip(name, phoneNum, password, customerCode);
        } else {
            ToastUtils.show("密码不能为空");
        }
    }


    private void saveVip(String name, String phoneNum, String password, String customerCode) {
        // The presenter receives the MD5 string of the password, not the text itself.
        String md5Psd = Md5Utility.getStringMD5(password);
        presenter.saveVip(name, phoneNum, md5Psd, customerCode);
    }

    @Override
    public void onSaveVip() {
        ToastUtils.show("添加成功");
        // Closes the form the same way as the back button once the presenter confirms the save.
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
