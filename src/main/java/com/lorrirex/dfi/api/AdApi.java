/*
 * Builds the signed request parameter maps for the advertisement endpoints: the screen ad, the
 * home ad and a paged service ad list. Each method starts from BaseApi.sign and returns the map
 * for the caller to send.
 */
package com.lorrirex.dfi.api;

import java.util.Map;

public class AdApi extends BaseApi {

    public static Map<String, Object> getScreenAd() {
        Map<String, Object> params = sign("ly.dfi.app.adInfo.getScreenAd");
        return params;
    }

    public static Map<String, Object> getHomeAd() {
        Map<String, Object> params = sign("ly.dfi.app.adInfo.getHomeAd");
        return params;
    }

    public static Map<String, Object> getServiceAd() {
        Map<String, Object> params = sign("ly.dfi.app.adInfo.get");
        // Only the first page is requested, with a fixed page size of 10.
        params.put("pageIndex", 0);
        params.put("pageSize", 10);
        return params;
    }
}
