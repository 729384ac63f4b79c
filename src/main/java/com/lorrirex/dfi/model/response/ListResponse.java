/*
 * Gson target for a paged list of announcement rows, each with texts, a cover, a link and release
 * and creation times. It also carries the page index, record count and page count.
 */
package com.lorrirex.dfi.model.response;

import java.util.List;

public class ListResponse extends BaseResponse {

    public int pageindex;
    public int records;
    public int pages;
    public List<RowsBean> rows;
    public static class RowsBean {
        public int id;//公告ID
        public int type;//消息类型
        public int pushType;//数据类型
        public String title;//推送首标题
        public String description;//推送简述
        public String content;//推送内容
        public String cover;//推送图片
        public String url;//推送跳转
        public String releaseTime;//更新时间
        public String createDate;
    }
}
