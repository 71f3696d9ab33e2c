/*
 * Checks that a freshly set-up Main, once its background start-up has had time to post back,
 * launches PartnerList among the activities it starts.
 */
package sss.taxi.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsCompanyList() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Sleeps 50 ms and drains the main looper sixty times, about three seconds in all, so work
        // finishing on other threads can post its results and start activities.
        for (int i = 0; i < 60; i++) { try { Thread.sleep(50); } catch (InterruptedException e) { } ShadowLooper.idleMainLooper(); }
        Intent next = shadowOf(main).getNextStartedActivity();
        // Pops started intents in order, printing each, until one names a class ending in
        // PartnerList; if none does, next is null when the assertion runs.
        while (next != null) { System.out.println("STARTED " + next); if (next.getComponent() != null && next.getComponent().getClassName().endsWith("PartnerList")) break; next = shadowOf(main).getNextStartedActivity(); }
        assertEquals(PartnerList.class.getName(), next.getComponent().getClassName());
    }
}
