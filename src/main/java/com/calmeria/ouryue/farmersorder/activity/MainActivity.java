/*
 * Hosts the main screen. A row of tab checkboxes swaps the content fragment, and public switchTo
 * methods let other screens navigate. A static instance gives outside code access to the live
 * activity; onDestroy clears it. State is shared through fields: VIP_INFO holds the current
 * customer, defaulting to an anonymous one, and steelyardStatus is updated by the scale connection
 * callback. Startup order matters: initView sets the device model, opens Bluetooth, connects the
 * scale, builds the tabs and selects Home. Only then is instance set and storage permission
 * requested.
 */
package com.calmeria.ouryue.farmersorder.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.enumeration.DeviceModelEnum;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.bill.fragment.BillFragment;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.fragment.CustomerChooseFragment;
import com.calmeria.ouryue.farmersorder.module.customer.fragment.CustomerDetailFragment;
import com.calmeria.ouryue.farmersorder.module.customer.fragment.CustomerListFragment;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.OrderDetailEvent;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CollectionPaymentFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CustomerDebtDetailFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.HomeFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.OrderDebtDetailFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.TodayIncomeFragment;
import com.calmeria.ouryue.farmersorder.module.mine.fragment.MineFragment;
import com.calmeria.ouryue.farmersorder.module.order.fragment.OrderFragment;
import com.calmeria.ouryue.farmersorder.module.pay.PayFragment;
import com.calmeria.ouryue.farmersorder.module.product.fragment.ProductFragment;
import com.calmeria.ouryue.steelyardlibrary.SteelyardHelper;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.utils.BluetoothUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code sent with the storage permission request.
     */
    private static final int REQUEST_CODE = 0x11;
    /**
     * Set in onCreate only when it is still null, and reset in onDestroy.
     */
    public static MainActivity instance;

    @BindView(R.id.cb_home)
    public CheckBox  cbHome;
    @BindView(R.id.cb_customer)
    public CheckBox cbCustomer;
    @BindView(R.id.cb_product)
    CheckBox cbProduct;
    @BindView(R.id.cb_order)
    CheckBox cbOrder;
    @BindView(R.id.cb_bill)
    CheckBox cbBill;
    @BindView(R.id.cb_mine)
    CheckBox cbMine;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.cb_pay)
    CheckBox cbPay;

    private long exitTime = 0;
    private List<CheckBox> checkBoxes;
    /**
     * This is a ThreadLocal, so the customer set by initCustomer on the UI thread is visible only
     * on that thread. A get from any other thread returns null.
     */
    public ThreadLocal<CustomerBean.ResultListBean> VIP_INFO = new ThreadLocal<>();

    /**
     * Stays DISCONNECT until the scale connect callback reports a status.
     */
    public SteelyardStatusEnum steelyardStatus = SteelyardStatusEnum.DISCONNECT;

    /**
     * Replaced in initView before initSteelyard passes it to connect.
     */
    private DeviceModelEnum deviceModel =  DeviceModelEnum.SUNMI_D1S;

    /**
     * Within this class, only indices 0 and 8 are read, by switchToHomeFragmentByEditOrder and
     * switchToCustomerDebtDetail.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        // If a second MainActivity is created while one is alive, instance keeps pointing at the
        // first.
        if (instance == null) {
            instance = this;
        }
        requestPermissions();

    }

    private void initView() {
        // Must run before initSteelyard, which passes deviceModel to connect.
        deviceModel = SystemUtil.getDeviceInfo();//设置硬件信息
        BluetoothUtils.openBluetooth();//打开蓝牙
        initSteelyard();//连接衡器
        // checkBoxes must be filled before changeIndexColor(cbHome), which loops over it;
        // otherwise the field is still null.
        checkBoxes = new ArrayList<>();
        checkBoxes.add(cbHome);
        checkBoxes.add(cbCustomer);
        checkBoxes.add(cbProduct);
        checkBoxes.add(cbOrder);
        checkBoxes.add(cbBill);
        checkBoxes.add(cbPay);
        checkBoxes.add(cbMine);
        fragments.add(new HomeFragment());//0
        fragments.add(new CustomerListFragment());//1
        fragments.add(new ProductFragment());//2
        fragments.add(new OrderFragment());//3
        fragments.add(new BillFragment());//4
        fragments.add(new MineFragment());//5
        fragments.add(new CollectionPaymentFragment());//6
        fragments.add(new TodayIncomeFragment());//7
        fragments.add(new CustomerDebtDetailFragment());//8
        fragments.add(new PayFragment());//9
        // Selects the Home tab at startup; changeIndexColor also commits a new HomeFragment.
        changeIndexColor(cbHome);
        // A View holds one click listener, so this replaces any listener ButterKnife set on these
        // boxes; both paths end in onClick.
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setOnClickListener(this);
        }
        LoginBean user = LocalCacheUtils.getInstance().getUser();
        if (user != null) {
            tvUserName.setText(user.getRealName());
        }
        initCustomer();
        getPx();
    }

    private void requestPermissions() {
        //请求相关权限 READ_EXTERNAL_STORAGE  WRITE_EXTERNAL_STORAGE
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            return;
        } else {
            //不具有获取权限，需要进行权限申请
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    /**
     * With no cached user, an empty customer object is still stored, so VIP_INFO is non-null on
     * this thread after the call. The method is public so other code can reset the customer back
     * to the anonymous default.
     */
    public void initCustomer() {
        CustomerBean.ResultListBean customer = new CustomerBean.ResultListBean();
        LoginBean user = LocalCacheUtils.getInstance().getUser();
        if (null != user) {
            customer.setCustomerId(user.getAnonymousCustomerId());
            customer.setPrincipalMobile("无");
            customer.setCustomerName("临时客户");
        }
        VIP_INFO.set(customer);
    }

    private void initSteelyard() {
        // The callback updates whichever activity instance points to when it fires, not
        // necessarily this one, and this one when instance is null.
        SteelyardHelper.getInstance(this).connect(deviceModel, (steelyardStatus, message) -> {
            MainActivity target = instance != null ? instance : this;
            target.steelyardStatus = steelyardStatus;
        });
    }

    @OnClick({R.id.ll_collection_payment_code, R.id.ll_today_income, R.id.cb_pay, R.id.cb_home, R.id.cb_customer, R.id.cb_product, R.id.cb_order, R.id.cb_bill, R.id.cb_mine})
    @Override
    public void onClick(View v) {
        // Only these two ids get special handling; tab checkboxes fall through to the CheckBox
        // check below.
        switch (v.getId()) {
            case R.id.ll_collection_payment_code: // 收款码
                switchToCollectionPayment();
                break;
            case R.id.ll_today_income: { // 当天收入
                // A new fragment is built on every click, but it is added, tagged with its class
                // name, only when no fragment carries that tag. Otherwise the existing one is
                // shown and the new one is discarded.
                TodayIncomeFragment fragment = new TodayIncomeFragment();
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                Fragment find = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
                if (find == null) {
                    beginTransaction.add(R.id.all_fragment_layout, fragment, fragment.getClass().getName()).commit();
                } else {
                    beginTransaction.show(find).commit();
                }
                break;
            }
        }
        // A tab click both highlights that tab and swaps the content, because changeIndexColor
        // calls switchFragment.
        if (v instanceof CheckBox)
            changeIndexColor((CheckBox) v);
    }

    private void getPx() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Logs the screen width, height, density and dpi.
        Log.i("Resolution", metrics.widthPixels + "____" + metrics.heightPixels + "____" + metrics.density + "___" + metrics.densityDpi + "--");
    }

    /**
     * All boxes are cleared and given the normal colour, then the given box is checked and
     * coloured. Exactly one tab ends up checked, even if the click had just unchecked it.
     */
    private void changeIndexColor(CheckBox cb) {
        ColorStateList normal = getResources().getColorStateList(R.color.titleFontColor);
        ColorStateList primary = getResources().getColorStateList(R.color.primary_color);
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
            checkBox.setTextColor(normal);
        }
        cb.setChecked(true);
        cb.setTextColor(primary);
        switchFragment(cb);
    }

    /**
     * Each tab click builds a fresh fragment instance and commits the transaction returned by
     * switchFragment. An id not listed does nothing.
     */
    private void switchFragment(View v) {
        if (R.id.cb_home == v.getId()) {
            switchFragment(new HomeFragment()).commit();
        } else if (R.id.cb_customer == v.getId()) {
            switchFragment(new CustomerListFragment()).commit();
        } else if (R.id.cb_product == v.getId()) {
            switchFragment(new ProductFragment()).commit();
        } else if (R.id.cb_order == v.getId()) {
            switchFragment(new OrderFragment()).commit();
        } else if (R.id.cb_bill == v.getId()) {
            switchFragment(new BillFragment()).commit();
        } else if (R.id.cb_mine == v.getId()) {
            switchFragment(new MineFragment()).commit();
        } else if (R.id.cb_pay == v.getId()) {
            switchFragment(new PayFragment()).commit();
        }
    }

    /**
     * 切换到首页编辑订单
     */
    public void switchToHomeFragmentByEditOrder(String sellOrderId) {
        // Reuses the HomeFragment kept at index 0. That is a different object from the fresh
        // instances shown by tab clicks.
        HomeFragment home = (HomeFragment) fragments.get(0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sellOrderId", sellOrderId);
        home.setArguments(bundle);
        switchFragment(home).commit();
    }

    /**
     * 选择客户后回到主页
     */
    public void switchToHomeFragmentChooseCustomer() {
        // Goes through changeIndexColor, so the Home tab is highlighted and a new HomeFragment is
        // committed.
        CheckBox home = findViewById(R.id.cb_home);
        changeIndexColor(home);
    }

    /**
     * 切换到收款码
     */
    public void switchToCollectionPayment() {
        switchFragment(new CollectionPaymentFragment(),true).commit();
    }

    /**
     * 切换到客户欠款详情
     */
    public void switchToCustomerDebtDetail(String customerId) {
        // Reuses the instance at index 8, replacing its arguments on every call.
        CustomerDebtDetailFragment fragment = (CustomerDebtDetailFragment) fragments.get(8);
        Bundle bundle = new Bundle();
        bundle.putSerializable("customerId", customerId);
        fragment.setArguments(bundle);
        switchFragment(fragment,false).commit();
    }

    /**
     * 切换到订单欠款详情
     */
    public void switchToOrderDebtDetail(String sellOrderId) {
        OrderDebtDetailFragment fragment =  new OrderDebtDetailFragment();
        // When a fragment tagged with this class name already exists, the order id reaches it
        // through an EventBus post instead of arguments. The new instance then goes to
        // switchFragment without arguments.
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName());
        if (f!=null){
            OrderDetailEvent orderDetailEvent=new OrderDetailEvent();
            orderDetailEvent.sellOrderId=sellOrderId;
            EventBus.getDefault().post(orderDetailEvent);
        }else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("sellOrderId", sellOrderId);
            fragment.setArguments(bundle);
        }
        switchFragment(fragment).commit();
    }

    /**
     * 切换到客户选择界面的Fragment
     */
    public void switchToCustomerChooseFragment() {
        CustomerChooseFragment customerChooseFragment = new CustomerChooseFragment();
        switchFragment(customerChooseFragment,false).commit();
    }

    public void switchToCustomerDetailFragment(int saleType, CustomerBean.ResultListBean customer) {
        CustomerDetailFragment customerDetailFragment = new CustomerDetailFragment();
        Bundle bundle = new Bundle();
        // The customer travels as a Serializable under "customer", and the sale type under "type".
        bundle.putSerializable("customer",customer);
        bundle.putInt("type",saleType);
        customerDetailFragment.setArguments(bundle);
        switchFragment(customerDetailFragment,true).commit();
    }

    @Override
    protected void onDestroy() {
        ToastUtils.show("正在回收资源...");
        // Disconnects the scale before instance is cleared. Once instance is null, a late scale
        // callback writes its status into this activity.
        SteelyardHelper.getInstance(this).disConnect(null);
        instance = null;
        super.onDestroy();
    }

    /**
     * 按两次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first Back press always shows the toast. Example: a
            // press at 10000 ms records 10000. A second press at 11500 is 1500 ms later, within
            // 2000, so the activity finishes. A second press at 12500 is 2500 ms later, so it
            // toasts again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.show("再按一次后退键退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back key-down events are consumed here; every other key returns false.
            return true;
        }
        return false;
    }

}
