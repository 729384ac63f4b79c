/*
 * Holds seven private String values, ELNG, BLAT, ELAT, BLNG, type, title and content, each with a
 * plain getter and setter that neither validates nor parses. A toString lists them in that order.
 */
package com.lorrirex.dfi.model.bean;

public class LastKMBean {

    /**
     * Kept as String, so any caller wanting numbers from ELNG, BLAT, ELAT or BLNG parses them
     * itself and must handle null.
     */
    private String ELNG;
    private String BLAT;
    private String ELAT;
    private String BLNG;
    private String type;
    private String title;
    private String content;

    public String getELNG() {
        return ELNG;
    }

    public void setELNG(String ELNG) {
        this.ELNG = ELNG;
    }

    public String getBLAT() {
        return BLAT;
    }

    public void setBLAT(String BLAT) {
        this.BLAT = BLAT;
    }

    public String getELAT() {
        return ELAT;
    }

    public void setELAT(String ELAT) {
        this.ELAT = ELAT;
    }

    public String getBLNG() {
        return BLNG;
    }

    public void setBLNG(String BLNG) {
        this.BLNG = BLNG;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Unset fields appear as 'null' in the output.
        return "LastKMBean{" +
                "ELNG='" + ELNG + '\'' +
                ", BLAT='" + BLAT + '\'' +
                ", ELAT='" + ELAT + '\'' +
                ", BLNG='" + BLNG + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
