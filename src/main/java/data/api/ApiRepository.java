/*
 * Gives screens one place to call the backend: each method names a business action and forwards
 * its arguments unchanged to one CloudApiService endpoint. It returns the raw Observable of
 * BaseResponse without scheduling or unwrapping. The repository is a lazily created singleton, but
 * the service is looked up from RetrofitClient on every call instead of being cached, so it
 * follows whatever instance RetrofitClient holds. Several names share one endpoint, so changing
 * such an endpoint affects all of them.
 */
package data.api;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentListBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentPersonListBean;
import com.jw.smartcloud.bean.DepartmentTreeBean;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.bean.NodeDetailBean;
import com.jw.smartcloud.bean.OperationListBean;
import com.jw.smartcloud.bean.ProcessHastenInfoBean;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.bean.UserInformationBean;

import java.util.List;

import app.net.RetrofitClient;
import app.network.CloudApiService;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 接口仓库：页面按业务名称发起请求，转给 CloudApiService 对应的接口
 */
public class ApiRepository {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    public static volatile ApiRepository instance;

    public static ApiRepository getInstance() {
        // The unlocked check skips synchronisation once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ApiRepository.class) {
                if (instance == null) {
                    instance = new ApiRepository();
                }
            }
        }
        return instance;
    }

    public CloudApiService service() {
        return RetrofitClient.getApiService();
    }

    /* 账号 */

    public Observable<BaseResponse<UserInformationBean>> getUserInfo() {
        return service().getAppAccountDetail();
    }

    /**
     * Endpoints with no typed payload return a raw BaseResponse, so callers get no compile-time
     * type for any data it carries.
     */
    public Observable<BaseResponse> changePassword(RequestBody body) {
        return service().resetPassword(body);
    }

    public Observable<BaseResponse> setUserpublic(RequestBody body) {
        return service().updateSonAccount(body);
    }

    /* 应用 */

    public Observable<BaseResponse<List<AppCenterBean>>> getAppCenterList() {
        return service().getMyAppList();
    }

    /**
     * Sends the same request as getAppCenterList.
     */
    public Observable<BaseResponse<List<AppCenterBean>>> getAddedApps() {
        return service().getMyAppList();
    }

    /* 组织 */

    public Observable<BaseResponse<DepartmentListBean>> departmentSearch(RequestBody body) {
        return service().getDeptsPage(body);
    }

    public Observable<BaseResponse<DepartmentPersonListBean>> personalOrganizationSearch(RequestBody body) {
        return service().querySonList(body);
    }

    /**
     * Returns a plain list, unlike departmentSearch, which returns a list bean; the two person
     * searches are split the same way.
     */
    public Observable<BaseResponse<List<DepartmentBean>>> departmentSearchByInstitution(RequestBody body) {
        return service().getSonDeptsWithoutPage(body);
    }

    /**
     * The institution id goes to the service as a plain string, not in a JSON body.
     */
    public Observable<BaseResponse<List<DepartmentTreeBean>>> departmentSearchByInstitutionTree(String insId) {
        return service().getDeptTreeByIns(insId);
    }

    public Observable<BaseResponse<List<DepartmentPersonBean>>> departmentSearchByPersonall(RequestBody body) {
        return service().querySonListWithoutPage(body);
    }

    /* 待办、流程 */

    public Observable<BaseResponse<ToDoBean>> getToDoList(int pageNum, int pageSize) {
        return service().getMyTodoPage(pageNum, pageSize);
    }

    /**
     * getTodoList and getToDoRecords send the same paged request as getToDoList; pageNum and
     * pageSize are passed through as given, with no bounds check.
     */
    public Observable<BaseResponse<ToDoBean>> getTodoList(int pageNum, int pageSize) {
        return service().getMyTodoPage(pageNum, pageSize);
    }

    public Observable<BaseResponse<ToDoBean>> getToDoRecords(int pageNum, int pageSize) {
        return service().getMyTodoPage(pageNum, pageSize);
    }

    public Observable<BaseResponse> forward(RequestBody body) {
        return service().transferInstance(body);
    }

    public Observable<BaseResponse<ProcessHastenInfoBean>> getHastenInfo(String instanceId) {
        return service().getUrgeInfo(instanceId);
    }

    public Observable<BaseResponse<NodeDetailBean>> getNodeDetail(String logId) {
        return service().getNodeDetail(logId);
    }

    public Observable<BaseResponse<TrackBean>> getTrack(String fileId) {
        return service().getTrack(fileId);
    }

    /* 附件 */

    public Observable<BaseResponse<List<UploadFileResultBean>>> uploadFiles(List<MultipartBody.Part> parts) {
        return service().uploadFilesMulti(parts);
    }

    public Observable<BaseResponse<List<UploadFileResultBean>>> copyFiles(RequestBody body) {
        return service().copyFilesToAttc(body);
    }

    /**
     * This and requestFileList use the same endpoint as copyFiles, so all three send the body to
     * copyFilesToAttc.
     */
    public Observable<BaseResponse<List<UploadFileResultBean>>> getFilesByIds(RequestBody body) {
        return service().copyFilesToAttc(body);
    }

    public Observable<BaseResponse<List<UploadFileResultBean>>> requestFileList(RequestBody body) {
        return service().copyFilesToAttc(body);
    }

    /* 我的文件 */

    public Observable<BaseResponse<MyFileBean>> listCloudFiles(int pageNum, int pageSize, Integer desc, Long parentId, String path) {
        // desc and parentId are boxed, so callers may pass null; they are forwarded as they are.
        return service().listFiles(pageNum, pageSize, desc, parentId, path);
    }

    public Observable<BaseResponse<MyFileBean>> searchCloudFileOrFolder(int pageNum, int pageSize, String fileName, int sort) {
        return service().getFilesBySort(pageNum, pageSize, fileName, sort);
    }

    /**
     * day is forwarded to getNearTimeFiles as a string.
     */
    public Observable<BaseResponse<MyFileBean>> searchCrossOrganization(int pageNum, int pageSize, String day) {
        return service().getNearTimeFiles(pageNum, pageSize, day);
    }

    /* 运维 */

    public Observable<BaseResponse<OperationListBean>> operationList(RequestBody body) {
        return service().queryDeviceDefendList(body);
    }

    public Observable<BaseResponse> submitOperation(RequestBody body) {
        return service().dealDefendRecord(body);
    }
}
