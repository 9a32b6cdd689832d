package com.sunmi.scalelibrary;

/**
 * Stand-in for the Sunmi scale SDK's ScaleManager. The app only releases it (and never creates
 * one), so both calls do nothing.
 */
public class ScaleManager {

    public void cancelGetData() {
    }

    public void onDestroy() {
    }
}
