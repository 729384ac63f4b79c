/*
 * Gson target for a paged list of car check records. Each record has a timestamp, an id, weekday
 * and date labels, and a list of per-system icons with a name, status and score.
 */
package com.lorrirex.dfi.model.response;

import java.io.Serializable;
import java.util.List;

public class CarCheckHistoryResponse extends BaseResponse {

    public int records;
    public int pages;

    public int pageindex;
    public List<ExceptionListBean> exceptionList;

    /**
     * A non-static inner class, so each record is tied to an enclosing response instance. The same
     * holds for IconListBean inside it.
     */
    public class ExceptionListBean implements Serializable {

        /**
         * timestamp : 1498739866000
         * id : CHK1498731189000
         * week : 周三
         * date : 2017-06-29
         * iconList : [{"icon":"http://10.112.38.112:82/webapp/images/glsc/engine.png","status":1,"name":"动力","score":80},{"icon":"http://10.112.38.112:82/webapp/images/glsc/abs.png","status":1,"name":"制动","score":80},{"icon":"http://10.112.38.112:82/webapp/images/glsc/hvac.png","status":1,"name":"空调","score":90},{"icon":"http://10.112.38.112:82/webapp/images/glsc/elect.png","status":2,"name":"电器","score":40},{"icon":"http://10.112.38.112:82/webapp/images/glsc/srs.png","status":0,"name":"安全气囊","score":100}]
         */

        public long timestamp;
        public String id;
        public String week;
        public String date;
        /**
         * Null rather than empty when the reply has no iconList key, so iterate only after a null
         * check.
         */
        public List<IconListBean> iconList;

        public class IconListBean implements Serializable {

            /**
             * icon : http://10.112.38.112:82/webapp/images/glsc/engine.png
             * status : 1
             * name : 动力
             * score : 80
             */

            public String icon;
            public int status;
            public String name;
            public int score;
        }
    }
}
