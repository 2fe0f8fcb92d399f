/*
 * A frame that switches between blank, loading, empty, error and no-network displays, each made of
 * an image, a tip text and an optional button. setLoadState is the single switch: it stores the
 * state, applies that state's image and string, and shows or hides the tip button from a per-state
 * config map. The string and image setters only store values, so they take effect on the next
 * setLoadState call. Tapping anywhere on the frame calls the reload listener unless a load is in
 * progress.
 */
package com.mg.subtitle.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.mg.subtitle.R;
import com.mg.subtitle.utils.animutils.AnimLoader;

import listener.ReloadListener;

import java.util.HashMap;
import java.util.Map;

public class StateView extends FrameLayout {

    /**
     * These codes are the switch cases and the keys of tipButtonMap; loadState starts at 0, so a
     * new view is in STATE_NONE.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NET = 4;
    protected View rootView;
    /**
     * 各种状态下的提示文字
     */
    protected String loadingStr, emptyStr, errorStr, noNetStr;
    /**
     * 四种状态下的图片资源
     */
    protected int loadingImageRes, emptyImageRes, errorImageRes, noNetImageRes;
    protected ImageView imageView;
    protected TextView tipText;
    protected Button tipButton;
    protected int loadState;
    protected ReloadListener reloadListener;
    protected Map<Integer, TipButtonConfig> tipButtonMap = new HashMap<>();

    public static class TipButtonConfig {
        //按钮状态下显示
        int state;
        //按钮显示文字
        String text;
        //点击事件处理
        OnClickListener listener;

        public TipButtonConfig() {
        }

        public TipButtonConfig(int state, String text, OnClickListener listener) {
            this.state = state;
            this.text = text;
            this.listener = listener;
        }
    }

    /**
     * A config for the same state replaces the earlier one, and the button only appears on the
     * next setLoadState for that state.
     */
    public void addTipButton(int state, String text, OnClickListener listener) {
        TipButtonConfig config = new TipButtonConfig(state, text, listener);
        tipButtonMap.put(state, config);
    }

    public StateView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor routes here, and other methods use the children found here, so it must run
     * first; attrs and defStyleAttr are accepted but not read.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.empty_view, this);
        imageView = (ImageView) findViewById(R.id.iv_anim);
        tipText = (TextView) findViewById(R.id.tv_tip);
        tipButton = (Button) findViewById(R.id.btn_tip);

//可以进一步修改这里来支持自定义属性，提供更强大的定制化支持，这里暂时不支持自定义属性
        loadingStr = context.getString(R.string.loading_data_str);
        emptyStr = context.getString(R.string.loading_no_data_str);
        errorStr = context.getString(R.string.loading_error_str);
        noNetStr = context.getString(R.string.loading_no_net_str);
        //整个切换状态的区域，点击重新加载
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reload while loading, so repeated taps during a load do not start another
                // one.
                if (reloadListener != null && loadState != STATE_LOADING)
                    reloadListener.onReload();
            }
        });
        // Applies state 0, so the view starts with no image, empty text and the button hidden,
        // since the map is still empty here.
        setLoadState(loadState);
    }

    public void setTipTextRes(int resId) {
        tipText.setText(resId);
    }

    public void setTipText(String text) {
        tipText.setText(text);
    }

    /**
     * Created once on first use and then reused; setImageRes stops it before a static image
     * replaces it.
     */
    AnimLoader.AnimPlayer animator;

    public void startLoadingAnim() {
        if (animator == null) {
            animator = AnimLoader.create(R.array.loading_anim, 100).into(imageView);
        }
        animator.start();
    }

    /**
     * The animation is stopped first so its frames do not overwrite the static image; a resId of 0
     * clears the image, which is what a state shows until its image setter is called.
     */
    public void setImageRes(int resId) {
        if (animator != null) {
            animator.stop();
        }
        if (imageView != null) {

            imageView.setImageResource(resId);
        }
    }

    public int getLoadState() {
        return loadState;
    }

    public void setEmptyImageRes(int emptyImageRes) {
        this.emptyImageRes = emptyImageRes;
    }

    public void setEmptyStr(String emptyStr) {
        this.emptyStr = emptyStr;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // A code matching no case leaves the image and text unchanged, but the button is still
        // updated below.
        switch (loadState) {
            case STATE_NONE:
                setImageRes(0);
                setTipText("");
                break;
            case STATE_LOADING:
                startLoadingAnim();
                setTipText(loadingStr);
                break;
            case STATE_EMPTY:
                setImageRes(emptyImageRes);
                setTipText(emptyStr);
                break;
            case STATE_ERROR:
                setImageRes(errorImageRes);
                setTipText(errorStr);
                break;
            case STATE_NO_NET:
                setImageRes(noNetImageRes);
                setTipText(noNetStr);
                break;

        }
        // Checked on every call, so leaving a state that had a button hides the button again.
        if (tipButtonMap.containsKey(loadState)) {
            TipButtonConfig config = tipButtonMap.get(loadState);
            tipButton.setVisibility(View.VISIBLE);
            tipButton.setText(config.text);
            tipButton.setOnClickListener(config.listener);
        } else {
            tipButton.setVisibility(View.GONE);
        }
    }

    public void setLoadingImageRes(int loadingImageRes) {
        this.loadingImageRes = loadingImageRes;
    }

    public void setLoadingStr(String loadingStr) {
        this.loadingStr = loadingStr;
    }

    public void setNoNetImageRes(int noNetImageRes) {
        this.noNetImageRes = noNetImageRes;
    }

    public void setNoNetStr(String noNetStr) {
        this.noNetStr = noNetStr;
    }

    public void setReLoadDataListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * Merges into the existing map instead of replacing it; a null map is ignored and entries for
     * a state already present overwrite it.
     */
    public void setTipButtonMap(Map<Integer, TipButtonConfig> tipButtonMap) {
        if (tipButtonMap != null) {
            this.tipButtonMap.putAll(tipButtonMap);
        }
    }
}
