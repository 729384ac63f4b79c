/*
 * Holds a result string, a msg string and a list of ProvinceInfo rows, each row carrying an int ID
 * and the PROVINCE_ID and PROVINCE_NAME strings, all reached through plain getters and setters.
 */
package com.lorrirex.dfi.model.bean;

import java.util.List;

public class ProvinceBean {

    private String result;
    private String msg;
    /**
     * rows stays null until setRows is called, so getRows can return null rather than an empty
     * list.
     */
    private List<ProvinceInfo> rows;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ProvinceInfo> getRows() {
        return rows;
    }

    public void setRows(List<ProvinceInfo> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows can be created without a ProvinceBean instance and hold no reference to one.
     */
    public static class ProvinceInfo {

        private int ID;
        private String PROVINCE_ID;
        private String PROVINCE_NAME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(String PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public void setPROVINCE_NAME(String PROVINCE_NAME) {
            this.PROVINCE_NAME = PROVINCE_NAME;
        }
    }
}
