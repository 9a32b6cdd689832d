/*
 * Runs the login screen. A login click checks the tenant code, user name and password, then hands
 * them to LoginPresenter together with an MD5-derived password. On success, onLoginSuccess adds
 * derived ids to the user, caches it and opens MainActivity. The remember-password flag lives in
 * SharePreferenceService. It drives the checkbox and decides whether the cached password is
 * prefilled. onCreate binds the views before initData, because initData writes into them.
 */
package com.calmeria.ouryue.farmersorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.MD5Util;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceService;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.LoginContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.LoginPresenter;
import com.geekdroid.common.uitls.ToastUtils;

import org.apache.commons.lang3.StringUtils;

public class LoginActivity extends BaseActivity implements LoginContract.View {


    @BindView(R.id.et_tenantCode)
    EditText etTenantCode;
    @BindView(R.id.et_userName)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_rem_pwd)
    CheckBox cbRemPwd;
    LoginPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before initData, since setLoginInfo and showRemPwd write to the bound
        // views; unbound they would be null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The presenter must exist before any click reaches onClick, which calls presenter.login.
        presenter = new LoginPresenter(this, this);
        setLoginInfo();
        showRemPwd();
    }

    private void initView() {

    }

    @OnClick({R.id.btn_login, R.id.ll_rem_pwd})
    public void onClick(View view) {
        // Fields are checked in order: tenant, then user, then password. The first blank one shows
        // a toast and stops. Because the text is trimmed first, input of only spaces counts as
        // blank.
        if (R.id.btn_login == view.getId()) {
            String tenantCode = etTenantCode.getText().toString().trim();
            String userName = etUserName.getText().toString().trim();
            String password = etPassword.getText().toString().trim();
            if (StringUtils.isBlank(tenantCode)) {
                ToastUtils.show("公司代号不能为空");
                return;
            }
            if (StringUtils.isBlank(userName)) {
                ToastUtils.show("用户名不能为空");
                return;
            }
            if (StringUtils.isBlank(password)) {
                ToastUtils.show("密码不能为空");
                return;
            }
            // The parameter carries both the typed password and its MD5-derived form.
            String passoword = MD5Util.getPassoword(password);
            LoginContract.LoginParam loginParam = new LoginContract.LoginParam();
            loginParam.tenantCode = tenantCode;
            loginParam.password = password;
            loginParam.md5Password = passoword;
            loginParam.username = userName;
            presenter.login(loginParam);
        } else if (R.id.ll_rem_pwd == view.getId()) {
            remPwd();
        }
    }

    /**
     * Flips the stored flag and then redraws the checkbox from storage, so the box always shows
     * the persisted value, whatever the click did to it.
     */
    private void remPwd() {
        Boolean rememberPwd = SharePreferenceService.getInstance().getRememberPwd();
        SharePreferenceService.getInstance().setRememberPwd(!rememberPwd);
        showRemPwd();
    }

    private void showRemPwd() {
        Boolean rememberPwd = SharePreferenceService.getInstance().getRememberPwd();
        cbRemPwd.setChecked(rememberPwd);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // With tenant id "T1", the anonymous customer id becomes "T1anonymous" and the deposit SKU
        // becomes "T1DPAYSKU". These are set before saveUser so the cached user carries them;
        // MainActivity.initCustomer later reads the anonymous id back from the cache.
        loginBean.setAnonymousCustomerId(loginBean.getTenantId() + "anonymous");
        //定金skuId
        loginBean.setAmountSkuId(loginBean.getTenantId()+"DPAYSKU");
        LocalCacheUtils.getInstance().saveUser(loginBean);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so Back from MainActivity does not return here.
        finish();
    }

    private void setLoginInfo() {
        // 取出用户信息
        LoginBean user = LocalCacheUtils.getInstance().getUser();
        if (null != user) {
            LocalCacheUtils.getInstance().saveUser(user);
            // 赋值到输入栏
            etTenantCode.setText(user.getTenantCode());
            etUserName.setText(user.getEmployeeAccount());
            // The cached password is filled in only while remember-password is on; otherwise the
            // field is cleared.
            if (SharePreferenceService.getInstance().getRememberPwd())
                etPassword.setText(user.getPwd());
            else
                etPassword.setText("");
        }
    }


}
