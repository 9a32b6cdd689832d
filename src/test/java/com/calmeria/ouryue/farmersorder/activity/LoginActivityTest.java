/*
 * Checks app start-up, log-in and remember-password. Each test starts LoginActivity through the
 * AppTestBase helpers and fills in its fields. It then taps the button and checks three things:
 * the activity started next, whether the login screen is finishing, and what LocalCacheUtils holds
 * afterwards.
 */
package com.calmeria.ouryue.farmersorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.calmeria.ouryue.commonlibrary.exception.CrashHandler;
import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.geekdroid.common.uitls.AppInstanceUtils;

import org.junit.Test;

/** Jobs A1 (start-up), A2 (log in) and A3 (remember password). */
public class LoginActivityTest extends AppTestBase {

    @Test
    public void a1_applicationStartsWithCrashHandlerCachesAndPrinterService() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertSame(app, AppInstanceUtils.INSTANCE);
        // Before any log-in, getToken returns this placeholder. RetrofitSingletonTest expects the
        // same value on the requests sent before the session token exists.
        assertEquals("1111", LocalCacheUtils.getInstance().getToken()); // no token cached yet
        // The count is at least two because the app binds one connection per printer service at
        // start-up.
        assertTrue(shadowOf(app).getBoundServiceConnections().size() >= 2); // Sunmi printer and X-printer
    }

    @Test
    public void a2_logInReachesMainScreenWithTheUserCached() {
        LoginActivity login = start(LoginActivity.class, null);
        // logIn returns the intent the login screen started. Its component is read on the next
        // line, so a log-in that starts nothing would fail there with a null pointer rather than
        // an assertion.
        Intent next = logIn(login, TENANT, OWNER, OWNER_PWD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        LoginBean user = LocalCacheUtils.getInstance().getUser();
        assertEquals("管理员", user.getRealName());
        // The anonymous customer id is the tenant id with the literal "anonymous" appended. For
        // example, a tenant id of T1 gives T1anonymous.
        assertEquals(user.getTenantId() + "anonymous", user.getAnonymousCustomerId());
        assertEquals(user.getToken(), LocalCacheUtils.getInstance().getToken());
        // The password is cached with the user only when the remember-password box is checked.
        // Here it was left unchecked.
        assertNull(user.getPwd()); // remember-password is off
    }

    @Test
    public void a2_blankFieldOrWrongPasswordKeepsTheLoginScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        // The tenant code is left blank while the other two fields are filled. Validation stops
        // the log-in before any request is sent, so the toast is already shown when it is read and
        // no await is needed.
        setText(login, R.id.et_userName, OWNER);
        setText(login, R.id.et_password, OWNER_PWD);
        click(login, R.id.btn_login);
        assertEquals("公司代号不能为空", toast());

        setText(login, R.id.et_tenantCode, TENANT);
        // The tenant code is now filled, so this attempt passes validation and reaches the server.
        setText(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // The wrong-password message comes back from the server asynchronously, so the test polls
        // for the toast instead of reading it once.
        await(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused log-in must leave no user in the cache. Otherwise a later screen could start
        // as if logged in.
        assertNull(LocalCacheUtils.getInstance().getUser());
    }

    @Test
    public void a3_rememberPasswordRefillsTheForm() {
        LoginActivity login = start(LoginActivity.class, null);
        // The tap goes to the surrounding row, not the checkbox itself. The next line proves that
        // the row toggles the box.
        click(login, R.id.ll_rem_pwd);
        assertTrue(((CheckBox) login.findViewById(R.id.cb_rem_pwd)).isChecked());
        logIn(login, TENANT, OWNER, OWNER_PWD);

        // A fresh LoginActivity reads the saved tenant, user and password while it is created.
        // This is why the fields are checked straight after start.
        LoginActivity again = start(LoginActivity.class, null);
        assertTrue(((CheckBox) again.findViewById(R.id.cb_rem_pwd)).isChecked());
        assertEquals(TENANT, text(again.getWindow().getDecorView(), R.id.et_tenantCode));
        assertEquals(OWNER, text(again.getWindow().getDecorView(), R.id.et_userName));
        assertEquals(OWNER_PWD, text(again.getWindow().getDecorView(), R.id.et_password));
    }
}
