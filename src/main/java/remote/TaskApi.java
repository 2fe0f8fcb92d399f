/*
 * Declares the task endpoints: fetching the list of task days with an empty POST, and recording a
 * finished task with a JSON body, which answers with a user login result.
 */
package remote;

import com.mg.base.http.HttpResult;
import com.mg.subtitle.data.result.UserLoginResult;
import com.mg.subtitle.module.userinfo.task.DayVO;

import io.reactivex.Single;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskApi {

    @POST("zmfy/api/task/list")
    Single<HttpResult<List<DayVO>>> getTaskList();

    @POST("zmfy/api/task/addTaskRecord")
    Single<HttpResult<UserLoginResult>> addTaskRecord(@Body RequestBody req);

}
