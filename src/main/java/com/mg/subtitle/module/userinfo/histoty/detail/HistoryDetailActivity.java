/*
 * Lists one history entry's translation pairs and lets the user edit, delete or export them.
 * onCreate reads the entry from the intent, shows its name and time, and observes the pairs from
 * HistoryViewModel. Each emission replaces the results field, which feeds both the adapter and
 * export. A tap opens HistoryBottomDialog, whose actions go back to the view model, and the export
 * button writes a snapshot of the current results through AppUtils.exportToFile.
 */
package com.mg.subtitle.module.userinfo.histoty.detail;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.base.AppHelper2;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseActivity;
import com.mg.subtitle.databinding.BaseRecyclerviewFragmentBinding;
import com.mg.subtitle.databinding.HistoryDetailActivityBinding;
import com.mg.subtitle.datapter.HistoryDetailAdapter;
import com.mg.subtitle.module.pop.HistoryBottomDialog;
import com.mg.subtitle.module.pop.HistoryEditDialog;
import com.mg.subtitle.module.userinfo.histoty.HistoryViewModel;
import com.mg.subtitle.utils.AppUtils;
import com.mg.translation.utils.ScaleConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The translations of one history entry (extras "classVO" and "flag", from HistoryFragment): its
 * name and time on top, then source and translated text pairs. A tap on a pair offers edit and
 * delete; the export button writes all pairs to a text file.
 */
public class HistoryDetailActivity extends BaseActivity<HistoryDetailActivityBinding> {

    private HistoryViewModel viewModel;
    private HistoryDetailAdapter adapter;
    private TranslateClassifyVO classVO;
    /**
     * Starts empty, so an export before the first emission reports an empty history instead of
     * failing. The observer never stores null here.
     */
    private List<TranslateResultVO> results = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.history_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is left empty because the entry name is shown in titleTextView.
        setToolbar(mViewDataBinding.toolbar, "");
        classVO = (TranslateClassifyVO) getIntent().getSerializableExtra("classVO");
        // Without the entry nothing can be loaded, and the return stops onCreate before classVO is
        // dereferenced below.
        if (classVO == null) {
            finish();
            return;
        }
        // Defaults to ScaleConstants.SCALE_STATE when the caller sends no flag. The value is
        // passed to getResults together with the entry's id.
        int flag = getIntent().getIntExtra("flag", ScaleConstants.SCALE_STATE);
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        mViewDataBinding.titleTextView.setText(classVO.getName());
        mViewDataBinding.timeTextView.setText(AppHelper2.formatDateTime(classVO.getCurTime()));

        // The shared list layout is inflated into the settings container and attached at once, so
        // its recycler view and empty view exist before the observer first runs.
        BaseRecyclerviewFragmentBinding list = BaseRecyclerviewFragmentBinding.inflate(getLayoutInflater(), mViewDataBinding.settings, true);
        adapter = new HistoryDetailAdapter(this);
        list.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        list.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> showActions(a.getItem(position)));

        viewModel.getResults(this, flag, classVO.get_id()).observe(this, items -> {
            // A null emission is treated as an empty list. This shows the empty view and keeps the
            // isEmpty check in export valid.
            results = items == null ? new ArrayList<>() : items;
            adapter.submitList(results);
            list.emptyView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        });
        mViewDataBinding.exportBtn.setOnClickListener(v -> export());
    }

    private void showActions(TranslateResultVO result) {
        // A null pair opens no dialog.
        if (result == null) {
            return;
        }
        HistoryBottomDialog dialog = new HistoryBottomDialog(this, R.style.BottomDialogStyle);
        dialog.setListener(new HistoryBottomDialog.OnHistoryActionListener() {
            @Override
            public void onPrimaryAction() {
                // The edit dialog works on the tapped pair. Its save callback passes the result to
                // the view model and shows a toast once the returned LiveData emits.
                HistoryEditDialog editDialog = new HistoryEditDialog(HistoryDetailActivity.this, result, R.style.dialog);
                editDialog.setSaveListener(vo -> viewModel.deleteResult(HistoryDetailActivity.this, vo)
                        .observe(HistoryDetailActivity.this, done -> showToast(R.string.history_update_successfull_str)));
                editDialog.show();
            }

            @Override
            public void onSecondaryAction() {
                // Deletes by the pair's id. This observer only shows the toast; the adapter
                // changes only when the getResults observer submits a new list.
                viewModel.deleteRecordById(HistoryDetailActivity.this, result.get_id())
                        .observe(HistoryDetailActivity.this, done -> showToast(R.string.history_delete_successfull_str));
            }
        });
        dialog.show();
    }

    /** Writes every pair to a new text file named after the entry and shows where it went. */
    private void export() {
        if (results.isEmpty()) {
            showToast(R.string.history_export_empty_str);
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The millisecond suffix keeps repeated exports from overwriting each other. For example,
        // an entry named "Meeting" gives Meeting_<millis>.txt, after whatever changes
        // sanitizeFileName makes.
        File file = new File(dir, AppUtils.sanitizeFileName(classVO.getName() + "_" + System.currentTimeMillis()) + ".txt");
        // A copy of the list is passed, so changes to the current list while the write runs do not
        // reach the file. A null path from the LiveData means the write failed.
        AppUtils.exportToFile(this, file, new ArrayList<>(results)).observe(this, path -> {
            if (path != null) {
                showToast(getString(R.string.history_export_success_str, path));
            } else {
                showToast(R.string.history_export_fail_str);
            }
        });
    }
}
