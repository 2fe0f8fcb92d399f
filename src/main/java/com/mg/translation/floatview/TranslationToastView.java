/*
 * Toast-like text view that asks its DismissListener to remove it after 3000 ms or when tapped.
 * The delayed callback is never cancelled, so a tap before the timeout leads to a second onDestroy
 * call later, and the listener must handle repeated calls.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.translation.R;
import com.mg.translation.databinding.TranslationToastBinding;

public class TranslationToastView extends LinearLayout {

    public TranslationToastView(Context context,String content,DismissListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TranslationToastBinding binding = DataBindingUtil.inflate(inflater, R.layout.translation_toast_view, this, true);
        binding.textView.setText(content);
        // Bound to the main looper, so the timeout runs on the UI thread whichever thread builds
        // the view.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(()->{
            if(listener != null){
                listener.onDestroy();
            }
        },3000);
        setOnClickListener(v -> {
            if(listener != null){
                listener.onDestroy();
            }
        });
    }

    public interface DismissListener{
        void onDestroy();
    }
}
