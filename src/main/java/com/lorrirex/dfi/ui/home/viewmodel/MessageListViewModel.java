/*
 * Loads one message type page by page and keeps the home screen's cached summary in step with it.
 * onRefresh and onLoadmore set isRefreshHead and call load, which requests page pageIndex+1. On
 * success a refresh resets the counter, clears rowsList and syncs the cached summary row of the
 * same type. Every success then increments the counter, sets canLoadMore from data.pages, appends
 * the rows and signals notifyDataSetChanged. finishLoad is set when loading ends, and isNoData
 * drives the empty view.
 */
package com.lorrirex.dfi.ui.home.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.google.gson.JsonObject;
import com.lorrirex.dfi.api.HomeApi;
import com.lorrirex.dfi.base.BaseViewModel;
import com.lorrirex.dfi.constants.Constants;
import com.lorrirex.dfi.model.response.FirstlistResponse;
import com.lorrirex.dfi.model.response.ListResponse;
import com.lorrirex.dfi.network.BaseObserver;
import com.lorrirex.dfi.utils.SPHelper;
import com.lorrirex.dfi.utils.TansObservableField;

import java.util.ArrayList;
import java.util.List;

public class MessageListViewModel extends BaseViewModel {
    //是否展示无数据View
    public final ObservableBoolean isNoData = new ObservableBoolean(false);

    public final ObservableField<String> noDataContent = new ObservableField<String>("呀~还没有任何消息哦~");

    /**
     * Number of pages already loaded: 0 after a refresh succeeds, plus one per successful page,
     * and the argument onLoadmore passes to load.
     */
    private int pageIndex;
    //是否允许加载更多
    public final ObservableBoolean canLoadMore = new ObservableBoolean(false);

    public final TansObservableField<Boolean> finishLoad = new TansObservableField<>();
    public final TansObservableField<Boolean> notifyDataSetChanged = new TansObservableField<>();

    public List<ListResponse.RowsBean> rowsList = new ArrayList<>();

    //是否刷新
    public boolean isRefreshHead=true;

    //消息类型
    public int type=2;

    /**
     * In experience mode (flag not 0) no request is made; the loading indicator is ended and the
     * empty view shown.
     */
    public void onRefresh() {

        //游客模式下不可刷新
        if (Constants.cache.isExperience!=0) {
            finishLoad.set(true);
            isNoData.set(true);
            return;
        }
        isRefreshHead=true;
        load(0);
    }

    public void onLoadmore() {
        isRefreshHead=false;
        load(pageIndex);
    }

    /**
     * 加载数据
     *
     * @param pageIndex 已加载的页数
     */
    public void load(int pageIndex) {

        // Server pages start at 1. load(0) from a refresh asks for page 1; with two pages loaded,
        // load(2) asks for page 3.
        request(HomeApi.list(type, pageIndex + 1), new BaseObserver<ListResponse>() {
            @Override
            protected void onLoadingFinished() {
                finishLoad.set(true);
            }

            @Override
            protected void onSuccess(ListResponse data) {
                // isRefreshHead is a shared field read only when the response arrives, so it
                // reflects the latest call to onRefresh or onLoadmore.
                if (isRefreshHead) {
                    MessageListViewModel.this.pageIndex = 0;

                    rowsList.clear();
                    if (data.rows.size()==0) {
                        isNoData.set(true);
                    } else {
                        isNoData.set(false);
                    }

                    //更新首页数据
                    FirstlistResponse cache = SPHelper.getInstance().getTarget(FirstlistResponse.class);
                    if (cache.rows!=null) {
                        for (FirstlistResponse.RowsBean cacheRows:
                                cache.rows) {

                            //更新消息详情
                            if ((cacheRows.type-1)==type) {

                                boolean setTarget = false;
                                //判断消息id，是否变化
                                if (data.rows.size()!=0) {
                                    // If the newest list message has a different id, the cached
                                    // row is replaced by that message converted through a JSON
                                    // tree.
                                    if (cacheRows.id!=data.rows.get(0).id) {
                                        //更新最新缓存数据(消息id变了)
                                        int index = cache.rows.indexOf(cacheRows);
                                        //列表的createDate是日期文本，首页缓存的createDate是long，不带过去
                                        JsonObject newest = gson.toJsonTree(data.rows.get(0)).getAsJsonObject();
                                        newest.remove("createDate");
                                        cacheRows = gson.fromJson(newest, FirstlistResponse.RowsBean.class);
                                        cache.rows.set(index, cacheRows);
                                        setTarget = true;
                                    }
                                }

                                //首页未读个数置0
                                if (cacheRows.unread!=0) {
                                    cacheRows.unread=0;
                                    setTarget = true;
                                }

                                //保存更新数据
                                if (setTarget) {
                                    // The cache is written only when the row was replaced or its
                                    // unread count was cleared.
                                    SPHelper.getInstance().setTarget(cache);
                                }

                                break;
                            }
                        }
                    }
                }

                MessageListViewModel.this.pageIndex++;

                // With data.pages = 3, loading more stays enabled after pages 1 and 2 and turns
                // off once the counter reaches 3.
                if (MessageListViewModel.this.pageIndex >= data.pages) {
                    //不可加载更多
                    canLoadMore.set(false);
                } else {
                    //可加载更多
                    canLoadMore.set(true);
                }

                rowsList.addAll(data.rows);

                //刷新Adapter
                notifyDataSetChanged.set(true);
            }
        });

    }
}
