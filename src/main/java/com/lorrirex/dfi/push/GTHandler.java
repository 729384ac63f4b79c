/*
 * Receives push events as Android messages and acts on them by msg.what. Code 0 carries a
 * pass-through payload string, which is put in a bundle under MESSAGE_NOTIFICATION_CONTENT and
 * opens MainActivity in a new task. Code 1 carries the push client id, which is handed to
 * LanyouApp.setChannelId. Any other code is ignored.
 */
package com.lorrirex.dfi.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorrirex.dfi.LanyouApp;
import com.lorrirex.dfi.ui.MainActivity;

public class GTHandler extends Handler {
    private Context mContext;

    // 在个推推送过来的消息中保存消息内容使用
    public static final String MESSAGE_NOTIFICATION_CONTENT = "lanyouMessageContent";
    public static final String MESSAGE_NOTIFICATION_FLAG = "lanyouMessage";

    // 消息类型：用于区别消息内容的类型
    private static final int OTHER_MESSAGE = 2;// 其他消息
    private static final int SYSTEM_MESSAGE = 1;// 表示系统消息
    private static final int CAR_STATE_MESSAGE = 3;// 车况信息

    /** 服务提醒相关消息 */
    private static final int SCHEDULE_MESSAGE = 11;//日程提醒
    private static final int FEEDBACK_MESSAGE = 8;//反馈提醒
    private static final int CONTROL_FEEDBACK_MESSAGE = 12;//反馈提醒
    private static final int MAINTAIN_ORDER_MESSAGE = 14;//保养订单

    /** 安防提醒相关消息 */
    private static final int SAFE_ARRIVE_MESSAGE = 133;//安防提醒:安全到达
    private static final int COMPANY_WARM_MESSAGE = 123;//安防提醒:公司附近范围
    private static final int HOME_WARM_MESSAGE = 113;//安防提醒:小区范围
    private static final int DEFEND_WARM_MESSAGE = 230;//安防提醒:非法点火


    //app升级类消息
    private static final int APP_UPDATE_MESSAGE = 338;           //新版本更新消息

    //实名认证类消息
    private static final int IDENTIFY_SUCCESS_MESSAGE = 111;       //认证成功
    private static final int IDENTIFY_FAILURE_MESSAGE = 112;       //认证失败

    /** 最后一公里类消息 */
    private static final int LAST_ONE_MILE_MESSAGE = 1011;           //最后一公里消息


    public GTHandler(Context context) {

        // The no-argument Handler constructor binds this handler to the Looper of the constructing
        // thread, so it must be created on a thread that has one, such as the main thread.
        super();
        this.mContext = context;

    }

    @Override
    public void handleMessage(Message msg) {

        int messageType = msg.what;

        // The cast requires obj to be a String or null for every what value; any other object
        // throws ClassCastException here, before the switch runs.
        String data = (String) msg.obj;

        switch (messageType) {

            // 透传消息：打开主界面并带上消息内容
            case 0:
                // A null or empty payload is dropped, so no activity is started for it.
                if (data != null && !TextUtils.isEmpty(data)) {
                    Bundle b = new Bundle();
                    b.putString(MESSAGE_NOTIFICATION_CONTENT, data);
                    Intent messageIntent = new Intent(mContext, MainActivity.class);
                    // NEW_TASK is needed because mContext may be an application or service
                    // context, which cannot start an activity without it.
                    messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    messageIntent.putExtras(b);
                    mContext.startActivity(messageIntent);
                }
                break;

            // 存储cid
            case 1:
                // The id is passed on as received, even when null.
                LanyouApp.setChannelId(data);
                break;
        }

    }
}
