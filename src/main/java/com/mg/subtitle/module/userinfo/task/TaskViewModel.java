/*
 * Connects the task screen to TaskRepository, which each ViewModel creates once in its
 * constructor. getTaskList returns the repository's day-list stream, and updateDayState sends a
 * task completion and returns the resulting login data.
 */
package com.mg.subtitle.module.userinfo.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mg.base.http.HttpResult;
import com.mg.subtitle.data.req.TaskFinishReq;
import com.mg.subtitle.data.result.UserLoginResult;

import java.util.List;

import remote.TaskRepository;

public class TaskViewModel extends ViewModel {
    private TaskRepository mTaskRepository;

    public TaskViewModel() {
        super();
        mTaskRepository = new TaskRepository();
    }

    public LiveData<com.mg.base.http.HttpResult<List<DayVO>>> getTaskList() {
        return mTaskRepository.getTaskDays();
    }

    /**
     * Only the task id goes into the TaskFinishReq; the type and done flag of dayVO are not sent.
     */
    public LiveData<HttpResult<UserLoginResult>> updateDayState(DayVO dayVO) {
        TaskFinishReq taskFinishReq = new TaskFinishReq();
        taskFinishReq.setId(dayVO.getId());
        return mTaskRepository.addTaskRecord(taskFinishReq);
    }
}
