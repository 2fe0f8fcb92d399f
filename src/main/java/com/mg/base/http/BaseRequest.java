/*
 * Generic request envelope that wraps a payload of type T together with client metadata. The
 * constructor fixes systemType to "ANDROID" and fills clientVersion and channel from AppHelper2 on
 * the BaseApplication instance. token and uid stay null until the caller sets them. The static
 * factories differ only in the item: create leaves it null, of stores the given value, and
 * withEmptyMap stores a new empty HashMap.
 */
package com.mg.base.http;

import com.mg.base.AppHelper2;
import com.mg.base.BaseApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest<T> implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized forms readable after recompiling, as long as
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 渠道号·
     */
    private String channel;

    /**
     * 客户端类型（如 ANDROID）
     */
    private String systemType;
    /**
     * 版本号·
     */
    private String clientVersion;

    /**
     * 令牌（用户登录后的令牌）·
     */
    private String token;

    /**
     * 基数数据
     */
    private T item;

    /**
     * 用户标识·
     */
    private String uid;

    public BaseRequest() {
        this.setSystemType("ANDROID");
        //设置客户端
        this.setClientVersion(AppHelper2.getVersionNameOrEmpty(BaseApplication.getInstance()));
        //设置渠道号
        this.setChannel(AppHelper2.getChannel(BaseApplication.getInstance()));
    }

    /**
     * The item is a new, mutable, empty HashMap, so callers can put key-value parameters straight
     * away without a null check, unlike with create().
     */
    public static BaseRequest<Map<String, String>> withEmptyMap() {
        BaseRequest<Map<String, String>> baseRequest = new BaseRequest<>();
        baseRequest.setItem(new HashMap<String, String>());
        return baseRequest;
    }

    /**
     * The item stays null; use this when only the metadata matters or when the item will be set
     * later.
     */
    public static <T> BaseRequest<T> create() {
        return new BaseRequest<T>();
    }

    /**
     * Stores t as the item; passing null gives the same result as create().
     */
    public static <T> BaseRequest<T> of(T t) {
        BaseRequest<T> baseRequest = new BaseRequest<>();
        baseRequest.setItem(t);
        return baseRequest;
    }

    public String getChannel() {
        return channel;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public T getItem() {
        return item;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setItem(T item) {
        this.item = item;
    }


    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
