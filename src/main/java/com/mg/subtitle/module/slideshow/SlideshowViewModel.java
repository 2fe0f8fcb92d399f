/*
 * Holds a single string, set once in the constructor, and exposes it only as LiveData, without its
 * setters, for observers.
 */
package com.mg.subtitle.module.slideshow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SlideshowViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public SlideshowViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is slideshow fragment");
    }

    public LiveData<String> getText() {
        return text;
    }
}
