/*
 * Gives script in a WebView page a bridge object: the page can read a JSON snapshot of client and
 * user details, and it can raise two events, closing the screen and returning new user info. Both
 * events go to the PayJavaScriptListen passed to the constructor, and nothing happens if that
 * listener is null. WebView runs these annotated methods on its own background thread, so the
 * listener is called off the main thread.
 */
package com.mg.subtitle.web.webjs;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.AppHelper2;
import com.mg.base.Logger;
import com.mg.subtitle.BasicApp;

import org.json.JSONException;
import org.json.JSONObject;

public class PayJavaScriptInterface {

    private Context mContext;
    private PayJavaScriptListen mJavaScriptListen;

    public PayJavaScriptInterface(Context mContext, PayJavaScriptListen javaScriptListen) {
        this.mContext = mContext;
        this.mJavaScriptListen = javaScriptListen;
    }

    @JavascriptInterface
    public void finish(){
        if (mJavaScriptListen !=null){
            mJavaScriptListen.finish();
        }
    }

    /**
     * 获得传递的内容
     */
    @JavascriptInterface
    public String getBaseInfo(){
        //返回json格式,每个key相当于getBaseInfo的字段，下面的根据需求来编写；android只负责传
        JSONObject obj=new JSONObject();
        try {
            obj.put("client_ver", AppHelper2.getVersionName(mContext));// 客户端版本名称
            obj.put("brand", Build.BRAND);// 品牌
            obj.put("channel", AppHelper2.getChannel(mContext));// 渠道
            PhoneUser phoneUser = BasicApp.getInstance2().getPhoneUser();
            // A signed-in user adds phone and objectId. Otherwise phone holds the id from
            // getOrCreatePhoneId and objectId is left out, so page script must handle that key
            // being absent.
            if (null != phoneUser) {
                obj.put("phone", phoneUser.getPhone());// 手机号
                obj.put("objectId", phoneUser.getObjectId());
            }else {
                obj.put("phone", AppHelper2.getOrCreatePhoneId(mContext));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String str=obj.toString();
        Logger.error("str:"+str);
        return str;
    }

    //回传新用户信息
    @JavascriptInterface
    public void returnNewUserinfo(String value){
        if (mJavaScriptListen !=null){
            mJavaScriptListen.newuserinfo(value);
        }
    }
}
