/*
 * Bottom-sheet dialog offering two fixed sources, flags 1 and 2 with labels from string resources,
 * and switching the one stored under "SPEED_SOURCE_VALUE". onCreate sets up the views; initList
 * then builds the list and its click handler, and applyWindowLayout sizes the window. Choosing a
 * different source stops the running translation, saves the new flag and posts its label on
 * LiveEventBus before closing.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.datapter.LanguageSpeedSourceAdapter;
import com.mg.translation.main.TranslationUtil;
import com.mg.translation.speed.vo.SpeedSourceVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SpeedSourceDialog extends Dialog {

    private Context context;
    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView closeButton;
    private LanguageSpeedSourceAdapter adapter;
    private List<SpeedSourceVO> speedSources;
    private String unknownTip;


    public SpeedSourceDialog(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
    }

    public SpeedSourceDialog(@NonNull @NotNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void initList() {
        // The options are built here rather than fetched, so the dialog offers exactly these two
        // flags, labelled from the current string resources.
        speedSources = new ArrayList<>();
        speedSources.add(new SpeedSourceVO(1,context.getString(R.string.home_voice_mic_title)));
        speedSources.add(new SpeedSourceVO(2,context.getString(R.string.home_voice_phone_title)));
        adapter = new LanguageSpeedSourceAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.submitList(speedSources);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<SpeedSourceVO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<SpeedSourceVO, ?> baseQuickAdapter, @NonNull View view, int i) {
                Logger.error("==========onItemClick========" + i);
                SpeedSourceVO speedTypeVO = baseQuickAdapter.getItem(i);
                if (null != speedTypeVO) {
                    int flag = speedTypeVO.getFlag();
                    String title = speedTypeVO.getName();
                    // The stored value defaults to 2, so with nothing saved, a tap on the second
                    // entry does nothing and the dialog stays open. A tap on whichever entry is
                    // already active is ignored the same way.
                    if (flag != KeyValueStore.getInstance(context).getInt("SPEED_SOURCE_VALUE", 2)) {
                        // The running translation for the current scale mode is stopped first; the
                        // new flag is saved and announced only after that.
                        TranslationUtil.stopTranslation(context ,ScaleConstants.CURRENT_SCALE_MODE);
                        //更新识别口方式
                        KeyValueStore.getInstance(context).putInt("SPEED_SOURCE_VALUE", flag);
                        //广播,切换类型改变
                        LiveEventBus.get(AppConstants.speedSourceChange, String.class).post(title);
                        dismiss();
                    }
                }
            }
        });
    }


    /**
     * Full screen width in portrait; in landscape, the width is multiplied by
     * LANDSCAPE_WIDTH_RATIO and truncated to int. The window is anchored at the bottom with a 0.3
     * dim and can be cancelled by back or an outside touch.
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
     * Ignored until onCreate has found titleView.
     */
    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bottom_new_ocr_layout layout, so it expects the recyclerView, title_textview
        // and close_btn ids.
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

        // Must follow the view lookups, since initList uses recyclerView and applyWindowLayout
        // changes the window set up by setContentView.
        initList();
        applyWindowLayout();
    }
}
