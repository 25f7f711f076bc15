/*
 * Each method forwards one call or one field write to the framework or AndroidX object passed in,
 * and returns that call's result unchanged. The class keeps no state, so the methods can be called
 * in any order.
 */
package androidx.tracing;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.foreground.SystemForegroundService;

/** Static wrappers that forward single API calls to framework and AndroidX classes. */
public final class ApiModelHelper {
  /**
   * Returns the Application object that owns the given job service.
   */
  public static Application application(SystemJobService service) {
    return service.getApplication();
  }

  public static Context applicationContext(SystemJobService service) {
    return service.getApplicationContext();
  }

  /**
   * Writes the field directly on the passed params object without checking the value, so the
   * change is seen by whoever holds that same object.
   */
  public static void setLayoutInDisplayCutoutMode(
      WindowManager.LayoutParams layoutParams, int value) {
    layoutParams.layoutInDisplayCutoutMode = value;
  }

  /**
   * This overload and the ViewPager2 one differ only in the view type. Both pass all six arguments
   * through in the same order.
   */
  public static void saveAttributeData(
      RecyclerView view,
      Context context,
      int[] attrs,
      AttributeSet attrsPassedInConstructor,
      TypedArray styledAttributeSet,
      int defStyleAttr,
      int defStyleResources) {
    view.saveAttributeDataForStyleable(
        context, attrs, attrsPassedInConstructor, styledAttributeSet, defStyleAttr, defStyleResources);
  }

  public static void saveAttributeData(
      ViewPager2 view,
      Context context,
      int[] attrs,
      AttributeSet attrsPassedInConstructor,
      TypedArray styledAttributeSet,
      int defStyleAttr,
      int defStyleResources) {
    view.saveAttributeDataForStyleable(
        context,
        attrs,
        attrsPassedInConstructor,
        styledAttributeSet,
        defStyleAttr,
        defStyleResources);
  }

  /**
   * The flag asks the job scheduler to run the job again later instead of treating it as finished
   * for good.
   */
  public static void finishJob(
      SystemJobService service, JobParameters jobParameters, boolean wantsReschedule) {
    service.jobFinished(jobParameters, wantsReschedule);
  }

  /**
   * Uses the service's three-argument startForeground, so the type argument is passed along with
   * the notification.
   */
  public static void startForeground(
      SystemForegroundService service, int notificationId, Notification notification, int type) {
    service.startForeground(notificationId, notification, type);
  }
}
