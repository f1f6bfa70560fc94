/*
 * Binds the views of SpeedPlayActivity's layout to the activity's fields with ButterKnife helpers,
 * and sends the clicks of 25 of them to one handler, doubleClickFilter. The two-argument
 * constructor looks up each id under a root view, casts the view to the field's type and stores it
 * on the activity. For each clickable view it also keeps the view in a private field and attaches
 * a debouncing listener. unbind reverses this: it clears the activity's fields, detaches and
 * forgets every listener, then hands off to the base binding. A binding object can be released
 * only once; a second unbind call throws.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.module.ccvideo.view.HotspotSeekBar;
import com.renvenia.jjxsw.module.ccvideo.view.SubtitleView;
import com.renvenia.jjxsw.widget.CustomLogoView;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Extends BaseActivity_ViewBinding. Its constructor runs before anything here and its unbind runs
 * after everything here, so whatever the base binds brackets the work in this class.
 */
public class SpeedPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses null as its
   * "already cleared" marker.
   */
  private SpeedPlayActivity target;

  /**
   * Each of these 25 fields keeps the exact view that received a click listener, so unbind can
   * reach it again and remove the listener without a second id lookup. They are set only in the
   * constructor and nulled only in unbind.
   */
  private View tvPlaySpeedClick;
  private View tvPlayDefinitionClick;
  private View tvVideoSelectClick;
  private View tvSkipAdClick;
  private View tvKnowMoreClick;
  private View ivBackClick;
  private View ivVideoFullScreenClick;
  private View ivNextVideoClick;
  private View ivPlayPauseClick;
  private View ivMoreSettingsClick;
  private View ivLockOrUnlockClick;
  private View ivAdFullScreenClick;
  private View ivPauseAdClick;
  private View ivClosePauseAdClick;
  private View ivVideoClick;
  private View llRewatchClick;
  private View btnConfirmClick;
  private View ivImageAdClick;
  private View ivResearchClick;
  private View ivPlusVolumeClick;
  private View ivMinusVolumeClick;
  private View ivPortraitProjectionClick;
  private View ivProjectionBackClick;
  private View ivProjectionScreenBackClick;
  private View btnCloseProjectionClick;

  /**
   * Convenience form for an activity. It uses the window's decor view as the search root, so every
   * id is looked up across the whole window. The layout must already be in the window (for example
   * after setContentView), or the required-view lookups below find nothing and fail.
   */
  public SpeedPlayActivity_ViewBinding(SpeedPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which all ids are searched. target is final because each anonymous
   * listener below captures it and calls back into it.
   */
  public SpeedPlayActivity_ViewBinding(final SpeedPlayActivity target, View source) {
    // The superclass binding runs before any field here is set, so if it fails, construction stops
    // before this class touches the activity.
    super(target, source);

    // Kept so unbind can later reach the same activity and detect a second release.
    this.target = target;

    // Scratch variable reused for every clickable view; it holds the raw lookup result between
    // finding, casting and attaching a listener.
    View view;
    // Plain bind: findRequiredViewAsType looks up the id under source and casts it in one step. A
    // missing view, or a view of another class, fails with an IllegalStateException whose message
    // includes the quoted description, so that string names the field when a layout and this class
    // drift apart.
    target.tab_child = Utils.findRequiredViewAsType(source, R.id.tab_child, "field 'tab_child'", SlidingTabLayout.class);
    target.vp_child = Utils.findRequiredViewAsType(source, R.id.vp_child, "field 'vp_child'", ViewPager.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
    // Clickable views take two steps instead of one. The untyped view is found first so the same
    // reference can be cast into the field, saved in tvPlaySpeedClick and given a listener. The
    // description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_play_speed, "field 'tv_play_speed' and method 'doubleClickFilter'");
    target.tv_play_speed = Utils.castView(view, R.id.tv_play_speed, "field 'tv_play_speed'", TextView.class);
    tvPlaySpeedClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Trace: a tap
    // on the speed label calls doClick with p0 set to that TextView, which calls
    // target.doubleClickFilter(p0). All 25 listeners call this same method, so the handler can
    // tell the sources apart only by p0, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // Same pattern as the speed label; only the id, field, type and saved reference change. The
    // find, cast, save and listen lines for one view must stay together, because view is
    // overwritten by the next lookup.
    view = Utils.findRequiredView(source, R.id.tv_play_definition, "field 'tv_play_definition' and method 'doubleClickFilter'");
    target.tv_play_definition = Utils.castView(view, R.id.tv_play_definition, "field 'tv_play_definition'", TextView.class);
    tvPlayDefinitionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_select, "field 'tv_video_select' and method 'doubleClickFilter'");
    target.tv_video_select = Utils.castView(view, R.id.tv_video_select, "field 'tv_video_select'", TextView.class);
    tvVideoSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // Views bound without a listener are only stored on the activity; their clicks are not routed
    // to doubleClickFilter by this class.
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.tv_operation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tv_operation'", TextView.class);
    // The field name does not follow the id here: R.id.gif_cancel fills gifCancel. Renaming either
    // side means editing this line; the quoted description uses the field name.
    target.gifCancel = Utils.findRequiredViewAsType(source, R.id.gif_cancel, "field 'gifCancel'", TextView.class);
    target.tv_ad_countdown = Utils.findRequiredViewAsType(source, R.id.tv_ad_countdown, "field 'tv_ad_countdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip_ad, "field 'tv_skip_ad' and method 'doubleClickFilter'");
    target.tv_skip_ad = Utils.castView(view, R.id.tv_skip_ad, "field 'tv_skip_ad'", TextView.class);
    tvSkipAdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // Both ad text controls, skip and know-more, feed the same handler as the playback controls.
    view = Utils.findRequiredView(source, R.id.tv_know_more, "field 'tv_know_more' and method 'doubleClickFilter'");
    target.tv_know_more = Utils.castView(view, R.id.tv_know_more, "field 'tv_know_more'", TextView.class);
    tvKnowMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.tv_watch_tip = Utils.findRequiredViewAsType(source, R.id.tv_watch_tip, "field 'tv_watch_tip'", TextView.class);
    // The back, full-screen, next, play/pause and settings icons below all share the one handler.
    // A new clickable control needs its own saved-view field, the same four steps here and a
    // matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'doubleClickFilter'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.tv_pre_watch_over = Utils.findRequiredViewAsType(source, R.id.tv_pre_watch_over, "field 'tv_pre_watch_over'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_video_full_screen, "field 'iv_video_full_screen' and method 'doubleClickFilter'");
    target.iv_video_full_screen = Utils.castView(view, R.id.iv_video_full_screen, "field 'iv_video_full_screen'", ImageView.class);
    ivVideoFullScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_video, "field 'iv_next_video' and method 'doubleClickFilter'");
    target.iv_next_video = Utils.castView(view, R.id.iv_next_video, "field 'iv_next_video'", ImageView.class);
    ivNextVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'doubleClickFilter'");
    target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
    ivPlayPauseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_settings, "field 'iv_more_settings' and method 'doubleClickFilter'");
    target.iv_more_settings = Utils.castView(view, R.id.iv_more_settings, "field 'iv_more_settings'", ImageView.class);
    ivMoreSettingsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // iv_create_gif and iv_save_gif get no listener from this binding. gif_show feeds ivGifShow
    // and iv_gif_stop feeds ivGifStop, so here too field and id names differ.
    target.iv_create_gif = Utils.findRequiredViewAsType(source, R.id.iv_create_gif, "field 'iv_create_gif'", ImageView.class);
    target.iv_save_gif = Utils.findRequiredViewAsType(source, R.id.iv_save_gif, "field 'iv_save_gif'", ImageView.class);
    target.ivGifShow = Utils.findRequiredViewAsType(source, R.id.gif_show, "field 'ivGifShow'", ImageView.class);
    target.ivGifStop = Utils.findRequiredViewAsType(source, R.id.iv_gif_stop, "field 'ivGifStop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock_or_unlock, "field 'iv_lock_or_unlock' and method 'doubleClickFilter'");
    target.iv_lock_or_unlock = Utils.castView(view, R.id.iv_lock_or_unlock, "field 'iv_lock_or_unlock'", ImageView.class);
    ivLockOrUnlockClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // Full-screen ad, pause-ad image and its close icon are three separate click sources. The
    // handler distinguishes them only by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_ad_full_screen, "field 'iv_ad_full_screen' and method 'doubleClickFilter'");
    target.iv_ad_full_screen = Utils.castView(view, R.id.iv_ad_full_screen, "field 'iv_ad_full_screen'", ImageView.class);
    ivAdFullScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pause_ad, "field 'iv_pause_ad' and method 'doubleClickFilter'");
    target.iv_pause_ad = Utils.castView(view, R.id.iv_pause_ad, "field 'iv_pause_ad'", ImageView.class);
    ivPauseAdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_pause_ad, "field 'iv_close_pause_ad' and method 'doubleClickFilter'");
    target.iv_close_pause_ad = Utils.castView(view, R.id.iv_close_pause_ad, "field 'iv_close_pause_ad'", ImageView.class);
    ivClosePauseAdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // The video surface is a TextureView. It is only stored here; this binding attaches no surface
    // listener to it.
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextureView.class);
    target.ll_load_video = Utils.findRequiredViewAsType(source, R.id.ll_load_video, "field 'll_load_video'", LinearLayout.class);
    // iv_video is clickable through doubleClickFilter, while tv_video, the surface bound just
    // above, is not.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'doubleClickFilter'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // These layout containers are bound only so the activity can hold them; none gets a listener
    // in this constructor.
    target.ll_progress_and_fullscreen = Utils.findRequiredViewAsType(source, R.id.ll_progress_and_fullscreen, "field 'll_progress_and_fullscreen'", LinearLayout.class);
    target.ll_title_and_audio = Utils.findRequiredViewAsType(source, R.id.ll_title_and_audio, "field 'll_title_and_audio'", LinearLayout.class);
    target.ll_speed_def_select = Utils.findRequiredViewAsType(source, R.id.ll_speed_def_select, "field 'll_speed_def_select'", LinearLayout.class);
    target.ll_play_error = Utils.findRequiredViewAsType(source, R.id.ll_play_error, "field 'll_play_error'", LinearLayout.class);
    target.ll_audio_view = Utils.findRequiredViewAsType(source, R.id.ll_audio_view, "field 'll_audio_view'", LinearLayout.class);
    target.ll_confirm_or_cancel = Utils.findRequiredViewAsType(source, R.id.ll_confirm_or_cancel, "field 'll_confirm_or_cancel'", LinearLayout.class);
    target.ll_show_gif = Utils.findRequiredViewAsType(source, R.id.ll_show_gif, "field 'll_show_gif'", LinearLayout.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.ll_pre_watch_over = Utils.findRequiredViewAsType(source, R.id.ll_pre_watch_over, "field 'll_pre_watch_over'", LinearLayout.class);
    // ll_rewatch is a LinearLayout, yet it takes a click listener like the buttons, so the whole
    // container area is the click target.
    view = Utils.findRequiredView(source, R.id.ll_rewatch, "field 'll_rewatch' and method 'doubleClickFilter'");
    target.ll_rewatch = Utils.castView(view, R.id.ll_rewatch, "field 'll_rewatch'", LinearLayout.class);
    llRewatchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.rl_play_video = Utils.findRequiredViewAsType(source, R.id.rl_play_video, "field 'rl_play_video'", RelativeLayout.class);
    target.rl_pause_ad = Utils.findRequiredViewAsType(source, R.id.rl_pause_ad, "field 'rl_pause_ad'", RelativeLayout.class);
    // Only btn_confirm is wired here. btn_cancel, bound just below, gets no listener from this
    // binding, so its clicks do not reach doubleClickFilter through this class.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'doubleClickFilter'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // HotspotSeekBar is a project view class. castView requires the layout element to be that
    // class or a subclass, so putting a plain SeekBar in the layout makes binding fail at this
    // line.
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", HotspotSeekBar.class);
    target.iv_landscape_screenshot = Utils.findRequiredViewAsType(source, R.id.iv_landscape_screenshot, "field 'iv_landscape_screenshot'", ImageView.class);
    target.ll_volume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'll_volume'", LinearLayout.class);
    target.pb_volume = Utils.findRequiredViewAsType(source, R.id.pb_volume, "field 'pb_volume'", ProgressBar.class);
    target.ll_brightness = Utils.findRequiredViewAsType(source, R.id.ll_brightness, "field 'll_brightness'", LinearLayout.class);
    target.pb_brightness = Utils.findRequiredViewAsType(source, R.id.pb_brightness, "field 'pb_brightness'", ProgressBar.class);
    target.sv_subtitle = Utils.findRequiredViewAsType(source, R.id.sv_subtitle, "field 'sv_subtitle'", SubtitleView.class);
    // iv_image_ad is clickable, while its container ll_image_ad, bound next, is not.
    view = Utils.findRequiredView(source, R.id.iv_image_ad, "field 'iv_image_ad' and method 'doubleClickFilter'");
    target.iv_image_ad = Utils.castView(view, R.id.iv_image_ad, "field 'iv_image_ad'", ImageView.class);
    ivImageAdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    target.ll_image_ad = Utils.findRequiredViewAsType(source, R.id.ll_image_ad, "field 'll_image_ad'", LinearLayout.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.tv_current_wifi = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'tv_current_wifi'", TextView.class);
    // The projection state label, device list and projection panels from here to
    // ll_projection_screen are plain binds. The controls that act on projection are wired further
    // down.
    target.tv_projection_state = Utils.findRequiredViewAsType(source, R.id.tv_projection_state, "field 'tv_projection_state'", TextView.class);
    // lv_device is bound as a ListView. This class sets no item-click listener on it; it only sets
    // plain click listeners on other views.
    target.lv_device = Utils.findRequiredViewAsType(source, R.id.lv_device, "field 'lv_device'", ListView.class);
    target.rl_projectioning = Utils.findRequiredViewAsType(source, R.id.rl_projectioning, "field 'rl_projectioning'", RelativeLayout.class);
    target.ll_select_projection_device = Utils.findRequiredViewAsType(source, R.id.ll_select_projection_device, "field 'll_select_projection_device'", LinearLayout.class);
    target.ll_searching_device = Utils.findRequiredViewAsType(source, R.id.ll_searching_device, "field 'll_searching_device'", LinearLayout.class);
    target.ll_not_find_device = Utils.findRequiredViewAsType(source, R.id.ll_not_find_device, "field 'll_not_find_device'", LinearLayout.class);
    target.ll_connect_projection_fail = Utils.findRequiredViewAsType(source, R.id.ll_connect_projection_fail, "field 'll_connect_projection_fail'", LinearLayout.class);
    target.ll_projection_volume = Utils.findRequiredViewAsType(source, R.id.ll_projection_volume, "field 'll_projection_volume'", LinearLayout.class);
    target.ll_projection_screen = Utils.findRequiredViewAsType(source, R.id.ll_projection_screen, "field 'll_projection_screen'", LinearLayout.class);
    target.tv_slide_progress = Utils.findRequiredViewAsType(source, R.id.tv_slide_progress, "field 'tv_slide_progress'", TextView.class);
    // Danmu images and containers, in landscape and portrait variants, are all plain binds; this
    // class routes none of them to doubleClickFilter.
    target.iv_landscape_danmu_set = Utils.findRequiredViewAsType(source, R.id.iv_landscape_danmu_set, "field 'iv_landscape_danmu_set'", ImageView.class);
    target.iv_portrait_danmu_on = Utils.findRequiredViewAsType(source, R.id.iv_portrait_danmu_on, "field 'iv_portrait_danmu_on'", ImageView.class);
    target.iv_portrait_danmu_set = Utils.findRequiredViewAsType(source, R.id.iv_portrait_danmu_set, "field 'iv_portrait_danmu_set'", ImageView.class);
    target.iv_landscape_danmu_switch = Utils.findRequiredViewAsType(source, R.id.iv_landscape_danmu_switch, "field 'iv_landscape_danmu_switch'", ImageView.class);
    target.clv_logo = Utils.findRequiredViewAsType(source, R.id.clv_logo, "field 'clv_logo'", CustomLogoView.class);
    // A second HotspotSeekBar, plus time labels, for portrait. Both seek bars are subject to the
    // same required-type check.
    target.sb_portrait_progress = Utils.findRequiredViewAsType(source, R.id.sb_portrait_progress, "field 'sb_portrait_progress'", HotspotSeekBar.class);
    target.tv_portrait_current_time = Utils.findRequiredViewAsType(source, R.id.tv_portrait_current_time, "field 'tv_portrait_current_time'", TextView.class);
    target.tv_portrait_video_time = Utils.findRequiredViewAsType(source, R.id.tv_portrait_video_time, "field 'tv_portrait_video_time'", TextView.class);
    target.ll_landscape_progress = Utils.findRequiredViewAsType(source, R.id.ll_landscape_progress, "field 'll_landscape_progress'", LinearLayout.class);
    target.ll_portrait_progress = Utils.findRequiredViewAsType(source, R.id.ll_portrait_progress, "field 'll_portrait_progress'", LinearLayout.class);
    target.ll_landscape_danmu = Utils.findRequiredViewAsType(source, R.id.ll_landscape_danmu, "field 'll_landscape_danmu'", LinearLayout.class);
    target.ll_portrait_danmu_off = Utils.findRequiredViewAsType(source, R.id.ll_portrait_danmu_off, "field 'll_portrait_danmu_off'", LinearLayout.class);
    target.ll_portrait_danmu_on = Utils.findRequiredViewAsType(source, R.id.ll_portrait_danmu_on, "field 'll_portrait_danmu_on'", LinearLayout.class);
    target.ll_landscape_danmu_set_send = Utils.findRequiredViewAsType(source, R.id.ll_landscape_danmu_set_send, "field 'll_landscape_danmu_set_send'", LinearLayout.class);
    target.tv_input_danmu = Utils.findRequiredViewAsType(source, R.id.tv_input_danmu, "field 'tv_input_danmu'", TextView.class);
    target.tv_portrait_input_danmu = Utils.findRequiredViewAsType(source, R.id.tv_portrait_input_danmu, "field 'tv_portrait_input_danmu'", TextView.class);
    // The research, volume and projection controls close the list of clickable views; each follows
    // the same find, cast, save, listen order.
    view = Utils.findRequiredView(source, R.id.iv_research, "field 'iv_research' and method 'doubleClickFilter'");
    target.iv_research = Utils.castView(view, R.id.iv_research, "field 'iv_research'", ImageView.class);
    ivResearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus_volume, "field 'iv_plus_volume' and method 'doubleClickFilter'");
    target.iv_plus_volume = Utils.castView(view, R.id.iv_plus_volume, "field 'iv_plus_volume'", ImageView.class);
    ivPlusVolumeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_volume, "field 'iv_minus_volume' and method 'doubleClickFilter'");
    target.iv_minus_volume = Utils.castView(view, R.id.iv_minus_volume, "field 'iv_minus_volume'", ImageView.class);
    ivMinusVolumeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait_projection, "field 'iv_portrait_projection' and method 'doubleClickFilter'");
    target.iv_portrait_projection = Utils.castView(view, R.id.iv_portrait_projection, "field 'iv_portrait_projection'", ImageView.class);
    ivPortraitProjectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_projection_back, "field 'iv_projection_back' and method 'doubleClickFilter'");
    target.iv_projection_back = Utils.castView(view, R.id.iv_projection_back, "field 'iv_projection_back'", ImageView.class);
    ivProjectionBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_projection_screen_back, "field 'iv_projection_screen_back' and method 'doubleClickFilter'");
    target.iv_projection_screen_back = Utils.castView(view, R.id.iv_projection_screen_back, "field 'iv_projection_screen_back'", ImageView.class);
    ivProjectionScreenBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
    // The last clickable view; its saved reference is also the last one released in unbind.
    view = Utils.findRequiredView(source, R.id.btn_close_projection, "field 'btn_close_projection' and method 'doubleClickFilter'");
    target.btn_close_projection = Utils.castView(view, R.id.btn_close_projection, "field 'btn_close_projection'", Button.class);
    btnCloseProjectionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleClickFilter(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding object. The first call clears everything; any later
   * call finds target null and throws instead of touching the activity again.
   */
  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the nulling below still has the
    // activity.
    SpeedPlayActivity target = this.target;
    // Null means unbind already ran. Throwing here stops a second release, which would otherwise
    // call setOnClickListener on saved fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding no longer refers to the activity once this
    // method returns.
    this.target = null;

    // Drops the activity's references to every view this class bound, 90 fields in all, so after
    // unbind the activity no longer holds the view tree through them.
    target.tab_child = null;
    target.vp_child = null;
    target.tv_video_title = null;
    target.tv_current_time = null;
    target.tv_video_time = null;
    target.tv_play_speed = null;
    target.tv_play_definition = null;
    target.tv_video_select = null;
    target.tv_error_info = null;
    target.tv_operation = null;
    target.gifCancel = null;
    target.tv_ad_countdown = null;
    target.tv_skip_ad = null;
    target.tv_know_more = null;
    target.tv_watch_tip = null;
    target.iv_back = null;
    target.tv_pre_watch_over = null;
    target.iv_video_full_screen = null;
    target.iv_next_video = null;
    target.iv_play_pause = null;
    target.iv_more_settings = null;
    target.iv_create_gif = null;
    target.iv_save_gif = null;
    target.ivGifShow = null;
    target.ivGifStop = null;
    target.iv_lock_or_unlock = null;
    target.iv_ad_full_screen = null;
    target.iv_pause_ad = null;
    target.iv_close_pause_ad = null;
    target.tv_video = null;
    target.ll_load_video = null;
    target.iv_video = null;
    target.ll_progress_and_fullscreen = null;
    target.ll_title_and_audio = null;
    target.ll_speed_def_select = null;
    target.ll_play_error = null;
    target.ll_audio_view = null;
    target.ll_confirm_or_cancel = null;
    target.ll_show_gif = null;
    target.ll_ad = null;
    target.ll_pre_watch_over = null;
    target.ll_rewatch = null;
    target.rl_play_video = null;
    target.rl_pause_ad = null;
    target.btn_confirm = null;
    target.btn_cancel = null;
    target.sb_progress = null;
    target.iv_landscape_screenshot = null;
    target.ll_volume = null;
    target.pb_volume = null;
    target.ll_brightness = null;
    target.pb_brightness = null;
    target.sv_subtitle = null;
    target.iv_image_ad = null;
    target.ll_image_ad = null;
    target.tv_loading = null;
    target.tv_current_wifi = null;
    target.tv_projection_state = null;
    target.lv_device = null;
    target.rl_projectioning = null;
    target.ll_select_projection_device = null;
    target.ll_searching_device = null;
    target.ll_not_find_device = null;
    target.ll_connect_projection_fail = null;
    target.ll_projection_volume = null;
    target.ll_projection_screen = null;
    target.tv_slide_progress = null;
    target.iv_landscape_danmu_set = null;
    target.iv_portrait_danmu_on = null;
    target.iv_portrait_danmu_set = null;
    target.iv_landscape_danmu_switch = null;
    target.clv_logo = null;
    target.sb_portrait_progress = null;
    target.tv_portrait_current_time = null;
    target.tv_portrait_video_time = null;
    target.ll_landscape_progress = null;
    target.ll_portrait_progress = null;
    target.ll_landscape_danmu = null;
    target.ll_portrait_danmu_off = null;
    target.ll_portrait_danmu_on = null;
    target.ll_landscape_danmu_set_send = null;
    target.tv_input_danmu = null;
    target.tv_portrait_input_danmu = null;
    target.iv_research = null;
    target.iv_plus_volume = null;
    target.iv_minus_volume = null;
    target.iv_portrait_projection = null;
    target.iv_projection_back = null;
    target.iv_projection_screen_back = null;
    target.btn_close_projection = null;

    // Each anonymous listener captured target, so a view that outlives this call would keep the
    // activity reachable. Setting the listener to null breaks that link, and clearing the saved
    // field then drops the binding's own reference to the view.
    tvPlaySpeedClick.setOnClickListener(null);
    tvPlaySpeedClick = null;
    tvPlayDefinitionClick.setOnClickListener(null);
    tvPlayDefinitionClick = null;
    tvVideoSelectClick.setOnClickListener(null);
    tvVideoSelectClick = null;
    tvSkipAdClick.setOnClickListener(null);
    tvSkipAdClick = null;
    tvKnowMoreClick.setOnClickListener(null);
    tvKnowMoreClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    ivVideoFullScreenClick.setOnClickListener(null);
    ivVideoFullScreenClick = null;
    ivNextVideoClick.setOnClickListener(null);
    ivNextVideoClick = null;
    ivPlayPauseClick.setOnClickListener(null);
    ivPlayPauseClick = null;
    ivMoreSettingsClick.setOnClickListener(null);
    ivMoreSettingsClick = null;
    ivLockOrUnlockClick.setOnClickListener(null);
    ivLockOrUnlockClick = null;
    ivAdFullScreenClick.setOnClickListener(null);
    ivAdFullScreenClick = null;
    ivPauseAdClick.setOnClickListener(null);
    ivPauseAdClick = null;
    ivClosePauseAdClick.setOnClickListener(null);
    ivClosePauseAdClick = null;
    ivVideoClick.setOnClickListener(null);
    ivVideoClick = null;
    llRewatchClick.setOnClickListener(null);
    llRewatchClick = null;
    btnConfirmClick.setOnClickListener(null);
    btnConfirmClick = null;
    ivImageAdClick.setOnClickListener(null);
    ivImageAdClick = null;
    ivResearchClick.setOnClickListener(null);
    ivResearchClick = null;
    ivPlusVolumeClick.setOnClickListener(null);
    ivPlusVolumeClick = null;
    ivMinusVolumeClick.setOnClickListener(null);
    ivMinusVolumeClick = null;
    ivPortraitProjectionClick.setOnClickListener(null);
    ivPortraitProjectionClick = null;
    ivProjectionBackClick.setOnClickListener(null);
    ivProjectionBackClick = null;
    ivProjectionScreenBackClick.setOnClickListener(null);
    ivProjectionScreenBackClick = null;
    btnCloseProjectionClick.setOnClickListener(null);
    btnCloseProjectionClick = null;

    // The base binding is released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
