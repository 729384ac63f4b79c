/*
 * String keys shared by other code; the value of each constant is exactly its own name.
 */
package com.lorrirex.dfi.constants;

public class BindCarConstant {
    public static final String QRCODE = "QRCODE";
    public static final String DA_ID = "DA_ID";
    public static final String PAGE = "PAGE";
    public static final String DA_CLIENT_ID = "DA_CLIENT_ID";
    public static final String DA_TEMP_TOKEN = "DA_TEMP_TOKEN";
    public static final String EXPECIAL_CODE_MD5 = "EXPECIAL_CODE_MD5";
}
