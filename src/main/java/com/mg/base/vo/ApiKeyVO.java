/*
 * Gson-mapped Serializable holder for service keys, secrets, an update flag and two integer
 * translation settings, all read from one JSON object. The getters and setters do no checks.
 * Fields with @SerializedName read the annotated JSON key instead of their own name. Every other
 * field reads the key equal to its field name. Any key missing from the JSON leaves its field
 * null, false or 0.
 */
package com.mg.base.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiKeyVO implements Serializable {

    /**
     * Unannotated, so Gson reads this field from the JSON key aiOcrKey exactly. Renaming the field
     * changes the key it is read from, and existing payloads would no longer fill it.
     */
    private String aiOcrKey;
    private String aiOcrSecret;
    /**
     * The JSON key content fills appBdSecret. The accessors use the field name while the wire name
     * stays content, so keep both in mind when tracing a value.
     */
    @SerializedName("content")
    private String appBdSecret;
    private String appId;
    private String appSign;
    /**
     * key6 and key7 are bare wire names. Their link to these two fields exists only in the
     * annotations, so swapping the annotations would swap the values without any error.
     */
    @SerializedName("key6")
    private String baiDuVoiceKey;
    @SerializedName("key7")
    private String baiDuVoiceSecret;
    /**
     * The JSON key splashAdKey fills freeKeyState, a field whose name shares nothing with its wire
     * name. Search for splashAdKey when tracing where this value comes from.
     */
    @SerializedName("splashAdKey")
    private String freeKeyState;
    private String freeMicrosoftKey;
    private String googleKey;
    private String microsoftKey;
    private String rapidAiKey;
    private String rapidAibitKey;
    private String rapidDeepKey;
    private String rapidDevKey;
    /**
     * key4 is read into rapidIrctcapiKey, key5 into rapidMixerBoxKey and key3 into rapidMultiKey.
     * The numbers do not follow field order, so check each annotation rather than assuming a
     * sequence.
     */
    @SerializedName("key4")
    private String rapidIrctcapiKey;
    private String rapidJustMobitKey;
    @SerializedName("key5")
    private String rapidMixerBoxKey;
    private String rapidMohammedbitKey;
    @SerializedName("key3")
    private String rapidMultiKey;
    private String rapidNlpKey;
    private String rapidPlusKey;
    private String rapidUnderGroundKey;
    private String webSitePlus;
    private String youDaoAppId;
    private String youDaoAppSecret;
    /**
     * Gson matches this by field name, so the JSON key is isUpdate, while the accessors are
     * isUpdate and setUpdate. Tools that derive property names from accessors would see update
     * instead.
     */
    private boolean isUpdate;
    /**
     * Both ints default to 0 when their keys are missing, so a stored 0 cannot be told apart from
     * an absent value.
     */
    private int translateVersion;
    private int translateType;

    /**
     * The accessors below only read and write fields. Gson by default sets the fields directly by
     * reflection and does not call the setters.
     */
    public String getAiOcrKey() {
        return aiOcrKey;
    }

    public String getAiOcrSecret() {
        return aiOcrSecret;
    }

    public String getAppBdSecret() {
        return appBdSecret;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSign() {
        return appSign;
    }

    public String getBaiDuVoiceKey() {
        return baiDuVoiceKey;
    }

    public String getBaiDuVoiceSecret() {
        return baiDuVoiceSecret;
    }

    public String getFreeKeyState() {
        return freeKeyState;
    }

    public String getFreeMicrosoftKey() {
        return freeMicrosoftKey;
    }

    public String getGoogleKey() {
        return googleKey;
    }

    public String getMicrosoftKey() {
        return microsoftKey;
    }

    public String getRapidAiKey() {
        return rapidAiKey;
    }

    public String getRapidAibitKey() {
        return rapidAibitKey;
    }

    public String getRapidDeepKey() {
        return rapidDeepKey;
    }

    public String getRapidDevKey() {
        return rapidDevKey;
    }

    public String getRapidIrctcapiKey() {
        return rapidIrctcapiKey;
    }

    public String getRapidJustMobitKey() {
        return rapidJustMobitKey;
    }

    public String getRapidMixerBoxKey() {
        return rapidMixerBoxKey;
    }

    public String getRapidMohammedbitKey() {
        return rapidMohammedbitKey;
    }

    public String getRapidMultiKey() {
        return rapidMultiKey;
    }

    public String getRapidNlpKey() {
        return rapidNlpKey;
    }

    public String getRapidPlusKey() {
        return rapidPlusKey;
    }

    public String getRapidUnderGroundKey() {
        return rapidUnderGroundKey;
    }

    public int getTranslateType() {
        return translateType;
    }

    public int getTranslateVersion() {
        return translateVersion;
    }

    public String getWebSitePlus() {
        return webSitePlus;
    }

    public String getYouDaoAppId() {
        return youDaoAppId;
    }

    public String getYouDaoAppSecret() {
        return youDaoAppSecret;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setAiOcrKey(String aiOcrKey) {
        this.aiOcrKey = aiOcrKey;
    }

    public void setAiOcrSecret(String aiOcrSecret) {
        this.aiOcrSecret = aiOcrSecret;
    }

    public void setAppBdSecret(String appBdSecret) {
        this.appBdSecret = appBdSecret;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setBaiDuVoiceKey(String baiDuVoiceKey) {
        this.baiDuVoiceKey = baiDuVoiceKey;
    }

    public void setBaiDuVoiceSecret(String baiDuVoiceSecret) {
        this.baiDuVoiceSecret = baiDuVoiceSecret;
    }

    public void setFreeKeyState(String freeKeyState) {
        this.freeKeyState = freeKeyState;
    }

    public void setFreeMicrosoftKey(String freeMicrosoftKey) {
        this.freeMicrosoftKey = freeMicrosoftKey;
    }

    public void setGoogleKey(String googleKey) {
        this.googleKey = googleKey;
    }

    public void setMicrosoftKey(String microsoftKey) {
        this.microsoftKey = microsoftKey;
    }

    public void setRapidAiKey(String rapidAiKey) {
        this.rapidAiKey = rapidAiKey;
    }

    public void setRapidAibitKey(String rapidAibitKey) {
        this.rapidAibitKey = rapidAibitKey;
    }

    public void setRapidDeepKey(String rapidDeepKey) {
        this.rapidDeepKey = rapidDeepKey;
    }

    public void setRapidDevKey(String rapidDevKey) {
        this.rapidDevKey = rapidDevKey;
    }

    public void setRapidIrctcapiKey(String rapidIrctcapiKey) {
        this.rapidIrctcapiKey = rapidIrctcapiKey;
    }

    public void setRapidJustMobitKey(String rapidJustMobitKey) {
        this.rapidJustMobitKey = rapidJustMobitKey;
    }

    public void setRapidMixerBoxKey(String rapidMixerBoxKey) {
        this.rapidMixerBoxKey = rapidMixerBoxKey;
    }

    public void setRapidMohammedbitKey(String rapidMohammedbitKey) {
        this.rapidMohammedbitKey = rapidMohammedbitKey;
    }

    public void setRapidMultiKey(String rapidMultiKey) {
        this.rapidMultiKey = rapidMultiKey;
    }

    public void setRapidNlpKey(String rapidNlpKey) {
        this.rapidNlpKey = rapidNlpKey;
    }

    public void setRapidPlusKey(String rapidPlusKey) {
        this.rapidPlusKey = rapidPlusKey;
    }

    public void setRapidUnderGroundKey(String rapidUnderGroundKey) {
        this.rapidUnderGroundKey = rapidUnderGroundKey;
    }

    public void setTranslateType(int translateType) {
        this.translateType = translateType;
    }

    public void setTranslateVersion(int translateVersion) {
        this.translateVersion = translateVersion;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setWebSitePlus(String webSitePlus) {
        this.webSitePlus = webSitePlus;
    }

    public void setYouDaoAppId(String youDaoAppId) {
        this.youDaoAppId = youDaoAppId;
    }

    public void setYouDaoAppSecret(String youDaoAppSecret) {
        this.youDaoAppSecret = youDaoAppSecret;
    }
}
