/*
 * Declares the view and presenter for composing a post. The presenter loads category and subject
 * lists, uploads a File, and submits typeId, deId, capId, a list of PicBean entries and the text;
 * each outcome returns through the same-named view callback.
 */
package com.renvenia.jjxsw.module.circle.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.bean.SquareCateBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.io.File;
import java.util.List;

public interface ReportQuestionContract {
    interface View {
        void getSquareCate(List<SquareCateBean> list);
        void getSubjectList(List<SubjectBean> list);
        void setSquare(BaseResponse bean);
        void ossupload(BaseResponse response);
    }
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSquareCate(String typeId);
        public abstract void getSubjectList(String id);
        public abstract void setSquare(String typeId,String deId, String capId,List<PicBean> checkimg, String content);
        public abstract void ossupload(File file);
    }
}
