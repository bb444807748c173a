/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit builds a request from each
 * method's annotations and parses the reply into a BaseResponse holding the named bean type, or
 * into an untyped BaseResponse where no payload is read. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL carries.
 * The different prefixes reach several back-end services on that one host. Each call returns an
 * RxJava Observable, so nothing is sent until it is subscribed, and each new subscription sends
 * the request again. JSON calls take a RequestBody built by the caller, lookups take query
 * parameters, and uploads take multipart parts.
 */
package app.network;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.bean.AppByGroupIdBean;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.bean.AppGroupBean;
import com.jw.smartcloud.bean.ChatGroupBean;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentListBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentPersonListBean;
import com.jw.smartcloud.bean.DepartmentTreeBean;
import com.jw.smartcloud.bean.FileSpaceInfoBean;
import com.jw.smartcloud.bean.HomeWebViewBean;
import com.jw.smartcloud.bean.IMMessageJumpActivityUrlBean;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.bean.NewsBean;
import com.jw.smartcloud.bean.NewsDetailBean;
import com.jw.smartcloud.bean.NewsListBean;
import com.jw.smartcloud.bean.NodeDetailBean;
import com.jw.smartcloud.bean.NoticeBean;
import com.jw.smartcloud.bean.NoticeDetailBean;
import com.jw.smartcloud.bean.OperationDetailBean;
import com.jw.smartcloud.bean.OperationListBean;
import com.jw.smartcloud.bean.ProcessDetailBean;
import com.jw.smartcloud.bean.ProcessFormPageBean;
import com.jw.smartcloud.bean.ProcessHastenInfoBean;
import com.jw.smartcloud.bean.ToDoBean;
import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.bean.UpdateAppBean;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.bean.UserBean;
import com.jw.smartcloud.bean.UserInformationBean;
import com.jw.smartcloud.bean.WorkflowBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 云端API服务接口
 */
public interface CloudApiService {

    // 用户登录
    @POST("/cloud-zzyapp-api/app_account/app/login")
    Observable<BaseResponse<UserBean>> login(@Body RequestBody requestBody);

    // 获取用户信息
    @GET("/cloud-zzyapp-api/app_account/app/detail")
    Observable<BaseResponse<UserInformationBean>> getAppAccountDetail();

    // 查询我的应用列表
    @POST("/cloud-zzyapp-api/my_apps/query_my_apps_list")
    Observable<BaseResponse<List<AppCenterBean>>> getMyAppList();

    // 查询应用分组列表
    @POST("/cloud-zzyapp-api/my_apps/query_apps_group_list")
    Observable<BaseResponse<List<AppGroupBean>>> getAppGroupList();

    // 根据分组ID查询应用列表
    @GET("/cloud-zzyapp-api/my_apps/query_apps_by_groupid_list")
    Observable<BaseResponse<List<AppByGroupIdBean>>> getAppsByGroupId(@Query("id") String groupId);

    // 应用排序
    @POST("/cloud-zzyapp-api/my_apps/sort_apps")
    Observable<BaseResponse> sortApps(@Body RequestBody requestBody);

    // 添加应用到我的应用
    @POST("/cloud-zzyapp-api/my_apps/add_apps")
    Observable<BaseResponse> addApps(@Body RequestBody requestBody);

    // 删除我的应用
    @POST("/cloud-zzyapp-api/my_apps/del_apps")
    Observable<BaseResponse> deleteApps(@Body RequestBody requestBody);

    // 根据名称查询应用列表
    @GET("/cloud-zzyapp-api/my_apps/query_apps__by_name_list")
    Observable<BaseResponse<List<AppByGroupIdBean>>> queryAppsByName(@Query("name") String name);

    // 重置密码
    @POST("/cloud-zzyapp-api/app_account/app/reset_password")
    Observable<BaseResponse> resetPassword(@Body RequestBody requestBody);

    // 更新子账号信息
    @POST("/cloud-zzyapp-api/app_account/app/update_son")
    Observable<BaseResponse> updateSonAccount(@Body RequestBody requestBody);

    // 刷新AlToken
    @GET("/cloud-zzyapp-api/app_account/renew_al_token_week")
    Observable<BaseResponse<Boolean>> renewAlToken();

    // 查询新闻列表 App
    @POST("/cloud-zzyapp-api/small_my_news/query_my_news_list")
    Observable<BaseResponse<NewsListBean>> queryMyNewsList(@Body RequestBody requestBody);

    // 获取新闻详情
    @GET("/cloud-zzyapp-api/small_my_news/query_my_news")
    Observable<BaseResponse<NewsDetailBean>> getMyNewsDetail(@Query("newsId") Integer newsId);

    // 获取最新的三条新闻
    @POST("/cloud-zzyapp-api/small_my_news/query_my_news_top_three")
    Observable<BaseResponse<List<NewsBean>>> getTopThreeNews();

    // 查询通知公告列表
    @POST("/cloud-zzyapp-api/small_announcement/query_an_info_list_by_app")
    Observable<BaseResponse<NoticeBean>> queryAnnouncementListByApp(@Body RequestBody requestBody);

    // 获取通知公告详情
    @GET("/cloud-zzyapp-api/small_announcement/get_announcement")
    Observable<BaseResponse<NoticeDetailBean>> getAnnouncementDetail(@Query("anId") Integer anId);

    // 分页获取防御记录列表
    @POST("/cloud-zzyapp-api/app_defend_record/query_device_defend_list")
    Observable<BaseResponse<OperationListBean>> queryDeviceDefendList(@Body RequestBody requestBody);

    // 设备防御记录详情
    @GET("/cloud-zzyapp-api/app_defend_record/get_record")
    Observable<BaseResponse<OperationDetailBean>> getOperationRecord(@Query("id") String id);

    // 设备防御记录处理
    @POST("/cloud-zzyapp-api/app_defend_record/deal_record")
    Observable<BaseResponse> dealDefendRecord(@Body RequestBody requestBody);

    // 分页获取部门列表
    @POST("/cloud-zzyapp-api/small_ins_dept/get_depts_with_page")
    Observable<BaseResponse<DepartmentListBean>> getDeptsPage(@Body RequestBody requestBody);

    // 分页查询子账号列表
    @POST("/cloud-zzyapp-api/small_account_son/query_son_list")
    Observable<BaseResponse<DepartmentPersonListBean>> querySonList(@Body RequestBody requestBody);

    // 查询部门下所有人员列表(不带分页)
    @POST("/cloud-zzyapp-api/small_account_son/query_son_list_with_out_page")
    Observable<BaseResponse<List<DepartmentPersonBean>>> querySonListWithoutPage(@Body RequestBody requestBody);

    // 获取单位部门信息树
    @GET("/cloud-zzyapp-api/small_ins_dept/get_list_from_dept_to_ins")
    Observable<BaseResponse<List<DepartmentTreeBean>>> getDeptTreeByIns(@Query("insId") String insId);

    // 账号文件上传
    @Multipart
    @POST("/cloud-zzyapp-api/app_account/upload")
    Observable<BaseResponse<UploadFileResultBean>> uploadAccountFile(@Part List<MultipartBody.Part> multipartList);

    // 云文件上传
    @Multipart
    @POST("/cloud-zzyapp-api/minio/upload")
    Observable<BaseResponse<Boolean>> uploadFiles(@Part List<MultipartBody.Part> multipartList);
    @Multipart
    @POST("/cloud-attc-api/attc/multi")
    Observable<BaseResponse<List<UploadFileResultBean>>> uploadFilesMulti(@Part List<MultipartBody.Part> multipartList);
    // 复制文件到附件库
    @POST("/cloud-zzyapp-api/minio/copyToAttcMulti")
    Observable<BaseResponse<List<UploadFileResultBean>>> copyFilesToAttc(@Body RequestBody requestBody);
    // 删除文件
    @POST("/cloud-zzyapp-api/minio/delete")
    Observable<BaseResponse<Boolean>> deleteFile(@Query("fileId") String id);

    @POST("/cloud-zzyapp-api/minio/rename")
    Observable<BaseResponse> renameFile(@Query("fileName") String name, @Query("fileId") String id);

    /**
     * Creates a folder called name under the folder whose id is parentId, again using only query
     * parameters on a POST with no body. Here the parent id is a String, while listFiles takes it
     * as a Long, so a caller must convert an id when passing it between the two. For example,
     * after creating a folder under "42", the caller lists that parent with Long.valueOf("42"). A
     * null parentId is left out of the URL instead of being sent as an empty value.
     */
    @POST("/cloud-zzyapp-api/minio/mkdir")
    Observable<BaseResponse<Boolean>> createFolder(@Query("name") String name, @Query("parentId") String parentId);

    // 获取最近文件列表
    @GET("/cloud-zzyapp-api/minio/getNearTime")
    Observable<BaseResponse<MyFileBean>> getNearTimeFiles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("day") String day);

    // 获取单位空间信息
    @POST("/cloud-zzyapp-api/minio/getSpacePublicInfo")
    Observable<BaseResponse<FileSpaceInfoBean>> getPublicSpaceInfo();
    /**
     * Fetches one page of files by sort code, with an optional file-name filter. pageNum and
     * pageSize are primitive ints, so they are always sent. fileName and sort are object types, so
     * Retrofit leaves either one out when it is null. For example, pageNum=1, pageSize=20,
     * fileName=null, sort=2 sends ?pageNum=1&pageSize=20&sort=2.
     */
    @GET("/cloud-zzyapp-api/minio/getBySort")
    Observable<BaseResponse<MyFileBean>> getFilesBySort(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("fileName") String filename,@Query("sort") Integer sort);
    // 获取个人空间信息
    @POST("/cloud-zzyapp-api/minio/getSpaceInfo")
    Observable<BaseResponse<FileSpaceInfoBean>> getFileSpaceInfo();
    /**
     * Lists one page of files. desc, parentId and path are object types, so each is left out of
     * the query when it is null, while pageNum and pageSize are always sent. For example,
     * listFiles(2, 10, null, 7L, null) requests
     * /cloud-zzyapp-api/minio/list?pageNum=2&pageSize=10&parentId=7, with the parameters in
     * declaration order. The result has the same MyFileBean type as getNearTimeFiles and
     * getFilesBySort, so the same result handling works for all three.
     */
    @GET("/cloud-zzyapp-api/minio/list")
    Observable<BaseResponse<MyFileBean>> listFiles(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("desc") Integer desc, @Query("parentId") Long parentId, @Query("path") String path);

    // 群消息推送跳转内部H5页面路径请求
    @GET("/cloud-im-api/push_msg_type/h5_url_res")
    Observable<BaseResponse<IMMessageJumpActivityUrlBean>> getH5JumpUrl(@Query("code") String code);

    // 根据uuid查询子账号
    @GET("/cloud-zzyapp-api/small_account_son/get_son_by_uuid")
    Observable<BaseResponse<DepartmentPersonBean>> getSonAccountByUuid(@Query("uuid") String uuid);

    /**
     * Creates a chat group from a request body built by the caller. Retrofit sends that
     * RequestBody as it is, so the caller alone sets its media type and content. The new group
     * comes back as a ChatGroupBean. Unlike the cloud-im-api lookup above it, this call goes to
     * the zzyapp service.
     */
    @POST("/cloud-zzyapp-api/group/create_group")
    Observable<BaseResponse<ChatGroupBean>> createChatGroup(@Body RequestBody body);

    // 查询首页显示列表
    @POST("/cloud-zzyapp-api/small_app_my_index/query_my_ins_app_index_list")
    Observable<BaseResponse<List<HomeWebViewBean>>> getHomeAppIndexList();

    // 查询节点详情
    @GET("/cloud-zzyapp-api/instanceManage/getNodeDetail")
    Observable<BaseResponse<NodeDetailBean>> getNodeDetail(@Query("logId") String logId);
    // 生成流程轨迹
    @POST("/cloud-activiti-api/track/generate")
    Observable<BaseResponse<String>> generateTrack(@Body RequestBody body);
    // 获取流程轨迹
    @GET("/cloud-activiti-api/track/getTrack")
    Observable<BaseResponse<TrackBean>> getTrack(@Query("id") String id);

    // 查询子部门列表(不带分页)
    @POST("/cloud-zzyapp-api/small_ins_dept/get_son_depts_with_out_page")
    Observable<BaseResponse<List<DepartmentBean>>> getSonDeptsWithoutPage(@Body RequestBody body);

    // 查询我的待办
    @GET("/cloud-zzyapp-api/instanceManage/myTodo")
    Observable<BaseResponse<ToDoBean>> getMyTodoPage(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    // 查询我已处理的事项
    @GET("/cloud-zzyapp-api/instanceManage/myHandled")
    Observable<BaseResponse<ToDoBean>> getMyHandledPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 查询抄送我的待办
    @GET("/cloud-zzyapp-api/instanceManage/ccMe")
    Observable<BaseResponse<ToDoBean>> getCcTodoPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    // 查询我发起的待办
    @GET("/cloud-zzyapp-api/instanceManage/myStarted")
    Observable<BaseResponse<ToDoBean>> getMyStartedPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    // 撤回事项
    @POST("/cloud-zzyapp-api/instanceManage/withdraw")
    Observable<BaseResponse> withdrawInstance(@Body RequestBody requestBody);

    // 驳回事项
    @POST("/cloud-zzyapp-api/instanceManage/turnDown")
    Observable<BaseResponse> turnDownInstance(@Body RequestBody requestBody);

    // 移交事项
    @POST("/cloud-zzyapp-api/instanceManage/transfer")
    Observable<BaseResponse> transferInstance(@Body RequestBody requestBody);

    // 催办事项
    @POST("/cloud-zzyapp-api/instanceManage/urge")
    Observable<BaseResponse> urgeInstance(@Body RequestBody requestBody);


    // 查询事项流程列表
    @GET("/cloud-zzyapp-api/instanceManage/getAll")
    Observable<BaseResponse<List<WorkflowBean>>> getAllWorkflows();
    // 查询事项流程催办信息
    @GET("/cloud-zzyapp-api/instanceManage/getUrge")
    Observable<BaseResponse<ProcessHastenInfoBean>> getUrgeInfo(@Query("instanceId") String instanceId);
    // 查询事项流程初始发起表单
    @GET("/cloud-zzyapp-api/instanceManage/getStartForm")
    Observable<BaseResponse<ProcessFormPageBean>> getStartForm(@Query("flowId") String flowId);
    // 启动流程事项
    @POST("/cloud-zzyapp-api/instanceManage/start")
    Observable<BaseResponse> startInstance(@Body RequestBody body);

    // 查询事项流程审批对应节点前置表单
    @GET("/cloud-zzyapp-api/instanceManage/getFormByNodeId")
    Observable<BaseResponse<ProcessFormPageBean>> getFormByNodeId(@Query("nodeId") String nodeId);

    // 处理事项
    @POST("/cloud-zzyapp-api/instanceManage/handle")
    Observable<BaseResponse> handleInstance(@Body RequestBody body);

    // 查询事项流程详情信息
    @GET("/cloud-zzyapp-api/instanceManage/getDetail")
    Observable<BaseResponse<ProcessDetailBean>> getInstanceDetail(@Query("instanceId") String instanceId);

    // 获取app最新版本信息
    @GET("/cloud-zzyapp-api/app_version/new_info")
    Observable<BaseResponse<UpdateAppBean>> getNewAppVersion();

    // 根据用户名获取子账号domain
    @GET("/cloud-zzyapp-api/small_account_son/get_account_domain")
    Observable<BaseResponse> getAccountDomain(@Query("loginName") String loginName);




}
