// 替身：高德逆地理编码得到的地址
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress, city, district;

    RegeocodeAddress(String formatAddress, String city, String district) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
