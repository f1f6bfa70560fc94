/*
 * Hosts two tabs in a ViewPager, a downloading list and a cached list, each a fragment built with
 * the same code, course_id and teacher_id arguments. The right_delete button toggles a delete mode
 * and a select-all flag for whichever tab is current, and the back header resets that tab's flags.
 * setStatus pushes the current tab's pair to its fragment and swaps the left header controls.
 * While registered with DownloadService, a finished download refreshes both fragments on the main
 * thread.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.ccvideo.download.DownloadService;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CacheVideoActivity extends BaseActivity implements DownloadService.OnUpdateDownloadedView {

    @BindView(R.id.tab_child)
    SlidingTabLayout tab_child;
    @BindView(R.id.vp_child)
    ViewPager vp_child;
    @BindView(R.id.btn_back_header)
    TextView btn_back_header;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private DownLoadingFragment fragment ;
    private DownLoadFinishFragment fragment1;

    /**
     * Delete-mode and select-all flags are kept per tab: the unsuffixed pair for tab 0, the pair
     * ending in 1 for tab 1. Select-all starts true, so the first right_delete tap on a tab gives
     * delete on with select-all false, the next gives select-all true, and so on.
     */
    private boolean isDel = false;
    private boolean isDel1 = false;
    private boolean isAllChoose = true;
    private boolean isAllChoose1 = true;

    private int currentIndex = 0;
    private String code;
    private String course_id;
    private String teacher_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_layout;
    }

    @Override
    public void initPresenter() {
        code = getIntent().getStringExtra("code");
        course_id = getIntent().getStringExtra("course_id");
        teacher_id = getIntent().getStringExtra("teacher_id");
    }

    @Override
    public void initView() {
        setRightDelVisible(true);
        btn_back_header.setTextColor(getResources().getColor(R.color.white));
        setTitle("视频缓存");
        setOrangeTitle();
        List<String> stringList = new ArrayList<>();
        stringList.add("正在下载");
        stringList.add("已缓存");

        Bundle bundle = new Bundle();
        bundle.putString("code",code);
        bundle.putString("course_id",course_id);
        bundle.putString("teacher_id",teacher_id);
        fragment = new DownLoadingFragment();
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        fragment1 = new DownLoadFinishFragment();
        fragment1.setArguments(bundle);
        fragmentList.add(fragment1);

        // Titles and fragments are matched by index, so index 0 is the downloading tab, which
        // matches currentIndex's starting value.
        tab_child.setViewPager(vp_child, stringList.toArray(new String[stringList.size()]), this, fragmentList);
        tab_child.setCurrentTab(0);

        vp_child.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentIndex is assigned only here, so taps always act on the tab last selected
                // by paging.
                currentIndex = i;
                setStatus();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    @OnClick({R.id.right_delete,R.id.btn_back_header})
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.right_delete:
                if (currentIndex == 0){
                    isDel = true;
                    isAllChoose = !isAllChoose;
                }else {
                    isDel1 = true;
                    isAllChoose1 = !isAllChoose1;
                }
                setStatus();
                break;
            // Resets only the current tab's flags; the other tab keeps its delete state.
            case R.id.btn_back_header:
                if (currentIndex == 0){
                    isDel = false;
                    isAllChoose = true;
                }else {
                    isDel1 = false;
                    isAllChoose1 = true;
                }
                setStatus();
                break;
            default:
                break;
        }
    }

    /**
     * In delete mode the left text is shown and the left control hidden; leaving delete mode
     * reverses both.
     */
    private void setStatus() {
        if (currentIndex == 0){
            fragment.setDel(isDel,isAllChoose);
            setLeftTvVisible(isDel);
            setLeftVisible(!isDel);
        }else {
            fragment1.setDel(isDel1,isAllChoose1);
            setLeftTvVisible(isDel1);
            setLeftVisible(!isDel1);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void updateDownloadedView(DownloadInfo downloadInfo) {
        // Fragment reloads are posted with runOnUiThread so they run on the main thread whichever
        // thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment1.initData();
                fragment.initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume and cleared only in onDestroy, so updates keep arriving while
        // the activity is paused.
        DownloadService.setOnUpdateDownloadedView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VodDownloadManager.getInstance().setOnUpdateDownload(null);
        DownloadService.setOnUpdateDownloadedView(null);
    }
}
