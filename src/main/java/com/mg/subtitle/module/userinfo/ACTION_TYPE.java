/*
 * Declares the three constants LOGIN, REGISTER and RESET_PSW and defines no other behavior.
 */
package com.mg.subtitle.module.userinfo;

public enum ACTION_TYPE {LOGIN,REGISTER,RESET_PSW}
