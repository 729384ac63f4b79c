/*
 * Holds a response whose rows object describes an installable package: version, MD5, display
 * version, download path, size, file name and texts. Every field is kept as a string, so the
 * caller must parse version or fileSize before using them as numbers.
 */
package com.lorrirex.dfi.model.response;

public class APKInfoResponse extends BaseResponse {

    /**
     * rows : {"version":"107","MD5":"...","showVersion":"1.0.7","filePath":"http://...","fileSize":"1024","fileName":"...","remark":"...","detail":"..."}
     */

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    /**
     * Has getters but no setters, so code here can only read these values.
     */
    public static class RowsBean {

        private String version;
        private String MD5;
        private String showVersion;
        private String filePath;
        private String fileSize;
        private String fileName;
        private String remark;
        private String detail;

        public String getVersion() {
            return version;
        }

        public String getMD5() {
            return MD5;
        }

        public String getShowVersion() {
            return showVersion;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFileName() {
            return fileName;
        }

        public String getRemark() {
            return remark;
        }

        public String getDetail() {
            return detail;
        }
    }
}
