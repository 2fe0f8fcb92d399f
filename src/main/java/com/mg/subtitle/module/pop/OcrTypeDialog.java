/*
 * Bottom-sheet dialog that lists recognition types and switches the active one. onCreate inflates
 * the layout and finds the views, then calls initList to fill the list and applyWindowLayout to
 * size and place the window. A tap on a type whose flag differs from the stored "ocr_type" value
 * saves it and reloads TranslationManager. If the new type cannot use the saved source language,
 * that language is replaced, and the type change is announced on LiveEventBus. setOcrTypes and
 * filter feed the adapter from the ocrTypes field, and setUnknownTip supplies text for the
 * unsupported-language toast.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.datapter.LanguageOcrAdapter;
import com.mg.translation.TranslationManager;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.ocr.vo.OcrTypeVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 识别方面
 **/
public class OcrTypeDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView closeButton;
    private LanguageOcrAdapter adapter;
    private List<OcrTypeVO> ocrTypes;
    /**
     * Appended to the toast shown when the saved source language is not found under the newly
     * chosen type; string concatenation prints it as "null" if setUnknownTip was never called.
     */
    private String unknownTip;


    public OcrTypeDialog(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
    }

    public OcrTypeDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void initList() {
        adapter = new LanguageOcrAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.submitList(ocrTypes);
        // This second submitList replaces the first, so the list shown after creation is the one
        // TranslationManager returns, not ocrTypes.
        adapter.submitList(TranslationManager.getInstance(context).getOcrTypes());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<OcrTypeVO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<OcrTypeVO, ?> baseQuickAdapter, @NonNull View view, int i) {
                Logger.error("==========onItemClick========" + i);
                OcrTypeVO ocrTypeVO = baseQuickAdapter.getItem(i);
                if (null != ocrTypeVO) {
                    int flag = ocrTypeVO.getFlag();
                    String title = ocrTypeVO.getName();
                    // The stored value defaults to 2, so with nothing saved, tapping the type
                    // whose flag is 2 changes nothing and leaves the dialog open; the same holds
                    // for tapping the type already in use.
                    if (flag != KeyValueStore.getInstance(context).getInt("ocr_type", 2)) {
                        Logger.error("============识别方式放生改变 :" + flag + "\t" + title);
                        KeyValueStore.getInstance(context).putInt("ocr_type", flag);
                        TranslationManager.getInstance(context).reload();

                        //判断原字中是否包含识别关键词:如果原识别语言不能和当前识别包含，则需要刷新。
                        String country = KeyValueStore.getInstance(context).getString("source_country_language", null);
                        // This check runs after the reload, against the new type; -1 means the
                        // saved source language key is not among that type's languages.
                        int index = TranslationManager.getInstance(context.getApplicationContext()).getOcrLanguageIndex(country, false);
                        if (index == -1) {
                            Toast.makeText(context, title + context.getString(R.string.ocr_unknow_tips) + unknownTip, Toast.LENGTH_SHORT).show();
                            LanguageVO vo = TranslationManager.getInstance(context.getApplicationContext()).getOcrLanguage(country);
                            // If no replacement is found, the old key stays saved and only the
                            // toast and the type-change event follow.
                            if (vo != null) {
                                KeyValueStore.getInstance(context).putString("source_country_language", vo.getKey());
                                LiveEventBus.get(AppConstants.sourceValueChange, String.class).post(vo.getKey());
                            }
                        }
                        LiveEventBus.get(AppConstants.ocrTypeChange, String.class).post(title);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Needs onCreate to have run, because it submits to the adapter created in initList. Matching
     * is a case-sensitive substring test: "ab" matches "xaby" but not "AB". Empty or null text
     * restores the full ocrTypes list.
     */
    public void filter(String text) {
        if (ocrTypes == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            adapter.submitList(ocrTypes);
        } else {
            List<OcrTypeVO> list = new ArrayList<>();
            for (OcrTypeVO vo : ocrTypes) {
                if (vo.getName().contains(text)) {
                    list.add(vo);
                }
            }
            adapter.submitList(list);
        }
    }


    /**
     * Portrait uses the full screen width; landscape multiplies it by LANDSCAPE_WIDTH_RATIO and
     * truncates, so a width of 1001 with a ratio of 0.75 would give 750. The window sits at the
     * bottom with a 0.3 dim, a transparent background and the take_photo_anim animations. It
     * closes on back or on an outside touch.
     */
    public void applyWindowLayout() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screensArray[] = ScreenUtils.getScreenSize(context);
        int width = 0;
        int height = 0;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            width = screensArray[0];
            height = screensArray[1];
        } else {
            //横屏
            width = (int) (screensArray[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
            height = screensArray[1];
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
     * Pushes the list to the adapter only once initList has created it; before that the list is
     * only kept in the field.
     */
    public void setOcrTypes(List<OcrTypeVO> types) {
        this.ocrTypes = types;
        if (adapter != null) {
            adapter.submitList(types);
        }
    }

    public void setUnknownTip(String unknownTip) {
        this.unknownTip = unknownTip;
    }

    /**
     * Has no effect before onCreate, since titleView is found there.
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
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // initList and applyWindowLayout depend on setContentView and the lookups above, so they
        // must come after them.
        initList();
        applyWindowLayout();
    }
}
