/*
 * Lists translation-history categories for one mode, chosen by the "flag" argument, which defaults
 * to SCALE_STATE. onViewCreated reads the flag, builds the adapter and then observes
 * HistoryViewModel.getClassifies. Each emitted list goes into the adapter and also shows or hides
 * the empty view. Row callbacks open HistoryDetailActivity, delete a category, or open a rename
 * dialog whose result is saved through the view model. No manual reload follows a delete or
 * rename, so the list changes only when the observed LiveData emits.
 */
package com.mg.subtitle.module.userinfo.histoty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mg.base.vo.TranslateClassifyVO;
import com.mg.subtitle.R;
import com.mg.subtitle.base.BaseFragment;
import com.mg.subtitle.databinding.HistoryFragmentBinding;
import com.mg.subtitle.datapter.HistoryClassifyAdapter;
import com.mg.subtitle.module.pop.HistoryNameEditorDialog;
import com.mg.subtitle.module.userinfo.histoty.detail.HistoryDetailActivity;
import com.mg.subtitle.view.SpaceItemDecoration;
import com.mg.translation.utils.ScaleConstants;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<HistoryFragmentBinding> {

    private HistoryClassifyAdapter adapter;
    private HistoryViewModel viewModel;
    private HistoryNameEditorDialog editDialog;
    /**
     * An empty placeholder that is submitted before the first query result arrives.
     */
    private List<TranslateClassifyVO> classifies = new ArrayList<>();
    /**
     * Defaults to SCALE_STATE when no arguments are present.
     */
    private int flag = ScaleConstants.SCALE_STATE;

    /**
     * Stores the mode under the key "flag", which onViewCreated reads back, so both places must
     * use the same key.
     */
    public static HistoryFragment newInstance(int flag){
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag",flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_fragment;
    }

    public void initView() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(HistoryViewModel.class);
        // The flag is read before setupRecyclerView and observeClassifies, which both depend on
        // it.
        if (getArguments()!=null){
            flag = getArguments().getInt("flag");
        }
        initView();
        initData();
        setupRecyclerView();
        observeClassifies();
    }

    /**
     * The success toast appears whenever the LiveData emits, whatever Boolean it carries.
     */
    public void deleteClassify(TranslateClassifyVO classifyVO){
        viewModel.deleteClassify(requireContext(),classifyVO,flag).observe(getViewLifecycleOwner(),(Boolean bool)->{
            showToast(requireContext().getString(R.string.history_delete_successfull_str));
        });
    }

    public void setupRecyclerView(){
        adapter = new HistoryClassifyAdapter(new HistoryClassifyAdapter.DeleteListen() {
            @Override
            public void click(TranslateClassifyVO vo) {
                // The item is passed as the "classVO" extra together with the flag, so the detail
                // screen works on the same mode.
                Intent i = new Intent(requireContext(),HistoryDetailActivity.class);
                i.putExtra("flag",flag);
                i.putExtra("classVO",vo);
                startActivity(i);
            }

            @Override
            public void delete(TranslateClassifyVO vo) {
                deleteClassify(vo);
            }

            @Override
            public void editor(TranslateClassifyVO vo) {
                showEditDialog(vo);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        mViewDataBinding.recyclerView.setLayoutManager(manager);
        mViewDataBinding.recyclerView.setAdapter(adapter);
        adapter.submitList(classifies);
        // Spacing between rows comes from history_item_space. Each call to this method adds
        // another decoration.
        mViewDataBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.history_item_space)));
    }

    /**
     * The wait dialog is hidden on each emission. A null or empty list shows emptyView, and any
     * other list hides it.
     */
    public void observeClassifies(){
        showWaitDialog();
          viewModel.getClassifies(requireContext(),flag).observe(getViewLifecycleOwner(), list -> {
              hideWaitDialog();
              adapter.submitList(list);
              if (list==null||list.size()==0){
                  mViewDataBinding.emptyView.setVisibility(View.VISIBLE);
              }else {
                  mViewDataBinding.emptyView.setVisibility(View.GONE);
              }
          });
    }

    /**
     * An earlier edit dialog is dismissed before a new one is built. The listener is attached
     * after show().
     */
    public void showEditDialog(TranslateClassifyVO classifyVO){
        if (editDialog!=null){
            editDialog.dismiss();
        }
        editDialog = new HistoryNameEditorDialog(requireActivity(),classifyVO,R.style.dialog);
        editDialog.show();
        // The wait dialog stays up until updateClassify emits. Each confirmed edit starts its own
        // observation.
        editDialog.setEditListener((vo)->{
            showWaitDialog();
            viewModel.updateClassify(requireContext(),vo).observe(getViewLifecycleOwner(), (Boolean bool)->{
                showToast(requireContext().getString(R.string.history_update_successfull_str));
                hideWaitDialog();
            });
        });
    }
}
