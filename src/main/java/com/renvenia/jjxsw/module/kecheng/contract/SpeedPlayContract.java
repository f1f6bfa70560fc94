/*
 * The presenter sends a listening record for one course video, passing the counts and the status
 * as strings, and the view gets back a BaseResponse.
 */
package com.renvenia.jjxsw.module.kecheng.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

public interface SpeedPlayContract {

    interface View {
        void saveListen(BaseResponse fraction);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void saveListen(String course_id, String video_id, String listen_nums, String times, String status);
    }
}
