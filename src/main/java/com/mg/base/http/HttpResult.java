/*
 * Generic response envelope with a numeric code, a payload and two message fields. Success is
 * judged only from code: isSuccess ignores the stored success flag. getMessage and setMessage are
 * aliases for msg.
 */
package com.mg.base.http;

import java.io.Serializable;

/**
 *         返回参数
 */
public class HttpResult<T> implements Serializable {
    private int code;

    //是否成功
    private boolean success;

    private T data;
    private String msg;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    /**
     * 根据code == 0 判断是否请求成功
     *
     * @return 是否成功
     */
    public boolean isSuccess() {
        // Example: code 200 with success set to true still returns false; only code 0 counts as
        // success.
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMessage(String message) {
        msg = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
