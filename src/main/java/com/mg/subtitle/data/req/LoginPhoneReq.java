package com.mg.subtitle.data.req;

/**
 * Body of zmfy/api/user/loginByPhone. The caller sends it without fields: the server knows the
 * device from the request headers.
 */
public class LoginPhoneReq {
}
