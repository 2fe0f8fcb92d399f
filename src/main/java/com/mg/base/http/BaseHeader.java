/*
 * Builds the common request header from the running app and device: client version and channel
 * come from AppHelper2 on the BaseApplication instance, and system version and brand come from
 * Build. The constructor fills those four fields whenever an object is created, while phone stays
 * null unless setPhone is called. toJson serializes a new instance on every call, and
 * HeaderInterceptor sends that JSON as a request header.
 */
package com.mg.base.http;

import android.os.Build;

import com.mg.base.AppHelper2;
import com.mg.base.BaseApplication;
import com.mg.base.JsonUtils;

import java.io.Serializable;

/**
 *         通用请求头
 */
public class BaseHeader implements Serializable {
    /**
     * 客户端版本·
     */
    private String clientVersion;
    /**
     * 手机系统版本·
     */
    private String systemVersion;
    /**
     * 手机品牌
     */
    private String brand;
    /**
     * 渠道号·
     */
    private String channel;
    /**
     * 手机号
     */
    private String phone;


    /**
     * BaseApplication.getInstance() is read on every construction, so each header reflects the
     * version name and channel at the moment it is built.
     */
    public BaseHeader() {
        //设置客户端
        setClientVersion(AppHelper2.getVersionNameOrEmpty(BaseApplication.getInstance()));
        //设置手机系统版本
        setSystemVersion(Build.VERSION.RELEASE);
        //设置手机品牌
        setBrand(Build.BRAND);
        //设置渠道号
        setChannel(AppHelper2.getChannel( BaseApplication.getInstance()));
    }

    /**
     * A new header is built per call, so the JSON always carries current device and app values;
     * nothing here sets phone, so it remains null in this path.
     */
    public static String toJson() {
        return JsonUtils.toJson(new BaseHeader());
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getPhone() {
        return phone;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }


}
