/*
 * Feeds a spinner with OcrTypeVO entries, putting each entry's getName text into a TextView. The
 * collapsed view inflates the layout given to the constructor and keeps its text to one ellipsized
 * line. The drop-down rows inflate the layout passed to setDropDownViewResource, which this class
 * records for itself, so it must be set before the list first opens.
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

import com.mg.translation.ocr.vo.OcrTypeVO;

import java.util.List;

public class OcrTypeAdapter extends ArrayAdapter<OcrTypeVO> {

    private final Context context;
    private final int resource;
    /**
     * Stays 0 until setDropDownViewResource is called; getDropDownView inflates from it.
     */
    private int dropDownResource;

    public OcrTypeAdapter(@NonNull Context context, int resource, @NonNull List<OcrTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public @Nullable OcrTypeVO getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
        }
        // Both layouts must have a TextView as their root, or this cast throws.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getName());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        OcrTypeVO ocrTypeVO = getItem(position);
        // A single line with an end ellipsis keeps the closed spinner's height the same whatever
        // the name length.
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(ocrTypeVO.getName());
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource2) {
        super.setDropDownViewResource(resource2);
        // Stored next to the base call because the base class does not expose its drop-down
        // resource.
        this.dropDownResource = resource2;
    }
}
