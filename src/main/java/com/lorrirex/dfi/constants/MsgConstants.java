/*
 * Holds one mutable static message string that any code can reassign.
 */
package com.lorrirex.dfi.constants;

public class MsgConstants {
    public static String loginOutMsg="";// 登录失效 消息提示框
}
