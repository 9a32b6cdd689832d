/*
 * Keeps suspended HangUpData entries as a single JSON list string in SharePreferenceService. Each
 * method reads the whole list with list(), changes it in memory and writes the whole list back. An
 * entry is therefore known only by its position, and hangUp puts each new entry at index 0.
 */
package com.calmeria.ouryue.farmersorder.service.impl;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceService;
import com.calmeria.ouryue.farmersorder.module.home.domain.HangUpData;
import com.calmeria.ouryue.farmersorder.service.HangUpService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HangUpServiceImpl implements HangUpService {

    @Override
    public List<HangUpData> list(){
        String json = SharePreferenceService.getInstance().getHangUpData();
        // Gson returns null when the stored string is null or empty, so callers can get null
        // rather than an empty list.
        return new Gson().fromJson(json, new TypeToken<List<HangUpData>>() {
        }.getType());
    }

    @Override
    public Integer hangUp(HangUpData hangUpData){
        List<HangUpData> hangUpDataList = list();
        // A null or empty stored list is replaced with a new one, so the first hang-up stores one
        // entry and returns 1.
        if(CollectionUtil.isEmpty(hangUpDataList)){
            hangUpDataList = new ArrayList<>();
        }
        hangUpDataList.add(0, hangUpData);
        String updateJson = JsonUtil.listToJson(hangUpDataList);
        SharePreferenceService.getInstance().setHangUpData(updateJson);
        // The returned value is the count after the insert, not the new entry's index, which is
        // always 0.
        return hangUpDataList.size();
    }

    @Override
    public HangUpData takeOff(int i){
        List<HangUpData> hangUpDataList = list();

        // i must be from 0 to size minus 1; otherwise List.get throws IndexOutOfBoundsException
        // before anything is saved.
        HangUpData hangUpData = hangUpDataList.get(i);

        //删除
        hangUpDataList.remove(i);

        save(hangUpDataList);

        return hangUpData;
    }

    @Override
    public void remove(int i){
        List<HangUpData> hangUpDataList = list();
        // Works like takeOff without returning the entry, and writes the JSON directly instead of
        // calling save.
        hangUpDataList.remove(i);

        String updateJson = JsonUtil.listToJson(hangUpDataList);
        SharePreferenceService.getInstance().setHangUpData(updateJson);
    }

    @Override
    public void save(List<HangUpData> hangUpDatas) {
        String updateJson = JsonUtil.listToJson(hangUpDatas);
        SharePreferenceService.getInstance().setHangUpData(updateJson);
    }

}
