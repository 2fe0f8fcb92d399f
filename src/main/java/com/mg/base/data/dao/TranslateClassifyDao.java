/*
 * Declares the Room data-access contract for the TranslateClassifyVO table. Bulk inserts replace
 * rows that conflict, while a single insert reports the new row id and fails on conflict. Updates
 * rewrite a whole row found by _id, deletes clear the table or remove one id/flag pair, and reads
 * either return a flag-filtered LiveData or a synchronous list.
 */
package com.mg.base.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mg.base.vo.TranslateClassifyVO;

import java.util.List;

@Dao
public interface TranslateClassifyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertClassifies(List<TranslateClassifyVO> classifies);

    @Query("DELETE FROM TranslateClassifyVO")
    void deleteAllClassifies();

    @Query("SELECT * FROM TranslateClassifyVO WHERE flag = :flag ORDER BY _id DESC")
    LiveData<List<TranslateClassifyVO>> getClassifiesByFlag(int flag);

    @Query("SELECT * FROM TranslateClassifyVO")
    List<TranslateClassifyVO> getAllClassifies();

    @Insert
    long insertClassify(TranslateClassifyVO classify);

    @Update
    void updateClassify(TranslateClassifyVO classify);

    @Query("DELETE FROM TranslateClassifyVO WHERE _id = :id and flag =:flag ")
    void deleteClassify(long id,int flag);

}
