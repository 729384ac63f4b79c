/*
 * Mutable record of eleven public String fields, each null until assigned, with a toString that
 * prints every field.
 */
package com.lorrirex.dfi.model.bean;

public class AddMarchBean {
    //    地点
    public String adress;
    //    详细地址
    public String detailedAdress;
    //    经度
    public String adressLng;
    //    纬度
    public String adressLat;
    //    行程时间
    public String routeTime;
    //    重复
    public String repeat;
    //    提前1
    public String remind1;
    //    提前2
    public String remind2;
    //    标签
    public String label;
    //    备注
    public String remark;
    //    类型
    public String type;


    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, so an unset remark yields remark='null',
        // which looks the same as the text null.
        return "AddMarchBean{" +
                "adress='" + adress + '\'' +
                ", detailedAdress='" + detailedAdress + '\'' +
                ", adressLng='" + adressLng + '\'' +
                ", adressLat='" + adressLat + '\'' +
                ", routeTime='" + routeTime + '\'' +
                ", repeat='" + repeat + '\'' +
                ", remind1='" + remind1 + '\'' +
                ", remind2='" + remind2 + '\'' +
                ", label='" + label + '\'' +
                ", remark='" + remark + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
