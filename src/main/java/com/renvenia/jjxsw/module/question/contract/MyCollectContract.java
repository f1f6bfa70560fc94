/*
 * Pairs a View that receives subjects, a CollectionBean page and a delete result with an abstract
 * presenter. The presenter lists subjects by type, pages a user's collection by subject and title,
 * and deletes one collected item.
 */
package com.renvenia.jjxsw.module.question.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.CollectionBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

/**
 * @desc : 我的收藏获取科目
 */

public interface MyCollectContract {

    interface View{
        void getSubjectList(List<SubjectBean> data);

        void getUsersColl(CollectionBean data);

        /**
         * Deletion reports only a BaseResponse, so the View gets no updated CollectionBean from
         * this call.
         */
        void delUsersColl(BaseResponse data);

    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSubjectList(String type);
        /**
         * page is the only int here; userId and subjectId come first in both collection calls.
         */
        public abstract void getUsersColl(String userId, String subjectId, int page, String title);
        public abstract void delUsersColl(String userId, String collectId, String subjectId);
    }

}
