/*
 * Holds the HostActivity in a lazily created shared instance so utilities without a Context, such
 * as DeviceUtils, can reach it. getActivity returns null until setActivity is called.
 */
package com.app.game.platform.utils;

import com.gameshell.client.bridge.HostActivity;

public class ContextHolder {
    static ContextHolder instance;
    private String tag = "--- IFTKOUPVAF";
    private HostActivity activity = null;
    public static ContextHolder getInstance() {
        if (instance == null)
            instance = new ContextHolder();
        return instance;
    }
    public void setActivity(HostActivity activity){
        this.activity = activity;
    }
    public HostActivity getActivity(){
        return activity;
    }
}
