/*
 * Spinner adapter over Float speech rates that shows each value as text through String.valueOf.
 * The closed spinner uses the constructor's layout with a single ellipsized line. The open list
 * uses the layout last given to setDropDownViewResource, which is tracked here in its own field,
 * so it must be set before the list is first shown.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SpeedRateSpinnerAdapter extends ArrayAdapter<Float> {

    private final Context context;
    private final int resource;
    /**
     * Stays 0 until setDropDownViewResource is called.
     */
    private int dropDownResource;

    public SpeedRateSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<Float> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public @Nullable Float getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(this.dropDownResource, parent, false);
        }
        // The drop-down layout's root must be a TextView.
        TextView textView = (TextView) convertView;
        // String.valueOf on the Float gives "1.0" for 1f, and "null" rather than an exception for
        // a null entry.
        textView.setText(String.valueOf(getItem(position)));
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(this.resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        Float rate = getItem(position);
        // Keeps the closed spinner to one line, with an end ellipsis for long text.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(String.valueOf(rate));
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource2) {
        super.setDropDownViewResource(resource2);
        // Recorded for getDropDownView because the base class keeps its copy private.
        this.dropDownResource = resource2;
    }
}
