/*
 * Shows a fixed, searchable list of dishes with images on a fullscreen screen, opens Bio for the
 * tapped row, and carries a banner ad plus a timed interstitial ad. onCreate wires everything: it
 * hides the system bars, toasts the network state, defers the banner load until after layout,
 * fills the list, hooks the search box to the adapter's filter and starts a one-second Handler
 * tick. The tick, the lifecycle methods and the interstitial callbacks share tickCount, counts,
 * adDisplayed, appForeground and mInterstitialAd to decide when a loaded interstitial is announced
 * and shown. onDestroy has to remove the tick, which otherwise reposts itself without end.
 */
package fentatix.biographies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class NVActivity extends AppCompatActivity {
    /**
     * Holds the banner; loadBanner empties it and adds a fresh AdView, and getAdSize reads its
     * laid-out width to size the banner.
     */
    private FrameLayout adContainerView;
    private AdView adView;
    ListView myCustomListView;
    CustomerAdapter adapter = null;
    /**
     * Built once in onCreate by populateCustomerData and handed to the adapter, which the search
     * and click handlers then read through.
     */
    ArrayList<Customer> customers = null;
    SearchView mySearchView = null;
    /**
     * The loaded interstitial, or null while none is ready. The tick only counts, warns or shows
     * while it is non-null, and the dismiss and show-failure callbacks clear it before asking for
     * a new one.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * 1 from onResume to onPause and 0 otherwise, so only seconds spent in front count. It starts
     * at 1 because onCreate runs before the first onResume.
     */
    int appForeground = 1;
    /**
     * Set to 1 the moment show is called and back to 0 by the dismiss or show-failure callback;
     * while it is 1 the tick neither counts nor shows.
     */
    int adDisplayed = 0;
    /**
     * Seconds counted toward the next interstitial. It is set back to 15 after each show, so the
     * first-cycle warning values 10 and 13 are never reached again.
     */
    int tickCount = 0;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    int interstitialRequested = 0;
    private Handler handler;
    /**
     * Threshold for every show after the first. It starts at 100 and grows by 200 at each show,
     * and the warnings for those shows come at counts-5 and counts-2.
     */
    int counts = 100;
    /**
     * Applied in onCreate and applied again by the visibility listener and by
     * onWindowFocusChanged, so the bars go back into hiding after they appear.
     */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because requesting a window feature once content is
        // set throws.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Immersive sticky fullscreen: hide status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);


        final View decorView = getWindow().getDecorView();
        // Whenever the fullscreen flag is found cleared, the listener puts the whole immersive set
        // back, not only that one flag.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
                }
            }
        });

        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // offline. The result only picks which toast to show and stops nothing else from loading.
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            Toast toast = Toast.makeText(getApplicationContext(), "Data Loading. Please Wait...", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } else {
            Toast toast = Toast.makeText(getApplicationContext(), "NO INTERNET CONNECTION.. ", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }

        adContainerView = findViewById(R.id.adView);
        // Posting defers loadBanner until the container has been laid out, so getAdSize can read
        // its real width instead of 0.
        adContainerView.post(new Runnable() {
            @Override
            public void run() { loadBanner(); }
        });



        customers = new ArrayList<Customer>();
        // populateCustomerData fills and returns the same list, so this assignment keeps the
        // reference that the adapter receives below.
        customers = populateCustomerData(customers);

        mySearchView = findViewById(R.id.mySearchView);
        myCustomListView = findViewById(R.id.myCustomListView);
        adapter = new CustomerAdapter(this, customers);
        myCustomListView.setAdapter(adapter);

        mySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refilters the adapter with the current text, and an empty string
                // is passed on like any other query.
                adapter.getFilter().filter(newText);
                adapter.notifyDataSetChanged();
                return false;
            }
        });

        myCustomListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read through the adapter rather than from customers, so it is the
                // one the adapter returns for the tapped row.
                Customer selectedCustomer = adapter.getItem(position);
                Intent intent = new Intent(NVActivity.this, Bio.class);
                Bundle bundle = new Bundle();
                // Bio receives the id under "key", the name under "name" and the drawable resource
                // id under "image".
                bundle.putInt("key", selectedCustomer.getId());
                bundle.putString("name", selectedCustomer.getpName());
                bundle.putInt("image", selectedCustomer.getProfilePic());
                intent.putExtras(bundle);
                startActivity(intent);

            }

        });
        ImageButton otherApps = findViewById(R.id.otherApps);
        otherApps.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // ACTION_VIEW with a web link opens it in whatever app handles such links.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(i);
            }
        });
        ImageButton share = findViewById(R.id.Share);
        share.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Tamil customers App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app");
                // The chooser lets the user pick the target app each time instead of using a saved
                // default.
                startActivity(Intent.createChooser(sendIntent, "Share via"));

            }
        });

        // Once per second: count foreground seconds, warn before and then show the interstitial.
        handler = new Handler();
        // Used both for the first post and for every repost, so ticks are about one second apart
        // on the main thread's looper.
        final int delay = 1000; //milliseconds
        handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    // Counting step: a second counts only while no ad is on screen, an ad is
                    // loaded and the screen is in front. If the ad loads 4 s after start,
                    // tickCount reaches 10 about 14 s in.
                    if (adDisplayed == 0) {
                        if (mInterstitialAd != null) {
                            if (appForeground == 1) {
                                tickCount++;
                            }
                        }
                    }

                    // Show step. Trace: the first show at 15 raises counts to 300 and sets
                    // tickCount back to 15. Counting resumes at 16 once a new ad has loaded, so
                    // the second show comes at 300; counts then becomes 500 and the third show
                    // comes 485 counted seconds later.
                    if (tickCount == 15 || tickCount >= counts) {
                        if (adDisplayed == 0) {
                            if (mInterstitialAd != null) {
                                if (appForeground == 1) {
                                    counts += 200;
                                    // show runs asynchronously, so adDisplayed is set at once
                                    // here; later ticks therefore stop counting before any
                                    // callback arrives.
                                    mInterstitialAd.show(NVActivity.this);
                                    adDisplayed = 1;
                                    // This is set whether or not the ad ends up displaying, so a
                                    // later show failure still leaves the count at 15.
                                    tickCount = 15;
                                }
                            }
                        }
                    }

                    // The values 10 and 13 serve only the first cycle. Later warnings fire at
                    // counts-5 and counts-2, for example 295 and 298 before the show at 300.
                    if (tickCount == 10 || tickCount == counts - 5) {
                        if (mInterstitialAd != null) {
                            if (appForeground == 1) {
                                // Anchored to the mainView layout so the Snackbar has a parent to
                                // attach to.
                                Snackbar.make(findViewById(R.id.mainView), "Fullscreen Ad Will Display in 3 seconds.", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    }

                    if (tickCount == 13 || tickCount == counts - 2) {
                        if (mInterstitialAd != null) {
                            if (appForeground == 1) {
                                Snackbar.make(findViewById(R.id.mainView), "Fullscreen Ad Will Display NOW.", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any exception raised inside the tick ends up here; the repost below still
                    // runs, so the tick keeps going.
                    Toast.makeText(getApplicationContext(), "Check Internet Connection & ReOpen The Application...", Toast.LENGTH_LONG).show();
                }

                // Reposting itself keeps the one-second tick running until onDestroy removes it.
                handler.postDelayed(this, delay);
            }
        }, delay);

        // Each NVActivity instance, a recreated one included, starts its own first load; later
        // loads come from the dismiss callback.
        if (interstitialRequested == 0) {
            // The flag belongs to this instance and starts at 0, so every onCreate passes the
            // check and loads once.
            interstitialRequested = 1;
            requestNewInterstitial();
        }
    }

    /**
     * Appends the fixed entries to the given list and returns that same list. The ids are not
     * contiguous (they jump from 39 to 43 and from 71 to 170), and each one matches its drawable's
     * number. Some names repeat under different ids, for example 4 and 276.
     */
    private ArrayList<Customer> populateCustomerData(ArrayList<Customer> customers) {
             customers.add(new Customer("Kashmiri Lamb.", 1, R.drawable.v1));
            customers.add(new Customer("Chicken Korma II.", 2, R.drawable.v2));
            customers.add(new Customer("Palak Paneer Curry.", 3, R.drawable.v3));
            customers.add(new Customer("Chicken Tikka Masala.",  4, R.drawable.v4));
            customers.add(new Customer("Egg Curry.",  5, R.drawable.v5));
            customers.add(new Customer("Instant Pot Indian Butter Chicken.",  6, R.drawable.v6));
            customers.add(new Customer("Tamarind Sauce Fish Curry.",  7, R.drawable.v7));
            customers.add(new Customer("Indian Style Chicken and Onions.", 8, R.drawable.v8));
            customers.add(new Customer("Tandoori Chicken.",  9, R.drawable.v9));
            customers.add(new Customer("Chicken Tikka Masala Sauce.",  10, R.drawable.v10));
            customers.add(new Customer("Butter Chicken.",  11, R.drawable.v11));
            customers.add(new Customer("Maharaja Curry.",  12, R.drawable.v12));
            customers.add(new Customer("Kerala Chicken Curry.",  13, R.drawable.v13));
            customers.add(new Customer("Curry in a Hurry.",  14, R.drawable.v14));
            customers.add(new Customer("Chicken Biryani.", 15, R.drawable.v15));
            customers.add(new Customer("Butternut Squash Coconut Curry.",  16, R.drawable.v16));
            customers.add(new Customer("Reshmi Kebab (Silken Kebabs).",  17, R.drawable.v17));
            customers.add(new Customer("Indian Butter Chicken.",  18, R.drawable.v18));
            customers.add(new Customer("Potato Curry.",  19, R.drawable.v19));
            customers.add(new Customer("Stir Fried Shrimp.",  20, R.drawable.v20));
            customers.add(new Customer("Beef and Spinach Curry.",  21, R.drawable.v21));
            customers.add(new Customer("Shahi Paneer.",  22, R.drawable.v22));
            customers.add(new Customer("Chicken Hariyali Tikka.",  23, R.drawable.v23));
            customers.add(new Customer("Chicken Curry.",  24, R.drawable.v24));
            customers.add(new Customer("Shrimp Curry.",  25, R.drawable.v25));
            customers.add(new Customer("Chickpea Curry.",  26, R.drawable.v26));
            customers.add(new Customer("Curried Chicken and Potatoes.",  27, R.drawable.v27));
            customers.add(new Customer("Beef Vindaloo.",  28, R.drawable.v28));
            customers.add(new Customer("Chicken Vindaloo.",  29, R.drawable.v29));
            customers.add(new Customer("Cashew Chicken Curry.",  30, R.drawable.v30));
            customers.add(new Customer("Chicken Korma.",  31, R.drawable.v31));
            customers.add(new Customer("Traditional Chicken Curry.",  32, R.drawable.v32));
            customers.add(new Customer("Sweet Lamb Curry.",  33, R.drawable.v33));
            customers.add(new Customer("Kadai Chicken.",  34, R.drawable.v34));
            customers.add(new Customer("Spicy Dry Fried Curry Chicken.",  35, R.drawable.v35));
            customers.add(new Customer("Baked Chicken Curry.",  36, R.drawable.v36));
            customers.add(new Customer("Spicy Chicken in Tomato Coconut Sauce.",  37, R.drawable.v37));
            customers.add(new Customer("Chicken and Onions.",  38, R.drawable.v38));
            customers.add(new Customer("Chettinad Chicken.",  39, R.drawable.v39));
            customers.add(new Customer("Dum Biryani.",  43, R.drawable.v43));
            customers.add(new Customer("Spicy Chicken Curry.",  65, R.drawable.v65));
            customers.add(new Customer("Chicken Fry.",  66, R.drawable.v66));
            customers.add(new Customer("Makhani Chicken.",  67, R.drawable.v67));
            customers.add(new Customer("Tandoori Grilled Chicken.",  68, R.drawable.v68));
            customers.add(new Customer("Biriyani.",  69, R.drawable.v69));
            customers.add(new Customer("Broiled Chicken Breasts.",  70, R.drawable.v70));
            customers.add(new Customer("Tofu Curry.",  71, R.drawable.v71));
            customers.add(new Customer("Chicken Wings.", 170, R.drawable.v170));
            customers.add(new Customer("Thai Chicken Balls.", 205, R.drawable.v205));
            customers.add(new Customer("Thai Chicken Wings.", 206, R.drawable.v206));
            customers.add(new Customer("Thai Style Chicken Wings.",  207, R.drawable.v207));
            customers.add(new Customer("Spicy Chicken and Cilantro Wontons.",  208, R.drawable.v208));
            customers.add(new Customer("Creamy Jalapeno Ranch Dip.",  209, R.drawable.v209));
            customers.add(new Customer("Buffalo Chicken Nuggets.",  210, R.drawable.v210));
            customers.add(new Customer("Saigon Noodle Salad.", 263, R.drawable.v263));
            customers.add(new Customer("Grilled Shrimp and Rice Noodle Salad.",  264, R.drawable.v264));
            customers.add(new Customer("Thai Noodle Salad.",  265, R.drawable.v265));
            customers.add(new Customer("Shrimp and Soba Noodle Salad.",  266, R.drawable.v266));
            customers.add(new Customer("Grilled Shrimp, Pea Shoot, and Bok Choy Salad with Asian Reduced Fat Dressing.",  267, R.drawable.v267));
            customers.add(new Customer("Spicy Thai Shrimp Pasta.",  268, R.drawable.v268));
            customers.add(new Customer("Patio Shrimp Salad.",  269, R.drawable.v269));
            customers.add(new Customer("Mango Shrimp Salad.",  270, R.drawable.v270));
            customers.add(new Customer("Chaat  Dahi Batata Puri.",  271, R.drawable.v271));
            customers.add(new Customer("Style Chicken and Onions.",  273, R.drawable.v273));
            customers.add(new Customer("Style Chettinad Chicken.",  274, R.drawable.v274));
            customers.add(new Customer("Chicken Curry V.",  275, R.drawable.v275));
            customers.add(new Customer("Chicken Tikka Masala.",  276, R.drawable.v276));
            customers.add(new Customer("Chicken Korma.",  277, R.drawable.v277));
            customers.add(new Customer("Tandoori Chicken Skewers.",  278, R.drawable.v278));
            customers.add(new Customer("Indian Style Halibut.",  279, R.drawable.v279));
            customers.add(new Customer("Indian Style Salmon Fry.",  280, R.drawable.v280));
            customers.add(new Customer("Vegan Potato and Butternut Squash Curry.", 281, R.drawable.v281));
            customers.add(new Customer(" Channa Masala (Chickpea Curry).", 282, R.drawable.v282));
            customers.add(new Customer(" Prawns Curry.", 283, R.drawable.v283));
            customers.add(new Customer("Vegan Sweet Potato Chickpea Curry.",  284, R.drawable.v284));
            customers.add(new Customer("Indian Chicken Tikka Masala.",  285, R.drawable.v285));
            customers.add(new Customer("Authentic Chicken Tikka Masala.",  286, R.drawable.v286));
            customers.add(new Customer("Keema Aloo.",  287, R.drawable.v287));
            customers.add(new Customer("Chicken  Mango Curry.",  288, R.drawable.v288));
            customers.add(new Customer("Greek Chicken Burgers with Feta.",  289, R.drawable.v289));
            customers.add(new Customer("Chicken Avocado Patties.",  290, R.drawable.v290));
            customers.add(new Customer("Chicken Breasts Stuffed.",  291, R.drawable.v291));
            customers.add(new Customer("Chicken Quinoa Veggies.",  292, R.drawable.v292));
            customers.add(new Customer("Chicken  Sun Dried Tomato Bruschetta.",  293, R.drawable.v293));
            customers.add(new Customer("Chicken Pesto Sandwich.",  294, R.drawable.v294));
            customers.add(new Customer("Ever Chicken Nuggets.",  295, R.drawable.v295));
            customers.add(new Customer("Easy Meatloaf.",  296, R.drawable.v296));
            customers.add(new Customer("Chicken Marsala.",  297, R.drawable.v297));
            customers.add(new Customer("Garlic Chicken.",  298, R.drawable.v298));
            customers.add(new Customer("Hawaiian Garlic Shrimp Scampi.",  299, R.drawable.v299));
            customers.add(new Customer("Slow  Cooked Stew Meat Chili.",  300, R.drawable.v300));
            customers.add(new Customer("Zesty Slow Cooker Chicken Barbecue.",  301, R.drawable.v301));
            customers.add(new Customer("Slow Cooker Pulled Pork.",  302, R.drawable.v302));
            customers.add(new Customer("Kerala Chicken Curry.",  303, R.drawable.v303));
            customers.add(new Customer("BBQ Pork for Sandwichesa.",  304, R.drawable.v304));
            customers.add(new Customer("Dana's Slow Cooker Jambalaya.",  305, R.drawable.v305));
            customers.add(new Customer("Slow Cooker Buffalo Chicken Sandwiches.",  306, R.drawable.v306));
            customers.add(new Customer("Chicken Parmesan.",  307, R.drawable.v307));
            customers.add(new Customer("Honey-Sriracha Air Fryer Wings.",  308, R.drawable.v308));
            customers.add(new Customer("Pot Turkey Chili.",  309, R.drawable.v309));
            customers.add(new Customer("Green Chili Chicken and Rice.",  310, R.drawable.v310));
            customers.add(new Customer("Coconut Curry Chicken .", 311, R.drawable.v311));
            customers.add(new Customer("Rita's Chicken Chilaquiles Rojas.", 312, R.drawable.v312));
 		
        return customers;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the tick count, warn and show again once the screen is back in front.
        appForeground = 1;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, which ends the self-reposting
        // tick and keeps it from touching this activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the count while another activity, such as Bio or the interstitial itself, covers
        // this one.
        appForeground = 0;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus returns, for example after the interstitial or Bio closes, the bars are
        // hidden again.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    private void requestNewInterstitial() {
        // Loads asynchronously. mInterstitialAd keeps its current value until a callback runs, and
        // onAdLoaded attaches the callbacks that chain the next load.
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Storing the ad is what lets the tick start counting again; the
                        // full-screen callbacks are attached before any show can happen.
                        mInterstitialAd = interstitialAd;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // Request a new interstitial.
                                requestNewInterstitial();
                                // After a dismiss, counting restarts from 15 toward counts, but
                                // only once the newly requested ad has loaded.
                                adDisplayed = 0;
                                tickCount = 15;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                requestNewInterstitial();
                                // Unlike the dismiss path, tickCount is left at the 15 that the
                                // show step already set.
                                adDisplayed = 0;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clears the ad, so the tick neither counts nor shows; this callback
                        // requests nothing further.
                        mInterstitialAd = null;

                    }
                });
    }

    private void loadBanner() {
        // Each call builds a new AdView, and removeAllViews drops any earlier one, so the
        // container holds one banner at a time.
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);

        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // The size is set before loadAd, since the request is made for that size.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();
        // Falls back to the full screen width in pixels if the container has not been measured
        // yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp. For example, a width of 1080 px at density 2.75 gives 392.7,
        // which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        // Asks for an anchored adaptive banner that fits that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
