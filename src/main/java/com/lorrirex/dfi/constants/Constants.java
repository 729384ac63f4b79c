/*
 * Holds one app-wide mutable CacheBean reference, null until assigned.
 */
package com.lorrirex.dfi.constants;

import com.lorrirex.dfi.model.bean.CacheBean;

public class Constants {
    public static  CacheBean cache;

}
