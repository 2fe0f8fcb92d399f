/*
 * Feeds a Spinner with TranslateTypeVO items, drawing the closed spinner as an image and each
 * popup entry as its name. The closed-view layout comes in the constructor. The popup layout is
 * recorded only when setDropDownViewResource is called, so that call must come before the popup
 * opens. getItem maps out-of-range positions back into the list, so both view methods can read an
 * item even after the list shrinks.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

public class TranslateTypeIconAdapter  extends ArrayAdapter<TranslateTypeVO> {

    private final Context context;
    private final int resource;
    /**
     * Stays 0 until setDropDownViewResource runs, so before that call getDropDownView has no valid
     * layout to inflate.
     */
    private int dropDownResource;

    public TranslateTypeIconAdapter(@NonNull Context context,
                                    int resource, @NonNull List<TranslateTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public TranslateTypeVO getItem(int position) {
        int count = getCount();
        // A position past the end falls back to the first item: with 3 items, position 5 returns
        // item 0. On an empty list the position is passed to the superclass unchanged.
        if (count > position) {
            return super.getItem(position);
        } else {
            return super.getItem(count > 0 ? 0 : position);
        }
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView,
                                @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflate a dropDownResource because we're using this custom adapter for the spinner's popup.
            convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
        }

        // The popup layout's root must itself be a TextView, or this cast fails.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getName());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView,
                        @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflate a resource because we're using this custom adapter for the spinner's main view.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }

        //根据传入的参数，填充
        ImageView imageView = (ImageView) convertView;
        // The main layout's root must be an ImageView; getImageRes supplies a drawable resource id
        // for it.
        imageView.setImageResource(getItem(position).getImageRes());
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        // The superclass is still told about the resource, but getDropDownView inflates from this
        // local copy.
        this.dropDownResource = resource;

    }

}
