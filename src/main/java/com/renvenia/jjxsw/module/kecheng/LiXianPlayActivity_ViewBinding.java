/*
 * Looks up every view the player activity uses under the given root view, stores each one in a
 * field of the activity, and attaches debounced click listeners to six of them that all call the
 * activity's doubleClickFilter. The constructor runs the base class binding first and then these
 * lookups. A missing id, or a view of the wrong class, makes the constructor throw. The six
 * clickable views are kept here so that unbind can null the activity's fields, detach those
 * listeners and then release the base bindings. unbind works only once per instance.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.module.ccvideo.view.HotspotSeekBar;
import com.renvenia.jjxsw.widget.CustomLogoView;

public class LiXianPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private LiXianPlayActivity target;

  /**
   * Plain references to the six click targets, kept only so unbind can remove their listeners. The
   * activity fields hold the same views.
   */
  private View playSpeedClickView;

  private View backClickView;

  private View fullScreenClickView;

  private View nextVideoClickView;

  private View playPauseClickView;

  private View lockOrUnlockClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public LiXianPlayActivity_ViewBinding(LiXianPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiXianPlayActivity_ViewBinding(final LiXianPlayActivity target, View source) {
    // The base class bindings are made first, before this class fills in its own fields.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast for the field,
    // kept for unbind and given a listener.
    View view;
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    // The description string goes into the exception if the id is absent. For example, a layout
    // without tv_play_speed fails here with a message naming both the field and doubleClickFilter.
    view = Utils.findRequiredView(source, R.id.tv_play_speed, "field 'tv_play_speed' and method 'doubleClickFilter'");
    // castView checks the class, so a view under this id that is not a TextView throws instead of
    // being assigned.
    target.tv_play_speed = Utils.castView(view, R.id.tv_play_speed, "field 'tv_play_speed'", TextView.class);
    playSpeedClickView = view;
    // A debounced listener drops a rapid repeat tap and passes the accepted click to
    // doubleClickFilter with the clicked view, so the activity must tell the six targets apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.tv_play_definition = Utils.findRequiredViewAsType(source, R.id.tv_play_definition, "field 'tv_play_definition'", TextView.class);
    // The same find, cast, keep and listen sequence as for the speed label. All six click targets
    // route to one activity method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'doubleClickFilter'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_full_screen, "field 'iv_video_full_screen' and method 'doubleClickFilter'");
    target.iv_video_full_screen = Utils.castView(view, R.id.iv_video_full_screen, "field 'iv_video_full_screen'", ImageView.class);
    fullScreenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_video, "field 'iv_next_video' and method 'doubleClickFilter'");
    target.iv_next_video = Utils.castView(view, R.id.iv_next_video, "field 'iv_next_video'", ImageView.class);
    nextVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'doubleClickFilter'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    playPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock_or_unlock, "field 'iv_lock_or_unlock' and method 'doubleClickFilter'");
    target.iv_lock_or_unlock = Utils.castView(view, R.id.iv_lock_or_unlock, "field 'iv_lock_or_unlock'", ImageView.class);
    lockOrUnlockClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // The remaining views only get fields and no listener, so no reference to them is kept here.
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextureView.class);
    target.ll_load_video = Utils.findRequiredViewAsType(source, R.id.ll_load_video, "field 'll_load_video'", LinearLayout.class);
    target.ll_progress_and_fullscreen = Utils.findRequiredViewAsType(source, R.id.ll_progress_and_fullscreen, "field 'll_progress_and_fullscreen'", LinearLayout.class);
    target.ll_title_and_audio = Utils.findRequiredViewAsType(source, R.id.ll_title_and_audio, "field 'll_title_and_audio'", LinearLayout.class);
    target.ll_speed_def_select = Utils.findRequiredViewAsType(source, R.id.ll_speed_def_select, "field 'll_speed_def_select'", LinearLayout.class);
    target.ll_audio_view = Utils.findRequiredViewAsType(source, R.id.ll_audio_view, "field 'll_audio_view'", LinearLayout.class);
    target.rl_play_video = Utils.findRequiredViewAsType(source, R.id.rl_play_video, "field 'rl_play_video'", RelativeLayout.class);
    // The landscape and portrait progress rows are both bound, so both sets of ids must exist in
    // the same layout.
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", HotspotSeekBar.class);
    target.ll_volume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'll_volume'", LinearLayout.class);
    target.pb_volume = Utils.findRequiredViewAsType(source, R.id.pb_volume, "field 'pb_volume'", ProgressBar.class);
    target.ll_brightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness, "field 'll_brightness'", LinearLayout.class);
    target.pb_brightness = Utils.findRequiredViewAsType(source, R.id.pb_brightness, "field 'pb_brightness'", ProgressBar.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.clv_logo = Utils.findRequiredViewAsType(source, R.id.clv_logo, "field 'clv_logo'", CustomLogoView.class);
    target.sb_portrait_progress = Utils.findRequiredViewAsType(source, R.id.sb_portrait_progress, "field 'sb_portrait_progress'", HotspotSeekBar.class);
    target.tv_portrait_current_time = Utils.findRequiredViewAsType(source, R.id.tv_portrait_current_time, "field 'tv_portrait_current_time'", TextView.class);
    target.tv_portrait_video_time = Utils.findRequiredViewAsType(source, R.id.tv_portrait_video_time, "field 'tv_portrait_video_time'", TextView.class);
    target.ll_landscape_progress = Utils.findRequiredViewAsType(source, R.id.ll_landscape_progress, "field 'll_landscape_progress'", LinearLayout.class);
    target.ll_portrait_progress = Utils.findRequiredViewAsType(source, R.id.ll_portrait_progress, "field 'll_portrait_progress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    LiXianPlayActivity target = this.target;
    // A second call finds target already null and throws, because the fields below were cleared
    // the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_video_title = null;
    target.tv_current_time = null;
    target.tv_video_time = null;
    target.tv_play_speed = null;
    target.tv_play_definition = null;
    target.iv_back = null;
    target.iv_video_full_screen = null;
    target.iv_next_video = null;
    target.iv_play_pause = null;
    target.iv_lock_or_unlock = null;
    target.tv_video = null;
    target.ll_load_video = null;
    target.ll_progress_and_fullscreen = null;
    target.ll_title_and_audio = null;
    target.ll_speed_def_select = null;
    target.ll_audio_view = null;
    target.rl_play_video = null;
    target.sb_progress = null;
    target.ll_volume = null;
    target.pb_volume = null;
    target.ll_brightness = null;
    target.pb_brightness = null;
    target.tv_loading = null;
    target.clv_logo = null;
    target.sb_portrait_progress = null;
    target.tv_portrait_current_time = null;
    target.tv_portrait_video_time = null;
    target.ll_landscape_progress = null;
    target.ll_portrait_progress = null;

    // This removes the anonymous listeners, which capture target, from views that may outlive the
    // binding. Each click view is non-null here because the constructor either set all six or
    // threw.
    playSpeedClickView.setOnClickListener(null);
    playSpeedClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    fullScreenClickView.setOnClickListener(null);
    fullScreenClickView = null;
    nextVideoClickView.setOnClickListener(null);
    nextVideoClickView = null;
    playPauseClickView.setOnClickListener(null);
    playPauseClickView = null;
    lockOrUnlockClickView.setOnClickListener(null);
    lockOrUnlockClickView = null;

    // The base bindings are released last, mirroring the constructor, where they were made first.
    super.unbind();
  }
}
