/*
 * Pairs a presenter call that uploads a File with the view callback that receives the server's
 * BaseResponse for that upload.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

import java.io.File;

public interface SuggestionContract {
    interface View{

        void ossupload(BaseResponse baseResponse);
    }
    abstract class Presenter extends BasePresenter<View>{

        public abstract void ossupload(File file);
    }
}
