/*
 * Passes each call through to the TranslateRepository instance obtained from the given Context and
 * returns the repository's LiveData unchanged. Any caching or threading therefore happens in the
 * repository.
 */
package com.mg.subtitle.module.userinfo.histoty;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mg.base.data.TranslateRepository;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

import java.util.List;

public class HistoryViewModel extends ViewModel {

    public LiveData<List<TranslateClassifyVO>> getClassifies(Context context, int flag)  {
          return TranslateRepository.getInstance(context).getClassifies(flag);
    }

    public LiveData<List<TranslateResultVO>> getResults(Context context, int flag, long id)  {
        return  TranslateRepository.getInstance(context).getResults(flag,id);
    }

    /**
     * This method calls the repository's updateResult with the whole record. deleteRecordById
     * calls the repository's deleteResult with only the id.
     */
    public LiveData<Boolean> deleteResult(Context context, TranslateResultVO resultVO) {
        return  TranslateRepository.getInstance(context).updateResult(resultVO);
    }

    public LiveData<Boolean> deleteRecordById(Context context, long id) {
        return  TranslateRepository.getInstance(context).deleteResult(id);
    }

    /**
     * Only the category's _id and the flag reach the repository.
     */
    public LiveData<Boolean> deleteClassify(Context context, TranslateClassifyVO classifyVO, int flag) {
        return TranslateRepository.getInstance(context).deleteClassify(classifyVO.get_id(),flag);
    }

    public LiveData<Boolean> updateClassify(Context context, TranslateClassifyVO classifyVO) {
        return TranslateRepository.getInstance(context).updateClassify(classifyVO);
    }

}
