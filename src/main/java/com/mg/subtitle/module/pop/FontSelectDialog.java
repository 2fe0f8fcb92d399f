/*
 * Offers a bottom-sheet list of five built-in typefaces and stores the tapped one as the app's
 * font setting. onCreate inflates the layout, sets the title and wires the close button. It then
 * calls populateFonts to build the list and adapter, and configureWindow to size and anchor the
 * window. A tap saves the item's position through AppHelper2, posts a font-change event and
 * dismisses the dialog. The fontType given to the three-argument constructor is passed to the
 * adapter; the one-argument constructor leaves it at 0.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper2;
import com.mg.base.ScreenUtils;
import com.mg.subtitle.R;
import com.mg.subtitle.datapter.TypeFaceAdapter;
import com.mg.subtitle.vo.TypeFaceVO;
import com.mg.translation.utils.ScaleConstants;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class FontSelectDialog extends Dialog {
    private Context context;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private TypeFaceAdapter fontAdapter;
    /**
     * Handed to TypeFaceAdapter when it is created; stays 0 unless the three-argument constructor
     * sets it.
     */
    private int fontType;

    public FontSelectDialog(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Uses recyclerView, so it only works after onCreate has bound the views.
     */
    public void populateFonts() {
        List<TypeFaceVO> typeFaces = new ArrayList<>();
        typeFaces.add(new TypeFaceVO(Typeface.DEFAULT, 0, "Default"));
        typeFaces.add(new TypeFaceVO(Typeface.DEFAULT_BOLD, 1, "Default Bold"));
        typeFaces.add(new TypeFaceVO(Typeface.MONOSPACE, 2, "Monospace"));
        typeFaces.add(new TypeFaceVO(Typeface.SERIF, 3, "Serif"));
        typeFaces.add(new TypeFaceVO(Typeface.SANS_SERIF, 4, "Sans_Serif"));
        fontAdapter = new TypeFaceAdapter(context,fontType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fontAdapter);
        fontAdapter.submitList(typeFaces);
        // The tapped item is looked up by adapter position in the local typeFaces list, so the row
        // order must match the order submitted above.
        fontAdapter.setOnItemClickListener((adapter, view1, position) -> {
            TypeFaceVO typefaceVO = typeFaces.get(position);
            AppHelper2.setTypefaceType(context, typefaceVO.getPosition());
            // The event carries an empty string; the chosen value travels only through the setting
            // written just before it.
            LiveEventBus.get("SETTING_KEY_FONT_TYPE_CHANGE", String.class).post("");
            dismiss();
        });
    }

    public void configureWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int[] ints = ScreenUtils.getScreenSize(context);
        // Portrait uses the full first entry of the screen size; landscape multiplies it by
        // LANDSCAPE_WIDTH_RATIO and truncates to int, e.g. 2400 at a ratio of 0.6 would give 1440.
        // The height is left unchanged.
        params.width = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? (ints[0]) : ((int) ((ints[0]) * ScaleConstants.LANDSCAPE_WIDTH_RATIO)); //设置宽度
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setDimAmount(0.3F);
        getWindow().setWindowAnimations(R.style.take_photo_anim);
        setCanceledOnTouchOutside(true); // 外部是否可以点掉
        setCancelable(true);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_new_ocr_layout);
        recyclerView = findViewById(R.id.recyclerView);
        closeButton = findViewById(R.id.close_btn);
        TextView titleTextView = findViewById(R.id.title_textview);
        titleTextView.setText(context.getString(R.string.setting_text_fonts_title_str));
        closeButton.setOnClickListener(view -> dismiss());
        // populateFonts must follow the findViewById calls above, and configureWindow runs after
        // setContentView so the window already holds its content.
        populateFonts();
        configureWindow();
    }

    public FontSelectDialog(@NonNull @NotNull Context context, int themeResId, int fontType) {
        super(context, themeResId);
        this.context = context;
        this.fontType = fontType;
    }
}
