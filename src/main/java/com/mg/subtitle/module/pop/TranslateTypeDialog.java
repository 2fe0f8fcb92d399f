/*
 * Bottom-sheet dialog that lists translation types and switches the one stored under
 * "translate_type". onCreate sets the layout and a fixed title, then initList fills the list from
 * TranslationManager. A new choice is saved and TranslationManager is reloaded. Four saved
 * language keys are then checked against the reloaded manager, and any key it does not list is
 * swapped for the replacement getTranslateLanguage returns and posted on that key's LiveEventBus
 * channel. The type title is posted after the language updates, and the dialog closes.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.datapter.LanguageTranslateAdapter;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.translate.vo.TranslateTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TranslateTypeDialog extends Dialog {

    private final Context context;
    private RecyclerView recyclerView;

    public TranslateTypeDialog(@NotNull Context context) {
        super(context);
        this.context = context;
    }

    public TranslateTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void initList() {
        // The result of a device check from AppHelper2 is passed as the flag to
        // getTranslateTypesByFlag, so the offered types depend on the device.
        List<TranslateTypeVO> list = TranslationManager.getInstance(context.getApplicationContext()).getTranslateTypesByFlag(AppHelper2.isHuaweiDevice(context));
        // The adapter is a raw type, so the click handler must cast the item from getItem to
        // TranslateTypeVO.
        BaseQuickAdapter adapter = new LanguageTranslateAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.submitList(list);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {

            TranslateTypeVO ocrTypeVO = (TranslateTypeVO) baseQuickAdapter.getItem(i);
            if (null != ocrTypeVO) {
                int flag = ocrTypeVO.getFlag();
                String title = ocrTypeVO.getName();
                // The stored type defaults to 2; tapping the type already active, or type 2 when
                // none is saved, does nothing and leaves the dialog open.
                if (flag != KeyValueStore.getInstance(context).getInt("translate_type", 2)) {
                    //更新翻译方式,并重新加载
                    KeyValueStore.getInstance(context).putInt("translate_type", flag);
                    // Reload runs after the new flag is saved and before the language checks, so
                    // getLanguageIndex below queries the reloaded manager.
                    TranslationManager.getInstance(context).reload();
                    // 翻译类型发生变化，需要判断语言是否可用
                    // 检查并处理翻译目标语言
                    String translateLanguage = KeyValueStore.getInstance(context).getString("translate_country_language", null);
                    // -1 marks a key the reloaded manager does not list; a key that is still
                    // listed is neither rewritten nor posted.
                    if (TranslationManager.getInstance(context.getApplicationContext()).getLanguageIndex(translateLanguage, false) == -1) {
                        LanguageVO vo = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(translateLanguage);
                        // A null replacement leaves the old key saved and sends no event.
                        if (vo != null) {
                            KeyValueStore.getInstance(context).putString("translate_country_language", vo.getKey());
                            LiveEventBus.get("TRANSLATE_VALUE_CHANGE", String.class).post(vo.getKey());
                        }
                    }
                    // 检查并处理文字翻译目标语言
                    String textTranslateLanguage = KeyValueStore.getInstance(context).getString("text_translate_country_language", null);
                    if (TranslationManager.getInstance(context.getApplicationContext()).getLanguageIndex(textTranslateLanguage, false) == -1) {
                        LanguageVO vo = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(textTranslateLanguage);
                        if (vo != null) {
                            KeyValueStore.getInstance(context).putString("text_translate_country_language", vo.getKey());
                            LiveEventBus.get("TEXT_TRANSLATE_VALUE_CHANGE", String.class).post(vo.getKey());
                        }
                    }
                    // 检查并处理文字翻译识别语言
                    String textSourceLanguage = KeyValueStore.getInstance(context).getString("text_source_country_language", null);
                    // The text source language goes through the same getLanguageIndex and
                    // getTranslateLanguage calls as the targets, but is posted on
                    // AppConstants.textOcrValueChange.
                    if (TranslationManager.getInstance(context.getApplicationContext()).getLanguageIndex(textSourceLanguage, false) == -1) {
                        LanguageVO vo = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(textSourceLanguage);
                        if (vo != null) {
                            KeyValueStore.getInstance(context).putString("text_source_country_language", vo.getKey());
                            LiveEventBus.get(AppConstants.textOcrValueChange, String.class).post(vo.getKey());
                        }
                    }
                    // 检查并处理图片翻译目标语言
                    String pictureTranslateLanguage = KeyValueStore.getInstance(context).getString("picture_translate_country_language", null);
                    if (TranslationManager.getInstance(context.getApplicationContext()).getLanguageIndex(pictureTranslateLanguage, false) == -1) {
                        LanguageVO vo = TranslationManager.getInstance(context.getApplicationContext()).getTranslateLanguage(pictureTranslateLanguage);
                        if (vo != null) {
                            KeyValueStore.getInstance(context).putString("picture_translate_country_language", vo.getKey());
                            LiveEventBus.get("PICTURE_TRANSLATE_VALUE_CHANGE", String.class).post(vo.getKey());
                        }
                    }
                    //广播,切换类型改变
                    LiveEventBus.get("TRANSLATE_TYPE_CHANGE", String.class).post(title);
                    // The type-change event just above is posted after all four language checks,
                    // so any replaced keys are already saved when it fires.
                    dismiss();
                }
            }
        });
    }

    /**
     * Portrait takes the full screen width; landscape multiplies it by LANDSCAPE_WIDTH_RATIO and
     * truncates to int. Also sets bottom gravity, a 0.3 dim and a transparent background, and the
     * dialog is dismissed by back or an outside touch.
     */
    public void applyWindowLayout() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int[] screensArray = ScreenUtils.getScreenSize(context);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_new_ocr_layout);
        recyclerView = findViewById(R.id.recyclerView);
        TextView titleView = findViewById(R.id.title_textview);
        ImageView closeButton = findViewById(R.id.close_btn);
        closeButton.setOnClickListener(view -> dismiss());
        // The title comes from a string resource; the null check keeps a layout without
        // title_textview from failing here.
        if (titleView != null) {
            titleView.setText(R.string.translation_setting_translation_title);
        }
        // initList needs the recyclerView found above, so it must follow the lookups.
        initList();
        applyWindowLayout();
    }
}
