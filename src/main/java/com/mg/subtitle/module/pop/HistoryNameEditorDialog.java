/*
 * Shows a dialog whose text field is prefilled with the name of a TranslateClassifyVO, with the
 * cursor placed at the end. Confirm writes the edited text back into that same object, hands it to
 * the EditListener and closes the dialog. If the name is unchanged, confirm only shows a toast and
 * the dialog stays open.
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

import com.mg.base.vo.TranslateClassifyVO;
import com.mg.subtitle.R;
import com.mg.subtitle.databinding.HistoryNameEditorDialogBinding;

/**
 * @description 编辑历史记录名称
 */
public class HistoryNameEditorDialog extends Dialog {

    private Context context;
    private HistoryNameEditorDialogBinding binding;
    private TranslateClassifyVO classifyVO;
    private EditListener editListener;


    public HistoryNameEditorDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * This is the only constructor that sets classifyVO, and onCreate reads that field at once, so
     * the dialog is built through this one.
     */
    public HistoryNameEditorDialog(@NonNull Context context, TranslateClassifyVO vo,int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.classifyVO = vo;
    }

    public void setEditListener(EditListener l) {
        this.editListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.history_name_editor_dialog, null, false);
        setContentView(binding.getRoot());
        String name = classifyVO.getName();
        binding.nameEdit.setText(name);
        if (!TextUtils.isEmpty(name)) {
            binding.nameEdit.setSelection(name.length());
        }
        binding.cancelText.setOnClickListener(v -> dismiss());
        binding.confirmText.setOnClickListener(v -> {
            String n = binding.nameEdit.getText().toString();
            // TextUtils.equals treats two nulls as equal but null and "" as different, so a null
            // stored name with an empty field counts as a change.
            if (TextUtils.equals(classifyVO.getName(), n)) {
                Toast.makeText(context, context.getString(R.string.history_update_tips_str), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener set, the tap does nothing: the object is not renamed and the dialog
            // stays open.
            if (null != editListener) {
                classifyVO.setName(n);
                editListener.editor(classifyVO);
                dismiss();
            }
        });
    }


    public interface EditListener {
        void editor(TranslateClassifyVO vo);
    }

}
