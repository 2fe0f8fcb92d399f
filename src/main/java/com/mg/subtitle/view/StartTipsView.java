/*
 * Shows one line of tip text: the constructor inflates the start_tips_view layout into this
 * LinearLayout through data binding, attached as a child, and puts the given string in its text
 * view.
 */
package com.mg.subtitle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.mg.subtitle.R;
import com.mg.subtitle.databinding.StartTipsViewBinding;

public class StartTipsView extends LinearLayout {
    private StartTipsViewBinding binding;
    private Context context;

    public StartTipsView(Context context, String tit) {
        super(context);
        this.context = context;
        LayoutInflater inflater =(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.start_tips_view, this, true);
        binding.tipsView.setText(tit);
    }
}
