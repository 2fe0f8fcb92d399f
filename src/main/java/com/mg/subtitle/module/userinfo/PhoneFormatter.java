/*
 * Prepends the fixed "+86" prefix without trimming or validating the number.
 */
package com.mg.subtitle.module.userinfo;

public class PhoneFormatter {
    public String prefixCountryCode(String rawPhone) {
        return "+86"+rawPhone;
    }
}
