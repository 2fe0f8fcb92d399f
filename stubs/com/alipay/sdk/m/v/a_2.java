package com.alipay.sdk.m.v;

/**
 * Stand-in for the Alipay SDK's (obfuscated) enum of the actions its web bridge accepts; the SDK
 * is not on Maven Central. a(name) gives the action a bridge call names, None when it is unknown.
 */
public enum a_2 {
    None;

    public static a_2 a(String method) {
        int paren = method.indexOf('(');
        String name = (paren < 0 ? method : method.substring(0, paren)).trim();
        for (a_2 value : values()) {
            if (value != None && value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return None;
    }
}
