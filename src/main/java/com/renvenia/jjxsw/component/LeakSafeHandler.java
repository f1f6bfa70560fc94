/*
 * Handler that holds its target only weakly and forwards each message to onMessageReceived while
 * the target still exists, so subclasses override that method to handle messages.
 */
package com.renvenia.jjxsw.component;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 *  描述：解决handler的内存泄露问题
*/

public class LeakSafeHandler<K> extends Handler {
    /**
     * A weak reference lets the target be reclaimed while messages are still queued.
     */
    private WeakReference<K> activity;
    public LeakSafeHandler(K activity) {
        this.activity = new WeakReference<K>(activity);
    }
    @Override
    public void handleMessage(Message msg) {
        K k = getActivity();
        // Messages that arrive after the target was reclaimed are dropped silently.
        if(k != null){
            onMessageReceived(k, msg);
        }
    }
    public void onMessageReceived(K activity, Message msg) {
    }
    public K getActivity(){
        return activity != null ? activity.get() : null;
    }
    /**
     * Removes only pending messages with this what code.
     */
    public void clean(int what){
        if(this.hasMessages(what)){
            this.removeMessages(what);
        }
    }
}
