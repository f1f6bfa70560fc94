/*
 * Defines the view callbacks and presenter operations for the study-materials screen: loading
 * subjects, requesting a page of downloadable materials and recording a download. Each presenter
 * request answers through the View method of the same name, except recordDownload, which has no
 * view callback.
 */
package com.renvenia.jjxsw.module.learn.contract;

import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.bean.ZiLiaobean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface ZiLiaoContract {

    public interface View {
        /**
         * 获取科目
         * @param list
         */
        void getSubjectList(List<SubjectBean> list);

        /**
         * 请求资料下载链接
         */
        void download(ZiLiaobean download);

    }

    public abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取科目
         * @param id
         */
        public abstract void getSubjectList(String id);


        /**
         * 请求资料下载链接
         * @param subject_id
         * @param cat_id
         * @param page
         */
        public abstract void download(String subject_id , String cat_id,int page);

        public abstract void recordDownload(String id);

    }

}
