/*
 * Keeps the signed-in user and token in memory as a process-wide singleton, backed by
 * KeyValueStore entries for the user JSON, the token and a vipState flag. getUser and getToken
 * fill the fields lazily from storage, and loadAccount also splits the combined account_info
 * record into the separate keys. saveLogin and updateUser write memory and storage and pass the
 * user to BasicApp, while clearSession and logout wipe them along with SecretStore.
 */
package account;

import android.content.Context;
import android.text.TextUtils;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.JsonUtils;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.SessionManager;
import com.mg.subtitle.BasicApp;
import com.mg.subtitle.data.result.UserLoginResult;
import com.mg.subtitle.module.userinfo.login.LoginActivity;
import com.mg.subtitle.utils.SecretStore;

public class AccountManager implements SessionManager {
    private final String accountInfoKey = "account_info";
    private final String accountNewInfoKey="account_new_info";//新版本的存储数据
    private final String accountTokenKey="account_token";//token
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AccountManager instance;
    private final Context context;
    private  String token;
    private PhoneUser user = null;

    private AccountManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed after the instance exists are
     * ignored.
     */
    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager(context);
                }
            }
        }
        return instance;
    }


    public void clearSession() {
        user=null;
        token=null;

        // Since user was just set to null, this always stores false.
        KeyValueStore.getInstance(context).putBoolean("vipState",user!=null&&user.isExpire());
        KeyValueStore.getInstance(context).putString(accountNewInfoKey, null);
        KeyValueStore.getInstance(context).putString(accountTokenKey, null);

        SecretStore.getInstance(context).clearAll();

        BasicApp.getInstance().setPhoneUser(null);
    }

    @Override
    public String getToken(){
        // Falls back to the stored token only when the field is null or empty, without loading the
        // user.
        if (TextUtils.isEmpty(token)){
            token= KeyValueStore.getInstance(context).getString(accountTokenKey,null);
        }
        return token;
    }
    public PhoneUser getUser() {
        // A null user triggers a full reload, so a logged-out state is re-read from storage on
        // every call.
        if (user==null)
        {
            loadAccount();
        }
        return user;
    }
    public void loadAccount(){
        // account_info holds a whole UserLoginResult; its parts are copied to the separate keys
        // and the record is then deleted, so this branch runs once per stored record.
        String accountInfoStr= KeyValueStore.getInstance(context).getString(accountInfoKey,null);
        if (!TextUtils.isEmpty(accountInfoStr))
        {
            UserLoginResult userLoginResult= JsonUtils.fromJson(accountInfoStr,UserLoginResult.class);
            if (userLoginResult!=null)
            {
                token=userLoginResult.getToken();
                user=userLoginResult.getUser();
                if (!TextUtils.isEmpty(token))
                {
                    KeyValueStore.getInstance(context).putString(accountTokenKey, token);
                }
                // The copied user is written only if no user JSON is already stored, so an
                // existing account_new_info value wins.
                if (user!=null&&TextUtils.isEmpty(KeyValueStore.getInstance(context).getString(accountNewInfoKey,null)))
                {
                    KeyValueStore.getInstance(context).putString(accountNewInfoKey, JsonUtils.toJson(user));
                }
            }
            //读取之后，做一次清理
            KeyValueStore.getInstance(context).putString(accountInfoKey, null);
        }
        //读取最新版本的数据
        String newVersionUserInfo= KeyValueStore.getInstance(context).getString(accountNewInfoKey,null);
        if (!TextUtils.isEmpty(newVersionUserInfo))
        {
            // Replaces any user taken from account_info with the stored user JSON.
            user=JsonUtils.fromJson(newVersionUserInfo,PhoneUser.class);
        }
        // token 没有的时候，从存储中读取
        if (TextUtils.isEmpty(token))
        {
            token= KeyValueStore.getInstance(context).getString(accountTokenKey,null);
        }

        // Passes the result, which may be null, to the app-wide holder.
        BasicApp.getInstance().setPhoneUser(user);
    }

    public boolean isLoggedIn() {
        // Checks the field only, so this returns false until getUser, loadAccount, saveLogin or
        // updateUser has set a user.
        return user != null;
    }


    public void logout() {
        logout(false);
    }
    public void logout(boolean toLoginActivity) {
        clearSession();
        if (toLoginActivity) {
            LoginActivity.start(BasicApp.getInstance());
        }
    }

    /**
     * 更新用户信息
     *
     * @param loginResult 登录结果
     * @return 是否保存成功
     */
    public boolean saveLogin(UserLoginResult loginResult){
        if (loginResult==null)
        {
            // Only a null result is rejected; a result with a null user or token is still saved
            // and returns true.
            return false;
        }
        this.token=loginResult.getToken();
        this.user=loginResult.getUser();
        BasicApp.getInstance().setPhoneUser(user);
        String userInfoStr=JsonUtils.toJson(user);
        KeyValueStore.getInstance(context).putBoolean("vipState",user!=null&&user.isExpire());
        KeyValueStore.getInstance(context).putString(accountNewInfoKey, userInfoStr);
        KeyValueStore.getInstance(context).putString(accountTokenKey, token);
        return true;
    }

    public void updateUser(PhoneUser user) {
        if (user==null)
        {
            return;
        }
        // The token is left unchanged; only the user JSON and vipState are rewritten.
        this.user=user;
        BasicApp.getInstance().setPhoneUser(this.user);
        String userInfoStr=JsonUtils.toJson(this.user);
        Logger.error("===userInfoStr=22:"+userInfoStr);
        KeyValueStore.getInstance(context).putBoolean("vipState",this.user!=null&&this.user.isExpire());
        KeyValueStore.getInstance(context).putString(accountNewInfoKey, userInfoStr);
    }
}
