/*
 * Translation engine that never produces a translation, because every translate call ends in
 * onFail. After TranslatorSelector states are reset, a caller whose VIP flag is set but who is not
 * a VIP user fails at once with -601. Every other caller gets -301 with a VIP-support message,
 * posted to the main looper 200 ms later.
 */
package app.translate.google;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mg.translation.R;
import com.mg.translation.translate.vo.BaseTranslateVO;
import com.mg.translation.utils.TranslatorSelector;

import translator.BaseTranslator;
import translator.TranslateCallback;

public class GoogleLimitedTranslateEngine extends BaseTranslator {

    private final Context context;
    /**
     * Bound to the main looper, so the delayed failure always runs on the main thread.
     */
    private final Handler mainHandler  = new Handler(Looper.getMainLooper());
    public GoogleLimitedTranslateEngine(Context context){
        this.context = context;
    }

    @Override
    public String getName() {
        return context.getString(R.string.tranlsate_type_google);
    }

    @Override
    public int getType() {
        return 21;
    }

    @Override
    public void translate(BaseTranslateVO translateVO, TranslateCallback callback) {
        TranslatorSelector.resetAllStates(context);
        if(TranslatorSelector.isVipFlag(context) && !TranslatorSelector.isVipUser(context)){
            callback.onFail(-601,context.getString(R.string.translate_error_str));
            return;
        }

        mainHandler.postDelayed(()->{
            String error = context.getString(R.string.translate_vip_tips_support_str);
            callback.onFail(-301,error);
        },200);
    }
}
