/*
 * Holds login results: token, apiPre, user and carInfo, all public so callers can overwrite them
 * in place.
 */
package com.lorrirex.dfi.model.response;

import com.lorrirex.dfi.model.bean.CarInfoBean;
import com.lorrirex.dfi.model.bean.UserBean;

public class LoginResponse extends BaseResponse {

    public String token;
    public String apiPre;
    public UserBean user;
    public CarInfoBean carInfo;

    public CarInfoBean getCarInfo() {
        return carInfo;
    }
}
