package com.norretix.candy.holic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's side in tests: launches the activity, calls it by method name, reads what Unity receives. */
public final class Game {
    public static ActivityController<UnityPlayerActivity> launch() throws InterruptedException {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        await("PayManager.CommodityPricesSave");
        return controller;
    }

    /** The log lines of a tag, oldest first. */
    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Runs the main looper until Unity has received a message that starts so, and returns it. */
    public static String await(String start) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String message : logs("Unity")) {
                if (message.startsWith(start)) {
                    return message;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("Unity received no " + start);
    }

    /** Calls a method by name, private ones too, as the game's scripts do. */
    public static Object call(Object target, String name, Object... args) throws Exception {
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
