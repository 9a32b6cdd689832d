/*
 * Native side of actions requested by an embedded H5 page. String values are stored and read
 * through SharePreferenceUtil for the given context. Order edits and prints are posted as EventBus
 * events carrying the sell order id. Sorting parses a JSON parameter object and opens either the
 * product or the customer sorting screen.
 */
package com.calmeria.ouryue.farmersorder.service.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.home.domain.EditOrderEvent;
import com.calmeria.ouryue.farmersorder.module.home.domain.PrintOrderEvent;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingCustomerActivity;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivity;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingWebParam;
import com.calmeria.ouryue.farmersorder.service.InsideH5NativeService;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import org.greenrobot.eventbus.EventBus;

public class InsideH5NativeServiceImpl implements InsideH5NativeService {

    @Override
    public void saveString(Context context, String key,String value){
        SharePreferenceUtil.getInstance(context).setStringValue(key,value);
    }

    @Override
    public String getString(Context context, String key) {
        return SharePreferenceUtil.getInstance(context).getStringValue(key);
    }

    @Override
    public void editOrder(String sellOrderId){

        //发送信息
        EditOrderEvent event = new EditOrderEvent();
        event.sellOrderId = sellOrderId;
        // Subscribers to EditOrderEvent receive the id; after that, the home tab is clicked
        // through the static MainActivity.instance, which must be set at this point.
        EventBus.getDefault().post(event);

        //跳转到主页
        MainActivity.instance.cbHome.callOnClick();

    }

    @Override
    public void printOrder(String sellOrderId){

        //发送信息
        PrintOrderEvent event = new PrintOrderEvent();
        event.sellOrderId = sellOrderId;
        // Unlike editOrder, this only posts the event and does not change screens.
        EventBus.getDefault().post(event);
    }

    @Override
    public void sorting(Activity activity, String dataJson){

        try {
            SortingWebParam sortingWebParam = JsonUtil.jsonToBean(dataJson, SortingWebParam.class);
            // A null parse result shows the error toast and opens no screen.
            if(sortingWebParam==null){
                ToastUtils.show("分拣参数有误");
                return;
            }

            // 类型 0 按商品分拣，其余按客户分拣
            Intent intent;
            // Example: a type of 0 opens SortingProductActivity, while 1 or any other value opens
            // SortingCustomerActivity.
            if(sortingWebParam.getType()==0){
                intent = new Intent(activity, SortingProductActivity.class);
            }else{
                intent = new Intent(activity, SortingCustomerActivity.class);
            }

            Bundle bundle = new Bundle();
            // The parsed object travels under the key sortingWebParam, which the receiving
            // activity must read with the same key.
            intent.putExtra("sortingWebParam",sortingWebParam);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.show("分拣参数有误");
        }
    }

}
