package com.mg.translation.translate.vo;

/** Answer of the backend's voice and error reports; the app reads nothing from it. */
public class BaiduReportAppVO {
}
