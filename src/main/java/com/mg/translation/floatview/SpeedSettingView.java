/*
 * Builds a floating settings panel for translation results: text and background color grids, alpha
 * and text size sliders, and switches for source display, speed options and auto speech with its
 * queue order and rate. The constructor stores the type and close listener, then init inflates the
 * layout and runs setupAdapters, setupExtra, setupControls and applyScreenWidth in that order.
 * Each control saves its value to AppHelper2 or KeyValueStore as it changes, then posts a
 * LiveEventBus event or a local broadcast so other components learn of it. The close button, the
 * cancel button and the back key all go through the listener's onClose.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.base.vo.ResultStyleVO;
import com.mg.translation.R;
import com.mg.translation.adapter.ResultStyleAdapter;
import com.mg.translation.adapter.SpeechQueueListAdapter;
import com.mg.translation.adapter.SpeedRateListAdapter;
import com.mg.translation.databinding.SpeedSettingBinding;
import com.mg.translation.speed.vo.SpeechQueueVO;
import com.mg.translation.utils.AppConstants;
import com.mg.translation.utils.ScaleConstants;
import com.mg.translation.view.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SpeedSettingView extends BaseFloatView {
    /**
     * Speech rates for the rate grid, six entries to fill its six columns; the list is static and
     * shared by every instance.
     */
    private static final List<Float> speedRates = new ArrayList<>();
    static {
        speedRates.add(0.5f);
        speedRates.add(1f);
        speedRates.add(1.5f);
        speedRates.add(2f);
        speedRates.add(2.5f);
        speedRates.add(3f);
    }


    private Context context;
    public boolean selected;

    private ResultStyleAdapter textColorAdapter;
    private ResultStyleAdapter bgColorAdapter;

    private List<ResultStyleVO> textColors;
    private List<ResultStyleVO> bgColors;

    private SpeechQueueListAdapter queueAdapter;
    private SpeedRateListAdapter rateAdapter;

    /**
     * Compared with ScaleConstants.SCALE_STATE in init to decide whether the source hiding and
     * speed option rows are shown.
     */
    private int type;
    private SpeedSettingCloseListener listener;
    private SpeedSettingBinding binding;

    public interface SpeedSettingCloseListener {
        void onClose();
    }


    /**
     * type and listener are assigned before init because init reads type, and the controls it
     * wires call the listener.
     */
    public SpeedSettingView(Context context, int type, SpeedSettingCloseListener listener) {
        super(context);
        this.type = type;
        this.listener = listener;
        init(context);
    }

    @Override
    public void onBackPressed() {
        // Back or settings key-down closes through the same callback as the close and cancel
        // buttons; with no listener nothing happens.
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     *
     * 设置当前窗口大小
     *
     * @param rootView rootView
     */
    @Override
    public void applyScreenWidth(Context context, View rootView) {
        int[] screenSize = ScreenUtils.getScreenSize(context);
        int width ;
        // Unlike the base version, portrait uses the full screen width; landscape still applies
        // the landscape ratio.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = screenSize[0];
        } else {
            width = (int) (screenSize[0] * ScaleConstants.LANDSCAPE_WIDTH_RATIO);
        }

        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(params);
    }

    /**
     * Empty hook run between setupAdapters and setupControls, so a subclass can add views once the
     * binding and grids exist but before listeners and the width are applied.
     */
    public void setupExtra() {};


    public void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view with attachToRoot true; binding must be set here because every
        // later setup step reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.speed_setting_view, this, true);

        binding.topImage.setBackgroundResource(AppHelper2.getTopItemBackground(AppHelper2.getResultBackgroundColor(this.context)));
        // Drops the header background, just chosen from the stored background color, to alpha 20
        // out of 255.
        binding.topImage.getBackground().setAlpha(20);
        // In the scale state the source hiding and speed option rows are hidden; their switches
        // still get listeners in setupControls.
        if (type == ScaleConstants.SCALE_STATE) {
            binding.hideSourceSwitch.setVisibility(View.GONE);
            binding.hideSourceText.setVisibility(View.GONE);
            binding.speedOptionView.setVisibility(View.GONE);
            binding.speedOptionSwitch.setVisibility(View.GONE);
        }

        setupAdapters();
        setupExtra();
        setupControls();
        // Runs last, so rootLayout already holds the layout params it rewrites.
        applyScreenWidth(context, binding.rootLayout);
    }

    public void setupAdapters() {
        textColors = new ArrayList<>();
        // List order sets grid order; the first constructor arguments run 0, 2, 1, 5, 4, 3 and are
        // not positions.
        ResultStyleVO styleVO = new ResultStyleVO(0, 135, 14,
                this.context.getString(R.string.result_clolor_black_str));
        textColors.add(styleVO);

        styleVO = new ResultStyleVO(2, 135, 14,
                this.context.getString(R.string.result_clolor_green_str));
        textColors.add(styleVO);

        styleVO = new ResultStyleVO(1, 135, 14,
                this.context.getString(R.string.result_clolor_blue_str));
        textColors.add(styleVO);

        styleVO = new ResultStyleVO(5, 135, 14,
                this.context.getString(R.string.result_clolor_yellow_str));
        textColors.add(styleVO);

        styleVO = new ResultStyleVO(4, 135, 14,
                this.context.getString(R.string.result_clolor_red_str));
        textColors.add(styleVO);

        styleVO = new ResultStyleVO(3, 135, 14,
                this.context.getString(R.string.result_clolor_purple_str));
        textColors.add(styleVO);



        GridLayoutManager linearLayoutManager = new GridLayoutManager(this.context, 6);
        textColorAdapter = new ResultStyleAdapter(
                this.context, textColors, true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The same pixel spacing from R.dimen.result_space is used for all four grids, and each
        // decoration's span count matches its layout manager.
        int space = this.context.getResources().getDimensionPixelOffset(R.dimen.result_space);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(6, space, space));
        binding.recyclerView.setAdapter(textColorAdapter);
        textColorAdapter.notifyDataSetChanged();
        // A click in this grid saves the item's color with setResultBackgroundColor, refreshes
        // every cell and posts an empty string on the background change key; the key alone tells
        // listeners what changed.
        textColorAdapter.setOnItemClickListener((vo, position) -> {
            AppHelper2.setResultBackgroundColor(this.context, vo.getColor());
            textColorAdapter.notifyDataSetChanged();
            LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class).post("");
        });



        bgColors = new ArrayList<>();
        styleVO = new ResultStyleVO(0, com.mg.base.R.color.result_black_item);
        bgColors.add(styleVO);

        styleVO = new ResultStyleVO(7, com.mg.base.R.color.result_grey_item);
        bgColors.add(styleVO);


        styleVO = new ResultStyleVO(6, com.mg.base.R.color.result_white_item);
        bgColors.add(styleVO);


        styleVO = new ResultStyleVO(5, com.mg.base.R.color.result_yellow_item);
        bgColors.add(styleVO);

        styleVO = new ResultStyleVO(4, com.mg.base.R.color.result_red_item);
        bgColors.add(styleVO);

        styleVO = new ResultStyleVO(2, com.mg.base.R.color.result_green_item);
        bgColors.add(styleVO);

        int textColor = AppHelper2.getResultTextColor(this.context);




        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(this.context, 6);
        bgColorAdapter = new ResultStyleAdapter(
                this.context, bgColors, false);
        binding.textColorRecyclerView.setLayoutManager(linearLayoutManager2);
        binding.textColorRecyclerView.addItemDecoration(new SpacingItemDecoration(6, space, space));
        binding.textColorRecyclerView.setAdapter(bgColorAdapter);
        bgColorAdapter.notifyDataSetChanged();
        // A click in this second grid saves the item's color with setResultTextColor and posts on
        // the text color change key.
        bgColorAdapter.setOnItemClickListener((vo, position) -> {
            AppHelper2.setResultTextColor(this.context, vo.getColor());
            bgColorAdapter.notifyDataSetChanged();
            LiveEventBus.get(AppConstants.settingTextcolorValueChange, String.class).post("");
        });






        // Two queue order entries in a two-column grid; a click stores the entry's flag under
        // SPEED_QUEUE_KEY and posts no event.
        List<SpeechQueueVO> speechQueueVOs = new ArrayList<>();
        SpeechQueueVO queueVO = new SpeechQueueVO(0, this.context.getString(R.string.play_play_queque_new_setting));
        speechQueueVOs.add(queueVO);

        queueVO = new SpeechQueueVO(1, this.context.getString(R.string.play_play_queque_shunxu_setting));
        speechQueueVOs.add(queueVO);


        GridLayoutManager queueLayoutManager = new GridLayoutManager(this.context, 2);
        queueAdapter = new SpeechQueueListAdapter(
                this.context, speechQueueVOs, false);
        binding.queueSpinner.setLayoutManager(queueLayoutManager);
        binding.queueSpinner.addItemDecoration(new SpacingItemDecoration(2, space, space));
        binding.queueSpinner.setAdapter(queueAdapter);
        queueAdapter.notifyDataSetChanged();
        queueAdapter.setOnItemClickListener((vo, position) -> {
            KeyValueStore.getInstance(this.context).putInt("SPEED_QUEUE_KEY", vo.getFlag());
            queueAdapter.notifyDataSetChanged();
        });



        GridLayoutManager rateLayoutManager = new GridLayoutManager(this.context, 6);
        rateAdapter = new SpeedRateListAdapter(
                this.context, speedRates, false);
        binding.rateSpinner.setLayoutManager(rateLayoutManager);
        binding.rateSpinner.addItemDecoration(new SpacingItemDecoration(6, space, space));
        binding.rateSpinner.setAdapter(rateAdapter);
        rateAdapter.notifyDataSetChanged();
        // The clicked item is the Float rate itself, for example 1.5f, stored under
        // SPEED_RATE_KEY; no event is posted.
        rateAdapter.setOnItemClickListener((vo, position) -> {
            KeyValueStore.getInstance(this.context).putFloat("SPEED_RATE_KEY", vo);
            rateAdapter.notifyDataSetChanged();
        });
    }



    public void setupControls() {
        //点击取消关闭
        binding.closeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClose();
            }
        });

        binding.cancelButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClose();
            }
        });

        // The empty listener makes the root clickable, so taps inside the panel are consumed and
        // do not pass to views behind it.
        binding.rootLayout.setOnClickListener(view -> {
            //点击弹窗空白，什么都不做

        });


        int alpha = AppHelper2.getResultAlpha(this.context);
        // Stored alpha maps inversely to a 0 to 100 transparency percentage: alpha 255 gives 0 and
        // alpha 0 gives 100.
        int progress = (int) ((1 - (alpha / 255.0f)) * 100);
        Logger.error("alpha:" + alpha + "\tprogress:" + progress);
        binding.speedSettingTitleText.setText(progress + "%");
        // Progress is set before the listener is attached, so restoring the saved value neither
        // writes it back nor posts an event; the text size slider and the switches below keep the
        // same order.
        binding.textAlphaSeekBar.setProgress(progress);
        binding.textAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reverses the mapping above: progress 50 gives factor 0.5 and stored alpha
                // (int)(0.5 * 255) = 127. Every drag step saves and posts, not just the release.
                float factor = i / (float) 100;
                int argb = (int) ((1 - factor) * 255);
                binding.speedSettingTitleText.setText(i + "%");
                Logger.error("curAlpha:" + argb);

                AppHelper2.setResultAlpha(context, argb);

                LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class).post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });



        // Slider progress and stored text size are the same integer, which is also shown in
        // sizeTextSize.
        binding.textSizeSeekBar.setProgress(AppHelper2.getResultTextSize(this.context));
        binding.sizeTextSize.setText(String.valueOf(AppHelper2.getResultTextSize(this.context)));
        binding.textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Each progress step saves the size and posts on the text size key.
                AppHelper2.setResultTextSize(context, i);
                binding.sizeTextSize.setText(String.valueOf(i));
                LiveEventBus.get(AppConstants.settingTextsizeValueChange, String.class).post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // Both switches read false when nothing is stored; SPEED_SOURCE_SHOW_KEY holds the
        // hideSourceSwitch state.
        binding.hideSourceSwitch.setChecked(KeyValueStore.getInstance(this.context).getBoolean("SPEED_SOURCE_SHOW_KEY", false));
        binding.hideSourceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Logger.error("=============:" + isChecked);
            KeyValueStore.getInstance(context).putBoolean("SPEED_SOURCE_SHOW_KEY", isChecked);
            LiveEventBus.get(AppConstants.settingHideSourceValueChange, String.class).post("");
        });

        binding.speedOptionSwitch.setChecked(KeyValueStore.getInstance(this.context).getBoolean("SPEED_HIDE_OPTION_KEY", false));
        binding.speedOptionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            KeyValueStore.getInstance(context).putBoolean("SPEED_HIDE_OPTION_KEY", isChecked);
            LiveEventBus.get(AppConstants.speedOptionValueChange, String.class).post("");
        });

        // The stored auto speech flag sets both the switch image and whether the queue and rate
        // grids and their labels show; the listener below repeats this for later changes.
        boolean checked = KeyValueStore.getInstance(this.context).getBoolean("SPEED_AUTO_SPEED_KEY", false);
        binding.playOptionSwitch.setChecked(checked);
        binding.playOptionSwitch.setButtonDrawable((checked ? R.drawable.switch_open : R.drawable.switch_off));
        if (checked) {
            binding.queueSpinner.setVisibility(View.VISIBLE);
            binding.queueText.setVisibility(View.VISIBLE);
            binding.rateSpinner.setVisibility(View.VISIBLE);
            binding.rateText.setVisibility(View.VISIBLE);
        } else {
            binding.queueSpinner.setVisibility(View.GONE);
            binding.queueText.setVisibility(View.GONE);
            binding.rateSpinner.setVisibility(View.GONE);
            binding.rateText.setVisibility(View.GONE);
        }
        binding.playOptionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            KeyValueStore.getInstance(context).putBoolean("SPEED_AUTO_SPEED_KEY", isChecked);
            binding.playOptionSwitch.setButtonDrawable((isChecked ? R.drawable.switch_open : R.drawable.switch_off));
            if (isChecked) {
                binding.queueSpinner.setVisibility(View.VISIBLE);
                binding.queueText.setVisibility(View.VISIBLE);
                binding.rateSpinner.setVisibility(View.VISIBLE);
                binding.rateText.setVisibility(View.VISIBLE);
            } else {
                binding.queueSpinner.setVisibility(View.GONE);
                binding.queueText.setVisibility(View.GONE);
                binding.rateSpinner.setVisibility(View.GONE);
                binding.rateText.setVisibility(View.GONE);
            }
            // Unlike the other controls, this change is announced with a local broadcast, action
            // SPEECH_SWITCH_VALUE_CHANGE, not through LiveEventBus.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("SPEECH_SWITCH_VALUE_CHANGE"));
        });
    }
}
