/*
 * Inflates a layout with one TextView and keeps it showing the text held by a fragment-scoped
 * SlideshowViewModel.
 */
package com.mg.subtitle.module.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mg.subtitle.R;

public class SlideshowFragment extends Fragment {

    private SlideshowViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        viewModel =
                new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SlideshowViewModel.class);
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a fresh one without duplicates; since the view model
        // already holds a value, that value is delivered once the view starts.
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        return root;
    }

}
