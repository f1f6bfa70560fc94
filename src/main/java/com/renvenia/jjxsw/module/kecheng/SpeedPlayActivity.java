/*
 * Runs the online course player. Intent extras name the course, and the directory, notes and Q&A
 * pages are built under the video. A PlayerController plays whichever chapter arrives on the bus.
 * play() first saves the chapter being left and then opens the new one at its jump time. The
 * controller's progress callbacks keep currentPosition and heard up to date, and saveListen sends
 * both through the presenter and writes the resume point back into DirectoryFragment's mlists.
 * playIndex, mlists and the directory's current index are shared with that fragment, so indexes
 * here must match its list. Full screen and the lock change only views and window flags.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.bean.SpeedPlayBean;
import com.renvenia.jjxsw.bean.TeachersBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.ccvideo.view.HotspotSeekBar;
import com.renvenia.jjxsw.module.ccvideo.view.SubtitleView;
import com.renvenia.jjxsw.module.kecheng.contract.SpeedPlayContract;
import com.renvenia.jjxsw.module.kecheng.presenter.SpeedPlayPresenter;
import com.renvenia.jjxsw.widget.CustomLogoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Online player of a course: the directory, class notes and Q&A in tabs under the video. A chapter
 * chosen in the directory arrives as "CCVO_INIT_PLAY" and plays from its jump_time; progress is
 * saved (m/saveListen) on pause, on completion, on a chapter change and when the screen goes away.
 */
public class SpeedPlayActivity extends BaseActivity<SpeedPlayPresenter> implements SpeedPlayContract.View, PlayerController.Listener {
    // Bound by SpeedPlayActivity_ViewBinding. The ad, GIF, casting, danmu, subtitle, volume and
    // brightness views have no feature here and stay hidden.
    SlidingTabLayout tab_child;
    ViewPager vp_child;
    TextView tv_video_title, tv_current_time, tv_video_time, tv_play_speed, tv_play_definition, tv_video_select,
            tv_error_info, tv_operation, gifCancel, tv_ad_countdown, tv_skip_ad, tv_know_more, tv_watch_tip,
            tv_pre_watch_over, tv_loading, tv_current_wifi, tv_projection_state, tv_slide_progress,
            tv_portrait_current_time, tv_portrait_video_time, tv_input_danmu, tv_portrait_input_danmu;
    ImageView iv_back, iv_video_full_screen, iv_next_video, iv_play_pause, iv_more_settings, iv_create_gif,
            iv_save_gif, ivGifShow, ivGifStop, iv_lock_or_unlock, iv_ad_full_screen, iv_pause_ad, iv_close_pause_ad,
            iv_video, iv_landscape_screenshot, iv_image_ad, iv_landscape_danmu_set, iv_portrait_danmu_on,
            iv_portrait_danmu_set, iv_landscape_danmu_switch, iv_research, iv_plus_volume, iv_minus_volume,
            iv_portrait_projection, iv_projection_back, iv_projection_screen_back;
    TextureView tv_video;
    LinearLayout ll_load_video, ll_progress_and_fullscreen, ll_title_and_audio, ll_speed_def_select, ll_play_error,
            ll_audio_view, ll_confirm_or_cancel, ll_show_gif, ll_ad, ll_pre_watch_over, ll_rewatch, ll_volume,
            ll_brightness, ll_image_ad, ll_select_projection_device, ll_searching_device, ll_not_find_device,
            ll_connect_projection_fail, ll_projection_volume, ll_projection_screen, ll_landscape_progress,
            ll_portrait_progress, ll_landscape_danmu, ll_portrait_danmu_off, ll_portrait_danmu_on,
            ll_landscape_danmu_set_send;
    RelativeLayout rl_play_video, rl_pause_ad, rl_projectioning;
    Button btn_confirm, btn_cancel, btn_close_projection;
    HotspotSeekBar sb_progress, sb_portrait_progress;
    ProgressBar pb_volume, pb_brightness;
    SubtitleView sv_subtitle;
    ListView lv_device;
    CustomLogoView clv_logo;

    /** Directory index of the playing chapter; DirectoryFragment reads it and resets it to -1. */
    public int playIndex = -1;
    /** Position of the playing video in ms; KeTangBijiFragment stamps notes with it. */
    public long currentPosition;

    /**
     * Raw intent extras, any of which may be null; playNext compares is_free and is_buy against
     * the string "0".
     */
    private String course_id, course_name, is_free, is_buy, tid, video_id, pattern_id;
    private List<TeachersBean> teacher;
    /**
     * The pages in tab order; the three titles passed to setViewPager must stay in the same order.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private DirectoryFragment directoryFragment;
    private PlayerController controller;
    /**
     * The chapter now open, or null before the first pick; replay and retry reopen it.
     */
    private SpeedPlayBean current;
    /** Furthest point reached in the playing video, in ms: the "heard" time sent with the progress. */
    private long heard;
    /**
     * isLocked hides the controls and makes taps on the video do nothing until the lock is tapped
     * again.
     */
    private boolean isFull, isLocked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_play_layout;
    }

    @Override
    public void initPresenter() {
        course_id = getIntent().getStringExtra("course_id");
        course_name = getIntent().getStringExtra("course_name");
        is_free = getIntent().getStringExtra("is_free");
        is_buy = getIntent().getStringExtra("is_buy");
        tid = getIntent().getStringExtra("tid");
        video_id = getIntent().getStringExtra("video_id");
        pattern_id = getIntent().getStringExtra("pattern_id");
        // Unchecked cast of the serialized extra; a missing list becomes empty, so the directory
        // always receives a non-null list.
        teacher = (List<TeachersBean>) getIntent().getSerializableExtra("teacher");
        if (teacher == null) {
            teacher = new ArrayList<>();
        }
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setHeaderVisibility(false);
        tv_video_title.setText(course_name);
        // The landscape and portrait bars and labels are driven together, and this activity
        // receives the progress, completion and error callbacks.
        controller = new PlayerController(this, tv_video, iv_play_pause, ll_load_video,
                new SeekBar[]{sb_progress, sb_portrait_progress},
                new TextView[]{tv_current_time, tv_portrait_current_time},
                new TextView[]{tv_video_time, tv_portrait_video_time}, this);
        // Toggles both control bars, using the bottom bar's visibility as the current state.
        tv_video.setOnClickListener(v -> {
            if (!isLocked) {
                showControls(ll_progress_and_fullscreen.getVisibility() != View.VISIBLE);
            }
        });
        // Registered before the pages exist, so the directory's first post is not missed.
        mRxManager.on("CCVO_INIT_PLAY", (SpeedPlayBean bean) -> play(bean));

        Bundle mulu = new Bundle();
        mulu.putString("course_id", course_id);
        mulu.putString("tid", tid);
        mulu.putString("is_free", is_free);
        mulu.putString("is_buy", is_buy);
        // Anything but "1": a chapter tap plays here instead of opening another player.
        mulu.putString("type", "2");
        mulu.putString("video_id", video_id);
        mulu.putString("pattern_id", pattern_id);
        mulu.putSerializable("teacher", (Serializable) teacher);
        directoryFragment = new DirectoryFragment();
        directoryFragment.setArguments(mulu);
        directoryFragment.setActivity(this);
        fragmentList.add(directoryFragment);
        Bundle video = new Bundle();
        video.putString("course_id", course_id);
        video.putString("video_id", video_id);
        KeTangBijiFragment biji = new KeTangBijiFragment();
        biji.setArguments(video);
        fragmentList.add(biji);
        WenDaFragment wenDa = new WenDaFragment();
        wenDa.setArguments(video);
        fragmentList.add(wenDa);
        // Tab titles: directory, notes and Q&A.
        tab_child.setViewPager(vp_child, new String[]{"目录", "笔记", "问答"}, this, fragmentList);
        tab_child.setCurrentTab(0);
    }

    @Override
    protected void initData() {
    }

    private void play(SpeedPlayBean bean) {
        // Saves the chapter being left before current is replaced; nothing is sent when no chapter
        // was prepared.
        saveListen(false);
        current = bean;
        playIndex = bean.index;
        // jump_time is in seconds: 125 gives 125000 ms for both fields, so heard restarts at the
        // resume point instead of carrying over from the previous chapter.
        currentPosition = heard = bean.jump_time * 1000L;
        tv_video_title.setText(bean.title);
        ll_play_error.setVisibility(View.GONE);
        // The controller ignores a start point that is not inside the video's length.
        controller.open(bean.urls, bean.jump_time * 1000);
    }

    /**
     * Sends the position and the time heard, in seconds, and "1" when the video was watched to its end.
     */
    private void saveListen(boolean done) {
        // Before preparation the controller reports 0 for the position and duration, so nothing is
        // sent.
        if (current == null || !controller.isPrepared()) {
            return;
        }
        // On completion the full duration is sent as the position.
        currentPosition = done ? controller.getDuration() : controller.getPosition();
        heard = Math.max(heard, currentPosition);
        // Both values go as whole seconds: 95400 ms is sent as "95".
        mPresenter.saveListen(course_id, current.id, String.valueOf(currentPosition / 1000), String.valueOf(heard / 1000), done ? "1" : "0");
        // A later pick of this chapter in the directory resumes here.
        if (playIndex >= 0 && playIndex < directoryFragment.mlists.size()) {
            // A finished chapter starts again from 0 the next time it is picked.
            directoryFragment.mlists.get(playIndex).jump_time = done ? 0 : (int) (currentPosition / 1000);
        }
    }

    /** The next chapter of the directory, under the directory's own lock rule. */
    private void playNext() {
        List<MuluBean> list = directoryFragment.mlists;
        // When nothing has been picked yet, playIndex is -1, so this gives the first chapter.
        int next = playIndex + 1;
        if (next >= list.size()) {
            ToastUtil.showShort(this, "已经是最后一节了");
            return;
        }
        MuluBean m = list.get(next);
        // A chapter is locked when the course is not free, is not bought and the chapter's status
        // is anything but "0". A null is_free counts as not free, and a null is_buy does not count
        // as unbought.
        if (!"0".equals(is_free) && "0".equals(is_buy) && !"0".equals(m.status)) {
            ToastUtil.showShort(this, "需要购买才可以观看更多章节");
            return;
        }
        // Moves the directory's selection to the chapter played here before it starts.
        directoryFragment.current = next;
        directoryFragment.setPosition(next);
        play(new SpeedPlayBean(m.urls, m.id, m.title, m.duration, m.jump_time, next, 2));
    }

    private void showControls(boolean show) {
        ll_title_and_audio.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_progress_and_fullscreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Full screen gives the video the whole window and shows the long seek bar. */
    private void setFull(boolean full) {
        // Switches which bar set is visible; both sets still receive every update from the
        // controller. The windowed video is 210 dp high.
        isFull = full;
        tab_child.setVisibility(full ? View.GONE : View.VISIBLE);
        vp_child.setVisibility(full ? View.GONE : View.VISIBLE);
        ll_landscape_progress.setVisibility(full ? View.VISIBLE : View.GONE);
        ll_portrait_progress.setVisibility(full ? View.GONE : View.VISIBLE);
        ViewGroup.LayoutParams lp = rl_play_video.getLayoutParams();
        lp.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtil.dp2px(this, 210);
        rl_play_video.setLayoutParams(lp);
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @OnClick({R.id.tv_play_speed, R.id.tv_play_definition, R.id.tv_video_select, R.id.tv_skip_ad, R.id.tv_know_more,
            R.id.iv_back, R.id.iv_video_full_screen, R.id.iv_next_video, R.id.iv_play_pause, R.id.iv_more_settings,
            R.id.iv_lock_or_unlock, R.id.iv_ad_full_screen, R.id.iv_pause_ad, R.id.iv_close_pause_ad, R.id.iv_video,
            R.id.ll_rewatch, R.id.btn_confirm, R.id.iv_image_ad, R.id.iv_research, R.id.iv_plus_volume,
            R.id.iv_minus_volume, R.id.iv_portrait_projection, R.id.iv_projection_back,
            R.id.iv_projection_screen_back, R.id.btn_close_projection})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        // Ids bound above but not handled here do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_play_pause:
            case R.id.iv_video:
                // Pausing saves the point at once, and resuming a prepared video sends nothing.
                // When there is no prepared player, for example after an error, the chapter is
                // opened again from the bean's jump_time.
                if (controller.isPlaying()) {
                    controller.pause();
                    saveListen(false);
                } else if (controller.isPrepared()) {
                    controller.start();
                } else if (current != null) {
                    play(current);
                }
                break;
            case R.id.iv_research:
                if (current != null) {
                    play(current);
                }
                break;
            case R.id.iv_next_video:
                playNext();
                break;
            case R.id.tv_play_speed:
                // nextSpeed returns a float, so the label reads "1.0x", "1.25x" and so on.
                tv_play_speed.setText(controller.nextSpeed() + "x");
                break;
            case R.id.iv_video_full_screen:
                setFull(!isFull);
                break;
            case R.id.tv_video_select:
                // Leaves full screen so the directory page can be shown for choosing.
                setFull(false);
                vp_child.setCurrentItem(0);
                break;
            case R.id.iv_lock_or_unlock:
                // While locked, the controls stay hidden and taps on the video are ignored.
                isLocked = !isLocked;
                iv_lock_or_unlock.setSelected(isLocked);
                showControls(!isLocked);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen; only a second press closes the screen.
        if (isFull) {
            setFull(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onProgress(int position) {
        // heard only grows: a seek back from 300000 to 60000 leaves it at 300000.
        currentPosition = position;
        heard = Math.max(heard, position);
    }

    @Override
    public void onCompletion() {
        // Sends "1" with the full duration; the next chapter is not started automatically.
        saveListen(true);
    }

    @Override
    public void onError() {
        // The error text says the video failed to load and asks the user to retry; iv_research
        // reopens the chapter.
        tv_error_info.setText("视频加载失败，请重试");
        ll_play_error.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveListen(BaseResponse response) {
        // Progress is saved silently.
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves only when the video was playing; a paused video was already saved when it was
        // paused.
        if (controller.isPlaying()) {
            controller.pause();
            saveListen(false);
        }
    }

    @Override
    protected void onDestroy() {
        controller.release();
        // Kept out of BaseActivity's cleanup, so the save sent from onPause is not cancelled with
        // the screen.
        mPresenter = null;
        super.onDestroy();
    }
}
