/*
 * Bottom-sheet dialog that lists speech types from TranslationManager and switches the one stored
 * under "speed_type". On a new choice it saves the flag, then releases and reloads
 * TranslationManager. If both saved speech languages resolved beforehand, it re-resolves them
 * under the new type, saving and posting on LiveEventBus whatever each lookup yields. The language
 * values read before the switch supply the mapping keys for the fallback lookups after it, so that
 * read must stay ahead of release and reload. onCreate builds the views, then calls initList and
 * applyWindowLayout.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.datapter.LanguageSpeedAdapter;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SpeedTypeDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView closeButton;
    private LanguageSpeedAdapter adapter;
    private List<SpeedTypeVO> speedTypes = new ArrayList<>();
    private PopupWindow popupWindow = null;

    public SpeedTypeDialog(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
    }

    public SpeedTypeDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void initList() {
        speedTypes = TranslationManager.getInstance(context).getSpeedTypes();
        adapter = new LanguageSpeedAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.submitList(speedTypes);
        // Separators between rows use the divider_line drawable instead of the default divider.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_line);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Replaces the list submitted above with a fresh call to getSpeedTypes, which is what the
        // dialog ends up showing.
        adapter.submitList(TranslationManager.getInstance(context).getSpeedTypes());
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            SpeedTypeVO ocrTypeVO = baseQuickAdapter.getItem(i);
            if (null != ocrTypeVO) {
                int flag = ocrTypeVO.getFlag();
                String title = ocrTypeVO.getName();
                // The stored flag defaults to SpeedConstant.SPEED_DEFAULT_FLAG; tapping the active
                // type does nothing and keeps the dialog open.
                if (flag != KeyValueStore.getInstance(context).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG)) {
                    //判断原字中是否包含识别关键词:如果原识别语言不能和当前识别包含，则需要刷新。
                    String count = KeyValueStore.getInstance(context).getString("speed_source_country_language", null);
                    String country = KeyValueStore.getInstance(context).getString("speed_translate_country_language", null);
                    // Both lookups run while the old type is still loaded; their results decide
                    // which branch runs and provide the mapping keys used after the reload.
                    LanguageVO sourceCountry = TranslationManager.getInstance(context).getSpeedLanguage(count);
                    LanguageVO translateCountry = TranslationManager.getInstance(context).getCurrentLanguage(country, false);
                    // If either saved language cannot be resolved now, the else branch switches
                    // the type without touching either saved language.
                    if(sourceCountry != null && translateCountry != null ){
                        //更新识别口方式,并获取服务
                        KeyValueStore.getInstance(context).putInt("speed_type", flag);
                        // release comes before reload, and both come after the new flag is saved,
                        // so the lookups below run on the reloaded manager.
                        TranslationManager.getInstance(context).release();
                        TranslationManager.getInstance(context).reload();
                        
                        // 检查并处理识别源语言
                        LanguageVO updatedSourceLanguage = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(count, false);
                        // When the saved source key is unknown under the new type, the lookup
                        // retries with the old language's mapping key, or with the saved key
                        // itself when the mapping key is null.
                        if (updatedSourceLanguage == null) {
                            String targetCountryCode = sourceCountry.getMappingKey() != null ? sourceCountry.getMappingKey() : count;
                            updatedSourceLanguage = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguage(targetCountryCode);
                        }
                        // Whichever lookup succeeds is saved and posted, so speedOcrValueChange
                        // fires even when the key is unchanged; if both lookups fail, the old key
                        // stays.
                        if (updatedSourceLanguage != null) {
                            KeyValueStore.getInstance(context).putString("speed_source_country_language", updatedSourceLanguage.getKey());
                            LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post(updatedSourceLanguage.getKey());
                        }

                        // 检查并处理翻译目标语言
                        LanguageVO currentTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).getCurrentLanguage(country, false);
                        // Same fallback for the target language, but the retry passes true to
                        // getCurrentLanguage where the first lookup passed false.
                        if (currentTranslateLanguage == null) {
                            String targetCountryCode = translateCountry.getMappingKey() != null ? translateCountry.getMappingKey() : country;
                            currentTranslateLanguage = TranslationManager.getInstance(context.getApplicationContext()).getCurrentLanguage(targetCountryCode, true);
                        }
                        if (currentTranslateLanguage != null) {
                            KeyValueStore.getInstance(context).putString("speed_translate_country_language", currentTranslateLanguage.getKey());
                            // Target updates go out on the literal "SPEED_TRANSLATE_VALUE_CHANGE"
                            // channel, so receivers must observe that exact string.
                            LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post(currentTranslateLanguage.getKey());
                        }

                        //广播,切换类型改变
                        LiveEventBus.get(AppConstants.speedTypeChange, String.class).post(title);
                        dismiss();
                    } else {
                        //更新识别口方式,并获取服务
                        KeyValueStore.getInstance(context).putInt("speed_type", flag);
                        TranslationManager.getInstance(context).release();
                        TranslationManager.getInstance(context).reload();
                        //广播,切换类型改变
                        LiveEventBus.get(AppConstants.speedTypeChange, String.class).post(title);
                        dismiss();
                    }
                }
            }
        });
    }


    /**
     * Full width in portrait; in landscape, the width is multiplied by LANDSCAPE_WIDTH_RATIO and
     * truncated to int. Also sets bottom gravity, a 0.3 dim and a transparent background, and
     * cancels on an outside touch.
     */
    public void applyWindowLayout() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screensArray[] = ScreenUtils.getScreenSize(context);
        int width = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            width = screensArray[0];
        } else {
            //横屏
            width = (int) (screensArray[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }

        lp.width = width;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.3f);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }


    /**
     * Stores the list and shows it only once the adapter exists; a later initList overwrites
     * speedTypes with TranslationManager's list.
     */
    public void setSpeedTypes(List<SpeedTypeVO> types) {
        this.speedTypes = types;
        if (adapter != null) {
            adapter.submitList(types);
        }
    }

    /**
     * Ignored until onCreate sets titleView.
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_new_ocr_layout);
        recyclerView = findViewById(R.id.recyclerView);
        titleView = findViewById(R.id.title_textview);
        closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener((view) -> {
            dismiss();
        });

        // Runs after the view lookups because initList needs recyclerView.
        initList();
        applyWindowLayout();
    }
}
