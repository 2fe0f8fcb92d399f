/*
 * Settings screen for how translation results look: transparency, text size, background style,
 * text color, font and auto-save. Each control writes its choice to AppHelper2 or KeyValueStore.
 * Most then post an empty-string LiveEventBus event on an AppConstants key, so listeners learn
 * only that something changed and must re-read storage. onViewCreated must run initData, then
 * setupResultLists, then initView, because the lists need the data and the seek bar listeners call
 * styleAdapter, which setupResultLists creates. The font is chosen in FontSelectDialog; this
 * fragment only observes a bus key and refreshes the font label.
 */
package com.mg.subtitle.module.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.base.KeyValueStore;
import com.mg.base.Logger;
import com.mg.base.vo.ResultStyleVO;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.FragmentSettingBinding;
import com.mg.subtitle.datapter.ResultColorItemAdapter;
import com.mg.subtitle.datapter.ResultStyleItemAdapter;
import com.mg.subtitle.module.pop.FontSelectDialog;
import com.mg.subtitle.view.GridSpaceItemDecoration;
import com.mg.translation.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ResultSettingFragment extends BaseFragment<FragmentSettingBinding> {

    private ResultStyleItemAdapter styleAdapter;
    private ResultColorItemAdapter colorAdapter;
    private List<ResultStyleVO> styleList;
    private List<ResultStyleVO> colorList;
    private FontSelectDialog fontDialog;
    /**
     * Ignores the posted string and re-reads the stored typeface, so the label follows what is in
     * storage rather than the event payload.
     */
    private final Observer<String> fontObserver= new Observer<String>() {
        @Override
        public void onChanged(String s) {
            mViewDataBinding.seventhTextView.setText(getFontName(AppHelper2.getTypefaceType(requireContext())));
        }
    };

    /**
     * Dismisses and drops any earlier dialog first, so only one font picker is open at a time. The
     * current typeface code is passed to the new dialog.
     */
    private void showFontDialog(int selectFont) {
        if (fontDialog != null) {
            fontDialog.dismiss();
            fontDialog = null;
        }
        fontDialog = new FontSelectDialog(requireActivity(), R.style.BottomDialogStyle, selectFont);
        fontDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
        super.initData();
        // Background choices. The codes passed first are not in list order (0, 2, 1, 5, 4, 3), so
        // the click handler finds the item by position and stores its getColor() instead of using
        // the position itself. The list is rebuilt on every call, and initData must run before
        // setupResultLists submits it.
        styleList = new ArrayList<>();
        ResultStyleVO styleVO = new ResultStyleVO(0, 135, 14, getString(R.string.result_clolor_black_str));
        styleList.add(styleVO);
        styleVO = new ResultStyleVO(2, 135, 14, getString(R.string.result_clolor_green_str));
        styleList.add(styleVO);
        styleVO = new ResultStyleVO(1, 135, 14, getString(R.string.result_clolor_blue_str));
        styleList.add(styleVO);
        styleVO = new ResultStyleVO(5, 135, 14, getString(R.string.result_clolor_yellow_str));
        styleList.add(styleVO);
        styleVO = new ResultStyleVO(4, 135, 14, getString(R.string.result_clolor_red_str));
        styleList.add(styleVO);
        styleVO = new ResultStyleVO(3, 135, 14, getString(R.string.result_clolor_purple_str));
        styleList.add(styleVO);


        // Text-color choices, built the same way but with a color resource per entry. The order
        // here sets the order shown in the second grid.
        colorList = new ArrayList<>();
        ResultStyleVO colorVO = new ResultStyleVO(0, R.color.result_black_item);
        colorList.add(colorVO);
        colorVO = new ResultStyleVO(7, R.color.result_grey_item);
        colorList.add(colorVO);
        colorVO = new ResultStyleVO(6, R.color.result_white_item);
        colorList.add(colorVO);
        colorVO = new ResultStyleVO(5, R.color.result_yellow_item);
        colorList.add(colorVO);
        colorVO = new ResultStyleVO(4, R.color.result_red_item);
        colorList.add(colorVO);
        colorVO = new ResultStyleVO(2, R.color.result_green_item);
        colorList.add(colorVO);

    }

    /**
     * Observed with the fragment as lifecycle owner. removeObserveForever removes the same
     * observer instance, which is why it is kept in a field.
     */
    @Override
    protected void initObserveForever() {
        LiveEventBus.get("SETTING_KEY_FONT_TYPE_CHANGE", String.class).observe(this, fontObserver);
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        // By these formulas, the stored alpha runs on a 0 to 255 opacity scale while the bar shows
        // a transparency percentage: alpha 255 shows 0% and alpha 0 shows 100%. Both directions
        // truncate, so a round trip can shift: alpha 128 shows 49%, and 49% writes back 130.
        int curAlpha = AppHelper2.getResultAlpha(requireContext());
        int progress = (int) ((1 - curAlpha * 1.0f / 255) * 100);
        Logger.error("alpha:" + curAlpha + "\tprogress:" + progress);
        mViewDataBinding.descriptionTextView.setText(progress + "%");
        // Set before the listener is attached, so opening the screen neither rewrites the alpha
        // nor posts an event.
        mViewDataBinding.seekBar.setProgress(progress);
        mViewDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The inverse of the mapping above; for example, 30% becomes (1 - 0.3) * 255 = 178
                // after truncation.
                int curAlpha = (int) ((1 - progress / 100f) * 255);
                mViewDataBinding.descriptionTextView.setText(progress + "%");
                Logger.error("curAlpha:" + curAlpha);
                AppHelper2.setResultAlpha(requireContext(), curAlpha);
                // Rebinds every background-style cell after the new value is stored, then signals
                // other listeners.
                styleAdapter.notifyDataSetChanged();
                LiveEventBus.get(AppConstants.settingAlphaValueChange, String.class)
                        .post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The bar position is the stored text size itself, with no scaling in either direction.
        mViewDataBinding.secondSeekBar.setProgress(AppHelper2.getResultTextSize(requireContext()));
        mViewDataBinding.secondSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AppHelper2.setResultTextSize(requireContext(), progress);
                styleAdapter.notifyDataSetChanged();
                LiveEventBus.get(AppConstants.settingTextsizeValueChange, String.class)
                        .post("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Auto-save defaults to on when the key has never been written. The switch writes straight
        // back on each change and posts no event.
        mViewDataBinding.enableSwitch.setChecked(KeyValueStore.getInstance(requireContext().getApplicationContext()).getBoolean("AUTO_SAVE_RESULT_KEY", true));
        mViewDataBinding.enableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> KeyValueStore.getInstance(requireContext().getApplicationContext()).putBoolean("AUTO_SAVE_RESULT_KEY", isChecked));

        mViewDataBinding.seventhTextView.setText(getFontName(AppHelper2.getTypefaceType(requireContext())));
        // The label is not updated here; it changes when the font-change event arrives through
        // fontObserver.
        mViewDataBinding.sixthItemLayout.setOnClickListener(view -> showFontDialog(AppHelper2.getTypefaceType(requireContext())));
        mViewDataBinding.cropResultView.setResultList(getString(R.string.slogan_str));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupResultLists();
        initView();
    }

    @Override
    protected void removeObserveForever() {
        LiveEventBus.get("SETTING_KEY_FONT_TYPE_CHANGE", String.class).removeObserver(fontObserver);
    }

    /**
     * Maps the stored typeface code to a display name. Any code outside 0 to 4 yields an empty
     * string.
     */
    public String getFontName(int fontType) {
        switch (fontType) {
            case 1:
                return "Default Bold";
            case 0:
                return "Default";
            case 2:
                return "Monospace";
            case 4:
                return "Sans_Serif";
            case 3:
                return "Serif";
        }
        return "";
    }

    /**
     * Builds two 2-column grids that share the result_space spacing. It submits styleList and
     * colorList, so initData must have filled them first.
     */
    public void setupResultLists() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        styleAdapter = new ResultStyleItemAdapter(requireActivity());
        mViewDataBinding.listRecyclerView.setLayoutManager(layoutManager);
        int spacing = requireContext().getResources().getDimensionPixelOffset(R.dimen.result_space);
        mViewDataBinding.listRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spacing, spacing));
        mViewDataBinding.listRecyclerView.setAdapter(styleAdapter);
        styleAdapter.submitList(styleList);
        styleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ResultStyleVO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ResultStyleVO, ?> adapter, @NonNull View view, int position) {
                Logger.error("===onItemClick==" + "设置：" + position);
                // The position indexes the submitted styleList directly, so the adapter and this
                // list must stay in the same order.
                ResultStyleVO result = styleList.get(position);
                AppHelper2.setResultBackgroundColor(requireContext(), result.getColor());
                styleAdapter.notifyDataSetChanged();
                LiveEventBus.get(AppConstants.settingBackgroundValueChange, String.class)
                        .post("");
            }
        });

        GridLayoutManager colorManager = new GridLayoutManager(requireContext(), 2);
        colorAdapter = new ResultColorItemAdapter(requireActivity());
        mViewDataBinding.secondRecyclerView.setLayoutManager(colorManager);
        mViewDataBinding.secondRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, spacing, spacing));
        mViewDataBinding.secondRecyclerView.setAdapter(colorAdapter);
        colorAdapter.submitList(colorList);
        colorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ResultStyleVO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ResultStyleVO, ?> adapter, @NonNull View view, int position) {
                Logger.error("===onItemClick==" + "设置：" + position);
                ResultStyleVO result = colorList.get(position);
                AppHelper2.setResultTextColor(requireContext(), result.getColor());
                // Only the color adapter is refreshed here. The text-color event is posted after
                // the value is stored, so listeners read the new value.
                colorAdapter.notifyDataSetChanged();
                LiveEventBus.get(AppConstants.settingTextcolorValueChange, String.class)
                        .post("");
            }
        });
    }

}
