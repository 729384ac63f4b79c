/*
 * Receives callbacks from the Getui push SDK and forwards two of them to the app, each as a
 * Message through LanyouApp.sendMessage. The client id goes under what 1, and a decoded
 * pass-through payload goes under what 0. Each pass-through message is acknowledged back to the
 * SDK before it is forwarded. Command results are routed by action code to per-type handlers, and
 * only the alias-binding handler turns its code into text for the log. The other callbacks only
 * log when isDebug is set, or do nothing.
 */
package com.lorrirex.dfi.push;

import android.content.Context;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.LoggerUtils;

/**
 * 继承 GTIntentService 接收来至 个推sdk 的消息
 */
public class IOVGTIntentService extends GTIntentService {

    private static final String TAG = "IOVGTIntentService";

    /**
     * Gates every diagnostic log in this class; nothing here assigns it, so logging stays on.
     */
    private boolean isDebug = true;

    // 消息直达到达状态码
    public static final int PUSH_MESSAGE_ARRIVED = 12 + 4;

    /**
     * Android instantiates the service through this public no-argument constructor.
     */
    public IOVGTIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {

        if (isDebug) {
            LoggerUtils.d("getui", "online state =  " + clientid);
        }

        // what 1 makes GTHandler store this value as the channel id.
        sendMessage(clientid, 1);// 类型为1，存储cid

    }

    /**
     * 接收 cid 状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

        if (isDebug) {
            LoggerUtils.d("getui", "online state = " + online);
        }

    }

    /**
     * 处理透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();// 推送cid

        if (isDebug) {
            LoggerUtils.e("getui", "taskid=" + taskid + "  cid=" + cid);
        }

        // 第三方回执调用接口
        int normalResult = 90001;
        // Acknowledges receipt to the SDK with code 90001, using the task and message ids, before
        // the payload is forwarded.
        boolean vipResult = PushManager.getInstance().sendFeedbackMessage(context, taskid,
                messageid, normalResult);

        String data = null;

        if (payload != null) {
            // Decodes with the platform default charset, which is UTF-8 on Android. A null payload
            // leaves data null, and it is still forwarded under what 0.
            data = new String(payload);

            if (isDebug) {
                LoggerUtils.d("getui", "data=" + data);
            }
        }

        // 消息类型为0， 自定义透传消息
        sendMessage(data, 0);

    }

    /**
     * cid 消息命令结果
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
        if (isDebug) {
            LoggerUtils.d("getui", "cmdMessage=" + message.getAction());
        }
        int action = message.getAction();

        // 10009：设置标签结果，10006：回执结果，10010：绑定别名结果
        if (action == 10009) {
            setTagResult((SetTagCmdMessage) message);

        } else if (action == 10006) {
            feedbackResult((FeedbackCmdMessage) message);

        } else if (action == 10010) {
            bindAliasResult((BindAliasCmdMessage) message);
        }

    }

    /**
     * 处理通知栏展示的消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

        if (isDebug) {
            LoggerUtils.d("getui", "cmdMessage=" + msg);
        }

    }

    /**
     * 处理通知栏消息的点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * 处理设置别名的结果
     */
    private void bindAliasResult(BindAliasCmdMessage message) {
        String sn = message.getSn();
        String code = message.getCode();

        int resultStrId = R.string.bind_alias_unknown_exception;

        // A null or non-numeric code throws NumberFormatException here. A numeric code that is not
        // listed, for example 30004, keeps the unknown-exception string.
        switch (Integer.valueOf(code)) {
            case 0:
                resultStrId = R.string.bind_alias_success;
                break;
            case 30001:
                resultStrId = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                resultStrId = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                resultStrId = R.string.bind_alias_error_request_filter;
                break;
            case 30005:
                resultStrId = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                resultStrId = R.string.bind_alias_error_connect_lost;
                break;
            case 30007:
                resultStrId = R.string.bind_alias_error_alias_invalid;
                break;
            case 30008:
                resultStrId = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                break;

        }

        if (isDebug) {
            // The chosen resource id is resolved to text only when logging is on.
            LoggerUtils.d(TAG, "getui bindAlias result sn = " + sn + ", code = " + code
                    + ", text = " + getResources().getString(resultStrId));
        }

    }

    /**
     * 处理设置标签的结果
     */
    private void setTagResult(SetTagCmdMessage message) {
        String sn = message.getSn();
        // The code is parsed the same way as in bindAliasResult, so a null or non-numeric code
        // throws here too.
        int code = Integer.valueOf(message.getCode());
    }

    /**
     * 接收 发送消息执行结果的反馈
     */
    private void feedbackResult(FeedbackCmdMessage message) {
        String appid = message.getAppid();
        String taskid = message.getTaskId();
        String actionid = message.getActionId();
        String result = message.getResult();
        long timestamp = message.getTimeStamp();
        String cid = message.getClientId();
    }

    /**
     * 发送个推sdk的消息
     */
    private void sendMessage(String data, int what) {

        // obtain takes a Message from the global pool instead of allocating one; what selects the
        // GTHandler branch, 0 for a payload and 1 for a client id.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;

        LanyouApp.sendMessage(msg);

    }

}
