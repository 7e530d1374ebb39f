/*
 * Checks that a crash on a background thread shows the notice toast and still reaches the handler
 * that was the default before the activity started.
 */
package com.tencent.tmgp.guaji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CrashHandlerTest extends GameTest {
    @Test
    public void crashTellsThePlayerAndReachesTheEarlierHandler() throws Exception {
        final Throwable[] handedOn = new Throwable[1];
        // This replaces the CrashHandler that launch installed. The second activity's init then
        // finds a handler other than itself and stores this one as the earlier handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                handedOn[0] = ex;
            }
        });
        Robolectric.buildActivity(main.class).setup();

        RuntimeException crash = new RuntimeException("boom");
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        // join returns only after uncaughtException has finished, including its two-second wait,
        // so handedOn is already set.
        thread.join();
        assertSame(crash, handedOn[0]);
        assertEquals(game.getString(org.cocos2dx.games.R.string.cc2dx_games_notice_exception), ShadowToast.getTextOfLatestToast());
    }
}
