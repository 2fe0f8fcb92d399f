/*
 * Single access point for stored translations and their groups. It builds the Room database with
 * MIGRATION_1_2 and returns Room's LiveData directly for reads. Each write runs on the disk
 * executor and posts its outcome to a new MediatorLiveData that the caller observes. Write methods
 * return at once, and the value arrives after the database call finishes.
 */
package com.mg.base.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mg.base.AppHelper2;
import com.mg.base.BaseApplication;
import com.mg.base.vo.TranslateClassifyVO;
import com.mg.base.vo.TranslateResultVO;

import java.util.List;

/**
 * 功能描述:记录数据存取
 *
 */
public class TranslateRepository {

    /**
     * Upgrades a version-1 file by adding isCollect; DEFAULT 0 fills existing rows, so the NOT
     * NULL column is valid and matches what schema validation expects.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE " + "TranslateResultVO" + " ADD isCollect INTEGER  NOT NULL DEFAULT 0");
        }
    };

    private TranslateDatabase database;

    public TranslateRepository(Context context) {
        // The file name and migration list decide which stored data is reopened; a version-1 file
        // is upgraded through MIGRATION_1_2 on first open.
        database = Room.databaseBuilder(context, TranslateDatabase.class, "database-name")
                .addMigrations(MIGRATION_1_2).build();
    }

    private static TranslateRepository instance;

    public static TranslateRepository getInstance(Context context) {
        if (instance == null) {
            instance = new TranslateRepository(context);
        }
        return instance;
    }

    /**
     * 添加新组，耗时操作放线程，所以用MediatorLiveData
     */
    public MediatorLiveData<Long> addClassify(int flag) {
        MediatorLiveData<Long> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().diskExecutor().execute(() -> {
            TranslateClassifyVO vo = new TranslateClassifyVO();
            long curTime = System.currentTimeMillis();
            vo.setCurTime(curTime);
            // The group name is the creation time formatted by AppHelper2. The posted value is the
            // id insertClassify returns, the same id that results carry as classId and that
            // deleteClassify takes.
            vo.setName(AppHelper2.formatDateTime(curTime));
            vo.setFlag(flag);
            long id = database.classifyDao().insertClassify(vo);
            data.postValue(id);
        });
        return data;
    }

    /**
     * 添加子项
     */
    public MediatorLiveData<Boolean> insertResult(TranslateResultVO translateVO) {
        MediatorLiveData<Boolean> data = new MediatorLiveData<>();

        BaseApplication.getInstance().getAppHelper().diskExecutor().execute(() -> {
            database.resultDao().insertResult(translateVO);
            // postValue is used because this runs off the main thread; observers receive true on
            // the main thread.
            data.postValue(true);
        });

        return data;
    }

    public LiveData<List<TranslateClassifyVO>> getClassifies(int flag) {
        // Room LiveData re-emits whenever TranslateClassifyVO changes, so callers see inserts and
        // deletes without querying again.
        return database.classifyDao().getClassifiesByFlag(flag);
    }

    public LiveData<List<TranslateResultVO>> getResults(int flag, long classId) {
        return database.resultDao().getResultsByClassAndFlag(flag, classId);
    }

    public MediatorLiveData<Boolean> deleteResult(long resultId) {

        MediatorLiveData<Boolean> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().diskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                database.resultDao().deleteResultById(resultId);
                data.postValue(true);
            }
        });
        return data;
    }

    public MediatorLiveData<Boolean> deleteClassify(long classId, int flag) {
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().diskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Deletes the group first, then every result whose classId matches, and posts true
                // after both calls return.
                database.classifyDao().deleteClassify(classId, flag);
                database.resultDao().deleteResultsByClass(classId);
                result.postValue(true);
            }
        });
        return result;
    }

    public MediatorLiveData<Boolean> updateResult(TranslateResultVO translateVO) {
        MediatorLiveData<Boolean> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().diskExecutor().execute(new Runnable() {
            @Override
            public void run() {
                database.resultDao().updateResult(translateVO);
                data.postValue(true);
            }
        });
        return data;
    }

    public MediatorLiveData<Boolean> updateClassify(TranslateClassifyVO translateVO) {
        MediatorLiveData<Boolean> data = new MediatorLiveData<>();
        BaseApplication.getInstance().getAppHelper().diskExecutor().execute(() -> {
            database.classifyDao().updateClassify(translateVO);
            data.postValue(true);
        });
        return data;
    }
}
