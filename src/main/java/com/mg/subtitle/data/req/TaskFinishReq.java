package com.mg.subtitle.data.req;

/**
 * Body of zmfy/api/task/addTaskRecord: the id of the finished task (DayVO).
 */
public class TaskFinishReq {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
