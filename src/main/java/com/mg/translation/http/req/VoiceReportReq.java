package com.mg.translation.http.req;

/** Query of the voice report request; nothing in the app fills it yet. */
public class VoiceReportReq {
}
