/*
 * Sends a login request through ModelRemote. On a non-null result it stores the user in
 * LocalCacheUtils and then calls the view's onLoginSuccess. Errors go only to SubscriberToast's
 * own handling, so the view gets no callback on failure.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceService;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;

public class LoginPresenter implements LoginContract.Presenter {

    private ModelRemote modelRemote;
    private LoginContract.View view;
    private BaseActivity context;

    public LoginPresenter(BaseActivity context , LoginContract.View view) {
        this.modelRemote = new ModelRemote(context);
        this.view = view;
        this.context = context;
    }

    @Override
    public void login(final LoginContract.LoginParam loginParam) {
        // Only md5Password goes to the server; the plaintext password is not part of this request.
        modelRemote.login(loginParam.tenantCode, loginParam.username, loginParam.md5Password, loginParam.businessType)
                .subscribe(new SubscriberToast<LoginBean>(context) {

                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (loginBean != null) {
                            // The plaintext password is copied into the bean only when
                            // remember-password is enabled, so the cached user holds it only in
                            // that case.
                            if (SharePreferenceService.getInstance().getRememberPwd()) {
                                loginBean.setPwd(loginParam.password);
                            }
                            // Caching comes before the view callback, so the view can read the
                            // cached user as soon as onLoginSuccess runs.
                            LocalCacheUtils.getInstance().saveUser(loginBean);
                            view.onLoginSuccess(loginBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void start() {

    }
}
