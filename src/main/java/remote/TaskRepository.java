/*
 * Wraps TaskApi calls so each returns a new LiveData filled by its own ResultObserver; task
 * records are serialized to JSON with JsonUtils and sent as a UTF-8 application/json body.
 */
package remote;

import androidx.lifecycle.LiveData;

import com.mg.base.http.HttpResult;
import com.mg.base.JsonUtils;
import com.mg.subtitle.data.req.TaskFinishReq;
import com.mg.subtitle.data.result.UserLoginResult;
import com.mg.subtitle.module.userinfo.task.DayVO;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskRepository {

    public LiveData<HttpResult<List<DayVO>>> getTaskDays() {
        return new ResultObserver<List<DayVO>>()
                .execute(ApiServices.getInstance().getTaskApi().getTaskList()).getLiveData();
    }

    /**
     * Serialization happens on the calling thread before execute moves the network call to the IO
     * scheduler.
     */
    public LiveData<HttpResult<UserLoginResult>> addTaskRecord(TaskFinishReq req) {
        return new ResultObserver<UserLoginResult>()
                .execute(ApiServices.getInstance().getTaskApi().addTaskRecord(
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"),
                                JsonUtils.toJson(req)
                        )
                )).getLiveData();
    }

}
