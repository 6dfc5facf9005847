/*
 * Runs RxJava2.execute twice with a Task whose preIO first returns null and then throws, and
 * checks that both runs call onPreExecute, preIO and updateUI in that order, with updateUI given
 * null each time.
 */
package com.sylaza.vietmobi.music;

import com.sylaza.vietmobi.music.library.rx.RxJava2;
import com.sylaza.vietmobi.music.library.rx.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/** RxJava2.execute completes a task whose preIO returns null or throws. */
@RunWith(RobolectricTestRunner.class)
public class RxJava2Test {

    @Test
    public void taskCompletesWhenPreIoReturnsNullOrThrows() {
        // phone() swaps RxJava's IO scheduler for the trampoline, so preIO runs on the test thread
        // and the order of steps is fixed.
        TestApp.phone();
        List<String> steps = new ArrayList<>();
        for (boolean fails : new boolean[]{false, true}) {
            RxJava2.execute(new Task<String>() {
                @Override
                public void onPreExecute() {
                    steps.add("pre");
                }

                @Override
                public String preIO() {
                    steps.add("io");
                    if (fails) throw new IllegalStateException("no data");
                    return null;
                }

                @Override
                public void updateUI(String result) {
                    steps.add("ui " + result);
                }
            });
            // idle(100) runs two 100 ms looper steps (t = 0 and 100), letting updateUI, posted to
            // the main looper, run before the next pass.
            TestApp.idle(100);
        }
        assertEquals(asList("pre", "io", "ui null", "pre", "io", "ui null"), steps);
    }
}
