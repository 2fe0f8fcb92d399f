/*
 * Lets the user edit the source and translated text of one TranslateResultVO and hands the edited
 * record to an OnSaveListener. The three-argument constructor supplies the record, and onCreate
 * copies its two texts into the edit fields with the cursor at the end of each. On confirm the
 * fields are compared with the record. An unchanged pair only shows a toast. Otherwise the record
 * is updated in place, passed to save, and the dialog closes.
 */
package com.mg.subtitle.module.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.R;
import com.mg.subtitle.databinding.HistoryEditorDialogBinding;

public class HistoryEditDialog extends Dialog {
    private Context context;
    private HistoryEditorDialogBinding binding;
    private TranslateResultVO translateResult;
    private OnSaveListener saveListener;

    public HistoryEditDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void setupListeners() {
        binding.cancelTextView.setOnClickListener(v -> dismiss());
        binding.confirmTextView.setOnClickListener(v -> {
            String sourceContent = binding.sourceEditText.getText().toString();
            String translateContent = binding.translateEditText.getText().toString();
            // TextUtils.equals treats two nulls as equal but null and "" as different. Example:
            // with fromContent null and the source field left empty, the pair counts as changed
            // and the flow goes on to save.
            if (TextUtils.equals(translateResult.getFromContent(), sourceContent) && TextUtils.equals(translateResult.getToContent(), translateContent)){
                Toast.makeText(context,context.getString(R.string.history_update_tips_str),Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener the dialog stays open and the record is left unmodified, because
            // this check comes before the setters.
            if (saveListener == null){
                return;
            }
            // The caller's own TranslateResultVO object is changed here, so anyone holding that
            // reference sees the new text even before save runs.
            translateResult.setFromContent(sourceContent);
            translateResult.setToContent(translateContent);
            saveListener.save(translateResult);
            dismiss();
        });
    }

    public void setSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    public HistoryEditDialog(@NonNull Context context, TranslateResultVO translateResultVO, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.translateResult = translateResultVO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.history_editor_dialog, null, false);
        setContentView(binding.getRoot());
        String content = translateResult.getFromContent();
        binding.sourceEditText.setText(content);
        // The emptiness check also guards against null content, which setText accepts but length()
        // would not.
        if (!TextUtils.isEmpty(content)){
            binding.sourceEditText.setSelection(content.length());
        }
        String toContent = translateResult.getToContent();
        binding.translateEditText.setText(toContent);
        if (!TextUtils.isEmpty(toContent)){
            binding.translateEditText.setSelection(toContent.length());
        }
        setupListeners();
    }

    public interface OnSaveListener {
        void save(TranslateResultVO translateResultVO);
    }
}
