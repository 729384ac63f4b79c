/*
 * Gson target for a list of message rows. Each row has ids, type and read-state counters, texts, a
 * cover, a link and creation time in two forms.
 */
package com.lorrirex.dfi.model.response;

import java.io.Serializable;
import java.util.List;

public class FirstlistResponse extends BaseResponse {
    public List<RowsBean> rows;//列表值
    public static class RowsBean implements Serializable{
        public int id;//公告ID
        public int type;//消息类型
        /**
         * pushType and pushtype are separate fields, and each is filled only from the key with
         * exactly that case.
         */
        public int pushType;
        public int pushtype;
        public int unread;
        public int read;
        public int flag;
        public String otherMsgTypeName;
        public String title;//推送首标题
        public String content;//推送内容
        public String cover;//推送图片
        public String url;//推送跳转
        public String createTime;//更新时间
        public long createDate;
    }
}
