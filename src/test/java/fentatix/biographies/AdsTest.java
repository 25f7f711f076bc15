/*
 * Robolectric tests of NVActivity's banner and its countdown to a full-screen ad, driven by
 * advancing the paused main looper one second at a time. The visible warning texts and
 * activity.tickCount show where the countdown stands, and ShadowDialog shows whether an ad is up.
 * Traced through the asserts, the first warning appears at count 10, NOW at 13 and the ad at 15.
 * The count freezes while the activity is paused or the ad shows. The next round warns at 295 and
 * shows at 300.
 */
package fentatix.biographies;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The banner and the interstitial schedule, run through NVActivity with the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    static final String SOON = "Fullscreen Ad Will Display in 3 seconds.";
    static final String NOW = "Fullscreen Ad Will Display NOW.";

    @Test
    public void bannerFillsTheContainerOnce() {
        NVActivity activity = Robolectric.buildActivity(NVActivity.class).setup().get();
        // Runs work posted during setup so the banner is loaded and laid out before its size is
        // read.
        shadowOf(getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        View banner = container.getChildAt(0);
        assertTrue(banner instanceof AdView);
        assertTrue(container.getWidth() > 0);
        // A one-pixel delta absorbs rounding when the banner's width in dp is turned back into
        // pixels.
        assertEquals(container.getWidth(), banner.getWidth(), 1);
        assertTrue(banner.getHeight() > 0);
    }

    @Test
    public void warningsThenAdOnScheduleOnlyWhileResumedAndNotShowing() {
        ActivityController<NVActivity> controller = Robolectric.buildActivity(NVActivity.class).setup();
        NVActivity activity = controller.get();
        tick(9);
        assertFalse(shows(activity, SOON));
        controller.pause();
        tick(5);
        // Five paused seconds leave the count at 9; one resumed second then makes 10 and shows the
        // warning.
        assertEquals(9, activity.tickCount);
        controller.resume();
        tick(1);
        assertTrue(shows(activity, SOON));
        tick(3);
        assertTrue(shows(activity, NOW));
        // At count 13 only the NOW text is up; the dialog follows two seconds later, at 15.
        assertNull(ShadowDialog.getLatestDialog());
        tick(2);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        tick(20);
        assertEquals(15, activity.tickCount);

        ad.dismiss();
        // 279 seconds after dismissal bring the count to 294, one short of the next warning.
        tick(279);
        assertEquals(294, activity.tickCount);
        assertFalse(shows(activity, SOON));
        tick(1);
        assertTrue(shows(activity, SOON));
        tick(3);
        assertTrue(shows(activity, NOW));
        // The latest dialog is still the dismissed first ad until the count reaches 300.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tick(2);
        assertNotSame(ad, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNetworkNoAdNoCountingNoWarning() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NVActivity activity = Robolectric.buildActivity(NVActivity.class).setup().get();
        tick(20);
        // With no connection no ad loads, and the count stays at 0 after 20 seconds.
        assertEquals(0, activity.tickCount);
        assertFalse(shows(activity, SOON));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void recreatedActivityLoadsItsOwnAd() {
        ActivityController<NVActivity> controller = Robolectric.buildActivity(NVActivity.class).setup();
        tick(1);
        controller.recreate();
        tick(10);
        // The recreated activity counts from zero, so ten seconds give it 10 and the first
        // warning, as in a fresh launch.
        assertEquals(10, controller.get().tickCount);
        assertTrue(shows(controller.get(), SOON));
    }

    @Test
    public void destroyedActivityLeavesNoTickRunning() {
        ActivityController<NVActivity> controller = Robolectric.buildActivity(NVActivity.class).setup();
        tick(3);
        controller.pause().stop().destroy();
        tick(5);
        // Duration.ZERO means the main looper holds no scheduled task, so nothing keeps ticking
        // after destroy.
        assertEquals(Duration.ZERO, shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }

    private static void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static boolean shows(NVActivity activity, String text) {
        return holds(activity.getWindow().getDecorView(), text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // isShown also requires every ancestor to be visible, so matching text in a hidden
            // view counts as absent.
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
