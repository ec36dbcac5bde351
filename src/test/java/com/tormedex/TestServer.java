package com.tormedex;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import i2.i1_2;
import server.StubServer;

/** Shared test helper: the stub book server on a free port, and waiting for Rx work to land. */
public class TestServer {

    /** Starts the stub server on a free port and points the app's server address setting at it. */
    public static StubServer start() {
        StubServer server = StubServer.start(0);
        i1_2.H2(RuntimeEnvironment.getApplication()).setServerUrl("http://127.0.0.1:" + server.port());
        return server;
    }

    /** Lets the main looper run until done holds, or 5 s have passed. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Calls a bridge method as the page does, on a thread of the web view's own, and rethrows what it threw. */
    public static void onBridgeThread(Runnable call) {
        Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        }, "JavaBridge");
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        if (thrown[0] != null) {
            throw new AssertionError("bridge call threw", thrown[0]);
        }
    }
}
