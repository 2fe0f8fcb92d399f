package com.mg.base;

/** The login session, as the HTTP layer needs it. */
public interface SessionManager {
    String getToken();
}
