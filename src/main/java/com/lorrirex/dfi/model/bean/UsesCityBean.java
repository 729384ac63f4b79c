/*
 * Serializable wrapper whose citylist starts as an empty ArrayList, so it is never null unless
 * reassigned.
 */
package com.lorrirex.dfi.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UsesCityBean implements Serializable {
    public List<CityBean.AllCityListBean> citylist = new ArrayList<>();
}
