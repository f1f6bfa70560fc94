/*
 * Lists the user's mock-exam records for the course column stored in shared preferences, filtered
 * by subject and record type, with pull-to-refresh and paged loading. On start the presenter
 * supplies the type list and fetches subjects. The getSubjectList callback then prepends an
 * all-subjects entry and issues the first history request, and history() pages the results into
 * the adapter. The subject and type popups, a refresh and a load-more each call presenter.history
 * with the current column_id, subject_id, type and page, so these fields are the shared query
 * state. Tapping parts of a record opens the answer or result screen, and the delete icon asks the
 * presenter to clear all papers, after which the list reloads.
 */
package com.renvenia.jjxsw.module.question;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CommonTypeBean;
import com.renvenia.jjxsw.bean.QuestionRecordBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity;
import com.renvenia.jjxsw.module.question.adapter.QuestionRecordAdapter;
import com.renvenia.jjxsw.module.question.contract.QuestionRecordContract;
import com.renvenia.jjxsw.module.question.presenter.QuestionRecordPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecordActivity extends BaseActivity<QuestionRecordPresenter> implements QuestionRecordContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds only the most recent page returned by history(), not the whole list; the adapter keeps
     * the accumulated rows.
     */
    private List<QuestionRecordBean.DataBean> mlists = new ArrayList<>();
    private QuestionRecordAdapter adapter;
    @BindView(R.id.rc_jilu)
    RecyclerView rc_jilu;
    @BindView(R.id.rtv_km)
    RTextView rtv_km;
    @BindView(R.id.rtv_type)
    RTextView rtv_type;
    @BindView(R.id.li_top)
    LinearLayout li_top;
    private PopupWindow popupWindow;
    /**
     * Subject choices for the subject popup; getSubjectList replaces this with the presenter's
     * list plus a leading all-subjects entry.
     */
    private List<SubjectBean> rightLists = new ArrayList<>();
    private List<CommonTypeBean> commonTypeBeans = new ArrayList<>();
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Next page to request: reset to 1 for a new query and incremented after each successful
     * history() response, so after a load it points one past the last loaded page.
     */
    private int page = 1;
    private String column_id,subject_id;
    /**
     * Record-type filter sent with every history request; it starts as "-1" until the type popup
     * supplies params[0].
     */
    private String type ="-1";
    private String date = "";
    private String subject_name;
    /**
     * chapter_id, status and mtype are copied from the last tapped record so that clearDoexam can
     * rebuild the answer-screen bundle later.
     */
    private String chapter_id = "";
    private String status = "";
    private String mtype = "";

    @Override
    public void initPresenter() {
        // Every subject and history request uses this column id, so it is read from shared
        // preferences before the presenter is wired up.
        column_id = SPUtil.getString(this, "COURSE_COLUMN_ID");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        rtv_km.setText(subject_name);
        rtv_type.setText("全部类别");
        setTitle("模考记录");
        setRightImageVisible(true);
        setRightImageRes(R.mipmap.img_delete_bs, 22);
        View view = View.inflate(this,R.layout.activity_empty_layout,null);
        rc_jilu.setLayoutManager(new LinearLayoutManager(this));
        rc_jilu.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.f7), DensityUtil.dp2px(this, 10)));
        adapter = new QuestionRecordAdapter();
        // Load-more starts disabled, and disableLoadMoreIfNotFullPage keeps it off while the rows
        // do not fill the RecyclerView, so a short first page is not followed by an immediate
        // extra request.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rc_jilu);
        adapter.disableLoadMoreIfNotFullPage(rc_jilu);
        rc_jilu.setAdapter(adapter);
        adapter.setEmptyView(view);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        refresh.setColorSchemeResources(R.color.blue);
        refresh.setOnRefreshListener(this);
        // Each record row has four clickable areas (rl_1 to rl_4). The handler reads the record at
        // position from the adapter's data and builds one bundle, whose target depends on the area
        // and on the record's type, status and ending.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                QuestionRecordBean.DataBean mData = (QuestionRecordBean.DataBean) adapter.getData().get(position);
                chapter_id = mData.chapter_id;
                status = mData.status;
                mtype = mData.type;
                Bundle bundle= new Bundle();
                // Every branch shares this int type; parseInt throws NumberFormatException if the
                // record's type is not numeric.
                bundle.putInt("type",Integer.parseInt(mData.type));
                switch (view.getId()) {
                    case R.id.rl_1:
                        // Records of type "5" are keyed by column, subject and date instead of by
                        // a chapter id.
                        if(mData.type.equals("5")){
                            date = mData.date;
                            bundle.putString("column_id",column_id);
                            bundle.putString("subject_id",subject_id);
                            bundle.putString("date",date);
                        }else {
                            // Opens the answer screen for the record's chapter, with jType "3"
                            // when ending is "0" and "4" otherwise.
                            bundle.putString("jType",mData.ending.equals("0") ? "3":"4");
                            bundle.putString("chapter_id",chapter_id);
                            startAct(QuestionRecordActivity.this,CommonAnswerActivity.class,bundle);
                        }

                        break;
                    case R.id.rl_2:
                        if(mData.type.equals("5")){
                            date = mData.date;
                            bundle.putString("column_id",column_id);
                            bundle.putString("subject_id",subject_id);
                            bundle.putString("date",date);
                            // isJiexi true marks the answer-review entry; the non-"5" branch
                            // passes the record's id as chapter_id and picks jType from status.
                            bundle.putBoolean("isJiexi",true);
                        }else {
                            bundle.putString("jType",mData.status.equals("0") ? "3" : "4");
                            bundle.putBoolean("isJiexi",true);
                            bundle.putString("chapter_id",mData.id);
                            startAct(QuestionRecordActivity.this,CommonAnswerActivity.class,bundle);
                        }
                        break;
                    case R.id.rl_3:
                        // A status other than "0" shows the report only when ending is "1";
                        // otherwise a dialog offers to continue answering. Status "0" goes
                        // straight to the report. For example, status "1" with ending "0" opens
                        // the dialog, and its second button reopens the answer screen.
                        if(!mData.status.equals("0")){
                            if(mData.ending.equals("1")){
                                bundle.putString("id",mData.id);
                                bundle.putString("column_id",column_id);
                                bundle.putString("subject_id",subject_id);
                                bundle.putString("date",mData.date);
                                startAct(QuestionRecordActivity.this, TestResultActivity.class, bundle);
                            }else {
                                DialogUtil.create2BtnInfoDialog1(QuestionRecordActivity.this, false, "提示", "您尚未做完所有题目,请做完后查看报告", "取消", "继续做题", new DialogUtil.OnComfirmListening() {
                                    @Override
                                    public void confirm() {
                                    }
                                }, new DialogUtil.OnComfirmListening() {
                                    @Override
                                    public void confirm() {
                                        if(mData.type.equals("5")){
                                            date = mData.date;
                                            bundle.putString("column_id",column_id);
                                            bundle.putString("subject_id",subject_id);
                                            bundle.putString("date",date);
                                        }else {
                                            bundle.putString("jType",mData.status.equals("0") ? "3" : "4");
                                            bundle.putString("chapter_id",chapter_id);
                                            startAct(QuestionRecordActivity.this,CommonAnswerActivity.class,bundle);
                                        }
                                    }
                                });
                            }
                        }else {
                            bundle.putString("id",mData.id);
                            bundle.putString("column_id",column_id);
                            bundle.putString("subject_id",subject_id);
                            bundle.putString("date",mData.date);
                            startAct(QuestionRecordActivity.this, TestResultActivity.class, bundle);
                        }
                        break;
                    case R.id.rl_4:
                        bundle.putString("id",mData.id);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
       // The types come back synchronously, while the subject list arrives later through
       // getSubjectList, which triggers the first history request.
       commonTypeBeans = mPresenter.getTypes();
       mPresenter.getSubjectList(column_id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_record_layout;
    }

    @OnClick({R.id.rtv_type, R.id.rtv_km, R.id.right_image})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_km:
                rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao_s));
                 // The popup callback receives params[0] as the subject id and params[1] as its
                 // name; choosing one restarts the query from page 1.
                 popupWindow = DialogUtil.createChooseKeMuDailog(QuestionRecordActivity.this,li_top, rightLists, new DialogUtil.OnComfirmListening3() {
                     @Override
                     public void confirm(String... params) {
                         subject_id = params[0];
                         subject_name = params[1];
                         rtv_km.setText(subject_name);
                         popupWindow.dismiss();
                         page = 1;
                         mPresenter.history(column_id,subject_id,type,page);
                     }
                 });
                break;
            case R.id.rtv_type:
                rtv_type.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao_s));
                 // params[0] becomes the type filter and params[1] the label shown; the query then
                 // restarts at page 1 with the current subject.
                 popupWindow = DialogUtil.createChooseCourseTypeDailog1(QuestionRecordActivity.this,li_top,commonTypeBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... params) {
                        type = params[0];
                        rtv_type.setText(params[1]);
                        popupWindow.dismiss();
                        page = 1;
                        mPresenter.history(column_id,subject_id,type,page);
                    }
                });
                break;
            case R.id.right_image:
                // After confirmation, the records for the current subject and type are cleared;
                // the presenter's clearAllPapers callback then reloads the list.
                DialogUtil.create2BtnInfoDialog(QuestionRecordActivity.this,true,"提示","您确定删除吗",
                        "取消","确定", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                mPresenter.clearAllPapers(subject_id,type);
                            }
                        });
                break;
        }
        // Both popups restore the normal arrow icons when dismissed; popupWindow holds the last
        // popup created.
        if(popupWindow!=null)
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    rtv_km.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao));
                    rtv_type.setIconNormal(getResources().getDrawable(R.mipmap.img_sanjiao));
                }
            });
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and turns load-more off until the new first page has been
        // handled by history().
        page = 1;
        adapter.setEnableLoadMore(false);
        mPresenter.history(column_id,subject_id,type,page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses page as already advanced by the previous successful history() call.
        mPresenter.history(column_id,subject_id,type,page);
    }

    @Override
    public void getSubjectList(List<SubjectBean> rightLists) {
        // Adopts the presenter's list and inserts the all-subjects entry (id "0") at index 0,
        // which becomes the initial subject selection.
        this.rightLists= rightLists;
        this.rightLists .add(0,new SubjectBean("0","全部科目",true));
        subject_id = this.rightLists.get(0).id;
        subject_name = this.rightLists.get(0).title;
        mPresenter.history(column_id,subject_id,type,page);
        rtv_km.setText(subject_name);
    }

    @Override
    public void history(QuestionRecordBean data) {
        mlists = data.data;
        // A null data list counts as failure. On a later page it marks load-more failed; on page 1
        // it only stops an active refresh spinner and shows a toast. In both cases page is not
        // advanced.
        if (mlists == null) {
            if (page > 1) {
                adapter.loadMoreFail();
            } else {
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                    ToastUtil.showShort(this, "刷新失败，请重试！");
                }
            }
            return;
        }
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // Page 1 replaces the adapter data, and later pages are appended.
        if (page == 1) {
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(mlists);
        }
        // A short page ends paging. With per_page 10, a response of 7 rows calls loadMoreEnd,
        // while 10 rows leaves load-more ready for the next page.
        if (mlists.size() < data.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void clearDoexam(BaseResponse data) {
        // Rebuilds the answer-screen bundle from chapter_id, status and mtype stored by the last
        // record tap; parseInt throws if mtype is still the initial empty string.
        Bundle bundle = new Bundle();
        bundle.putString("jType",status.equals("0") ? "3" : "4");
        bundle.putInt("type",Integer.parseInt(mtype));
        bundle.putString("chapter_id",chapter_id);
        startAct(this,CommonAnswerActivity.class,bundle);
    }

    @Override
    public void clearAllPapers(BaseResponse data) {
        // Reloads from page 1 so that the cleared records disappear.
        onRefresh();
    }
}
