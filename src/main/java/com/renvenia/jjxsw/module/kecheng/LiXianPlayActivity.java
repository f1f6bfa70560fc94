/*
 * Plays a downloaded video from local storage without a presenter. initPresenter reads the
 * videoTitle and format extras. initView builds a PlayerController over the texture view, the play
 * button, the loading layout and both the landscape and portrait seek bars and time labels, and
 * initData starts play. The title label shows the sixth '&'-separated part of videoTitle. The
 * activity also toggles full screen, lock and playback speed, pauses in onPause and releases the
 * player in onDestroy.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.OnClick;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.ccvideo.util.MultiUtils;
import com.renvenia.jjxsw.module.ccvideo.view.HotspotSeekBar;
import com.renvenia.jjxsw.widget.CustomLogoView;

import java.io.File;
import java.util.List;

/**
 * Offline player of a downloaded video: plays <download folder>/<videoTitle><format>, the file the
 * cache screens list and delete; "next" moves to the next download of the same course and teacher.
 */
public class LiXianPlayActivity extends BaseActivity implements PlayerController.Listener {
    // Bound by LiXianPlayActivity_ViewBinding; volume, brightness and logo stay hidden.
    TextView tv_video_title, tv_current_time, tv_video_time, tv_play_speed, tv_play_definition, tv_loading,
            tv_portrait_current_time, tv_portrait_video_time;
    ImageView iv_back, iv_video_full_screen, iv_next_video, iv_play_pause, iv_lock_or_unlock;
    TextureView tv_video;
    LinearLayout ll_load_video, ll_progress_and_fullscreen, ll_title_and_audio, ll_speed_def_select, ll_audio_view,
            ll_volume, ll_brightness, ll_landscape_progress, ll_portrait_progress;
    RelativeLayout rl_play_video;
    HotspotSeekBar sb_progress, sb_portrait_progress;
    ProgressBar pb_volume, pb_brightness;
    CustomLogoView clv_logo;

    /** The download's '&'-joined name (course&courseName&teacher&teacherName&listId&title&duration&userId). */
    private String videoTitle;
    private String format;
    /**
     * Created in initView and used by every playback step after it, so play must not be called
     * before initView has run.
     */
    private PlayerController controller;
    /**
     * isFull decides which progress row shows and what back does; isLocked hides the controls and
     * makes taps on the video do nothing.
     */
    private boolean isFull, isLocked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lixian_play_layout;
    }

    @Override
    public void initPresenter() {
        videoTitle = getIntent().getStringExtra("videoTitle");
        format = getIntent().getStringExtra("format");
    }

    @Override
    public void initView() {
        setHeaderVisibility(false);
        controller = new PlayerController(this, tv_video, iv_play_pause, ll_load_video,
                new SeekBar[]{sb_progress, sb_portrait_progress},
                new TextView[]{tv_current_time, tv_portrait_current_time},
                new TextView[]{tv_video_time, tv_portrait_video_time}, this);
        // A tap shows the controls when they are hidden and hides them when they are shown,
        // reading the bottom row's visibility as the state.
        tv_video.setOnClickListener(v -> {
            if (!isLocked) {
                showControls(ll_progress_and_fullscreen.getVisibility() != View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        play();
    }

    private void play() {
        // A null title gives no parts, so the label shows the null title itself; for example
        // "c&n&t&tn&l&Intro&60&u" has eight parts and shows Intro.
        String[] parts = videoTitle == null ? new String[0] : videoTitle.split("&");
        tv_video_title.setText(parts.length > 5 ? parts[5] : videoTitle);
        File file = new File(MultiUtils.createDownloadPath(), videoTitle + format);
        // When the file is missing, any current playback is released and a toast shows instead of
        // opening the file.
        if (!file.exists()) {
            controller.release();
            ToastUtil.showShort(this, "视频文件不存在");
            return;
        }
        // Always opens at position 0; no resume point is kept.
        controller.open(file.getAbsolutePath(), 0);
    }

    private void playNext() {
        DownloadInfo info = DataSet.getDownloadInfo(videoTitle);
        if (info != null) {
            // Stops one short of the end because the last entry has no next video. If videoTitle
            // is last, not in the list, or unknown to DataSet, the last-video toast shows.
            List<DownloadInfo> list = DataSet.getDownloadInfosByCourseAndTeacher(info.getCourseId(), info.getTeacherId(), info.getUserId());
            for (int i = 0; i < list.size() - 1; i++) {
                if (list.get(i).getTitle().equals(videoTitle)) {
                    // videoTitle and format are replaced before play, so both the file path and
                    // later next taps use the new download.
                    videoTitle = list.get(i + 1).getTitle();
                    format = list.get(i + 1).getFormat();
                    play();
                    return;
                }
            }
        }
        ToastUtil.showShort(this, "已经是最后一个视频了");
    }

    private void showControls(boolean show) {
        ll_title_and_audio.setVisibility(show ? View.VISIBLE : View.GONE);
        ll_progress_and_fullscreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setFull(boolean full) {
        isFull = full;
        // Full screen shows the landscape progress row and hides the portrait one, and leaving it
        // does the reverse; only the window's fullscreen flag changes, not the orientation.
        ll_landscape_progress.setVisibility(full ? View.VISIBLE : View.GONE);
        ll_portrait_progress.setVisibility(full ? View.GONE : View.VISIBLE);
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @OnClick({R.id.tv_play_speed, R.id.iv_back, R.id.iv_video_full_screen, R.id.iv_next_video, R.id.iv_play_pause, R.id.iv_lock_or_unlock})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_play_pause:
                // Pauses while playing, resumes a prepared player, and otherwise reopens the file
                // from the start through play.
                if (controller.isPlaying()) {
                    controller.pause();
                } else if (controller.isPrepared()) {
                    controller.start();
                } else {
                    play();
                }
                break;
            case R.id.iv_next_video:
                playNext();
                break;
            case R.id.tv_play_speed:
                tv_play_speed.setText(controller.nextSpeed() + "x");
                break;
            case R.id.iv_video_full_screen:
                setFull(!isFull);
                break;
            case R.id.iv_lock_or_unlock:
                isLocked = !isLocked;
                iv_lock_or_unlock.setSelected(isLocked);
                // Locking hides the title and progress rows, and unlocking shows them again.
                showControls(!isLocked);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back first leaves full screen; only the next back closes the activity.
        if (isFull) {
            setFull(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onProgress(int position) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onError() {
        ToastUtil.showShort(this, "视频播放失败");
    }

    @Override
    protected void onPause() {
        super.onPause();
        controller.pause();
    }

    @Override
    protected void onDestroy() {
        controller.release();
        super.onDestroy();
    }
}
