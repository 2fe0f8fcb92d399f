/*
 * Holds one Retrofit-generated client for each of the four API interfaces, all built from
 * RetrofitServiceManager when the class is first loaded. Repositories reach every endpoint through
 * getInstance and its getters.
 */
package remote;

import com.mg.base.http.RetrofitServiceManager;

public class ApiServices {

    private static final ApiServices instance = new ApiServices();
    private UserApi userApi;
    private TaskApi taskApi;
    private PayApi payApi;
    private VoiceReportApi voiceApi;
    /**
     * Each create call yields a proxy that turns interface methods into HTTP calls; the proxies
     * are built once and reused for every request.
     */
    private ApiServices(){
        userApi = RetrofitServiceManager.getInstance().create(UserApi.class);
        taskApi = RetrofitServiceManager.getInstance().create(TaskApi.class);
        payApi = RetrofitServiceManager.getInstance().create(PayApi.class);
        voiceApi = RetrofitServiceManager.getInstance().create(VoiceReportApi.class);
    }

    public static ApiServices getInstance() {
        return instance;
    }

    public PayApi getPayApi() {
        return payApi;
    }

    public TaskApi getTaskApi() {
        return taskApi;
    }

    public VoiceReportApi getVoiceReportApi() {
        return voiceApi;
    }

    public UserApi getUserApi() {
        return userApi;
    }
}
