/*
 * Builds signed parameter maps for the vehicle location and telematics unit endpoints: reading the
 * position, checking and waking the unit, and starting a trace. Each method only adds an api name,
 * plus a version for the position call, to the map from BaseApi.sign.
 */
package com.lorrirex.dfi.api;

import java.util.Map;

public class CarLocationApi extends BaseApi {
    public static Map<String, Object> getCaLocation() {
        Map<String, Object> params = sign("ly.renault.carposition.position");
        // The version is sent as the string "1", not as a number.
        params.put("version", "1");
        return params;
    }

    public static Map<String, Object> checkTCUStatu() {
        Map<String, Object> params = sign("ly.renaultpdi.vehiclestatus.tcustatus");
        return params;
    }

    public static Map<String, Object> activateTCU() {
        Map<String, Object> params = sign("ly.renaultpdi.vehiclestatus.tcuwol");
        return params;
    }

    public static Map<String, Object> startTrack() {
        Map<String, Object> params = sign("renault.app.carLocation.trace");
        return params;
    }
}
