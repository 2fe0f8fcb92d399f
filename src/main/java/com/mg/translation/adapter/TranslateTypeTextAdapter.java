/*
 * Spinner adapter with the same shape as the icon variant, but it shows each TranslateTypeVO's
 * name as text in both the closed spinner and the popup. Construction supplies the closed-view
 * layout. The popup layout must be passed through setDropDownViewResource before the popup is
 * shown. getItem maps out-of-range positions to the first item, and getView keeps the closed
 * spinner's label to a single truncated line.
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

import com.mg.translation.translate.vo.TranslateTypeVO;

import java.util.List;

public class TranslateTypeTextAdapter extends ArrayAdapter<TranslateTypeVO> {

    private final Context context;
    private final int resource;
    /**
     * 0 until setDropDownViewResource is called, which getDropDownView depends on.
     */
    private int dropDownResource;

    public TranslateTypeTextAdapter(@NonNull Context context,
                                    int resource, @NonNull List<TranslateTypeVO> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
    }

    @Nullable
    @Override
    public TranslateTypeVO getItem(int position) {
        int count = getCount();
        // With 4 items, position 4 or higher returns item 0; with no items, the position reaches
        // the superclass unchanged.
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

        // The cast requires the popup layout's root view to be a TextView.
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

        // The main layout has the same rule: its root must be a TextView.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).getName());
        textView.setSingleLine(true);                           // 强制单行
        textView.setEllipsize(TextUtils.TruncateAt.END);        // 超出部分用省略号结尾
        return convertView;
    }

    @Override
    public void setDropDownViewResource(int resource) {
        super.setDropDownViewResource(resource);
        // The layout is recorded in the superclass and locally, since getDropDownView inflates
        // from the local copy.
        this.dropDownResource = resource;

    }

}
