/*
 * Declares an empty final class with no fields or methods.
 */
package com.mg.subtitle.module.userinfo.task;

public final class TaskHolder {
}
