/*
 * Persists login, tenant and weighing settings in shared preferences, storing user and tenant
 * objects as Gson JSON strings under fixed keys and reading them back. A lazily created single
 * instance holds a preference helper that init must set before getToken, setToken,
 * setLastTotalCount, saveUser or isLogin are used. The other methods fetch a helper through the
 * application instance on each call. Weighing precision is looked up in a product unit list that a
 * separate preference service keeps as JSON.
 */
package com.calmeria.ouryue.farmersorder.component.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceService;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceUtil;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.TenantSimpleBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WeightBean;
import com.geekdroid.common.uitls.AppInstanceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Description: 缓存用户信息的工具类（分装了所有存取的方法）
 */
public class LocalCacheUtils {

    /**
     * Private so that callers go through getInstance and share one object and its preference
     * helper.
     */
    private LocalCacheUtils() {
    }
    /**
     * Creates the instance on the first call only. A fresh instance has no helper until init runs,
     * so callers must call init once before the token methods.
     */
    public static LocalCacheUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocalCacheUtils();
        }
        return INSTANCE;
    }

    /**
     * Takes the application context from whatever context is given, so any Activity may be passed
     * in.
     */
    public void init(Context context){
        this.preferenceUtil = SharePreferenceUtil.getInstance(context.getApplicationContext());
    }


    private static LocalCacheUtils INSTANCE;

    private SharePreferenceUtil preferenceUtil;
    private final String USER_KEY = "user_key";
    private final String TENANT_KEY="TENANT_KEY";
    private final String WAREHOUSE_KEY="WAREHOUSE_KEY";
    private final String USER_ID = "user_id";
    private final String USER_NAME = "user_name";
    private final String IS_JUMP = "is_jump";
    private final String IS_NEW_SHOP = "is_NewS_hop";
    private String TOKEN = "token";
    private String LATITUDE = "latitude";
    private String LONGITUDE = "longitude";

    private String LAST_TOTAL_COUNT = "LAST_TOTAL_COUNT";
    private String RERESH_PRIVATE_LIST = "RERESH_PRIVATE_LIST";
    private String FIRST = "k_first";

    /**
     * An empty or missing stored token is replaced by a fixed placeholder string, so this never
     * returns empty. Use isLogin, not this, to test whether a real token was saved.
     */
    public  String getToken() {
        String result = preferenceUtil.getString(TOKEN);
        if(StringUtils.isEmpty(result)){
            result =   "1111";
        }
        return result;
    }
    public  void setToken(String obj) {
        preferenceUtil.setString(TOKEN, obj);
    }
    public void setLastTotalCount(String count) {
        preferenceUtil.setString(LAST_TOTAL_COUNT, count);
    }


    /**
     * 保存用户信息
     */
    public final void saveUser(LoginBean user) {
        // A null user acts as a logout: the token and last total count are set to empty strings,
        // but the user JSON under USER_KEY is left as it was.
        if (user == null) {
            setToken("");
            setLastTotalCount("");
            return;
        }
        // The token is written before serialising, so it is saved even if the JSON step fails.
        setToken(user.getToken());
        try {
            String tag = new Gson().toJson(user);
            SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE).setString(USER_KEY, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final LoginBean getUser() {
        try {
            String tag = SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE).getString(USER_KEY);
            // Returns null when nothing is stored, because Gson yields null for a null string, and
            // also when parsing throws.
            LoginBean user = new Gson().fromJson(tag, LoginBean.class);
            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public boolean isRefresh() {
        return SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE).getBoolean(RERESH_PRIVATE_LIST);
    }

    public void setRefresh(boolean obj) {
        SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE).setBoolean(RERESH_PRIVATE_LIST, obj);
    }

    /**
     * 设置是第一次登陆
     */
    public void setFirst(Context context, Boolean isFirst) {
        // Writes through the helper for the given context rather than the application instance
        // that the other methods use.
        SharePreferenceUtil.getInstance(context).setBoolean(FIRST, isFirst);
    }


    /**
     * 判断用户是否登录
     */
    public final boolean isLogin() {
        // Reads the raw stored token rather than getToken, so the placeholder fallback does not
        // count as logged in.
        return !TextUtils.isEmpty(preferenceUtil.getString(TOKEN)) ;
    }

    /**
     * 称重商品维价精度
     */
    public BigDecimal getWeightMatrixingMultiple(String productUnitId) {
        // Example: with stored units A→3 and B→1, "B" returns 1. An empty id, a null or empty
        // list, or an unmatched id such as "C" all fall through to the default of 2.
        if (StringUtils.isNotEmpty(productUnitId)) {
            List<WeightBean> weightBeans = getWeightList();
            if (weightBeans != null && weightBeans.size() > 0) {
                for (WeightBean weightBean : weightBeans) {
                    // The first entry whose unit id matches wins, and any later duplicates are
                    // ignored.
                    if (weightBean.getProductUnitId().equals(productUnitId)) {
                        return weightBean.getMatrixingMultiple();
                    }
                }
            }
        }
        return new BigDecimal(2);
    }

    /**
     * 称重商品下单单位
     */
    public List<WeightBean> getWeightList() {
        String spWeightList = SharePreferenceService.getInstance().getSpWeightList();
        // Gson needs the TypeToken to keep the List element type. A null stored string gives a
        // null list, which the caller above checks for.
        return new Gson().fromJson(spWeightList, new TypeToken<List<WeightBean>>() {
        }.getType());
    }

    public void saveTenant(TenantSimpleBean tenantSimpleBean) {
        try {
            String tag = new Gson().toJson(tenantSimpleBean);
            SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE).setString(TENANT_KEY, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public TenantSimpleBean getTenant() {
        try {
            // Mirrors getUser: returns null when the data is missing or fails to parse.
            String tag = SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE).getString(TENANT_KEY);
            TenantSimpleBean user = new Gson().fromJson(tag, TenantSimpleBean.class);
            return user;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
