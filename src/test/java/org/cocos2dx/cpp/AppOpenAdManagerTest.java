/*
 * Robolectric tests drive AppActivity through its lifecycle with the main looper paused. They
 * check the ad manager through the static fields in CJni, through the ad it holds (read by
 * reflection) and through the dialogs that ShadowDialog records. Ad loads answer as tasks posted
 * to the main looper, so tests call idle() wherever a load must finish before the next step. The
 * age helper moves the manager's recorded times back, so time limits can be tested without
 * waiting.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private ActivityController<AppActivity> controller;

    /**
     * Static state outlives each test in the same JVM, so every test starts from the zeroed gates
     * and an empty manager slot.
     */
    @Before
    public void resetStatics() throws Exception {
        CJni.re_BuyChess = null;
        CJni.re_PartAdDifficult = 0;
        CJni.re_TranslationAdLongest = 0;
        // Passing null to set works only because isShowingAd is a static field.
        field("isShowingAd").set(null, false);
    }

    /** Launches AppActivity as a user does; the ad service answers while it starts. */
    private AppOpenAdManager launch() {
        // The activity is only created and started before idle(), so the posted load callback runs
        // while AppActivity is the started activity. The test expects the first ad to show then.
        controller = Robolectric.buildActivity(AppActivity.class).create().start();
        idle();
        controller.postCreate(null).resume().visible();
        return CJni.re_BuyChess;
    }

    /** Lets the 2.1 s start window pass, then dismisses the shown ad as the user does. */
    private static void dismissAfterStartWindow(AppOpenAdManager manager) throws Exception {
        // The start time moves back by 3000 ms, which is more than the 2100 ms window, so the
        // dismissal counts as happening after the start window.
        age(manager, "startTimeMillis", 3000);
        ShadowDialog.getLatestDialog().dismiss();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setAccessible lets the tests read and write fields that are not public.
     */
    private static Field field(String name) throws Exception {
        Field field = AppOpenAdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static AppOpenAd held(AppOpenAdManager manager) throws Exception {
        return (AppOpenAd) field("appOpenAd").get(manager);
    }

    /** Moves a time the manager recorded back by millis. */
    private static void age(AppOpenAdManager manager, String name, long millis) throws Exception {
        Field field = field(name);
        // Subtracting makes the recorded time older; for example, a load time of T becomes T minus
        // 14,400,000 when aged four hours.
        field.setLong(manager, field.getLong(manager) - millis);
    }

    @Test
    public void startShowsTheFirstAdOverAppActivity() throws Exception {
        AppOpenAdManager manager = launch();
        assertEquals(AdConfig.appOpenAdUnitId, held(manager).getAdUnitId());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertSame(controller.get(), ad.getOwnerActivity());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(1, CJni.re_PartAdDifficult);
        assertEquals(1, CJni.re_TranslationAdLongest);
    }

    @Test
    public void dismissHoldsANewAd() throws Exception {
        AppOpenAdManager manager = launch();
        AppOpenAd shown = held(manager);
        dismissAfterStartWindow(manager);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(manager.isAdAvailable());
        assertNotSame(shown, held(manager));
    }

    @Test
    public void foregroundShowsTheHeldAdOnceTheGameOpensTheGate() throws Exception {
        AppOpenAdManager manager = launch();
        dismissAfterStartWindow(manager);
        controller.pause().stop();
        // Clearing the slot lets the next assertion prove that bringing the app back to the
        // foreground stored the manager again.
        CJni.re_BuyChess = null;
        controller.restart();
        idle();
        assertSame(manager, CJni.re_BuyChess);
        // Still one dialog: the gate re_PartAdDifficult stays 1 after the first ad, so the
        // foreground start shows nothing.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        CJni.re_PartAdDifficult = 0;
        manager.showAdIfAvailable();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, CJni.re_TranslationAdLongest);
    }

    @Test
    public void anAdOlderThanFourHoursIsReplaced() throws Exception {
        AppOpenAdManager manager = launch();
        AppOpenAd old = held(manager);
        // 4 × 3,600,000 ms is exactly four hours, enough for the held ad to count as unavailable.
        age(manager, "loadTimeMillis", 4 * 3600000L);
        assertFalse(manager.isAdAvailable());
        manager.showAdIfAvailable();
        idle();
        assertNotSame(old, held(manager));
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void anAdThatFailsToShowIsReplacedAndTheGateReopens() throws Exception {
        AppOpenAdManager manager = launch();
        dismissAfterStartWindow(manager);
        AppOpenAd failed = held(manager);
        // The activity is destroyed, so the show has no activity to run over. The test expects the
        // gate to stay 0 and a fresh ad to replace the failed one.
        controller.pause().stop().destroy();
        CJni.re_PartAdDifficult = 0;
        manager.showAdIfAvailable();
        idle();
        assertEquals(0, CJni.re_PartAdDifficult);
        assertNotSame(failed, held(manager));
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void adapterPassesOnStartOncePerDispatch() throws Exception {
        AppOpenAdManager manager = launch();
        AppOpenAdManager_LifecycleAdapter adapter = new AppOpenAdManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        CJni.re_BuyChess = null;
        // ON_RESUME reaches no handler. The next call, flagged true, is a catch-all dispatch and
        // must not run the ON_START handler either.
        adapter.callMethods(null, Lifecycle.Event.ON_RESUME, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger);
        assertNull(CJni.re_BuyChess);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertSame(manager, CJni.re_BuyChess);
        CJni.re_BuyChess = null;
        // The same logger already recorded the ON_START call, so a repeat in this dispatch is
        // skipped.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertNull(CJni.re_BuyChess);
    }

    @Test
    public void receiverIsRegisteredAndIgnoresBroadcasts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Takes the first registered receiver, which this test expects to be the app's
        // AppBroadcastReceiver.
        BroadcastReceiver receiver = shadowOf(app).getRegisteredReceivers().get(0).getBroadcastReceiver();
        assertTrue(receiver instanceof AppBroadcastReceiver);
        receiver.onReceive(app, new Intent(app, AppBroadcastReceiver.class));
        idle();
        assertNull(CJni.re_BuyChess);
        assertEquals(0, CJni.re_PartAdDifficult + CJni.re_TranslationAdLongest);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
