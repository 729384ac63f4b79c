/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (the library is not served): called on a pull-down refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
