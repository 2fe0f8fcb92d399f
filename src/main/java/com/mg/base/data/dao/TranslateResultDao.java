/*
 * Declares the Room contract for the TranslateResultVO table: bulk inserts that replace on
 * conflict, a strict single insert, whole-row updates by _id, and deletes of every row, one id or
 * one classId. Both reads return LiveData, one over the whole table and one filtered by classId
 * and flag.
 */
package com.mg.base.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.mg.base.vo.TranslateResultVO;

import java.util.List;

@Dao
public interface TranslateResultDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResults(List<TranslateResultVO> results);

    @Query("DELETE FROM TranslateResultVO")
    void deleteAllResults();

    @Query("SELECT * FROM TranslateResultVO")
    LiveData<List<TranslateResultVO>> getAllResultsLive();

    @Update
    void updateResult(TranslateResultVO result);

    @Insert
    void insertResult(TranslateResultVO result);


    /**
     * Parameters are matched to :classId and :flag by name, so their order in the signature does
     * not have to follow the SQL.
     */
    @Query("SELECT * FROM TranslateResultVO  WHERE classId = :classId  and flag=:flag")
    LiveData<List<TranslateResultVO>> getResultsByClassAndFlag(int flag,long classId);

    // 按ID删除记录
    @Query("DELETE FROM TranslateResultVO WHERE _id = :id")
    void deleteResultById(long id);

    @Query("DELETE FROM TranslateResultVO WHERE classId = :classId")
    void deleteResultsByClass(long classId);
}
