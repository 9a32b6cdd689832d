package com.calmeria.ouryue.farmersorder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import rx.plugins.RxJavaHooks;

import server.FakeServer;

/**
 * What the job tests share: the backend stand-in (fresh seed state for every test) behind
 * BaseApplication.DEV_HOST, screens started as the app starts them and closed after the test,
 * log-in through the login screen, and waiting for answers that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seeded in stubs/server/seed.json. */
    protected static final String TENANT = "demo", OWNER = "admin", OWNER_PWD = "123456";

    protected BaseApplication app;
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /** Background work (requests) scheduled through RxJava and not finished yet. */
    private static final AtomicInteger PENDING = new AtomicInteger();

    @Before
    public void startServer() {
        BaseApplication.DEV_HOST = FakeServer.start();
        FakeServer.reset();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        RxJavaHooks.setOnScheduleAction(action -> {
            PENDING.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    PENDING.decrementAndGet();
                }
            };
        });
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        idle();
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Fills the login form, taps log-in and waits for the screen the app starts next. */
    protected Intent logIn(LoginActivity login, String tenant, String account, String password) {
        setText(login, R.id.et_tenantCode, tenant);
        setText(login, R.id.et_userName, account);
        setText(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as the seeded owner and opens the main screen that the login screen starts. */
    protected MainActivity openMain() {
        Intent next = logIn(start(LoginActivity.class, null), TENANT, OWNER, OWNER_PWD);
        MainActivity main = start(MainActivity.class, next);
        settle();
        return main;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds: requests run on background threads. */
    protected static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** Runs the main looper until no request is in flight, so every answer a screen asked for is shown. */
    protected static void settle() {
        await(() -> PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void click(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** Taps the view with this id under root and lets the main looper run (ButterKnife drops a tap that comes before). */
    protected static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next screen that activity started as cls, skipping others (such as permission requests); null if none. */
    protected static Intent started(Activity activity, Class<? extends Activity> cls) {
        return next(shadowOf(activity)::getNextStartedActivity, cls);
    }

    /** The next intent started for that class, skipping others (the app also starts permission requests and services). */
    protected static Intent next(Supplier<Intent> started, Class<?> cls) {
        for (Intent next; (next = started.get()) != null; ) {
            if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
