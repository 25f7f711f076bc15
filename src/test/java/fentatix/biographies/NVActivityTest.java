/*
 * Robolectric tests of NVActivity, each starting from an activity built in launch() with its
 * ListView at hand. They check the adapter's contents, the connection toast and filtering through
 * the SearchView. They also check the intents of the buttons and of a row click, and the return of
 * the decor view's full-screen flags.
 */
package fentatix.biographies;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recipe list: launch, connection notice, search, the two buttons, fullscreen, and a row opening Bio. */
@RunWith(RobolectricTestRunner.class)
public class NVActivityTest {
    /**
     * The exact system UI visibility value the decor view must hold when full screen; compared as
     * a whole, so any extra or missing flag fails.
     */
    static final int FULLSCREEN = 5894;
    NVActivity activity;
    ListView list;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(NVActivity.class).setup().get();
        list = activity.findViewById(R.id.myCustomListView);
    }

    @Test
    public void launchListsEveryRecipeInOrderWithNameAndPictureFullscreen() {
        // 103 recipes in list order: position 2 is the third recipe, with drawable v3, and
        // position 102 the last.
        assertEquals(103, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Palak Paneer Curry.", ((TextView) row.findViewById(R.id.pName)).getText().toString());
        ImageView picture = row.findViewById(R.id.pImage);
        assertEquals(R.drawable.v3, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals("Rita's Chicken Chilaquiles Rojas.", ((Customer) list.getAdapter().getItem(102)).getpName());
        assertEquals(FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void connectionNoticeTellsWhetherTheNetworkIsUp() {
        // Robolectric reports a connected network by default, so the activity from launch() shows
        // the loading notice.
        assertEquals("Data Loading. Please Wait...", ShadowToast.getTextOfLatestToast());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(NVActivity.class).setup();
        assertEquals("NO INTERNET CONNECTION.. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersByNameIgnoringCaseAndClearingShowsAll() throws InterruptedException {
        SearchView search = activity.findViewById(R.id.mySearchView);
        // Typing without submitting must filter; the lower-case query matches three names spelt
        // with Korma.
        search.setQuery("korma", false);
        waitForCount(3);
        for (int i = 0; i < 3; i++) {
            assertTrue(((Customer) list.getAdapter().getItem(i)).getpName().contains("Korma"));
        }
        // An empty query brings back all 103.
        search.setQuery("", false);
        waitForCount(103);
        search.setQuery("no such dish", false);
        waitForCount(0);
    }

    @Test
    public void appsAndShareButtonsStartTheirIntents() {
        activity.findViewById(R.id.otherApps).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", view.getDataString());
        activity.findViewById(R.id.Share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT, so the shared link is read from the
        // inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fullscreenComesBackWhenBarsReturnAndOnFocus() {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(0);
        // dispatchSystemUiVisibilityChanged only notifies listeners and does not set the flags, so
        // 0 remains while the FULLSCREEN bit reports the bars hidden.
        decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(0, decor.getSystemUiVisibility());
        // A change to 0 reports the bars shown, and the activity puts the full-screen flags back.
        decor.dispatchSystemUiVisibilityChanged(0);
        assertEquals(FULLSCREEN, decor.getSystemUiVisibility());
        decor.setSystemUiVisibility(0);
        // Losing focus leaves the flags alone; regaining it restores them.
        activity.onWindowFocusChanged(false);
        assertEquals(0, decor.getSystemUiVisibility());
        activity.onWindowFocusChanged(true);
        assertEquals(FULLSCREEN, decor.getSystemUiVisibility());
    }

    @Test
    public void rowOpensBioWithThatRecipeAlsoAfterFiltering() throws InterruptedException {
        Bio bio = clickRow(2);
        // key is one above the position in the unfiltered list, but after filtering position 1
        // gives 31, so the key follows the recipe, not the row.
        assertEquals(3, bio.key);
        assertEquals("Palak Paneer Curry.", ((TextView) bio.findViewById(R.id.bioName)).getText().toString());
        assertEquals(R.drawable.v3, shadowOf(((ImageView) bio.findViewById(R.id.bioImage)).getDrawable()).getCreatedFromResId());

        ((SearchView) activity.findViewById(R.id.mySearchView)).setQuery("korma", false);
        waitForCount(3);
        bio = clickRow(1);
        assertEquals(31, bio.key);
        assertEquals("Chicken Korma.", ((TextView) bio.findViewById(R.id.bioName)).getText().toString());
        assertEquals(R.drawable.v31, shadowOf(((ImageView) bio.findViewById(R.id.bioImage)).getDrawable()).getCreatedFromResId());
    }

    private Bio clickRow(int position) {
        // The id passed here is only the position; the expected keys (3 at position 2, 31 at
        // position 1) differ from it.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // Robolectric records the started intent without starting Bio, so Bio is built from that
        // intent here.
        return Robolectric.buildActivity(Bio.class, started).setup().get();
    }

    /** The adapter's filter runs on its own thread and publishes on the main looper. */
    private void waitForCount(int expected) throws InterruptedException {
        // Polls at most 200 times with 10 ms sleeps, about two seconds in all, and idles the main
        // looper each round. The final assert then reports a timeout as a wrong count.
        for (int i = 0; i < 200 && list.getAdapter().getCount() != expected; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(expected, list.getAdapter().getCount());
    }
}
