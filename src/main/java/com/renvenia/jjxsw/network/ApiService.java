/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit builds the implementation
 * at runtime, and each method becomes one request whose relative path is resolved against the base
 * URL of the Retrofit instance that created it. Most calls POST form-encoded fields to paths under
 * m/. They cover logins and verification codes, carts and payment, addresses, the square feed and
 * its comments, courses and videos, exams and question practice, collections, error sets, orders
 * and downloads. Every method returns an RxJava 2 Observable of BaseResponse, typed with its
 * payload class where one is declared and raw otherwise, so the builder must register an RxJava 2
 * call adapter and a converter for these bodies. No request goes out until the Observable is
 * subscribed, and each new subscription sends the request again.
 */
package com.renvenia.jjxsw.network;

import com.common.base.rx.BaseResponse;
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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**运营平台登录*/
    @FormUrlEncoded
    @POST("m/aMobileLogin")
    Observable<BaseResponse> aMobileLogin(@Field("mobile") String mobile, @Field("msgcode") String msgcode, @Field("userinfo") String userinfo);

    /**课程支付*/
    @FormUrlEncoded
    @POST("m/app/coursepay")
    Observable<BaseResponse<PayBean>> coursepay(@Field("vid") String vid, @Field("address_id") String address_id);
    /**套餐支付*/
    @FormUrlEncoded
    @POST("m/app/packpays")
    Observable<BaseResponse<PayBean>> coursepayBao(@Field("pack_id") String pack_id, @Field("address_id") String address_id, @Field("vid") String vid);
    /**加入购物车*/
    @FormUrlEncoded
    @POST("m/addcars")
    Observable<BaseResponse> addcars(@Field("course_id") String course_id);

    /**移出购物车*/
    @FormUrlEncoded
    @POST("m/delcars")
    Observable<BaseResponse> delcars(@Field("id") String id);


    /**立即支付*/
    @FormUrlEncoded
    @POST("m/app/nowpays")
    Observable<BaseResponse<PayBean>> nowpays(@Field("id") String id);

    @POST("m/address")
    Observable<BaseResponse<List<AddressBean>>> address();

    /**删除收货地址*/
    @FormUrlEncoded
    @POST("m/adrdel")
    Observable<BaseResponse> adrdel(@Field("id") String id);

    /**设置默认收货地址*/
    @FormUrlEncoded
    @POST("m/adrdefault")
    Observable<BaseResponse> adrdefault(@Field("id") String id);

    /**设置收货地址*/
    @FormUrlEncoded
    @POST("m/adredit")
    Observable<BaseResponse> adredit(
        @Field("id") String id,
        @Field("name") String name,
        @Field("mobile") String mobile,
        @Field("is_default") String is_default,
        @Field("detaileAddress") String detaileAddress,
        @Field("province") String province,
        @Field("city") String city,
        @Field("area") String area,
        @Field("provinceId") String provinceId,
        @Field("cityId") String cityId,
        @Field("areaId") String areaId
    );


    /**微信Code换取token*/
    @GET("oauth2/access_token")
    Observable<BaseResponse> getAccessToken(@Query("appid") String appid, @Query("secret") String secret, @Query("code") String code, @Query("grant_type") String grant_type);

    /**微信获取用户信息*/
    @GET("userinfo")
    Observable<BaseResponse> getWxInfo(@Query("access_token") String access_token, @Query("openid") String openid);

    /**微信登录*/
    @FormUrlEncoded
    @POST("m/alogin")
    Observable<BaseResponse> appLogin(@Field("unionid") String unionid);


    /**获取验证码*/
    @FormUrlEncoded
    @POST("m/getMobileCode")
    Observable<BaseResponse> getMobileCode(@Field("key") String key, @Field("mobile") String mobile, @Field("code") String code, @Field("type") String type);

    /**密码登录*/
    @FormUrlEncoded
    @POST("m/login")
    Observable<BaseResponse> login(@Field("mobile") String mobile, @Field("password") String password);

    /**手机号登录*/
    @FormUrlEncoded
    @POST("m/mlogin")
    Observable<BaseResponse> mlogin(@Field("mobile") String mobile, @Field("msgcode") String msgcode);

    /**注册*/
    @FormUrlEncoded
    @POST("m/register")
    Observable<BaseResponse> register(@Field("mobile") String mobile, @Field("msgcode") String msgcode, @Field("password") String password);

    /**忘记密码*/
    @FormUrlEncoded
    @POST("m/forget")
    Observable<BaseResponse> forget(@Field("mobile") String mobile, @Field("msgcode") String msgcode, @Field("password") String password);

    /*** 获取图形验证码*/
    @POST("m/getImageCode")
    Observable<BaseResponse<ImageCodeBean>> getImageCode();

    /**首页课程定制*/
    @POST("m/getNearCourse")
    Observable<BaseResponse<List<NearCourseBean>>> getNearCourse();

    /**首页课程定制*/
    @POST("m/getColumnList")
    Observable<BaseResponse<List<ColumnListBean>>> getColumnList();

    /**首页课程定制*/
    @FormUrlEncoded
    @POST("m/getSubjectList")
    Observable<BaseResponse<List<SubjectBean>>> getSubjectList(@Field("column_id") String column_id);

    /**首页课程定制*/
    @POST("m/getOptimizeColumn")
    Observable<BaseResponse<List<OptimizeColumnBean>>> getOptimizeColumn();

    /**首页*/
    @FormUrlEncoded
    @POST("m/getDoReport")
    Observable<BaseResponse<PingGuBean>> getDoReport(@Field("column_id") String column_id, @Field("subject_id") String subject_id);

    /**首页*/
    @FormUrlEncoded
    @POST("m/getOptimizeCourse")
    Observable<BaseResponse<List<OptimizeCourseBean>>> getOptimizeCourse(@Field("column_id") String column_id);

    /**首页*/
    @FormUrlEncoded
    @POST("m/getOptimizeIndex")
    Observable<BaseResponse<HomeBean>> getOptimizeIndex(@Field("column_id") String column_id);

    /**详情*/
    @FormUrlEncoded
    @POST("m/getDetails")
    Observable<BaseResponse<JxCatsBean>> getDetails(@Field("id") String id);

    /**首页广场*/
    @FormUrlEncoded
    @POST("m/getSquare")
    Observable<BaseResponse<CircleBean>> getSquare(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("keyword") String keyword);

    /**广场列表*/
    @FormUrlEncoded
    @POST("m/getSquareList")
    Observable<BaseResponse<SquareBean>> getSquareList(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("keyword") String keyword, @Field("order") String order, @Field("page") int page);

    /**个人主页*/
    @FormUrlEncoded
    @POST("m/getUserSquare")
    Observable<BaseResponse<JxSquareBean>> getUserSquare(@Field("uid") String uid, @Field("page") int page);

    /**全部分类*/
    @FormUrlEncoded
    @POST("m/getSquareCate")
    Observable<BaseResponse<List<SquareCateBean>>> getSquareCate(@Field("subject_id") String subject_id);

    /**分类详情*/
    @FormUrlEncoded
    @POST("m/getCate")
    Observable<BaseResponse<JxSquareBean>> getCate(@Field("cate_id") String cate_id, @Field("page") int page);

    /**评论列表*/
    @FormUrlEncoded
    @POST("m/getSquareComment")
    Observable<BaseResponse<JxDetailsBean>> getSquareComment(@Field("id") String id, @Field("page") int page, @Field("order") String order);

    /**发布广场内容*/
      @FormUrlEncoded
      @POST("m/setSquare")
      Observable<BaseResponse> setSquare(
              @Field("column_id") String column_id,
              @Field("subject_id") String subject_id,
              @Field("cate_id") String cate_id,
              @Field("pics") String pics,
              @Field("content") String content
      );

    /*** 点赞*/
    @FormUrlEncoded
    @POST("m/setClick")
    Observable<BaseResponse> setClick(@Field("id") String id);

    /*** 删除广场内容*/
    @FormUrlEncoded
    @POST("m/delSquare")
    Observable<BaseResponse> delSquare(@Field("ids") String ids);

    /**
     * Fields go into the body in parameter order, URL-encoded. For example, setComment("5", "0",
     * "ok") sends id=5&pid=0&txt=ok. Retrofit leaves out a field whose value is null instead of
     * sending it empty, so a null pid sends no pid key at all. The reply is a raw BaseResponse, so
     * no payload class is declared for it.
     */
    @FormUrlEncoded
    @POST("m/setComment")
    Observable<BaseResponse> setComment(@Field("id") String id, @Field("pid") String pid, @Field("txt") String txt);

    /**个人中心*/
    @POST("m/userInfo")
    Observable<BaseResponse<AccountBean>> userInfo();

    /**修改昵称*/
    @POST("m/setUserEdit")
    @FormUrlEncoded
    Observable<BaseResponse> setUserEdit(@Field("nickname") String nickname);

    /**修改密码*/
    @POST("m/setChangePwd")
    @FormUrlEncoded
    Observable<BaseResponse> setChangePwd(@Field("oldPassword") String oldPassword,@Field("newPassword") String newPassword,@Field("repPassword") String repPassword);

    /**用户冻结*/
    @POST("m/setUserFrozen")
    Observable<BaseResponse> setUserFrozen();


    @Multipart
    @POST("ossupload")
    Observable<BaseResponse> ossupload(@Part MultipartBody.Part file);

    /*** 考研服务 获取专业列表*/
    @FormUrlEncoded
    @POST("m/getSummary")
    Observable<BaseResponse<SummaryBean>> getSummary(@Field("column_id") String column_id);

    /*** 考研服务 获取课程列表*/
    @FormUrlEncoded
    @POST("m/course")
    Observable<BaseResponse<CourseBean>> course(@Field("column_id") String column_id);

    /*** 考研服务 获取课程详情*/
    @FormUrlEncoded
    @POST("m/courseDetails")
    Observable<BaseResponse<CourseDetailsBean>> courseDetails(@Field("id") String id);

    /**
     * Sends the given version string as the single form field version and parses the reply into
     * VersionBean. If the string is null, Retrofit drops the field, and the form body then carries
     * no version key.
     */
    @FormUrlEncoded
    @POST("m/getVersion")
    Observable<BaseResponse<VersionBean>> getVersion(@Field("version") String version);

    /**
     * Posts one id to m/payment/paypack and parses PayPacktBean. This path sits one level below
     * the m/payment path that payment uses, but it is a separate endpoint with a different key: id
     * here, course_id there.
     */
    @FormUrlEncoded
    @POST("m/payment/paypack")
    Observable<BaseResponse<PayPacktBean>> paypack(@Field("id") String id);

    /**
     * Sends the course identifier under the key course_id, not id, and parses PaymentBean. The
     * checkout calls nowpays and coursepay return PayBean instead, so the two bean types are not
     * interchangeable for callers.
     */
    @FormUrlEncoded
    @POST("m/payment")
    Observable<BaseResponse<PaymentBean>> payment(@Field("course_id") String course_id);

    /**
     * Both pack_id and years are Strings in that order. Passing them reversed compiles and sends
     * each value under the other's key. The reply is parsed into OptimizePackageBean.
     */
    @FormUrlEncoded
    @POST("m/getOptimizePackage")
    Observable<BaseResponse<OptimizePackageBean>> getOptimizePackage(@Field("pack_id") String pack_id, @Field("years") String years);

    /**
     * Sends four String fields whose keys stand as jcdesc, jcname, jctkid and jstype, in that
     * parameter order. The compiler cannot catch a misordered call, so callers must match this
     * order exactly. The reply is a raw BaseResponse with no payload class.
     */
    @FormUrlEncoded
    @POST("m/setMistake")
    Observable<BaseResponse> setMistake(@Field("jcdesc") String jcdesc, @Field("jcname") String jcname, @Field("jctkid") String jctkid, @Field("jstype") String jstype);

    /**
     * Posts a single id and returns a raw BaseResponse. It uses the same key as setClick but a
     * different path, m/commonClick, so the two are separate server calls.
     */
    @FormUrlEncoded
    @POST("m/commonClick")
    Observable<BaseResponse> commonClick(@Field("id") String id);

    /*** 考研服务 模拟测评*/
    @FormUrlEncoded
    @POST("m/exam")
    Observable<BaseResponse<List<ExamBean>>> exam(@Field("column_id") String column_id,@Field("subject_id") String subject_id,@Field("type") String type);

    /*** 考研服务 报告*/
    @FormUrlEncoded
    @POST("m/getCourseReport")
    Observable<BaseResponse<CourseReportBean>> getCourseReport(@Field("column_id") String column_id);

    /*** 考研服务 模拟测评 取得本次考试数据*/
    @FormUrlEncoded
    @POST("m/examdetails")
    Observable<BaseResponse<PapersDetailsBean>> examdetails(@Field("id") String id);

    /*** 考研服务 清除考试的已答题目*/
    @FormUrlEncoded
    @POST("m/clearAllPapers")
    Observable<BaseResponse> clearAllPapers(@Field("subject_id") String subject_id, @Field("type") String type);

    /*** 考研服务 提交考试答题*/
    @FormUrlEncoded
    @POST("m/examLearning")
    Observable<BaseResponse> examLearning(@Field("ending") String ending,@Field("list") String list,@Field("paper_id") String paper_id,@Field("times") String times,@Field("type") String type);

    /*** 考研服务 查看考试结果*/
    @FormUrlEncoded
    @POST("m/viewResult")
    Observable<BaseResponse<ExamResultBean>> viewResult(@Field("id") String id);

    /*** 考研服务 查看试卷错题*/
    @FormUrlEncoded
    @POST("m/viewPaperErrors")
    Observable<BaseResponse<ViewPaperErrorsBean>> viewPaperErrors(@Field("id") String id);

    /*** 考研服务 查看解析*/
    @FormUrlEncoded
    @POST("m/viewParsing")
    Observable<BaseResponse<ChapterQuestionBean>> viewParsing(@Field("id") String id);

    /*** 考研服务 我的提问*/
    @FormUrlEncoded
    @POST("m/myQuestionAsk")
    Observable<BaseResponse<AnswerQuestionBean>> myQuestionAsk(@Field("column_id") String column_id,@Field("page") int page);

    /*** 考研服务 我的答疑*/
    @FormUrlEncoded
    @POST("m/questionAsk")
    Observable<BaseResponse<AnswerQuestionBean>> questionAsk(@Field("examid") String examid,@Field("type") String type,@Field("page") int page);

    /*** 考研服务 提问*/
    @FormUrlEncoded
    @POST("m/saveQuestionAsk")
    Observable<BaseResponse> saveQuestionAsk(@Field("examid") String examid,@Field("txt") String txt,@Field("type") String type);

    /*** 考研服务 我的收藏列表*/
    @FormUrlEncoded
    @POST("m/getPageMyColl")
    Observable<BaseResponse<CollectQuestionBean>> getUserCollectList(@Field("column_id") String column_id,@Field("subject_id") String subject_id,@Field("type") String type, @Field("page") int page);

    /*** 收藏列表*/
    @FormUrlEncoded
    @POST("m/getUsersColl")
    Observable<BaseResponse<CollectionBean>> getUsersColl(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("page") int page,@Field("type") String type);

    /*** 收藏*/
    @FormUrlEncoded
    @POST("m/mockColl")
    Observable<BaseResponse> mockColl(@Field("id") String id,@Field("type") String type);

    /*** 清除已做题目*/
    @FormUrlEncoded
    @POST("m/clearDoexam")
    Observable<BaseResponse> clearDoexam(@Field("chapter_id") String chapter_id,@Field("type") String type);

    /*** 取消收藏*/
    @FormUrlEncoded
    @POST("m/delUsersColl")
    Observable<BaseResponse<BaseResponse>> delUsersColl(@Field("column_id") String column_id ,@Field("subject_id") String subject_id,@Field("type") String type);

    /*** 设置错题*/
    @FormUrlEncoded
    @POST("m/setErrorsQuestion")
    Observable<BaseResponse> setErrorsQuestion(@Field("answer") String answer,@Field("id") String id,@Field("status") String status);

    /*** 考研服务 视频播放  获取大/小章节*/
    @FormUrlEncoded
    @POST("m/getCourseChapter")
    Observable<BaseResponse<List<CourseChapterBean>>> getCourseChapter(@Field("course_id") String course_id);

    /*** 考研服务 视频播放  获取笔记列表*/
    @FormUrlEncoded
    @POST("m/getCourseNote")
    Observable<BaseResponse<List<CourseNoteBean>>> getCourseNote(@Field("course_id") String course_id,@Field("video_id") String video_id);

    /*** 考研服务 视频播放  添加笔记*/
    @FormUrlEncoded
    @POST("m/setCourseNote")
    Observable<BaseResponse> setCourseNote(@Field("course_id") String course_id,@Field("video_id") String video_id,@Field("jump_time") String jump_time,@Field("desc") String desc);

    /*** 考研服务 视频播放  保存播放信息*/
    @FormUrlEncoded
    @POST("m/saveListen")
    Observable<BaseResponse> saveListen(@Field("course_id") String course_id,@Field("video_id") String video_id,@Field("time") String time,@Field("num") String num,@Field("type") String type);

    /*** 考研服务 视频播放  播放地址信息*/
    @FormUrlEncoded
    @POST("m/getVideoList")
    Observable<BaseResponse<List<MuluBean>>> getVideoList(@Field("course_id") String course_id,@Field("tid") String tid);

    /*** 考研服务 视频播放  获取评论*/
    @FormUrlEncoded
    @POST("m/getCourseComment")
    Observable<BaseResponse<List<ReplyBean>>> getCourseComment(@Field("course_id") String course_id,@Field("video_id") String video_id);

    /*** 考研服务 视频播放  发表评论*/
    @FormUrlEncoded
    @POST("m/courseComment")
    Observable<BaseResponse> courseComment(@Field("course_id") String course_id,@Field("video_id") String video_id,@Field("content") String content,@Field("type") String type);


    /*** 考研服务 获取错题集*/
    @FormUrlEncoded
    @POST("m/getMyError")
    Observable<BaseResponse<MyErrorBean>> getMyError(@Field("subject_id") String subject_id);

    /*** 考研服务 获取错题集 2*/
    @FormUrlEncoded
    @POST("m/myerror")
    Observable<BaseResponse<ErrorBean>> myerror(@Field("column_id") String column_id,@Field("subject_id") String  subject_id,@Field("pat") String pat,@Field("page") int page );

    /** 激活课程*/
    @FormUrlEncoded
    @POST("m/activeCourse")
    Observable<BaseResponse> activeCourse(@Field("code") String code);

    /**套餐列表*/
    @FormUrlEncoded
    @POST("m/package")
    Observable<BaseResponse<CoursePackageBean>> getPackage(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("pattern_id") String pattern_id, @Field("page") int page);

    /**视频课程*/
    @FormUrlEncoded
    @POST("m/courseLists")
    Observable<BaseResponse<CoursePackageBean>> courseLists(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("pattern_id") String pattern_id, @Field("page") int page);

    /**我的订单*/
    @FormUrlEncoded
    @POST("m/myorder")
    Observable<BaseResponse<MyOrderBean>> myorder(@Field("type") String type);

    /**取消订单*/
    @FormUrlEncoded
    @POST("m/cancelOrder")
    Observable<BaseResponse> cancelOrder(@Field("id") String id);

    /**套餐详情*/
    @FormUrlEncoded
    @POST("m/packageDetails")
    Observable<BaseResponse<CourseTaoCanBean>> packageDetails(@Field("id") String id);


    /***
     * 章节
     */
    @FormUrlEncoded
    @POST("m/chapter")
    Observable<BaseResponse<ChapterBean>> chapter(@Field("column_id") String column_id, @Field("subject_id") String subject_id);

    /***记录列表*/
    @FormUrlEncoded
    @POST("m/getMyHistory")
    Observable<BaseResponse<QuestionRecordBean>> history(@Field("column_id") String column_id,@Field("subject_id") String subject_id,@Field("type") String type,@Field("page") int page);

    /***记录详情*/
    @FormUrlEncoded
    @POST("m/recordDetails")
    Observable<BaseResponse<RecordDetailsBean>> recordDetails(@Field("id") String id);

    /***记录下载*/
    @FormUrlEncoded
    @POST("m/recordDownload")
    Observable<BaseResponse> recordDownload(@Field("id") String id);

    /** 协议*/
    @FormUrlEncoded
    @POST("m/getAgreement")
    Observable<BaseResponse<AgreementBean>> getAgreement(@Field("id") String id);


    /***模拟资料*/
    @FormUrlEncoded
    @POST("m/download")
    Observable<BaseResponse<ZiLiaobean>> download(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("page") int page);


    /***我的模拟资料*/
    @FormUrlEncoded
    @POST("m/mydownload")
    Observable<BaseResponse<MyZiLiaoBean>> mydownload(@Field("column_id") String column_id, @Field("subject_id") String subject_id, @Field("page") int page);

    /**
     * Sends six String fields under the keys answer, examid, id, lening, status and type, spelled
     * exactly as the server expects them. Since all six are Strings, a call with shifted arguments
     * compiles and files each value under the wrong key. A null argument is dropped from the body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("m/recordLearning")
    Observable<BaseResponse> recordLearning(@Field("answer") String answer, @Field("examid") String examid, @Field("id") String id, @Field("lening") String lening, @Field("status") String status, @Field("type") String type);

    /**
     * Keyed by chapter_id and parsed into ChapterQuestionBean. That bean is shared with
     * getChapterQuestionLists, getChapter, viewParsing, praquestion and examquestion, so changing
     * its fields affects all six responses.
     */
    @FormUrlEncoded
    @POST("m/getChapterQuestionDetails")
    Observable<BaseResponse<ChapterQuestionBean>> getChapterQuestionDetails(@Field("chapter_id") String chapter_id);

    /**
     * Takes the same chapter_id key as the chapter calls around it, but parses the reply as a list
     * of ErrorQuestionBean instead of a ChapterQuestionBean.
     */
    @FormUrlEncoded
    @POST("m/getErrorQuestion")
    Observable<BaseResponse<List<ErrorQuestionBean>>> getErrorQuestion(@Field("chapter_id") String chapter_id);

    /**
     * The page number is an int, which Retrofit turns into its decimal string. For example,
     * chapter "12" with page 2 sends chapter_id=12&page=2. Paging is chosen by the caller, and
     * nothing here limits the range of page.
     */
    @FormUrlEncoded
    @POST("m/getChapterQuestionLists")
    Observable<BaseResponse<ChapterQuestionBean>> getChapterQuestionLists(@Field("chapter_id") String chapter_id, @Field("page") int page);

    /**
     * Posts only chapter_id, with no page field, to m/getChapter. It parses the same
     * ChapterQuestionBean as the paged list call, so callers tell the two apart by which method
     * they use, not by the reply type.
     */
    @FormUrlEncoded
    @POST("m/getChapter")
    Observable<BaseResponse<ChapterQuestionBean>> getChapter(@Field("chapter_id") String chapter_id);

    /**
     * Takes the same column_id and subject_id fields and returns the same ChapterBean as chapter,
     * but hits m/practice. Code that reads a ChapterBean cannot tell from the type alone which of
     * the two calls produced it.
     */
    @FormUrlEncoded
    @POST("m/practice")
    Observable<BaseResponse<ChapterBean>> practice(@Field("column_id") String column_id, @Field("subject_id") String subject_id);

    /**
     * Posts one id to m/praquestion and parses ChapterQuestionBean. Unlike examquestion, it sends
     * no type field.
     */
    @FormUrlEncoded
    @POST("m/praquestion")
    Observable<BaseResponse<ChapterQuestionBean>> praquestion(@Field("id") String id);


    /**
     * Posts id together with a type string, both as form fields, and parses the shared
     * ChapterQuestionBean. The type value is passed through as given, and a null type is omitted
     * from the body by Retrofit.
     */
    @FormUrlEncoded
    @POST("m/examquestion")
    Observable<BaseResponse<ChapterQuestionBean>> examquestion(@Field("id") String id, @Field("type") String type);

}
