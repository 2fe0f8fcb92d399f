package com.mg.translation.ocr.vo;

/** Payload of Baidu's picture translation answer; the app reads nothing from it. */
public class BaiduOcrResultVO {
}
