/*
 * Loads a course column tree and a course report and reshapes them for the view. getColumnList
 * marks which child column is selected before passing the list on: the child whose id matches the
 * COURSE_COLUMN_ID value saved through SPUtil, or the first child of the first column when nothing
 * is saved. getCourseReport forwards the report as received, while getData and getData1 turn a
 * report into the rows the screen shows: four labeled summary items with icons and one flat list
 * of patterns from every course.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseReportBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.module.mine.contract.StudyReportContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class StudyReportPresenter extends StudyReportContract.Presenter {
    @Override
    public void getColumnList() {
        class ColumnListSubscriber extends RxSubscriber<List<ColumnListBean>> {
            ColumnListSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(List<ColumnListBean> columnListBeans) {

                // An empty list reaches the view untouched. When no id is saved, the first column
                // must have at least one child, since get(0) is called on its childs.
                if (!columnListBeans.isEmpty()) {
                    if (TextUtils.isEmpty(SPUtil.getString(mContext,"COURSE_COLUMN_ID"))){
                        columnListBeans.get(0).childs.get(0).flag=true;
                    }else {
                        // With a saved id, every child's flag is rewritten: true where the id
                        // equals the saved value, false elsewhere, so a saved id that matches
                        // nothing leaves no child selected. Example: saved id 7 and children 3, 7,
                        // 9 give flags false, true, false.
                        for(int i=0;i<columnListBeans.size();i++){
                            for(int j=0;j<columnListBeans.get(i).childs.size();j++){
                                columnListBeans.get(i).childs.get(j).flag=columnListBeans.get(i).childs.get(j).id.equals(SPUtil.getString(mContext,"COURSE_COLUMN_ID"));
                            }

                        }
                    }
                }

                mView.getColumnList(columnListBeans);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }

        // The column list loads without a dialog, unlike getCourseReport, which shows one.
        mRxManage.add(NetBiz.getColumnList()
                .subscribeWith(new ColumnListSubscriber(mContext, false)).getDisposable());
    }


    @Override
    public void getCourseReport(String cid) {
        class CourseReportSubscriber extends RxSubscriber<CourseReportBean> {
            CourseReportSubscriber(Context mContext, boolean showDialog) {
                super(mContext, showDialog);
            }

            @Override
            protected void _onNext(CourseReportBean integralBean) {
                mView.getCourseReport(integralBean);
            }

            @Override
            protected void _onError(int code, String mag) {
                ToastUtil.showShort(mContext, mag.toString());
            }
        }

        mRxManage.add(NetBiz.getCourseReport(cid)
                .subscribeWith(new CourseReportSubscriber(mContext, true)).getDisposable());
    }



    /**
     * Builds the four summary rows in a fixed order, taking their values from days, stime, times
     * and etime and pairing each with its own icon.
     */
    public List<ItemBean> getData(CourseReportBean courseRecordBean) {
        List<ItemBean> datas = new ArrayList<>();
        datas.add(new ItemBean("已学习天数", courseRecordBean.days, R.mipmap.img_yxxts));
        datas.add(new ItemBean("开始学习时间", courseRecordBean.stime, R.mipmap.img_ksxxsj));
        datas.add(new ItemBean("听课时长", courseRecordBean.times, R.mipmap.img_tksc));
        datas.add(new ItemBean("过期时间", courseRecordBean.etime, R.mipmap.img_gqsc));
        return datas;
    }

    /**
     * Flattens course, then mycours, then pattern into one list, keeping course order and then
     * mycours order; a mycours whose pattern list is empty adds nothing. Example: two mycours with
     * patterns [a, b] and [c] give [a, b, c].
     */
    public List<CourseReportBean.CourseBean.MycoursBean.PatternBean> getData1(CourseReportBean courseRecordBean) {

        List<CourseReportBean.CourseBean.MycoursBean.PatternBean> list = new ArrayList<>();

        for (int i = 0; i < courseRecordBean.course.size(); i++) {
            for (int j = 0; j < courseRecordBean.course.get(i).mycours.size(); j++) {
                if (!courseRecordBean.course.get(i).mycours.get(j).pattern.isEmpty()){
                    list.addAll(courseRecordBean.course.get(i).mycours.get(j).pattern);
                }
            }
        }
        return list;
    }


}
