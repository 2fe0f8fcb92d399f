/*
 * Declares the Room database at schema version 2, holding translation results and their groups,
 * and exposes one DAO per table through abstract getters.
 */
package com.mg.base.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.mg.base.data.dao.TranslateClassifyDao;
import com.mg.base.data.dao.TranslateResultDao;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

@Database(entities = {TranslateResultVO.class, TranslateClassifyVO.class}, version = 2, exportSchema = false)
public abstract class TranslateDatabase extends RoomDatabase {

    public abstract TranslateResultDao resultDao();

    public abstract TranslateClassifyDao classifyDao();

}
