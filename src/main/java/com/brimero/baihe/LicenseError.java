/*
 * Defines negative integer status codes for the native engine and its licensing, grouped by
 * numeric range, and turns a code into a Chinese message through ErrnoStr, which
 * LivenessEngine.ErrnoStr forwards to.
 */
package com.brimero.baihe;

public class LicenseError {
    /**
     * Zero means success; general engine failures take the small negatives -1 to -3.
     */
    public static final int AM_E_SUCCESS = 0;
    public static final int AM_E_INTERNAL = -1;
    public static final int AM_E_ILLEGAL_INSTRUCTION = -2;
    public static final int AM_E_INVALID_MODEL = -3;

    /**
     * Per-call input failures (bad handle, bad parameter, bad image format, no face found) take
     * -513 to -516.
     */
    public static final int AM_E_INVALID_HANDLE = -513;
    public static final int AM_E_INVALID_PARAM = -514;
    public static final int AM_E_INVALID_IMAGE_FORMAT = -515;
    public static final int AM_E_NO_FACE = -516;

    /**
     * License failures count down from -255 to -265.
     */
    public static final int AM_E_LICENSE_USER_NOT_FOUND = -255;
    public static final int AM_E_LICENSE_PASSWORD_ERROR = -256;
    public static final int AM_E_LICENSE_NOT_FOUND = -257;
    public static final int AM_E_LICENSE_CREATE_ERROR = -258;
    public static final int AM_E_LICENSE_OPEN_ERROR = -259;
    public static final int AM_E_LICENSE_READ_ERROR = -260;
    public static final int AM_E_LICENSE_WRITE_ERROR = -261;
    public static final int AM_E_LICENSE_BAD = -262;
    public static final int AM_E_LICENSE_EXPIRED = -263;
    public static final int AM_E_LICENSE_TIME_ABNORMAL = -264;
    public static final int AM_E_LICENSE_INVALID_MACHINE = -265;

    /**
     * Network and account failures start at -1281.
     */
    public static final int AM_E_NETWORK_ERROR = -1281;
    public static final int AM_E_USERNAME_PASSWORD = -1282;
    public static final int AM_E_INVALID_MACHINECODE = -1283;

    /**
     * Looks up err by exact value and returns its message; every branch, default included, assigns
     * str, so the result is never null. For example -257 returns the license-not-found text, while
     * 7 matches no case and reaches default.
     */
    public static String ErrnoStr(int err) {
        String str = null;
        switch (err) {
            // Each case block closes before its break, so no case falls through into the next.
            case AM_E_SUCCESS: {
                str = "成功";
            }
            break;
            case AM_E_INTERNAL: {
                str = "内部错误";
            }
            break;
            case AM_E_ILLEGAL_INSTRUCTION: {
                str = "非法指令集";
            }
            break;
            case AM_E_INVALID_MODEL: {
                str = "无效的模型";
            }
            break;

            case AM_E_INVALID_HANDLE: {
                str = "无效的句柄";
            }
            break;
            case AM_E_INVALID_PARAM: {
                str = "无效的参数";
            }
            break;
            case AM_E_INVALID_IMAGE_FORMAT: {
                str = "无效的图像格式";
            }
            break;
            case AM_E_NO_FACE: {
                str = "检测不到人脸";
            }
            break;

            case AM_E_LICENSE_USER_NOT_FOUND: {
                str = "用户名不存在";
            }
            break;
            case AM_E_LICENSE_PASSWORD_ERROR: {
                str = "密码错误";
            }
            break;
            case AM_E_LICENSE_NOT_FOUND: {
                str = "未找到授权";
            }
            break;
            case AM_E_LICENSE_CREATE_ERROR: {
                str = "创建授权错误";
            }
            break;
            case AM_E_LICENSE_OPEN_ERROR: {
                str = "打开授权错误";
            }
            break;
            case AM_E_LICENSE_READ_ERROR: {
                str = "读取授权错误";
            }
            break;
            case AM_E_LICENSE_WRITE_ERROR: {
                str = "写入授权错误";
            }
            break;
            case AM_E_LICENSE_BAD: {
                str = "授权损坏";
            }
            break;
            case AM_E_LICENSE_EXPIRED: {
                str = "授权过期";
            }
            break;

            case AM_E_NETWORK_ERROR: {
                str = "网络错误";
            }
            break;
            case AM_E_USERNAME_PASSWORD: {
                str = "AM_E_USERNAME_PASSWORD";
            }
            break;
            case AM_E_INVALID_MACHINECODE: {
                str = "获取机器码失败";
            }
            break;
            // Catches every value without its own case, positive numbers included.
            default:
                str = "未知错误";
                break;
        }
        return str;
    }

}
