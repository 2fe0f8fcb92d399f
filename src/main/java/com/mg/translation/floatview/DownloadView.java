/*
 * Shows a floating download panel and, as soon as it is constructed, asks an OfflineTranslator to
 * download the model for the given source and target languages. Success or failure closes the
 * translator and hands a localized status string to DownloadListener.onResult. Tapping the outer
 * layout or pressing back asks the listener to remove the panel through onDestroy. The inner
 * layout is sized to a fraction of the screen before the download is requested.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mg.base.ScreenUtils;
import com.mg.translation.R;
import com.mg.translation.databinding.DownloadViewBinding;

import app.translate.google.OfflineTranslator;

public class DownloadView extends BaseFloatView {
    private final DownloadViewBinding binding;
    private final Context context;
    private final DownloadListener listener;

    public DownloadView(Context context, String source, String target, DownloadListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_download_view, this, true);
        binding.primaryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener !=null){
                    listener.onDestroy();
                }
            }
        });
        setViewWidthAndHeight(context);
        // The translator is local to the constructor; the two callbacks keep it reachable, so
        // whichever one runs can close it once the download settles.
        OfflineTranslator offlineTranslator = new OfflineTranslator(context);
        offlineTranslator.updateLanguages(source, target);
        offlineTranslator.downloadModel(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(@NonNull Void unused) {
                offlineTranslator.close();
                if(listener != null){
                    listener.onResult(context.getString(R.string.google_offline_language_download_success_str));
                }
            }
        }, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                offlineTranslator.close();
                if(listener != null){
                    listener.onResult(context.getString(R.string.google_offline_language_download_error_str));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(listener !=null){
            listener.onDestroy();
        }
    }

    /**
     * Width is 60% of the first value from ScreenUtils.getScreenSize in portrait and 40%
     * otherwise, truncated to int; for example 1080 gives 648 in portrait and 432 in landscape.
     * Height wraps the content.
     */
    public void setViewWidthAndHeight(Context context) {
        int[] sizes = ScreenUtils.getScreenSize(context);
        Configuration config = context.getResources().getConfiguration();
        int width;
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT){
            width = (int)(sizes[0] * 0.6);
        }else{
            width = (int)(sizes[0] * 0.4);
        }
        ViewGroup.LayoutParams params = binding.secondaryLayout.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.secondaryLayout.setLayoutParams(params);
    }

    /**
     * onResult receives an already-localized success or error message rather than a status code;
     * onDestroy is a request for the owner to remove the view.
     */
    public interface DownloadListener{
        void onResult(String text);
        void onDestroy();
    }

}
