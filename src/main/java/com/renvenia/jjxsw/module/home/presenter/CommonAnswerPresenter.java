/*
 * Implements CommonAnswerContract by turning each presenter call into a NetBiz request,
 * subscribing with an RxSubscriber and adding the disposable to the inherited mRxManage. On
 * success each handler passes the response to the view method of the same name; every error
 * handler only shows the message as a short toast and never calls the view. The four
 * question-loading calls (getChapter, examquestion, praquestion and viewParsing) first normalise
 * the returned ChapterQuestionBean in place: they set each item's fieldType, drop items whose type
 * is "4" with par_id "0", and set nums to the remaining count. The other five calls forward their
 * BaseResponse untouched.
 */
package com.renvenia.jjxsw.module.home.presenter;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.module.home.contract.CommonAnswerContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class CommonAnswerPresenter extends CommonAnswerContract.Presenter {
    /**
     * The RxSubscriber's second argument is true here and in examquestion, examLearning,
     * clearDoexam, praquestion and viewParsing, but false in saveQuestionAsk, mockColl and
     * recordLearning.
     */
    @Override
    public void getChapter(String subjectid) {
        mRxManage.add(NetBiz.getChapter(subjectid)
                .subscribeWith(new RxSubscriber<ChapterQuestionBean>
                        (mContext, true) {
                    @Override
                    protected void _onNext(ChapterQuestionBean bean) {
                        // First pass: fieldType becomes 1 for items of type "3" and 0 for any
                        // other type, so types ["1","3","2"] give [0,1,0]. Each item's type must
                        // be non-null, or equals throws.
                        for (int i = 0; i < bean.lists.size(); i++) {
                            bean.lists.get(i).fieldType = bean.lists.get(i).type.equals("3") ? 1 : 0;
                        }
                        // Removes items in place while walking forward; remove(i--) steps the
                        // index back so the element that slides into slot i is checked too. With
                        // types ["1","4","4","3"] and par_id "0" on both type-4 items, i=1 removes
                        // one item, i comes back to 1 and removes the next, leaving ["1","3"].
                        for (int i = 0; i < bean.lists.size(); i++) {
                            // A type-4 item survives when its par_id is anything but "0"; par_id
                            // is read only for type-4 items, because && stops after a false type
                            // test.
                            if (bean.lists.get(i).type.equals("4") && bean.lists.get(i).par_id.equals("0")) {
                                bean.lists.remove(i--);
                            }
                        }
                        // nums counts the items left after filtering, as a string, so a list that
                        // was empty or fully removed gives "0".
                        bean.nums = bean.lists.size() + "";
                        CommonAnswerPresenter.this.mView.getChapter(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    @Override
    public void saveQuestionAsk(String question_id, String user_answer, String user_parsing_relation) {
        mRxManage.add(NetBiz.saveQuestionAsk(question_id, user_answer, user_parsing_relation)
                .subscribeWith(new RxSubscriber<BaseResponse>
                        (mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse bean) {
                        CommonAnswerPresenter.this.mView.saveQuestionAsk(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    @Override
    public void mockColl(String id, String type) {
        mRxManage.add(NetBiz.mockColl(id, type)
                .subscribeWith(new RxSubscriber<BaseResponse>
                        (mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse bean) {
                        CommonAnswerPresenter.this.mView.mockColl(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    /**
     * Every value sent, except module_id and id, is read from chapterBean itself, mostly from
     * chapterBean.lists.get(index), so an index outside 0..size-1 throws before any request
     * starts.
     */
    @Override
    public void recordLearning(ChapterQuestionBean chapterBean, int index, String module_id, String id) {
        // Commas are stripped from the answer before sending, so "A,C,D" becomes "ACD". The
        // arguments go in the order: answer, item id, chapter id, module_id, the item's
        // user_answer_right, id.
        mRxManage.add(NetBiz.recordLearning(chapterBean.lists.get(index).user_answer.replace(",", ""), chapterBean.lists.get(index).id,
                chapterBean.id, module_id, chapterBean.lists.get(index).user_answer_right, id)
                .subscribeWith(new RxSubscriber<BaseResponse>
                        (mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse bean) {
                        CommonAnswerPresenter.this.mView.recordLearning(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    @Override
    public void examquestion(String id, String user_id) {
        mRxManage.add(NetBiz.examquestion(id, user_id)
                .subscribeWith(new RxSubscriber<ChapterQuestionBean>
                        (mContext, true) {
                    @Override
                    protected void _onNext(ChapterQuestionBean bean) {
                        // Uses the same two-pass normalisation as getChapter, and also sets
                        // isKaoShi in the first pass alongside fieldType.
                        for (int i = 0; i < bean.lists.size(); i++) {
                            bean.lists.get(i).fieldType = bean.lists.get(i).type.equals("3") ? 1 : 0;
                            // isKaoShi is true on every item only when the user_id argument is
                            // exactly "1", and false on all items otherwise; the anonymous
                            // subscriber can read user_id because that parameter is effectively
                            // final.
                            bean.lists.get(i).isKaoShi = user_id.equals("1");
                        }
                        for (int i = 0; i < bean.lists.size(); i++) {
                            if (bean.lists.get(i).type.equals("4") && bean.lists.get(i).par_id.equals("0")) {
                                bean.lists.remove(i--);
                            }
                        }
                        bean.nums = bean.lists.size() + "";
                        CommonAnswerPresenter.this.mView.examquestion(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    @Override
    public void examLearning(String id, String user_id, String question_id, String type, String user_parsing_answer) {
        mRxManage.add(NetBiz.examLearning(id, user_id, question_id, type, user_parsing_answer)
                .subscribeWith(new RxSubscriber<BaseResponse>
                        (mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse bean) {
                        CommonAnswerPresenter.this.mView.examLearning(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    @Override
    public void clearDoexam(String user_id, String subjectid) {
        mRxManage.add(NetBiz.clearDoexam(user_id, subjectid)
                .subscribeWith(new RxSubscriber<BaseResponse>
                        (mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse bean) {
                        CommonAnswerPresenter.this.mView.clearDoexam(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    /**
     * Post-processes the response exactly like getChapter; only the NetBiz endpoint and the view
     * callback differ.
     */
    @Override
    public void praquestion(String question_id_s) {
        mRxManage.add(NetBiz.praquestion(question_id_s)
                .subscribeWith(new RxSubscriber<ChapterQuestionBean>
                        (mContext, true) {
                    @Override
                    protected void _onNext(ChapterQuestionBean bean) {
                        for (int i = 0; i < bean.lists.size(); i++) {
                            bean.lists.get(i).fieldType = bean.lists.get(i).type.equals("3") ? 1 : 0;
                        }
                        for (int i = 0; i < bean.lists.size(); i++) {
                            if (bean.lists.get(i).type.equals("4") && bean.lists.get(i).par_id.equals("0")) {
                                bean.lists.remove(i--);
                            }
                        }
                        bean.nums = bean.lists.size() + "";
                        CommonAnswerPresenter.this.mView.praquestion(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }

    /**
     * Besides the usual normalisation, overwrites each item's user_answer and user_answer_right
     * with its user_parsing_answer and user_parsing_answer_right, so any code that reads the
     * ordinary answer fields sees the parsing answers on this bean.
     */
    @Override
    public void viewParsing(String question_id_s) {
        mRxManage.add(NetBiz.viewParsing(question_id_s)
                .subscribeWith(new RxSubscriber<ChapterQuestionBean>
                        (mContext, true) {
                    @Override
                    protected void _onNext(ChapterQuestionBean bean) {
                        for (int i = 0; i < bean.lists.size(); i++) {
                            bean.lists.get(i).fieldType = bean.lists.get(i).type.equals("3") ? 1 : 0;
                            // The copy runs before filtering, on every item including those
                            // removed later, and replaces the items' previous user_answer values.
                            bean.lists.get(i).user_answer = bean.lists.get(i).user_parsing_answer;
                            bean.lists.get(i).user_answer_right = bean.lists.get(i).user_parsing_answer_right;
                        }
                        for (int i = 0; i < bean.lists.size(); i++) {
                            if (bean.lists.get(i).type.equals("4") && bean.lists.get(i).par_id.equals("0")) {
                                bean.lists.remove(i--);
                            }
                        }
                        bean.nums = bean.lists.size() + "";
                        CommonAnswerPresenter.this.mView.viewParsing(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        ToastUtil.showShort(CommonAnswerPresenter.this.mContext, message.toString());
                    }
                }).getDisposable());
    }
}
