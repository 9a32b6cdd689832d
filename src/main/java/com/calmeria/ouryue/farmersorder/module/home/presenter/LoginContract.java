/*
 * Declares the login screen's view and presenter, plus the parameter object that carries tenant,
 * user and password into LoginPresenter.login.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.component.enumeration.BusinessTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;

public interface LoginContract {

    interface View extends IBaseView {

        void onLoginSuccess(LoginBean user);
    }

    interface Presenter extends IBasePresenter {
        void login(LoginParam loginParam);
    }

    class LoginParam {
        //租户编号
        public String tenantCode;
        //用户名
        public String username;
        //密码（明文）
        public String password;

        /**
         * Hashed form of the password, the only form LoginPresenter sends to the server; the
         * plaintext field is kept locally only when remember-password is on.
         */
        public String md5Password;

        public BusinessTypeEnum businessType;
    }
}
