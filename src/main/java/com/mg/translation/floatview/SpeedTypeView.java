/*
 * Floating list for choosing the speech-broadcast engine type, filled from
 * TranslationManager.getSpeedTypes in a RecyclerView. Tapping a type that differs from the stored
 * "speed_type" saves the new flag and releases and reloads TranslationManager. It then tries to
 * carry the saved source and target languages over to the new type, posts LiveEventBus change
 * events and closes. The close icon, a tap on the root view, back and any configuration change all
 * call CloseListener.close.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.KeyValueStore;
import com.mg.translation.R;
import com.mg.translation.TranslationManager;
import com.mg.translation.adapter.SpeedTypeAdapter;
import com.mg.translation.databinding.SpeedTypeLayoutBinding;
import com.mg.translation.language.LanguageVO;
import com.mg.translation.speed.base.SpeedConstant;
import com.mg.translation.speed.vo.SpeedTypeVO;
import com.mg.translation.utils.AppConstants;

import java.util.List;

//手机端，语音播报的方式类型
public class SpeedTypeView extends BaseFloatView {


    private Context context;
    private CloseListener closeListener;
    private SpeedTypeLayoutBinding binding;
    private SpeedTypeAdapter adapter;

    private List<SpeedTypeVO> speedTypes;
    private LinearLayoutManager layoutManager;


    public SpeedTypeView(Context context, CloseListener closeListener) {
        super(context);
        this.context = context;
        this.closeListener = closeListener;
        initView();
    }

    public void setTitle(String title) {

    }

    @Override
    public void onBackPressed() {
        if (closeListener != null) {
            closeListener.close();
        }
    }


    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.speed_type_layout, this, true);
        binding.icon.setOnClickListener(view -> {
            if (closeListener != null) {
                closeListener.close();
            }
        });

        binding.root.setOnClickListener(view -> {
            if (closeListener != null) {
                closeListener.close();
            }
        });

        setupSpeedTypes();
        // Runs after setupSpeedTypes, once the container's contents exist.
        applyScreenWidth(context, binding.container);

    }


    public void setupSpeedTypes() {
        binding.titleText.setText(R.string.speed_type_str);
        //获取翻译模式
        speedTypes = TranslationManager.getInstance(context).getSpeedTypes();
        adapter = new SpeedTypeAdapter(context, speedTypes);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((vo, position) -> {
            // The item is taken by position from speedTypes, the same list handed to the adapter;
            // the clicked vo argument is not used.
            SpeedTypeVO speedType = speedTypes.get(position);
            if (speedType != null) {
                int flag = speedType.getFlag();
                String name = speedType.getName();
                //点击的和当前不一样，才可以
                int currentFlag = KeyValueStore.getInstance(context).getInt("speed_type", SpeedConstant.SPEED_DEFAULT_FLAG);
                if (flag != currentFlag) {
                    //记录当前的语言选择
                    String speedSourceLanguage = KeyValueStore.getInstance(context).getString("speed_source_country_language", null);
                    String speedTranslateLanguage = KeyValueStore.getInstance(context).getString("speed_translate_country_language", null);

                    //当前的源语言,和目标语言
                    LanguageVO st_sourceVo = TranslationManager.getInstance(context).getSpeedLanguage(speedSourceLanguage);
                    LanguageVO st_translateVo = TranslationManager.getInstance(context).getCurrentLanguage(speedTranslateLanguage, false);
                    //如果源语言和目标语言都不为空，表示切换新的引擎，原来的语言也在
                    if (st_sourceVo != null && st_translateVo != null) {
                        // The new flag is written before release and reload, and every language
                        // lookup below runs against the reloaded manager.
                        KeyValueStore.getInstance(context).putInt("speed_type", flag);
                        TranslationManager.getInstance(context).release();
                        TranslationManager.getInstance(context).reload();
                        //查看当前模式，原语言是否存在
                        LanguageVO nvo = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguageVo(speedSourceLanguage, false);
                        // The old source key is missing under the new type. The fallback key is
                        // the old language's mapping key if it has one, or else the same key
                        // again. Example: an old source with mapping key K is looked up as K.
                        if (nvo == null) {
                            //切换的语言源语言不一样的情况.
                            String newSpeedSourceLanguageKey = null;
                            if (st_sourceVo.getMappingKey() != null) {
                                newSpeedSourceLanguageKey = st_sourceVo.getMappingKey();
                            } else {
                                newSpeedSourceLanguageKey = speedSourceLanguage;
                            }
                            nvo = TranslationManager.getInstance(context.getApplicationContext()).getSpeedLanguage(newSpeedSourceLanguageKey);
                        }
                        // If both lookups fail, the stored source language is left as it was and
                        // no source event is posted.
                        if (nvo != null) {
                            KeyValueStore.getInstance(context).putString("speed_source_country_language", nvo.getKey());
                            LiveEventBus.get(AppConstants.speedOcrValueChange, String.class).post(nvo.getKey());
                        }

                        // 同样的道理，目标语言也可能不存在
                        nvo = TranslationManager.getInstance(context.getApplicationContext()).getCurrentLanguage(speedTranslateLanguage, false);
                        if (nvo == null) {
                            //切换的语言目标语言不一样的情况.
                            String newSpeedTargetLanguageKey = null;
                            if (st_translateVo.getMappingKey() != null) {
                                newSpeedTargetLanguageKey = st_translateVo.getMappingKey();
                            } else {
                                newSpeedTargetLanguageKey = speedTranslateLanguage;
                            }
                            nvo = TranslationManager.getInstance(context.getApplicationContext()).getCurrentLanguage(newSpeedTargetLanguageKey, true);
                        }
                        if (nvo != null) {
                            KeyValueStore.getInstance(context).putString("speed_translate_country_language", nvo.getKey());
                            LiveEventBus.get("SPEED_TRANSLATE_VALUE_CHANGE", String.class).post(nvo.getKey());
                        }
                        //通知更新
                        LiveEventBus.get(AppConstants.speedTypeChange, String.class).post(name);
                        if (closeListener != null) {
                            closeListener.close();
                        }
                    } else {
                        // Same switch and notification as above, but the saved language keys are
                        // left untouched.
                        KeyValueStore.getInstance(context).putInt("speed_type", flag);
                        TranslationManager.getInstance(context).release();
                        TranslationManager.getInstance(context).reload();
                        //通知更新
                        LiveEventBus.get(AppConstants.speedTypeChange, String.class).post(name);
                        if (closeListener != null) {
                            closeListener.close();
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change closes the list instead of laying it out again.
        if (closeListener != null) {
            closeListener.close();
        }
    }


    public interface CloseListener {
        void close();
    }
}
