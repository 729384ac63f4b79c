/*
 * Builds the signed parameter map that asks for an introduction page link of the given minType.
 */
package com.lorrirex.dfi.api;

import java.util.Map;

public class H5Api extends BaseApi {

    public static Map<String, Object> getLink(String minType) {
        Map<String, Object> params = sign("ly.dfi.introduce.link");
        params.put("minType", minType);
        return params;
    }
}
