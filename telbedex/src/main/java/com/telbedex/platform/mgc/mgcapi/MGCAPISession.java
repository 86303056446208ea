package com.telbedex.platform.mgc.mgcapi;

import com.telbedex.platform.mgc.common.MGCMessage;

import java.util.TimerTask;

public class MGCAPISession extends TimerTask {
    private IListener listener;
    private MGCMessage message;

    private MGCAPISessionManager sessionManager;

    /**
     * Registers itself under the message id, so it can be found or removed by that id.
     */
    MGCAPISession(MGCMessage message ,IListener listener , MGCAPISessionManager sessionManager){
        this.message = message;
        this.listener = listener;
        this.sessionManager = sessionManager;
        sessionManager.register(message.get_messageid() , this);
    }

    final void dispatch(MGCMessage message){
        listener.handle(message);
    }

    /**
     * Fires the timeout before cancel(), because cancel() clears message and listener and
     * fireTimeout would then return at once.
     */
    final synchronized void expire(){
        fireTimeout();
        this.cancel();
    }

    private synchronized void fireTimeout(){
        if (null == message){
            return;
        }
        // 8: 超时消息类型
        message.set_type(8);
        listener.handle(message);
    }

    public synchronized boolean cancel() {
        message = null;
        listener = null;
        return super.cancel();
    }

    public void run() {
        // If unregister finds nothing, the session was already removed, so no timeout is fired.
        // message is read under the lock, as a cancel may clear it meanwhile; a cleared one
        // means the session has ended.
        MGCMessage message;
        synchronized (this) {
            message = this.message;
        }
        if (null == message){
            return;
        }
        MGCAPISession session = sessionManager.unregister(message.get_messageid());
        if (null == session){
            return;
        }
        fireTimeout();
    }
}
