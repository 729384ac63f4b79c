/*
 * Carries a car's vin, dcmType, brandName and carTypeImg as public strings; getVin reads vin.
 */
package com.lorrirex.dfi.model.bean;

public class CarInfoBean {

    public String vin;
    public String dcmType;
    public String brandName;
    public String carTypeImg;

    public String getVin() {
        return vin;
    }
}
