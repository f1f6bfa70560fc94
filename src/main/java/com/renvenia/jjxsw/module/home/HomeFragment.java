/*
 * Fills a home screen with data from the presenter. On every resume it asks the presenter for the
 * subject list and for the index data of the subject id saved in SPUtil. The replies arrive
 * through getColumnList and getOptimizeIndex, which store the lists and show them in a banner,
 * three activity images, a countdown label and two lists. initView wires the fixed grids and all
 * click handlers once, and those handlers read the same fields the replies fill, so a tapped
 * position indexes the list last shown. Picking a subject in the header dialog saves its name and
 * id under the keys onResume reads, then reloads the index for that id, and a "REFRESH_HOME_DATA"
 * event reruns the whole onResume refresh.
 */
package com.renvenia.jjxsw.module.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.home.adapter.BjAdapter;
import com.renvenia.jjxsw.module.home.adapter.ItemAdapter;
import com.renvenia.jjxsw.module.home.adapter.ShiJuanAdapter;
import com.renvenia.jjxsw.module.home.adapter.ZiLiaoAdapter;
import com.renvenia.jjxsw.module.home.contract.HomeContract;
import com.renvenia.jjxsw.module.home.presenter.HomePresenter;
import com.renvenia.jjxsw.module.kecheng.CourseBaoDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.mine.MyCourseActivity;
import com.renvenia.jjxsw.module.mine.ZiLiaoBaoActivity;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.FontUtils;
import com.renvenia.jjxsw.util.TimeUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter replies come back through the HomeContract.View callbacks below; mPresenter and
 * mRxManager are not declared here and come from BaseFragment.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rc_view)
    RecyclerView rc_view;



    @BindView(R.id.rc_shijuan)
    RecyclerView rc_shijuan;
    @BindView(R.id.rc_ziliao)
    RecyclerView rc_ziliao;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.rtv_header_home_title)
    RTextView rtv_header_home_title;
    @BindView(R.id.tv_sy_time)
    TextView tv_sy_time;
    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.rc_bj)
    RecyclerView rc_bj;
    @BindView(R.id.tv_date1)
    TextView tv_date1;
    @BindView(R.id.tv_date2)
    TextView tv_date2;
    private ZiLiaoAdapter ziLiaoAdapter;
    private BjAdapter bjAdapter;
    private ShiJuanAdapter shiJuanAdapter;



    private ItemAdapter itemAdapter;



    /**
     * Subjects offered by the header dialog; empty until the first getColumnList reply, which
     * replaces the list as a whole.
     */
    private List<ColumnListBean> mCourseChoose = new ArrayList();

    /**
     * The banner click handler indexes this list by banner position, so it must stay the same list
     * that was last passed to banner.setDatas.
     */
    private List<HomeBean.CarouselBean> carousel = new ArrayList();

    /**
     * Packages shown in rc_bj; a row click reads the id at the same position.
     */
    private List<HomeBean.PackageBean> packageX = new ArrayList();

    private boolean isFirst= true;

    /**
     * Holds the server's activity entries. The three image clicks index 0, 1 and 2, and a tap
     * whose entry is missing does nothing.
     */
    private List<HomeBean.ActivityBean> activityLists = new ArrayList();
    @Override
    protected void initData() {


    }



    /**
     * Registers the refresh event and hands this fragment to the presenter as its view.
     */
    @Override
    public void initPresenter() {
        mRxManager.on("REFRESH_HOME_DATA", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
               // Reuses onResume as the reload path, so a refresh event re-reads the saved subject
               // and sends both requests again.
               onResume();
            }
        });
        mPresenter.setVM(this);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }


    /**
     * Builds the fixed parts and every list and click handler once; the server data only arrives
     * later, in getOptimizeIndex.
     */
    @Override
    protected void initView() {
        setInitDataNow(true);
        // Both date labels take their text from TimeUtil when the view is built and are not
        // updated afterwards.
        tv_date1.setText(TimeUtil.getCurTime(1)+"年最新资料下载");
        tv_date2.setText("更新于:"+TimeUtil.getCurTime(4));
        rl_header.setBackgroundColor(getResources().getColor(R.color.white));
        Log.e("fragment", "initView: ==========首页");
        // The adapter starts with the still-empty carousel list; real entries arrive later through
        // banner.setDatas in getOptimizeIndex.
        banner.setAdapter(new BannerImageAdapter<HomeBean.CarouselBean>(carousel) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBean.CarouselBean data, int position, int size) {
                // Shows the local banner image as a thumbnail until the remote thumb loads, with
                // corners rounded at a radius of 30 px.
                Glide.with(holder.itemView)
                        .load(data.thumb)
                        .thumbnail( Glide.with(holder.itemView).load(R.mipmap.banner))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Bundle bundle = new Bundle();
                // Routes on the entry's app string, using the same mapping as setStartType; "2" or
                // any other value falls to default and does nothing, and only cases "4", "5" and
                // "6" put good_id into the bundle as "id".
                switch (carousel.get(position).app) {
                    case "0": //跳转课程页
                        startAct(getActivity(), CourseZjActivity.class);
                        break;
                    case "1": //跳转JianJiang页
                        bundle.putString("type", "");
                        startAct(getActivity(), JianJiangActivity.class, bundle);
                        break;
                    case "3": //我的课程
                        startAct(getActivity(), MyCourseActivity.class);
                        break;
                    case "4": //跳转套餐页
                        bundle.putString("id", carousel.get(position).good_id);
                        startAct(getActivity(), TaoCanMoreActivity.class, bundle);
                        break;
                    case "5": //跳转课程详情
                        bundle.putString("id", carousel.get(position).good_id);
                        startAct(getActivity(), CourseDeailsActivity.class, bundle);
                        break;
                    case "6": //跳转课程包详情
                        bundle.putString("id", carousel.get(position).good_id);
                        startAct(getActivity(), CourseBaoDeailsActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });
        banner.setIndicator(new CircleIndicator(getActivity()));

        itemAdapter = new ItemAdapter();
        // A four-column grid of fixed entries from ItemBean.getDatas(), spaced 10 dp apart; no
        // click listener is set on it here.
        rc_view.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rc_view.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(getActivity(), 10)));
        rc_view.setAdapter(itemAdapter);
        itemAdapter.setNewData(ItemBean.getDatas());


        shiJuanAdapter= new ShiJuanAdapter();
        rc_shijuan.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration decoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.f7),
                DensityUtil.dp2px(getContext(), 10));
        // No divider after the last test-paper row; the other two lists keep the decoration's
        // default.
        decoration.setDrawLastItem(false);
        rc_shijuan.addItemDecoration(decoration);
        rc_shijuan.setAdapter(shiJuanAdapter);
        shiJuanAdapter.setNewData(ItemBean.getDatas1());
        ziLiaoAdapter= new ZiLiaoAdapter();
        rc_ziliao.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_ziliao.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.f7),
                DensityUtil.dp2px(getContext(), 10)));
        rc_ziliao.setAdapter(ziLiaoAdapter);
        // rc_ziliao does not take part in nested scrolling.
        rc_ziliao.setNestedScrollingEnabled(false);
        // A child click on a download row goes straight to lookPdf when is_free is "0". Any other
        // is_free value also needs is_buy other than "0": for example is_free "1" with is_buy "0"
        // shows the toast, while is_free "1" with is_buy "1" calls lookPdf. The row's tv_xiazai
        // label is passed along with the bean.
        ziLiaoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RTextView rTextView = view.findViewById(R.id.tv_xiazai);
               DownloadBean bean =  (DownloadBean) adapter.getData().get(position);
               if (bean.is_free.equals("0")) {
                   mPresenter.lookPdf(getActivity(),bean,rTextView);
               }else {
                   if (bean.is_buy.equals("0")) {
                       ToastUtil.showShort(getActivity(),"无下载权限，您还未购买此课程！");
                   }else {
                       mPresenter.lookPdf(getActivity(),bean,rTextView);
                   }
               }
            }
        });
        // A long press asks for confirmation; confirming deletes through ToolUtils.delete keyed by
        // the bean's title and resets the label to "下载". Returning true consumes the long press.
        ziLiaoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
             RTextView rTextView = view.findViewById(R.id.tv_xiazai);
                DownloadBean bean =  (DownloadBean) adapter.getData().get(position);
              DialogUtil.create2BtnInfoDialog(getActivity(), true, "提示", "您确定要重新下载吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        ToolUtils.delete(getActivity(),bean.title);
                        rTextView.setText("下载");
                    }
                });

                return true;
            }
        });
        bjAdapter = new BjAdapter();
        rc_bj.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_bj.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getContext(), R.color.f7),
                DensityUtil.dp2px(getContext(), 10)));
        rc_bj.setAdapter(bjAdapter);
        // The position indexes packageX, which getOptimizeIndex assigns to the same list it hands
        // to bjAdapter, so the opened id matches the tapped row.
        bjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", packageX.get(position).id);
                startAct(getActivity(), CourseBaoDeailsActivity.class, bundle);
            }
        });
    }

    /**
     * Binds every listed id to this method, which passes the click to the base class; doClick
     * below switches over the same ids.
     */
    @OnClick({R.id.rl_zlliao, R.id.rl_taocan, R.id.iv_header_home_kf,R.id.iv_one , R.id.iv_two, R.id.iv_three,R.id.rtv_header_home_title})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }


    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rl_taocan: //套餐
                startAct(getActivity(), TaoCanMoreActivity.class);
                break;
            case R.id.rl_zlliao: //资料包
                startActivity(new Intent(getActivity(), ZiLiaoBaoActivity.class));
                break;
            case R.id.iv_header_home_kf: //客服
                ToolUtils.callPhone(getActivity());
                break;
            case R.id.rtv_header_home_title: //选择科目
               // The dialog returns the subject name in string[0] and its id in string[1]. Both
               // are saved under the keys onResume reads, so the choice survives later resumes,
               // and then only the index is reloaded for the new id; the column list is not
               // fetched again here.
               DialogUtil.createChooseCoureseTypeDailog(getActivity(), rtv_header_home_title, mCourseChoose, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... string) {
                        rtv_header_home_title.setText(string[0]);
                        SPUtil.putString(getActivity(),"COURSE_COLUMN_NAME", string[0]);
                        SPUtil.putString(getActivity(),"COURSE_COLUMN_ID", string[1]);
                        mPresenter.getOptimizeIndex(string[1]);
                    }
                });
                break;
            case R.id.iv_one: //第一个活动
                if (activityLists != null && activityLists.size() > 0) {
                    setStartType(activityLists.get(0));
                }
                break;
            case R.id.iv_two: //第二个活动
                if (activityLists != null && activityLists.size() > 1) {
                    setStartType(activityLists.get(1));
                }
                break;
            case R.id.iv_three: //第三个活动
                if (activityLists != null && activityLists.size() > 2) {
                    setStartType(activityLists.get(2));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs on every resume and on each refresh event. The header title comes from the saved name,
     * and the index request uses the saved id.
     */
    @Override
    public void onResume() {
        Log.e("执行", "onResume: =======执行");
        super.onResume();
        rtv_header_home_title.setText(SPUtil.getString(getActivity(), "COURSE_COLUMN_NAME"));
        mPresenter.getColumnList();
        mPresenter.getOptimizeIndex(SPUtil.getString(getActivity(), "COURSE_COLUMN_ID"));
    }
    /**
     * Replaces the list that the next subject dialog will offer.
     */
    @Override
    public void getColumnList(List<ColumnListBean> data) {
        mCourseChoose = data;
    }

    /**
     * Stores each list before refreshing its view, so taps on the banner, the package rows and the
     * activity images index the data now on screen.
     */
    @Override
    public void getOptimizeIndex(HomeBean data) {
        carousel = data.carousel;
        // Passing the newly assigned list keeps banner positions aligned with carousel for the
        // click handler.
        banner.setDatas(carousel);

        packageX = data.packageX;

        // Read by the three image taps in doClick.
        activityLists = data.activity;

        // Only the day count is styled: with subject name "数学" and days 30, text1 ":距离数学还有 " is 8
        // characters long, so the offsets passed are 8 and 10, exactly covering "30" (shown at 20
        // sp, bold, in the accent colour).
        String text = ":距离"+SPUtil.getString(getActivity(),"COURSE_COLUMN_NAME")+"还有 "+data.days+" 天";
        String text1 = ":距离"+SPUtil.getString(getActivity(),"COURSE_COLUMN_NAME")+"还有 ";
        tv_sy_time. setText(FontUtils
                .setTextColorAndSizeAndStyle(text, getResources().getColor(R.color.color_F54F29), DensityUtil.sp2px(getActivity(), 20),
                        Typeface.BOLD, text1.length(), (text1 + data.days).length()));
        // An image loads only when its entry exists, and an image without an entry keeps whatever
        // it last showed. The first image uses a corner radius of 18, the other two 15.
        if (data.activity != null && data.activity.size() > 0) {
            Glide.with(iv_one).load(data.activity.get(0).thumb)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(18)))
                    .into(iv_one);
        }
        if (data.activity != null && data.activity.size() > 1) {
            Glide.with(iv_two).load(data.activity.get(1).thumb)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                    .into(iv_two);
        }
        if (data.activity != null && data.activity.size() > 2) {
            Glide.with(iv_three).load(data.activity.get(2).thumb)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                    .into(iv_three);
        }
        bjAdapter.setNewData(packageX);
        // The rows handed to ziLiaoAdapter are cast to DownloadBean by both of its click handlers.
        ziLiaoAdapter.setNewData(data.download);

    }

    /**
     * Routes an activity entry with the same app-string mapping as the banner click; unmatched
     * values do nothing.
     */
    private void setStartType(HomeBean.ActivityBean bean){
        Bundle bundle = new Bundle();
        switch (bean.app) {
            case "0": //跳转课程页
                startAct(getActivity(), CourseZjActivity.class);
                break;
            case "1": //跳转JianJiang页
                bundle.putString("type", "");
                startAct(getActivity(), JianJiangActivity.class, bundle);
                break;
            case "3": //我的课程
                startAct(getActivity(), MyCourseActivity.class);
                break;
            case "4": //跳转套餐页
                bundle.putString("id", bean.good_id);
                startAct(getActivity(), TaoCanMoreActivity.class, bundle);
                break;
            case "5": //跳转课程详情
                bundle.putString("id", bean.good_id);
                startAct(getActivity(), CourseDeailsActivity.class, bundle);
                break;
            case "6": //跳转课程包详情
                bundle.putString("id", bean.good_id);
                startAct(getActivity(), CourseBaoDeailsActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
