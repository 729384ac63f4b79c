/*
 * Gson target for an introduction reply: a title, content, an update flag, and clickable detail
 * entries that each hold a label, a link and a click callback.
 */
package com.lorrirex.dfi.model.response;

import java.util.List;

public class CheckIntroduceResponse extends BaseResponse {
    public String title;
    public String content;
    public boolean bupdate;
    public List<ClickDetailsBean> clickDetails;
    public static class ClickDetailsBean{
        public interface onViewClick{
            void onClick(String key);
        }
        public String clickDetailsStr;
        public String clickDetailsUrl;
        public onViewClick onViewClick;
    }
}
