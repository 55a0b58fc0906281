/*
 * Delivers Handler messages to a listener that is reached only through a weak reference, so the
 * handler never keeps the listener reachable. The listener implements OnReceiveMessageListener and
 * is passed to the HandlerHolder constructor, and every message then goes through handleMessage.
 */
package com.braletor.watermuseum.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its listener weakly, so a pending message does not keep a
 * finished screen alive.
 */
public class HandlerUtils {
    private HandlerUtils() {
    }

    /**
     * Hands each message to the listener while it is still reachable.
     */
    public static class HandlerHolder extends Handler {
        private final WeakReference<OnReceiveMessageListener> listener;

        public HandlerHolder(OnReceiveMessageListener listener) {
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the listener has been garbage-collected, the message is dropped silently.
            OnReceiveMessageListener receiver = listener.get();
            if (receiver != null) {
                receiver.handlerMessage(msg);
            }
        }
    }

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }
}
