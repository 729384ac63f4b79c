/*
 * Public-field holder for user data. Unset ints are 0, booleans false and Strings null, so a
 * stored 0 cannot be told apart from a missing value.
 */
package com.lorrirex.dfi.model.bean;

public class UserBean {

    public int userId;
    public String userName;
    public String userRealName;
    public String userPhone;
    public String userAddress;
    public String email;
    public int cmdPwdIsOpen;
    public int fingerIsOpen;
    public int type;
    public int isEnable;
    public String birthday;
    public int sex;
    public String picUrl;
    public String nickName;
    public String status;
    public boolean bindVehicle;
    public String verifyFailedReason;
    public int verifyStatus;

    public boolean isSetCmdPsw;

}
