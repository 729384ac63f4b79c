/*
 * Marks every message as read for a signed-in user. When the experience flag is 0 it sends the
 * set-read request. On success it zeroes the unread count of each row in the home list cached
 * through SPHelper, writes the cache back and sets refreshItem so the observing view reloads.
 */
package com.lorrirex.dfi.ui.home.viewmodel;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.HomeApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.FirstlistResponse;
import com.lorrirex.dfi.network.DialogObserver;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.TansObservableField;

/**
 * 消息中心
 */
public class MessageCenterViewModel extends BaseViewModel {

    //刷新消息中心列表
    public TansObservableField<Boolean> refreshItem = new TansObservableField<>();

    /**
     * 全部已读
     *
     */
    public void onclickAllRead() {

        //游客模式下不可点击
        if (Constants.cache.isExperience==0) {

            // The cache is changed only inside the success callback, so a failed request leaves
            // the local unread counts as they were.
            request(HomeApi.setread(), new DialogObserver<JsonObject>() {
                @Override
                protected void onSuccess(JsonObject data) {
                    //修改本地未读数据
                    FirstlistResponse cache = SPHelper.getInstance().getTarget(FirstlistResponse.class);
                    for (FirstlistResponse.RowsBean rows:
                            cache.rows) {
                        rows.unread=0;
                    }
                    // The cleared counts are persisted only by this write-back of the whole cached
                    // object.
                    SPHelper.getInstance().setTarget(cache);

                    //刷新消息中心列表
                    refreshItem.set(true);
                }
            });
        }
    }
}
