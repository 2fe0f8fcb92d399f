/*
 * Supplies spinner rows for a list of LanguageVO entries, showing each entry's name as a string
 * looked up from its resource id in the held context. The collapsed selection and the open
 * drop-down rows are both plain TextViews with centred text, and the collapsed one is also kept to
 * a single line with an end ellipsis. The drop-down layout id is captured when
 * setDropDownViewResource is called, so that call has to happen before the drop-down is first
 * shown.
 */
package com.mg.translation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mg.translation.language.LanguageVO;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter<LanguageVO> {

    /**
     * Kept here because the base class holds its own copies privately; getView inflates from this
     * context, and both views resolve names through it.
     */
    private final Context context;
    private final int resource;
    /**
     * Holds 0 until setDropDownViewResource runs.
     */
    private int dropDownResource;

    public LanguageAdapter(@NonNull Context context, int resource, @NonNull List<LanguageVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Override
    public @Nullable LanguageVO getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // A new view is inflated only when no recycled view is offered; a recycled one is
            // reused and just retitled below.
            convertView = LayoutInflater.from(getContext()).inflate(dropDownResource, parent, false);
        }
        // The cast requires the drop-down layout's root view to be a TextView.
        TextView textView = (TextView) convertView;
        // Names are stored as string resource ids, so the shown text follows the device language.
        textView.setText(context.getString(getItem(position).getNameResId()));
        textView.setGravity(Gravity.CENTER);
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView;
        LanguageVO language = getItem(position);
        textView.setText(context.getString(language.getNameResId()));
        // The collapsed spinner shows one line, and a long name is cut with an ellipsis at the end
        // instead of wrapping.
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource2) {
        // Passing the id on keeps the base adapter's drop-down setting in step with the copy used
        // here.
        super.setDropDownViewResource(resource2);
        this.dropDownResource = resource2;
    }
}
