/*
 * Declares an empty final class Utils with no members.
 */
package com.mg.subtitle.utils;

public final class Utils {
}
