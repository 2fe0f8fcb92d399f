package com.mg.subtitle.module.userinfo.task;

import java.io.Serializable;

/**
 * One daily task from the task list (zmfy/api/task/list). type says what the task asks for ("2"
 * install the app whose package is down_url, "3" share, "4"-"8" open down_url, "7" sign in ...),
 * num is the reward shown as "+num", and state is true once the task is done today.
 */
public class DayVO implements Serializable {

    private long id;
    private String name;
    private String content;
    private int num;
    private String type;
    private String down_url;
    private boolean state;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getNum() {
        return num;
    }

    public String getType() {
        return type;
    }

    public String getDown_url() {
        return down_url;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
