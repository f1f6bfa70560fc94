package com.renvenia.jjxsw.network;

import com.common.base.rx.BaseResponse;
import com.common.base.rx.RxSchedulers;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.bean.AgreementBean;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.bean.ChapterBean;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.bean.CircleBean;
import com.renvenia.jjxsw.bean.CollectQuestionBean;
import com.renvenia.jjxsw.bean.CollectionBean;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseBean;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.bean.CourseDetailsBean;
import com.renvenia.jjxsw.bean.CourseNoteBean;
import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.bean.CourseReportBean;
import com.renvenia.jjxsw.bean.CourseTaoCanBean;
import com.renvenia.jjxsw.bean.ErrorQuestionBean;
import com.renvenia.jjxsw.bean.ExamBean;
import com.renvenia.jjxsw.bean.ExamResultBean;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.bean.ImageCodeBean;
import com.renvenia.jjxsw.bean.JxCatsBean;
import com.renvenia.jjxsw.bean.JxDetailsBean;
import com.renvenia.jjxsw.bean.JxSquareBean;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.bean.MyErrorBean;
import com.renvenia.jjxsw.bean.MyOrderBean;
import com.renvenia.jjxsw.bean.MyZiLiaoBean;
import com.renvenia.jjxsw.bean.NearCourseBean;
import com.renvenia.jjxsw.bean.OptimizeColumnBean;
import com.renvenia.jjxsw.bean.OptimizeCourseBean;
import com.renvenia.jjxsw.bean.OptimizePackageBean;
import com.renvenia.jjxsw.bean.PapersDetailsBean;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.bean.PayPacktBean;
import com.renvenia.jjxsw.bean.PaymentBean;
import com.renvenia.jjxsw.bean.PingGuBean;
import com.renvenia.jjxsw.bean.QuestionRecordBean;
import com.renvenia.jjxsw.bean.RecordDetailsBean;
import com.renvenia.jjxsw.bean.ReplyBean;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.bean.SquareCateBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.bean.SummaryBean;
import com.renvenia.jjxsw.bean.VersionBean;
import com.renvenia.jjxsw.bean.ViewPaperErrorsBean;
import com.renvenia.jjxsw.bean.ZiLiaobean;
import com.renvenia.jjxsw.box.data.ErrorBean;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Static entry points for the server calls. Each method builds the request through the Api client
 * and composes one of two RxSchedulers transformers. Calls that return a plain BaseResponse use
 * io_main, so the subscriber gets the whole envelope and must check it itself. Calls that return a
 * typed bean use handleResult, which hands on the unwrapped payload. Keep a method's return type
 * and its transformer in step: changing one without the other changes what subscribers receive.
 */
public class NetBiz {
    /**
     * 登录
     * @param mobile
     * @param password
     * @return
     */
    public static Observable<BaseResponse> login(String mobile, String password){
        // Returns the raw BaseResponse through io_main, so the caller reads the login result from
        // the envelope. No unwrapped bean is produced here.
        return  Api.getRxApi().login(mobile, password)
                .compose(RxSchedulers.io_main());
    }

    /**
     *图片验证码
     * @return
     */
    public static Observable<ImageCodeBean> getImageCode(){
        // handleResult unwraps the envelope into an ImageCodeBean. The uniqid sent later with
        // getMobileCode is passed in by the caller, not kept by this class.
        return  Api.getRxApi().getImageCode()
                .compose(RxSchedulers.handleResult());
    }

    /**
     *获取验证码
     * @param mobile
     * @param type
     * @param verifyCode
     * @param uniqid
     * @return
     */
    public static Observable<BaseResponse> getMobileCode(String mobile,String type,String verifyCode,String uniqid){
        // The verifyCode and uniqid arguments go to the server together with the mobile number.
        // The caller supplies both from an earlier getImageCode result.
        return  Api.getRxApi().getMobileCode(mobile,type,verifyCode,uniqid)
                .compose(RxSchedulers.io_main());
    }

    /**
     *注册
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    public static Observable<BaseResponse> register(String mobile,String code,String password){
        return  Api.getRxApi().register(mobile,code,password)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 短信登录
     * @param mobile
     * @param code
     * @return
     */
    public static Observable<BaseResponse> mlogin(String mobile,String code){
        return  Api.getRxApi().mlogin(mobile,code)
                .compose(RxSchedulers.io_main());
    }

    /**
     *忘记密码
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    public static Observable<BaseResponse> forget(String mobile,String code,String password){
        return  Api.getRxApi().forget(mobile,code,password)
                .compose(RxSchedulers.io_main());
    }
    /**
     *  一键登录获取微信token
     * @param APPID
     * @param APPSECRET
     * @param code
     * @param grant_type
     * @return
     */
    public static Observable<BaseResponse> getAccessToken(String APPID,String APPSECRET,String code,String grant_type){
        // This call goes through getRxApi2, not the client the app's own endpoints use. The app
        // id, secret, code and grant_type are forwarded exactly as the caller passes them.
        return  Api.getRxApi2().getAccessToken(APPID,APPSECRET,code,grant_type)
                .compose(RxSchedulers.io_main());
    }

    /**
     *一键登录获取用户信息
     * @param access_token
     * @param openid
     * @return
     */
    public static Observable<BaseResponse> getWxInfo(String access_token,String openid){
        // Also goes through getRxApi2. The access_token and openid here are the values the caller
        // read from the getAccessToken response.
        return  Api.getRxApi2().getWxInfo(access_token,openid)
                .compose(RxSchedulers.io_main());
    }

    /**
     *极光一键登录
     * @param loginToken
     * @return
     */
    public static Observable<BaseResponse> appLogin(String loginToken){
        return  Api.getRxApi().appLogin(loginToken)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 注意手机和微信同时登录的情况
     * @param openid
     * @param unionid
     * @param userInfo
     * @return
     */
    public static Observable<BaseResponse> aMobileLogin(String openid,String unionid,String userInfo){
        // Sends the openid, unionid and the userInfo string from the WeChat step to the app's own
        // server. The result comes back as a raw BaseResponse.
        return  Api.getRxApi().aMobileLogin(openid,unionid,userInfo)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 发送账号昵称电话
     * @return
     */
    public static Observable<AccountBean> userInfo(){
        return  Api.getRxApi().userInfo()
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 获取栏目列表
     * @return
     */
    public static Observable<List<ColumnListBean>> getColumnList(){
        return  Api.getRxApi().getColumnList()
                .compose(RxSchedulers.handleResult());
    }

    /**
     *初级职称集合首页
     * @return
     */
    public static Observable<HomeBean> getOptimizeIndex(String token){
        // Unlike most calls here, the token is an explicit argument. It is passed on exactly as
        // given.
        return  Api.getRxApi().getOptimizeIndex(token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *课程详情
     * @param courseId
     * @return
     */
    public static Observable<CourseBean> course(String courseId){
        return  Api.getRxApi().course(courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * @param token
     * @param courseId
     * @param league_id
     * @param page
     * @return
     */
    public static Observable<CoursePackageBean> getPackage(String token, String courseId, String league_id, int page){
        // Same arguments and bean type as courseLists, but a different endpoint. page is an int,
        // passed on unchanged.
        return  Api.getRxApi().getPackage(token,courseId,league_id,page)
                .compose(RxSchedulers.handleResult());
    }

    public static Observable<CoursePackageBean> courseLists(String token, String courseId, String league_id, int page){
        // Shares its signature and CoursePackageBean result with getPackage. Choose the method by
        // the endpoint it targets, not by its types.
        return  Api.getRxApi().courseLists(token,courseId,league_id,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *课程套餐
     * @param packageId
     * @return
     */
    public static Observable<CourseTaoCanBean> packageDetails(String packageId){
        return  Api.getRxApi().packageDetails(packageId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *  课程信息
     * @param courseId
     * @return
     */
    public static Observable<CourseDetailsBean> courseDetails(String courseId){
        return  Api.getRxApi().courseDetails(courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *课程目录
     * @param courseId
     * @param token
     * @return
     */
    public static Observable<List<MuluBean>> getVideoList(String courseId, String token){
        return  Api.getRxApi().getVideoList(courseId,token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *购物车加入课程
     * @param goodsId
     * @return
     */
    public static Observable<BaseResponse> addcars(String goodsId){
        return  Api.getRxApi().addcars(goodsId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *支付课程/资料获取信息
     * @param id
     * @return
     */
    public static Observable<PaymentBean> payment(String id){
        return  Api.getRxApi().payment(id)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *移除课程
     * @param goodsId
     * @return
     */
    public static Observable<BaseResponse> delcars(String goodsId){
        return  Api.getRxApi().delcars(goodsId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *价格套餐购买
     * @param id
     * @return
     */
    public static Observable<PayPacktBean> paypack(String id){
        return  Api.getRxApi().paypack(id)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *地址列表
     * @return
     */
    public static Observable<List<AddressBean>> address(){
        return  Api.getRxApi().address()
                .compose(RxSchedulers.handleResult());
    }

    /**
     *修改默认地址
     * @param id
     * @return
     */
    public static Observable<BaseResponse> adrdefault(String id){
        return  Api.getRxApi().adrdefault(id)
                .compose(RxSchedulers.io_main());
    }

    /**
     *删除地址
     * @param id
     * @return
     */
    public static Observable<BaseResponse> adrdel(String id){
        return  Api.getRxApi().adrdel(id)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 修改添加地址
     * @param id
     * @param name
     * @param mobile
     * @param postCode
     * @param sheng
     * @param shengCode
     * @param shi
     * @param shiCode
     * @param qu
     * @param quCode
     * @param address
     * @return
     */
    public static Observable<BaseResponse> adredit(String id,String name,String mobile,String postCode,String sheng,
                                                   String shengCode,String shi,String shiCode,String qu,String quCode,String address){
        // All eleven values are forwarded positionally in this order. The Api method must keep the
        // same parameter order, or fields will be posted under the wrong names.
        return  Api.getRxApi().adredit(id,name,mobile,postCode,sheng,shengCode,shi,shiCode,qu,quCode,address)
                .compose(RxSchedulers.io_main());
    }

    /**
     *课程章节列表
     * @param courseId
     * @return
     */
    public static Observable<List<CourseChapterBean>> getCourseChapter(String courseId){
        return  Api.getRxApi().getCourseChapter(courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *课程评价列表
     * @param courseId
     * @param id
     * @return
     */
    public static Observable<List<ReplyBean>> getCourseComment(String courseId,String id){
        return  Api.getRxApi().getCourseComment(courseId,id)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *保存观看记录
     * @param courseId
     * @param videoId
     * @param token
     * @param time
     * @param source
     * @return
     */
    public static Observable<BaseResponse> saveListen(String courseId ,String videoId,String token,String time,String source){
        // time and source are strings and are passed on unchanged. This class does no formatting
        // or range check on them.
        return  Api.getRxApi().saveListen(courseId,videoId,token,time,source)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 科目列表
     * @param version_id
     * @return
     */
    public static Observable<List<SubjectBean>> getSubjectList(String version_id){
        return  Api.getRxApi().getSubjectList(version_id)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *精品资料列表
     * @param courseId
     * @param type
     * @param pageNum
     * @return
     */
    public static Observable<ZiLiaobean> download(String courseId, String type, int pageNum){
        // pageNum is passed through as given. Which page number starts the list is decided by the
        // server.
        return  Api.getRxApi().download(courseId,type,pageNum)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *我的优质串课
     * @param token
     * @return
     */
    public static Observable<List<OptimizeCourseBean>> getOptimizeCourse(String token){
        return  Api.getRxApi().getOptimizeCourse(token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 优质串课份类型列表
     * @param typeId
     * @param token
     * @return
     */
    public static Observable<OptimizePackageBean> getOptimizePackage(String typeId,String token){
        return  Api.getRxApi().getOptimizePackage(typeId,token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *优质串课栏目列表
     * @return
     */
    public static Observable<List<OptimizeColumnBean>> getOptimizeColumn(){
        return  Api.getRxApi().getOptimizeColumn()
                .compose(RxSchedulers.handleResult());
    }

    /**
     *我的优质串课下载列表
     * @param courseId
     * @param typeId
     * @param pageNum
     * @return
     */
    public static Observable<MyZiLiaoBean> mydownload(String courseId, String typeId, int pageNum){
        return  Api.getRxApi().mydownload(courseId,typeId,pageNum)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *优质串课详情
     * @param packageId
     * @return
     */
    public static Observable<RecordDetailsBean> recordDetails(String packageId){
        return  Api.getRxApi().recordDetails(packageId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *订单列表
     * @param token
     * @return
     */
    public static Observable<MyOrderBean> myorder(String token){
        return  Api.getRxApi().myorder(token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *取消订单
     * @param orderId
     * @return
     */
    public static Observable<BaseResponse> cancelOrder(String orderId){
        return  Api.getRxApi().cancelOrder(orderId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *基本
     * @param token
     * @param page
     * @param type
     * @return
     */
    public static Observable<CircleBean> getSquare(String token,String page,String  type){
        // Here page and type are Strings, while other list calls take an int page. Callers must
        // pass text.
        return  Api.getRxApi().getSquare(token,page,type)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *详细
     * @param token
     * @param cateId
     * @param page
     * @param type
     * @param isSelf
     * @return
     */
    public static Observable<SquareBean> getSquareList(String token,String cateId,String page,String  type,int isSelf){
        // isSelf is an int flag that the server reads alongside the string page and type. The same
        // flag is sent by getCate.
        return  Api.getRxApi().getSquareList(token,cateId,page,type,isSelf)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *经纬大讲堂本身的分类
     * @param token
     * @param isSelf
     * @return
     */
    public static Observable<JxSquareBean> getCate(String token,int isSelf){
        // Takes the same int isSelf flag as getSquareList.
        return  Api.getRxApi().getCate(token,isSelf)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *点击浏览数+1
     * @param squareId
     * @return
     */
    public static Observable<BaseResponse> setClick(String squareId){
        // Fire-and-forget style counter call. The result is only the raw BaseResponse envelope.
        return  Api.getRxApi().setClick(squareId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 详情
     * @param squareId
     * @return
     */
    public static Observable<JxCatsBean> getDetails(String squareId){
        return  Api.getRxApi().getDetails(squareId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *留言列表
     * @param squareId
     * @param page
     * @param token
     * @return
     */
    public static Observable<JxDetailsBean> getSquareComment(String squareId, int page, String token){
        return  Api.getRxApi().getSquareComment(squareId,page,token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *留言
     * @param squareId
     * @param content
     * @param token
     * @return
     */
    public static Observable<BaseResponse> setComment(String squareId,String content, String token){
        return  Api.getRxApi().setComment(squareId,content,token)
                .compose(RxSchedulers.io_main());
    }

    /**
     *用户评论点赞
     * @param commentId
     * @return
     */
    public static Observable<BaseResponse> commonClick(String commentId){
        return  Api.getRxApi().commonClick(commentId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *我的经纬大讲堂发布了那些
     * @param token
     * @param page
     * @return
     */
    public static Observable<JxSquareBean> getUserSquare(String token,int page){
        return  Api.getRxApi().getUserSquare(token,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *上传图片
     * @param file
     * @return
     */
    public static Observable<BaseResponse> ossupload(File file) {
        // 其中file是一个图片
        RequestBody  requestBody =RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The multipart field name "image" and the file's own name are what the server receives.
        // Renaming the field changes the request the server sees.
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestBody);
        // The upload uses getRxApi3, a different client from the other calls. The file must exist
        // and be readable when the request body is written, which happens on subscription, not
        // here.
        return  Api.getRxApi3().ossupload(body)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 分类
     * @param token
     * @return
     */
    public static Observable<List<SquareCateBean>> getSquareCate(String token){
        return  Api.getRxApi().getSquareCate(token)
                .compose(RxSchedulers.handleResult());
    }

    //发布帖子  cate_id
    public static Observable<BaseResponse> setSquare(String token,String content,String homework_id,String cate_id,String image){
        // The image argument is a single String, so several images must already be joined by the
        // caller. cate_id comes from getSquareCate.
        return  Api.getRxApi().setSquare(token,content,homework_id,cate_id,image)
                .compose(RxSchedulers.io_main());
    }

    // 删除帖子
    public static Observable<BaseResponse> delSquare(String squareId){
        return  Api.getRxApi().delSquare(squareId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *视频点播列表 视频 练习 样式不同
     * @param courseId
     * @param quesType
     * @return
     */
    public static Observable<ChapterBean> chapter(String courseId, String quesType){
        return  Api.getRxApi().chapter(courseId,quesType)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *课程题库列表
     * @param courseId
     * @return
     */
    public static Observable<ChapterQuestionBean> getChapter(String courseId){
        return  Api.getRxApi().getChapter(courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *  章节练习题列表
     * @param chapterId
     * @return
     */
    public static Observable<ChapterQuestionBean> getChapterQuestionLists(String chapterId,int token){
        // The second argument is an int even though it is named token. It is forwarded as is.
        return  Api.getRxApi().getChapterQuestionLists(chapterId,token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *章节（解析）详情
     * @param questionId
     * @return
     */
    public static Observable<ChapterQuestionBean> getChapterQuestionDetails(String questionId){
        return  Api.getRxApi().getChapterQuestionDetails(questionId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *清除答题记录（章节）
     * @param courseId
     * @param farmId
     * @return
     */
    public static Observable<BaseResponse> clearDoexam(String courseId, String farmId){
        return  Api.getRxApi().clearDoexam(courseId,farmId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *记录练习做题
     * @param token
     * @param farmId
     * @param source
     * @param video_id
     * @param type
     * @param questionId
     * @return
     */
    public static Observable<BaseResponse> recordLearning(String token, String farmId, String source, String video_id, String type, String questionId){
        // Six string fields are forwarded positionally. Keep the order matched to the Api method.
        return  Api.getRxApi().recordLearning(token,farmId,source,video_id,type,questionId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *模拟考试记录做题记录
     * @param token
     * @param paperId
     * @param farmId
     * @param questionId
     * @return
     */
    public static Observable<BaseResponse> setMistake(String token, String paperId, String farmId, String questionId){
        return  Api.getRxApi().setMistake(token,paperId,farmId,questionId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *   收藏取消
     * @param token
     * @param questionId
     * @return
     */
    public static Observable<BaseResponse> mockColl(String token, String questionId){
        return  Api.getRxApi().mockColl(token,questionId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *记录考试做题
     * @param token
     * @param paperId
     * @param exam_id
     * @param c_course_id
     * @param questionId
     * @return
     */
    public static Observable<BaseResponse> examLearning(String token, String paperId, String exam_id, String c_course_id, String questionId){
        // Exam answers are recorded here. Practice answers go through recordLearning, which takes
        // different identifiers.
        return  Api.getRxApi().examLearning(token,paperId,exam_id,c_course_id,questionId)
                .compose(RxSchedulers.io_main());
    }

    /**
     *提问
     * @param token
     * @param courseId
     * @param content
     * @return
     */
    public static Observable<BaseResponse> saveQuestionAsk(String token, String courseId, String content){
        return  Api.getRxApi().saveQuestionAsk(token,courseId,content)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 精讲夯实同步实训列表
     * @param courseId
     * @param quesType
     * @return
     */
    public static Observable<ChapterBean> practice(String courseId, String quesType){
        return  Api.getRxApi().practice(courseId,quesType)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *精讲夯实同步实训精讲精练
     * @param chapterId
     * @return
     */
    public static Observable<ChapterQuestionBean> praquestion(String chapterId){
        return  Api.getRxApi().praquestion(chapterId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *模拟考试列表
     * @param courseId
     * @param token
     * @param type
     * @return
     */
    public static Observable<List<ExamBean>> exam(String courseId, String token, String type){
        return  Api.getRxApi().exam(courseId,token,type)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *模拟考试详情
     * @param examId
     * @return
     */
    public static Observable<PapersDetailsBean> examdetails(String examId){
        return  Api.getRxApi().examdetails(examId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *模拟考试题库列表（做题）
     * @param courseId
     * @param page
     * @return
     */
    public static Observable<ChapterQuestionBean> examquestion(String courseId,String page){
        // page is a String here, unlike the int page used by history and myerror.
        return  Api.getRxApi().examquestion(courseId,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *练习考试 查看解析
     * @param questionId
     * @return
     */
    public static Observable<ChapterQuestionBean> viewParsing(String questionId){
        return  Api.getRxApi().viewParsing(questionId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *错题统计-收藏统计
     * @param token
     * @param type
     * @param courseId
     * @param page
     * @return
     */
    public static Observable<QuestionRecordBean> history(String token, String type, String courseId, int page){
        return  Api.getRxApi().history(token,type,courseId,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 模拟考试查看结果
     * @param chId
     * @return
     */
    public static Observable<ExamResultBean> viewResult(String chId){
        return  Api.getRxApi().viewResult(chId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *收藏
     * @param token
     * @param chId
     * @param item
     * @param type
     * @return
     */
    public static Observable<CollectionBean> getUsersColl(String token, String chId, int item, String type){
        // item is an int, passed on unchanged alongside the string type.
        return  Api.getRxApi().getUsersColl(token,chId,item,type)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 错题统计
     * @param token
     * @param chapter_id
     * @param type
     * @param page
     * @return
     */
    public static Observable<ErrorBean> myerror(String token, String chapter_id, String type, int page){
        // The result is the ErrorBean from the box.data package, not a bean from the bean package.
        return  Api.getRxApi().myerror(token,chapter_id,type,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *答题记录（评估）
     * @param token
     * @param courseId
     * @return
     */
    public static Observable<PingGuBean> getDoReport(String token, String courseId){
        return  Api.getRxApi().getDoReport(token,courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *我的提问
     * @param token
     * @param page
     * @return
     */
    public static Observable<AnswerQuestionBean> myQuestionAsk(String token, int page){
        return  Api.getRxApi().myQuestionAsk(token,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 协议
     * @param type
     * @return
     */
    public static Observable<AgreementBean> getAgreement(String type){
        return  Api.getRxApi().getAgreement(type)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *问答页面
     * @param token
     * @param courseId
     * @param page
     * @return
     */
    public static Observable<AnswerQuestionBean> questionAsk(String token, String courseId, int page){
        return  Api.getRxApi().questionAsk(token,courseId,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 用户配置
     * @param token
     * @return
     */
    public static Observable<BaseResponse> setUserEdit(String token){
        return  Api.getRxApi().setUserEdit(token)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 修改密码
     * @param token
     * @param oldPwd
     * @param newPwd
     * @return
     */
    public static Observable<BaseResponse> setChangePwd(String token, String oldPwd, String newPwd){
        return  Api.getRxApi().setChangePwd(token,oldPwd,newPwd)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 激活课程
     * @param courseKey
     * @return
     */
    public static Observable<BaseResponse> activeCourse(String courseKey){
        return  Api.getRxApi().activeCourse(courseKey)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 个人中心 统计
     * @param token
     * @return
     */
    public static Observable<SummaryBean> getSummary(String token){
        return  Api.getRxApi().getSummary(token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     *  最近课程
     * @return
     */
    public static Observable<List<NearCourseBean>> getNearCourse(){
        return  Api.getRxApi().getNearCourse()
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 课程评价
     * @param token
     * @param courseId
     * @param comment
     * @param commonStar
     * @return
     */
    public static Observable<BaseResponse> courseComment(String token, String courseId, String comment, String commonStar) {
        return  Api.getRxApi().courseComment(token,courseId,comment,commonStar)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 课程购买
     * @param token
     * @param courseId
     * @return
     */
    public static Observable<PayBean> coursepay(String token, String courseId) {
        // Returns a PayBean unwrapped by handleResult. coursepayBao adds a source argument for the
        // per-use purchase.
        return Api.getRxApi().coursepay(token,courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 课程购买地址(按次数)
     * @param token
     * @param courseId
     * @param source
     * @return
     */
    public static Observable<PayBean> coursepayBao(String token, String courseId,String source) {
        return Api.getRxApi().coursepayBao(token,courseId,source)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 支付
     * @param orderId
     * @return
     */
    public static Observable<PayBean> nowpays(String orderId) {
        // Takes the order id of an existing order. The payment details come back as a PayBean.
        return Api.getRxApi().nowpays(orderId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 我的卷纸错题
     * @param token
     * @return
     */
    public static Observable<MyErrorBean> getMyError(String token){
        return  Api.getRxApi().getMyError(token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 模拟卷错题列表
     * @param token
     * @return
     */
    public static Observable<List<ErrorQuestionBean>> getErrorQuestion(String token){
        return  Api.getRxApi().getErrorQuestion(token)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 我的收藏/模拟考试
     * @param courseId
     * @param caKnow
     * @param isMock
     * @return
     */
    public static Observable<BaseResponse> setErrorsQuestion(String courseId, String caKnow, String isMock){
        // The return is the raw envelope, even though the method name suggests it fetches data.
        return  Api.getRxApi().setErrorsQuestion(courseId,caKnow,isMock)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 收藏
     * @param token
     * @param chId
     * @param keyword
     * @param page
     * @return
     */
    public static Observable<CollectQuestionBean> getUserCollectList(String token, String chId, String keyword,int page ){
        return  Api.getRxApi().getUserCollectList(token,chId,keyword,page)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 删除收藏
     * @param token
     * @param chId
     * @param quesId
     * @return
     */
    public static Observable<BaseResponse> delUsersColl(String token, String chId, String quesId){
        return  Api.getRxApi().delUsersColl(token,chId,quesId)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 笔记
     * @param token
     * @param chId
     * @return
     */
    public static Observable<List<CourseNoteBean>> getCourseNote(String token, String chId){
        return  Api.getRxApi().getCourseNote(token,chId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 编辑笔记
     * @param token
     * @param videoId
     * @param chId
     * @param content
     * @return
     */
    public static Observable<BaseResponse> setCourseNote(String token, String videoId, String chId, String content){
        return  Api.getRxApi().setCourseNote(token,videoId,chId,content)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 课程备考报告
     * @param courseId
     * @return
     */
    public static Observable<CourseReportBean> getCourseReport(String courseId){
        return  Api.getRxApi().getCourseReport(courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 获取版本信息
     * @param type
     * @return
     */
    public static Observable<VersionBean> getVersion(String type){
        return  Api.getRxApi().getVersion(type)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 查看试卷错题
     * @param courseId
     * @return
     */
    public static Observable<ViewPaperErrorsBean> viewPaperErrors(String courseId){
        return  Api.getRxApi().viewPaperErrors(courseId)
                .compose(RxSchedulers.handleResult());
    }

    /**
     * 账号注销
     * @return
     */
    public static Observable<BaseResponse> setUserFrozen(){
        // Takes no arguments. Which account is frozen is decided by the Api client's request, not
        // by this method.
        return  Api.getRxApi().setUserFrozen()
                .compose(RxSchedulers.io_main());
    }

    /**
     *清除模拟考试记录
     * @param chId
     * @param course
     * @return
     */
    public static Observable<BaseResponse> clearAllPapers(String chId, String course){
        // chId and course are forwarded in this order. The result is a raw BaseResponse.
        return  Api.getRxApi().clearAllPapers(chId,course)
                .compose(RxSchedulers.io_main());
    }

    /**
     * 记录浏览记录
     * @param courseId
     * @return
     */
    public static Observable<BaseResponse> recordDownload(String courseId){
        return  Api.getRxApi().recordDownload(courseId)
                .compose(RxSchedulers.io_main());
    }

}
