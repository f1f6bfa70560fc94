/*
 * Connects SettingActivity to its layout. It finds the phone and version text views and puts them
 * in the activity's fields, then gives each of the seven rows a debouncing click listener that
 * forwards to doubleClickFilter. Each view that gets a listener is kept in a field, so unbind can
 * remove the listener and drop the reference. A binding is released once: unbind clears the
 * target, and a second call throws.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity_ViewBinding;
import com.renvenia.jjxsw.widget.RTextView;

/**
 * Holds the target activity and every view it gave a listener to, from construction until unbind.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    private View rlInfoView;
    private View tvLogintOutView;
    private View rlXieyiView;
    private View rlAboutView;
    private View rlYhXieyiView;
    private View rlVersionView;
    private View rlYhZhuxiaoView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no root given, the search uses the activity window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binding runs first and binds its own views before this class binds the settings
        // ones.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or has
        // another type, so a layout mismatch shows up as soon as the screen binds.
        target.rtv_phone = Utils.findRequiredViewAsType(source, R.id.rtv_phone, "field 'rtv_phone'", RTextView.class);
        target.rtv_version = Utils.findRequiredViewAsType(source, R.id.rtv_version, "field 'rtv_version'", RTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_info, "method 'doubleClickFilter'");
        rlInfoView = view;
        // Every row gets the same forwarding body, and the activity's doClick tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logint_out, "method 'doubleClickFilter'");
        tvLogintOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xieyi, "method 'doubleClickFilter'");
        rlXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "method 'doubleClickFilter'");
        rlAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yh_xieyi, "method 'doubleClickFilter'");
        rlYhXieyiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'doubleClickFilter'");
        rlVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yh_zhuxiao, "method 'doubleClickFilter'");
        rlYhZhuxiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleClickFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields nulled, code that touches them after unbind gets a
        // NullPointerException instead of a detached view.
        target.rtv_phone = null;
        target.rtv_version = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // hold listeners that point back at the activity.
        rlInfoView.setOnClickListener(null);
        rlInfoView = null;
        tvLogintOutView.setOnClickListener(null);
        tvLogintOutView = null;
        rlXieyiView.setOnClickListener(null);
        rlXieyiView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        rlYhXieyiView.setOnClickListener(null);
        rlYhXieyiView = null;
        rlVersionView.setOnClickListener(null);
        rlVersionView = null;
        rlYhZhuxiaoView.setOnClickListener(null);
        rlYhZhuxiaoView = null;

        // The base binding is released last, after this class has cleared its own state.
        super.unbind();
    }
}
