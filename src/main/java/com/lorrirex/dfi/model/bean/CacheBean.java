/*
 * Holds the login response and an isExperience int, 0 by default; saveCache hands the whole object
 * to the SPHelper singleton's setTarget.
 */
package com.lorrirex.dfi.model.bean;

import com.lorrirex.dfi.model.response.LoginResponse;
import com.lorrirex.dfi.utils.SPHelper;

public class CacheBean {
    public LoginResponse loginResponse;
    public int isExperience = 0;

    /**
     * 保存到SP缓存
     */
    public void saveCache() {
        SPHelper.getInstance().setTarget(this);
    }
}
