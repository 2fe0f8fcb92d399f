/*
 * Spinner adapter over SpeechQueueVO entries that shows each entry's name in a TextView. The
 * closed spinner inflates the constructor's layout and trims the name to one line with an end
 * ellipsis. The open list inflates whatever layout was last handed to setDropDownViewResource,
 * which is recorded here because the base class keeps it private, so that setter must be called
 * before the list opens.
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

import com.mg.translation.speed.vo.SpeechQueueVO;

import java.util.List;

public class SpeechQueueAdapter extends ArrayAdapter<SpeechQueueVO> {

    private final Context context;
    private final int resource;
    /**
     * Stays 0 until setDropDownViewResource supplies a layout id.
     */
    private int dropDownResource;

    public SpeechQueueAdapter(@NonNull Context context, int resource, @NonNull List<SpeechQueueVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    /**
     * Overridden only to annotate the result as nullable; the lookup is the base class's index
     * into its list.
     */
    @Override
    public @Nullable SpeechQueueVO getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // A view is inflated only when none is offered for reuse; reused rows just get new
            // text.
            convertView = LayoutInflater.from(getContext()).inflate(this.dropDownResource, parent, false);
        }
        // The layout's root must be a TextView for this cast to succeed.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getName());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(this.resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        SpeechQueueVO speechSelectedVO = getItem(position);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(speechSelectedVO.getName());
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource2) {
        super.setDropDownViewResource(resource2);
        // getDropDownView reads this copy, since the base class does not expose its own.
        this.dropDownResource = resource2;
    }
}
