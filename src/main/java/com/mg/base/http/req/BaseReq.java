package com.mg.base.http.req;

import java.io.Serializable;

/** Base of the translation requests. */
public class BaseReq implements Serializable {
}
