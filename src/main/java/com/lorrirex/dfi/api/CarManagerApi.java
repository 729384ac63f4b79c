/*
 * Builds signed parameter maps that list the user's vehicles and switch the current vehicle by
 * VIN, each starting from BaseApi.sign.
 */
package com.lorrirex.dfi.api;

import java.util.Map;

public class CarManagerApi extends BaseApi {
    public static Map<String, Object> getCaIfList() {
        Map<String, Object> params = sign("ly.dfi.app.getCaIfList");
        return params;
    }

    public static Map<String, Object> changeCurrCar(String vin) {
        Map<String, Object> params = sign("ly.dfi.app.changeCurrCar");
        params.put("vin", vin);
        return params;
    }
}
