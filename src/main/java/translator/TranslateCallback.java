package translator;

import com.mg.translation.translate.vo.BaseTranslateVO;

public interface TranslateCallback {

    /**
     * @param isList true when translateVO is a ListTranslateVO whose items carry the results
     */
    void onSuccess(BaseTranslateVO translateVO, boolean isList);

    void onFail(int code, String message);
}
