/*
 * Floating panel for speech playback settings: a queue-mode spinner, a speech-rate spinner and an
 * auto-speak switch, each stored in KeyValueStore under a fixed string key. The constructor binds
 * the listeners (restoring the switch first), fills both spinners and attaches their selection
 * listeners, fits the content to the screen width, and only then restores the spinner positions
 * from the store. Tapping the background, the close button, pressing back or any configuration
 * change all call DestroyListener.onDestroy, leaving removal to the caller.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.translation.R;
import com.mg.translation.adapter.SpeechQueueAdapter;
import com.mg.translation.adapter.SpeedRateSpinnerAdapter;
import com.mg.translation.databinding.TranslationSpeechSettingBinding;
import com.mg.translation.speed.vo.SpeechQueueVO;

import java.util.ArrayList;
import java.util.List;

public class SpeedSettingView2 extends BaseFloatView {

    private final Context context;
    private final TranslationSpeechSettingBinding binding;
    private final DestroyListener listener;
    /**
     * Spinner positions index into this list, and restoreSpeedRate maps stored rates back to
     * positions in this same order, so both must change together.
     */
    private final static List<Float> speedRates = new ArrayList<>();

    static {
        speedRates.add(0.5f);
        speedRates.add(1.0f);
        speedRates.add(1.5f);
        speedRates.add(2.0f);
        speedRates.add(2.5f);
        speedRates.add(3.0f);
    }

    public SpeedSettingView2(Context context, int floatHeight, DestroyListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_speech_setting_view, this, true);
        bindListeners();
        setupSpinners();       //初始化下拉
        this.applyScreenWidth(context, binding.contentLayout);
        // Must follow setupSpinners, because setSelection needs the adapters in place; the already
        // attached listeners may then write the restored value back, which leaves the store
        // unchanged.
        restoreSelections();   // 恢复选择
    }

    @Override
    public void onBackPressed() {
        if(listener != null){
            listener.onDestroy();
        }
    }

    public void setupSpinners() {
        // 队列选项
        List<SpeechQueueVO> queues = new ArrayList<>();
        // Flags 0 and 1 equal the list positions, which restoreQueue depends on when it passes the
        // stored flag straight to setSelection.
        queues.add(new SpeechQueueVO(0, context.getString(R.string.play_play_queque_new_setting)));
        queues.add(new SpeechQueueVO(1, context.getString(R.string.play_play_queque_shunxu_setting)));

        SpeechQueueAdapter queueAdapter = new SpeechQueueAdapter(context, R.layout.spanner_item_view, queues);
        queueAdapter.setDropDownViewResource(R.layout.spanner_item_view);
        binding.queueSpanner.setAdapter(queueAdapter);
        binding.queueSpanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpeechQueueVO selected = queues.get(position);
                KeyValueStore.getInstance(context).putInt("SPEED_QUEUE_KEY", selected.getFlag());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 使用自定义适配器
        SpeedRateSpinnerAdapter spinnerAdapter = new SpeedRateSpinnerAdapter(context,
                R.layout.spanner_item_view, speedRates);
        spinnerAdapter.setDropDownViewResource(R.layout.spanner_item_view);
        binding.rateSpanner.setAdapter(spinnerAdapter);
        binding.rateSpanner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Float selected = speedRates.get(position);
                Logger.error("选择的速度:" + selected);
                KeyValueStore.getInstance(context).putFloat("SPEED_RATE_KEY", selected);
                // The value is read back right after writing only so that it can be logged.
                float speed = KeyValueStore.getInstance(context).getFloat("SPEED_RATE_KEY", 1.0f);
                Logger.error("当前的速度:" + speed);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void restoreSelections() {
        // 恢复队列
        restoreQueue();
        // 恢复速度
        restoreSpeedRate();
    }

    public void restoreQueue() {
        int queueFlag = KeyValueStore.getInstance(context).getInt("SPEED_QUEUE_KEY", 0);
        // The stored flag is used directly as the spinner position, so only flags 0 and 1 select a
        // valid item.
        binding.queueSpanner.setSelection(queueFlag);
    }

    public void restoreSpeedRate() {
        float rate = KeyValueStore.getInstance(context).getFloat("SPEED_RATE_KEY", 1.0f);
        // Exact float comparison works because the stored value is always one of the float
        // literals from speedRates. With nothing stored the default 1.0f selects position 1; any
        // value outside the list falls through to position 0, the 0.5x rate.
        int selection = 0;
        if (rate == 0.5f) {
            selection = 0;
        } else if (rate == 1.0f) {
            selection = 1;
        } else if (rate == 1.5f) {
            selection = 2;
        } else if (rate == 2.0f) {
            selection = 3;
        } else if (rate == 2.5f) {
            selection = 4;
        } else if (rate == 3.0f) {
            selection = 5;
        }
        binding.rateSpanner.setSelection(selection);
    }


    public void bindListeners() {
        // A click on the panel itself, outside any child that handles its own clicks, dismisses
        // it.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onDestroy();
            }
        });
        // 恢复开关状态
        boolean autoSpeed = KeyValueStore.getInstance(context).getBoolean("SPEED_AUTO_SPEED_KEY", false);
        // The switch is restored before its listener is attached, so restoring neither saves nor
        // broadcasts.
        binding.speedAutoSwitch.setChecked(autoSpeed);

        // 监听开关变化
        binding.speedAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 保存开关状态到KeyValueStore
            KeyValueStore.getInstance(context).putBoolean("SPEED_AUTO_SPEED_KEY", isChecked);
            // 广播通知开关状态变化
            Intent intent = new Intent("SPEECH_SWITCH_VALUE_CHANGE");
            // The broadcast carries no extras; receivers learn the new state only from
            // SPEED_AUTO_SPEED_KEY in the store.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        });

        binding.closeBtn.setOnClickListener((v)->{
            if (listener != null) {
                listener.onDestroy();
            }
        });
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as rotation closes the panel instead of laying it out again.
        if (listener != null) {
            listener.onDestroy();
        }
    }

    public interface DestroyListener {
        void onDestroy();
    }
}
