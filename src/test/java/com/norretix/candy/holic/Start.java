/*
 * Drives UnityPlayerActivity by hand from a list of calls and prints what happens. start builds
 * the activity, then runs make inside settle for each ';'-separated call. make maps pause, resume,
 * destroy, answer and cancel onto the controller or the last screen started for a result. Any
 * other first word becomes a reflective call whose arguments are parsed from the remaining words.
 * settle waits for threads the step started, idles the main looper, and records screens started
 * for a result; it is the only place lastScreen is set.
 */
package com.norretix.candy.holic;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the host's part: Android launches UnityPlayerActivity, then the calls in -Dcalls="…; …" are
 * made by method name, as the game's scripts make them. Log lines, among them each message that
 * Unity receives (tag Unity), are printed as they come. Not a test: the plain test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private ActivityController<UnityPlayerActivity> controller;
    /**
     * Newest screen started for a result as of the last settle; answer and cancel reply to it, and
     * it keeps its value through steps that start none.
     */
    private ShadowActivity.IntentForResult lastScreen;

    @Test
    public void start() throws Exception {
        // Log lines as they come, but for the crash reporter's own (its failed uploads with their stack traces)
        ShadowLog.stream = new PrintStream(System.out, true) {
            private boolean crashReport;

            @Override
            public void println(String line) {
                // A line shaped like a log header (level letter, slash, tag, colon) resets the
                // flag by whether the tag starts with CrashReport at offset 2. Lines without that
                // shape, such as stack-trace lines, keep the previous flag.
                if (line.matches("[VDIWEA]/[^ ]+: [\\s\\S]*")) {
                    crashReport = line.startsWith("CrashReport:", 2);
                }
                if (!crashReport) {
                    super.println(line);
                }
            }

            @Override
            public void println(Object o) {
                // Throwable.printStackTrace sends its lines through println(Object), so this path
                // follows the same flag.
                if (!crashReport) {
                    super.println(o);
                }
            }
        };
        // Only built here; setup runs inside settle so the threads it starts are waited for.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class);
        System.out.println("> launch");
        settle(new Runnable() {
            public void run() {
                controller.setup();
            }
        });
        // A missing property gives one empty call, and empty segments such as one after a trailing
        // ';' give an empty first word; both are skipped. Example: -Dcalls="UpdateScore scorer 5 3
        // 1200; pause".
        for (String call : System.getProperty("calls", "").split(";")) {
            final String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            settle(new Runnable() {
                public void run() {
                    try {
                        make(words);
                    } catch (Exception e) {
                        System.out.println("failed: " + e);
                    }
                }
            });
        }
    }

    private void make(String[] words) throws Exception {
        UnityPlayerActivity activity = controller.get();
        if (words[0].equals("pause")) {
            controller.pause();
        } else if (words[0].equals("resume")) {
            controller.resume();
        } else if (words[0].equals("destroy")) {
            // Pause and stop come first, so the controller walks the lifecycle in order rather
            // than destroying a resumed activity.
            controller.pause().stop().destroy();
        } else if (words[0].equals("answer") || words[0].equals("cancel")) {
            boolean ok = words[0].equals("answer");
            // answer with no second word still sends an intent, with a null account name; cancel
            // sends no data.
            Intent data = ok ? new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, words.length > 1 ? words[1] : null) : null;
            // Before any screen has started for a result, lastScreen is null and this step ends in
            // the failed: line.
            shadowOf(activity).receiveResult(lastScreen.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        } else {
            // Every declared method with that name is tried, private ones included.
            // getDeclaredMethods has no fixed order, so when two overloads fit the same words,
            // either may be called.
            for (Method m : UnityPlayerActivity.class.getDeclaredMethods()) {
                if (!m.getName().equals(words[0])) {
                    continue;
                }
                Class<?>[] types = m.getParameterTypes();
                Object[] args = new Object[types.length];
                int w = 1;
                try {
                    for (int i = 0; i < types.length; i++) {
                        // Context parameters take the activity and use no word; int and float
                        // parameters are parsed, and any other parameter gets the word as a
                        // String.
                        String word = types[i] == Context.class ? null : words[w++];
                        args[i] = types[i] == Context.class ? activity : types[i] == int.class ? Integer.valueOf(word)
                                : types[i] == float.class ? Float.valueOf(word) : word;
                    }
                } catch (RuntimeException wrongWords) {
                    continue;
                }
                // The method is called only if it used every word: UpdateScore scorer 5 3 1200
                // consumes four words and leaves w at 5, the words' length.
                if (w == words.length) {
                    m.setAccessible(true);
                    Object answer = m.invoke(activity, args);
                    if (m.getReturnType() != void.class) {
                        System.out.println("= " + answer);
                    }
                    return;
                }
            }
            // The count excludes the method name itself.
            System.out.println("no method " + words[0] + " for " + (words.length - 1) + " words");
        }
    }

    /** Runs the step, waits while the threads that it started are still running, then runs the main looper until idle. */
    private void settle(Runnable step) throws InterruptedException {
        // Snapshot of live threads, so only threads the step starts are waited for.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        step.run();
        long end = System.currentTimeMillis() + 5000;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // One five-second deadline covers all new threads. Only threads in the RUNNABLE state
            // are waited for, so blocked or waiting threads count as done.
            while (!before.contains(t) && t.getState() == Thread.State.RUNNABLE && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        }
        // Idles after the wait so tasks those threads posted to the main looper run within this
        // step.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric hands the screens started for a result newest first
        List<ShadowActivity.IntentForResult> started = new ArrayList<ShadowActivity.IntentForResult>();
        for (ShadowActivity.IntentForResult screen; (screen = shadowOf(controller.get()).getNextStartedActivityForResult()) != null; ) {
            // Inserting at the front turns newest-first into oldest-first; the first screen taken,
            // the newest, stays last and becomes lastScreen.
            started.add(0, screen);
            lastScreen = started.get(started.size() - 1);
        }
        for (ShadowActivity.IntentForResult screen : started) {
            System.out.println("screen started: " + screen.intent.getAction() + " (request " + screen.requestCode + ")");
        }
    }
}
