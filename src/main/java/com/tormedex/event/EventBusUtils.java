/*
 * Every overload funnels into one post of an EventMessage on EventBus.getDefault(), which reaches
 * subscribers registered on the default bus.
 */
package com.tormedex.event;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts EventMessages on the app's event bus (EventBus's default bus).
 */
public class EventBusUtils {
    public static void sendMessage(int requestCode) {
        // The code-only form sends a null type and a null bundle, so receivers must not rely on
        // either.
        sendMessage(requestCode, null, null);
    }

    public static void sendMessage(int requestCode, String type, Bundle bundle) {
        sendMessage(new EventMessage(requestCode, type, bundle));
    }

    public static void sendMessage(EventMessage message) {
        EventBus.getDefault().post(message);
    }
}
