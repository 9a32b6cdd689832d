/*
 * Keeps four app settings, two boolean flags and two strings, in storage reached through
 * SharePreferenceUtil, each under its own fixed key. Callers get the shared instance from
 * getInstance and must call init with a Context before any getter or setter, because every
 * accessor passes the stored context to SharePreferenceUtil.getInstance.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import android.content.Context;

public class SharePreferenceService {

    private static final String SP_REMEMBER_PWD = "SP_REMEMBER_PWD";
    private static final String SP_HANG_UP_DATA = "SP_HANG_UP_DATA";
    private static final String SP_OPEN_INTELLIGENCE_SORTING = "SP_OPEN_INTELLIGENCE_SORTING";
    private static final String WEIGHT_LIST = "WEIGHT_LIST";

    private static SharePreferenceService sharePreferenceService;
    /**
     * Set only by init and null until then; every accessor hands it on unchanged.
     */
    private Context context;

    public SharePreferenceService() {

    }

    public void init(Context c){
        this.context = c;
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static SharePreferenceService getInstance() {
        if (sharePreferenceService == null) {
            synchronized (SharePreferenceService.class) {
                if (sharePreferenceService == null) {
                    sharePreferenceService = new SharePreferenceService();
                }
            }
        }

        return sharePreferenceService;
    }

    public void setRememberPwd(Boolean isRememberPwd){
        SharePreferenceUtil.getInstance(this.context).setBoolean(SP_REMEMBER_PWD, isRememberPwd);
    }

    /**
     * Yields false when the flag has never been stored.
     */
    public Boolean getRememberPwd(){
       return SharePreferenceUtil.getInstance(this.context).getBoolean(SP_REMEMBER_PWD, false);
    }

    public void setHangUpData(String hangUpDataJson){
        SharePreferenceUtil.getInstance(this.context).setString(SP_HANG_UP_DATA, hangUpDataJson);
    }

    public String getHangUpData(){
        return SharePreferenceUtil.getInstance(this.context).getString(SP_HANG_UP_DATA);
    }

    public void setSpOpenIntelligenceSorting(Boolean isOpen){
        SharePreferenceUtil.getInstance(this.context).setBoolean(SP_OPEN_INTELLIGENCE_SORTING, isOpen);
    }

    /**
     * Like the remember flag, this reads as false until it is set.
     */
    public Boolean getSpOpenIntelligenceSorting(){
        return SharePreferenceUtil.getInstance(this.context).getBoolean(SP_OPEN_INTELLIGENCE_SORTING, false);
    }

    public void setSpWeightList(String json) {
        SharePreferenceUtil.getInstance(this.context).setString(WEIGHT_LIST, json);
    }

    public String getSpWeightList() {
        return SharePreferenceUtil.getInstance(this.context).getString(WEIGHT_LIST);
    }
}
