/*
 * Gson target for a reply naming the car's images. rows holds a home-screen picture entry with one
 * image key and a control-screen entry that carries no fields.
 */
package com.lorrirex.dfi.model.response;

public class CarImageTypeResponse extends BaseResponse {

    /**
     * extInfo : null
     * rows : {"controlModelPic":{},"homeModelPic":{"car_figure_imgUrl":"34857bc2f4"}}
     */

    private Object extInfo;
    private RowsBean rows;

    /**
     * Gson fills an Object field with plain types (maps, lists, strings, doubles, booleans) or
     * null, so callers must check the runtime type before casting.
     */
    public Object getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Object extInfo) {
        this.extInfo = extInfo;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        /**
         * controlModelPic : {}
         * homeModelPic : {"car_figure_imgUrl":"34857bc2f4"}
         */

        private ControlModelPicBean controlModelPic;
        private HomeModelPicBean homeModelPic;

        public ControlModelPicBean getControlModelPic() {
            return controlModelPic;
        }

        public void setControlModelPic(ControlModelPicBean controlModelPic) {
            this.controlModelPic = controlModelPic;
        }

        public HomeModelPicBean getHomeModelPic() {
            return homeModelPic;
        }

        public void setHomeModelPic(HomeModelPicBean homeModelPic) {
            this.homeModelPic = homeModelPic;
        }

        /**
         * Has no fields, so any keys inside controlModelPic are dropped during parsing and only
         * whether the object was present survives.
         */
        public static class ControlModelPicBean {
        }

        public static class HomeModelPicBean {
            /**
             * car_figure_imgUrl : 34857bc2f4
             */

            private String car_figure_imgUrl;

            /**
             * The underscore name is kept because Gson matches the field name to the JSON key
             * exactly, and no renaming annotation is used.
             */
            public String getCar_figure_imgUrl() {
                return car_figure_imgUrl;
            }

            public void setCar_figure_imgUrl(String car_figure_imgUrl) {
                this.car_figure_imgUrl = car_figure_imgUrl;
            }
        }
    }
}
