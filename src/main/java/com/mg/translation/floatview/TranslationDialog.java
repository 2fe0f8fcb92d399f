/*
 * Shows a titled dialog whose button labels and callbacks depend on an integer type given to the
 * constructor. The constructor inflates the layout and relabels the action and cancel buttons for
 * known types. It then wires the action, close, cancel and background clicks to
 * TranslationDialogListener methods picked by the same type, and last sizes the dialog with
 * applyScreenWidth. The back key always reports onDestroy.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.DialogViewBinding;

/**
 * 带标题和按钮的弹窗
 */
public class TranslationDialog extends BaseFloatView {
    /**
     * May be null; every click handler and onBackPressed check it before calling.
     */
    private final TranslationDialogListener listener;

    private final DialogViewBinding binding;
    private final Context context;

    public TranslationDialog(Context context, String title, final int type, TranslationDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_dialog_view, this, true);


        binding.titleView.setText(title);
        // Types 2, 21, 12 and 25 all get the download label; a type that matches no check keeps
        // the layout's default texts.
        if (type == 2) {
            binding.actionButton.setText(context.getString(R.string.download_title_str));
        }


        if (type == 21) {
            binding.actionButton.setText(context.getString(R.string.download_title_str));
        }
        if (type == 12 ||
                type == 25) {
            binding.actionButton.setText(context.getString(R.string.download_title_str));
        }

        if (type == 31) {
            binding.actionButton.setText(context.getString(R.string.vip_new_buy_str));
            binding.cancelButton.setText(context.getString(R.string.expire_no_time_change_btn));
        }

        if (type == 11) {
            binding.actionButton.setText(context.getString(R.string.vip_new_sub_str));
        }

        if (type == 7) {
            binding.actionButton.setText(context.getString(R.string.vip_new_sub_str));
            binding.cancelButton.setText(context.getString(R.string.watch_video));
        }

        if (type == 22) {
            binding.actionButton.setText(context.getString(R.string.youdao_time_set_str));
        }

        if (type == 8) {
            binding.actionButton.setText(context.getString(R.string.vip_new_buy_str));
            binding.cancelButton.setText(R.string.tranlsate_auto_close_str);
        }

        // The checks run in order and each matched branch returns. Type 23 keeps the default label
        // but calls onOptionSelect, and any other type, 25 included, falls through to retry.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TranslationDialog.this.listener != null) {
                    if (type == 2) {
                        listener.onDownload();
                        return;
                    }

                    if (type == 22) {
                        listener.onTimeSet();
                        return;
                    }

                    if (type == 12) {
                        listener.onDownloadAgain();
                        return;
                    }

                    if (type == 11 ||
                            type == 7 ||
                            type == 8 ||
                            type == 31) {
                        listener.onSubscribe();
                        return;
                    }

                    if (type == 21) {
                        listener.onOpenDownload();
                        return;
                    }

                    if (type == 23) {
                        listener.onOptionSelect();
                        return;
                    }
                    listener.retry();
                }
            }
        });

        // Tapping the background closes like the close button: types 21 and 8 report
        // onNoTimeChange, and every other type reports onDestroy.
        binding.rootLayout.setOnClickListener(view -> {
            if (listener != null) {
                if (type == 21 ||
                        type == 8) {
                    listener.onNoTimeChange();
                } else {
                    listener.onDestroy();
                }
            }
        });

        //点击取消关闭
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TranslationDialog.this.listener != null) {
                    if (type == 21 ||
                            type == 8) {
                        listener.onNoTimeChange();
                    } else {
                        listener.onDestroy();
                    }
                }
            }
        });

        // The cancel button carries extra actions for the relabeled types, buying VIP for 31 and
        // watching a video for 7; types 21 and 8 report onNoTimeChange and the rest onDestroy.
        binding.cancelButton.setOnClickListener(view -> {
            if (TranslationDialog.this.listener != null) {
                if (type == 21 ||
                        type == 8) {
                    listener.onNoTimeChange();
                } else if (type == 31) {
                    listener.onBuyVip();
                } else if (type == 7) {
                    listener.onWatchVideo();
                } else {
                    listener.onDestroy();
                }
            }
        });

        // Sizing runs after inflation, so alertDialogRootView already has the layout params it
        // rewrites.
        applyScreenWidth(context, binding.alertDialogRootView);
    }

    /**
     * Reports onDestroy for every type, even 21 and 8, whose close and background taps report
     * onNoTimeChange instead.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onDestroy();
        }
    }

    /**
     * Callbacks the dialog chooses among by type; with a null listener every button does nothing.
     */
    public interface TranslationDialogListener {
        void onTimeSet();

        void onDownloadAgain();

        void onOpenDownload();

        void onDownload();

        void onBuyVip();

        void onNoTimeChange();

        void onWatchVideo();

        void onOptionSelect();

        void onSubscribe();

        void onDestroy();

        void retry();
    }
}
