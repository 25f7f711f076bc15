/*
 * Robolectric tests that call ApiModelHelper's static wrappers with real framework and AndroidX
 * objects, then read the effect back from the object itself or from its Robolectric shadow. One
 * test covers WorkManager's job and foreground services. The other covers a window's cutout mode
 * and the attribute source maps of RecyclerView and ViewPager2. Each check compares against the
 * object passed in, or against a value read from the same inputs.
 */
package androidx.tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.foreground.SystemForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

/** Each wrapper of ApiModelHelper reaches the real framework or AndroidX object. */
@RunWith(RobolectricTestRunner.class)
public class ApiModelHelperTest {
    @Test
    public void serviceWrappers() {
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager gets a default configuration before the service is built, because
        // SystemJobService looks up the WorkManager instance when it is created.
        WorkManager.initialize(app, new Configuration.Builder().build());
        SystemJobService jobService = Robolectric.buildService(SystemJobService.class).create().get();
        // assertSame demands the very Application object, so a wrapper returning any other Context
        // would fail.
        assertSame(app, ApiModelHelper.application(jobService));
        assertSame(app, ApiModelHelper.applicationContext(jobService));

        // JobParameters has no public constructor; one read from an empty parcel serves only as an
        // argument.
        JobParameters parameters = JobParameters.CREATOR.createFromParcel(Parcel.obtain());
        ShadowJobService job = shadowOf(jobService);
        // The last argument is the reschedule flag: false leaves the shadow's reschedule flag
        // unset, then true sets it on the second call.
        ApiModelHelper.finishJob(jobService, parameters, false);
        assertTrue(job.getIsJobFinished());
        assertFalse(job.getIsRescheduleNeeded());
        ApiModelHelper.finishJob(jobService, parameters, true);
        assertTrue(job.getIsRescheduleNeeded());

        SystemForegroundService foreground = Robolectric.buildService(SystemForegroundService.class).create().get();
        Notification notification = new Notification();
        ApiModelHelper.startForeground(foreground, 7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        // The shadow keeps the last foreground id and notification; the service type is passed but
        // not checked.
        assertEquals(7, shadowOf(foreground).getLastForegroundNotificationId());
        assertSame(notification, shadowOf(foreground).getLastForegroundNotification());
    }

    @Test
    public void viewAndWindowWrappers() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        ApiModelHelper.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);

        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        ViewPager2 pager = new ViewPager2(context);
        // View records attribute source ids only while this debug flag is on; with it off the maps
        // stay empty and the check would not show the wrapper's effect.
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", true);
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.gravity, "center").build();
        int[] styleable = {android.R.attr.gravity};
        TypedArray typed = context.obtainStyledAttributes(attrs, styleable);
        // The expected map is built from the same TypedArray, so it holds whatever source id
        // Robolectric reports for gravity rather than a fixed number.
        Map<Integer, Integer> passed = Collections.singletonMap(android.R.attr.gravity, typed.getSourceResourceId(0, 0));

        ApiModelHelper.saveAttributeData(recyclerView, context, styleable, attrs, typed, 0, 0);
        assertEquals(passed, recyclerView.getAttributeSourceResourceMap());
        ApiModelHelper.saveAttributeData(pager, context, styleable, attrs, typed, 0, 0);
        assertEquals(passed, pager.getAttributeSourceResourceMap());
    }
}
