package com.calmeria.ouryue.farmersorder.service;

import com.calmeria.ouryue.farmersorder.module.home.domain.HangUpData;

import java.util.List;

/**
 * Keeps held orders as a list addressed by index; hangUp returns the new size, and takeOff returns
 * the entry and removes it.
 */
public interface HangUpService {
    /**
     * 获取列表
     *
     * @return
     */
    List<HangUpData> list();

    /**
     * 挂起
     *
     * @param hangUpData
     * @return
     */
    Integer hangUp(HangUpData hangUpData);

    /**
     * 取出
     *
     * @param index
     * @return
     */
    HangUpData takeOff(int index);

    /**
     * 删除
     *
     * @param index
     */
    void remove(int index);

    /**
     * 保存
     *
     * @param hangUpDatas
     */
    void save(List<HangUpData> hangUpDatas);
}
