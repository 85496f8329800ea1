/*
 * Registers, unregisters and posts events on EventBus's default instance.
 */
package com.dorvevo.library.infrastructure.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线的入口
 */
public class EventAgent {

    public static void register(Object subscriber) {
        // EventBus throws when the same subscriber is registered twice, so register is skipped if
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
