package com.mg.translation.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.data.TranslateRepository;
import com.mg.base.vo.TranslateResultVO;
import com.mg.translation.adapter.SpeedResultAdapter;
import com.mg.translation.databinding.SpeedResultViewBinding;
import com.mg.translation.speed.vo.SpeedResultVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Caption panel of voice mode: the recognised segments with their translations, newest at the
 * bottom, and a strip of buttons (larger, smaller, style settings, drag handle). A segment whose
 * id is already listed replaces that row, so a sentence's partial results update one row. Final
 * segments are saved to the history group classId. FloatWindowManager shows it over other apps;
 * the voice settings screen shows it from a layout as a preview.
 */
public class SpeedResultView extends FrameLayout {
    private final Context context;
    private final List<SpeedResultVO> results = new ArrayList<>();
    private SpeedResultViewBinding binding;
    private SpeedResultAdapter adapter;
    private long classId;
    private SpeedResultListener listener;

    /**
     * Restyles the panel when a result style setting changes.
     */
    private final Observer<String> styleObserver = value -> applyStyle();

    public interface SpeedResultListener {
        /**
         * The "larger" button.
         */
        void onResize();

        /**
         * The "smaller" button.
         */
        void onResizeEnd();

        /**
         * The settings button.
         */
        void onClose();
    }

    /**
     * preList holds the rows of a panel being rebuilt; result is the segment to show, if any.
     */
    public SpeedResultView(Context context, SpeedResultVO result, List<SpeedResultVO> preList, long classId, SpeedResultListener listener) {
        super(context);
        this.context = context;
        this.classId = classId;
        this.listener = listener;
        init();
        if (preList != null) {
            results.addAll(preList);
            adapter.notifyDataSetChanged();
        }
        setResultList(result);
    }

    public SpeedResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        binding = SpeedResultViewBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new SpeedResultAdapter(context, results);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.optionAddView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResize();
            }
        });
        binding.optionMinusView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onResizeEnd();
            }
        });
        binding.optionSettingView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        applyStyle();
    }

    /**
     * Background and alpha, the option strip (SPEED_HIDE_OPTION_KEY hides it), and the rows' text
     * style, which the adapter reads on binding.
     */
    private void applyStyle() {
        binding.rootLayout.setBackgroundResource(AppHelper2.getItemBackgroundByType(AppHelper2.getResultBackgroundColor(context), false));
        binding.rootLayout.getBackground().mutate().setAlpha(AppHelper2.getResultAlpha(context));
        boolean hideOption = KeyValueStore.getInstance(context).getBoolean("SPEED_HIDE_OPTION_KEY", false);
        binding.optionView.setVisibility(hideOption ? GONE : VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds a segment, or replaces the row of the same segment, and scrolls to the newest row.
     */
    public void setResultList(SpeedResultVO result) {
        if (result == null) {
            return;
        }
        int index = results.indexOf(result);
        if (index >= 0) {
            results.set(index, result);
            adapter.notifyItemChanged(index);
        } else {
            results.add(result);
            adapter.notifyItemInserted(results.size() - 1);
        }
        binding.recyclerView.scrollToPosition(results.size() - 1);
        if (result.isEnd()) {
            saveResult(result);
        }
    }

    public List<SpeedResultVO> getResultList() {
        return results;
    }

    private void saveResult(SpeedResultVO result) {
        if (classId <= 0 || !KeyValueStore.getInstance(context).getBoolean("AUTO_SAVE_RESULT_KEY", true)) {
            return;
        }
        TranslateResultVO translateResultVO = new TranslateResultVO();
        translateResultVO.setClassId(classId);
        translateResultVO.setFlag(ScaleConstants.CURRENT_SCALE_MODE);
        translateResultVO.setFromContent(result.getSource());
        translateResultVO.setToContent(result.getTranslate());
        translateResultVO.setFromCountry(KeyValueStore.getInstance(context).getString("speed_source_country_language", null));
        translateResultVO.setToCountry(KeyValueStore.getInstance(context).getString("speed_translate_country_language", null));
        TranslateRepository.getInstance(context).insertResult(translateResultVO).observeForever(saved -> Logger.error("speed result saved: " + saved));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (String key : styleKeys()) {
            LiveEventBus.get(key, String.class).observeForever(styleObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (String key : styleKeys()) {
            LiveEventBus.get(key, String.class).removeObserver(styleObserver);
        }
    }

    private static String[] styleKeys() {
        return new String[]{AppConstants.settingBackgroundValueChange, AppConstants.settingAlphaValueChange,
                AppConstants.settingTextsizeValueChange, AppConstants.settingTextcolorValueChange,
                AppConstants.settingHideSourceValueChange, AppConstants.settingKeyFontTypeChange,
                AppConstants.speedOptionValueChange};
    }
}
