/*
 * Base fragment that loads its data lazily. fetchData runs only once the view is ready and the
 * fragment is visible, and not again unless forceUpdate is set. onActivityCreated, onResume and
 * onHiddenChanged each update a flag and then call prepareFetchData, so whichever one completes
 * the conditions starts the load. The class also reads and writes the current customer held in
 * MainActivity.instance.VIP_INFO. It switches child fragments inside a given FrameLayout through
 * the child fragment manager and returns the transaction uncommitted.
 */
package com.calmeria.ouryue.farmersorder.base;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.fragment.HomeFragment;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisibleToUser;  // fragment是否可见
    protected boolean isViewInitiated;   // 界面是否初始化完成
    protected boolean isDataInitiated;  // 是否加载过数据
    /**
     * While true, every prepareFetchData call that finds the fragment visible and ready fetches
     * again. This class never sets it.
     */
    protected boolean forceUpdate;
    /**
     * The child fragment last passed to switchFragment.
     */
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view counts as ready only from this point, so a visible fragment waits for this
        // before its first fetch.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        prepareFetchData();
    }

    /**
     * 隐藏变为显示
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: a fragment that has already loaded and is shown again does not fetch again
        // while forceUpdate is false. With forceUpdate true, it fetches on every show.
        if (hidden) {
            isVisibleToUser = false;
        } else {
            isVisibleToUser = true;
        }
        prepareFetchData();
    }

    public boolean prepareFetchData() {
        // All three conditions must hold: visible, view ready, and either never loaded or forced.
        // isDataInitiated is set only after fetchData returns, so an exception in fetchData leaves
        // it false and the next trigger tries again. The return value says whether a fetch ran.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            fetchData();
            isDataInitiated = true;
            return true;
        }

        return false;
    }


    public abstract void fetchData();

    /**
     * 设置默认客户
     */
    protected void setAnonymousCustomer() {
        // The temporary customer uses the anonymous customer id from the cached user. It goes
        // through setCustomer so the home label is updated as well.
        CustomerBean.ResultListBean customerBean = new CustomerBean.ResultListBean();
        // 设置临时客户信息
        customerBean.setCustomerId(LocalCacheUtils.getInstance().getUser().getAnonymousCustomerId());
        customerBean.setCustomerName("临时客户");
        customerBean.setPrincipalMobile("无");

        setCustomer(customerBean);
    }

    /**
     * 设置会员
     */
    protected void setCustomer(CustomerBean.ResultListBean customerBean) {
        // The customer is stored on the MainActivity instance, so all fragments share one
        // selection. This needs MainActivity.instance to be set.
        MainActivity.instance.VIP_INFO.set(customerBean);
        // Only HomeFragment has the customer label. Other fragments just store the value.
        if (this instanceof HomeFragment) {
            ((HomeFragment) this).tvCustomer.setText(customerBean.getCustomerName());
        }
    }

    /**
     * 获取会员
     */
    protected CustomerBean.ResultListBean getCustomer() {
        // Returns whatever was last set into VIP_INFO, possibly by another fragment.
        return MainActivity.instance.VIP_INFO.get();
    }

    /**
     * Fragment切换
     *
     * @param toFragment 要切换的fragment
     */
    protected FragmentTransaction switchFragment(FrameLayout layout, BaseFragment toFragment) {
        return switchFragment(layout, toFragment, true);
    }

    /**
     * Fragment切换
     *
     * @param layout             要替换的布局
     * @param toFragment         需要切换的Fragment
     * @param isHideCurrFragment 是否隐藏当前Fragment
     */
    protected FragmentTransaction switchFragment(FrameLayout layout, BaseFragment toFragment, boolean isHideCurrFragment) {
        // The lookup uses toFragment.getTag(), while the add below tags with the class name. An
        // existing fragment is reused only when the same instance that was added before is passed
        // again.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment toFragmentTemp = getChildFragmentManager().findFragmentByTag(toFragment.getTag());
        if (toFragmentTemp == null) {
            if (currentFragment != null && isHideCurrFragment) {
                ft.hide(currentFragment);
            }
            ft.add(layout.getId(), toFragment, toFragment.getClass().getName());
        } else {
            if (isHideCurrFragment) {
                ft.hide(currentFragment);
            }
            ft.show(toFragmentTemp);
        }
        currentFragment = toFragment;
        return ft;
    }
}
