package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.lang.ref.WeakReference;

/**
 * Context wrapper that can report the identity of a loaded package and
 * handles its own startActivity calls in a special way.
 */
public final class PackageContextWrapper extends ContextWrapper {
    public Context packageContext;

    /**
     * Activity used to start activities, if one is set.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);

    public PackageContextWrapper(final Context base) {
        super(base);
    }

    /**
     * Load external package context.
     *
     * @param packageName external package name
     * @throws PackageManager.NameNotFoundException if could not find a package.
     */
    public final synchronized void loadPackageContext(final String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 load the package context without code or security options.
        packageContext = super.createPackageContext(packageName, 0);
    }

    /**
     * If an activity is set we use its startActivity method,
     * else we launch a new task to ensure that application
     * can start properly even if it does not have running Activity.
     *
     * @param intent intent
     */
    public final synchronized void launchActivity(final Intent intent) {
        Activity activity = activityRef.get();
        if (activity == null) {
            // without an activity the intent has to start a new task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The base context starts the activity with FLAG_ACTIVITY_NEW_TASK set.
            super.startActivity(intent);
        } else {
            try {
                // The intent is cloned so the caller's flags are left unchanged.
                Intent task = (Intent) intent.clone();
                // an activity does not need a new task to start another one
                task.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(task);
            } catch (final Throwable throwable) {
                // report the failure and fall back to a new task
                CrashReporter.create(AdsGlobals.instance.reporting.context, AdsGlobals.instance.reporting.version).report(throwable, "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                super.startActivity(intent);
            }
        }
    }

    /**
     * Returns the wrapper itself, so package name and info overrides also apply through
     * getApplicationContext.
     */
    @Override
    public final Context getApplicationContext() {
        return this;
    }

    @Override
    public final synchronized ApplicationInfo getApplicationInfo() {
        return packageContext != null ? packageContext.getApplicationInfo() : super.getApplicationInfo();
    }

    @Override
    public final synchronized String getPackageName() {
        return packageContext != null ? packageContext.getPackageName() : super.getPackageName();
    }

    @Override
    public final synchronized String getPackageResourcePath() {
        return packageContext != null ? packageContext.getPackageResourcePath() : super.getPackageResourcePath();
    }

    @Override
    public final synchronized void startActivity(final Intent intent) {
        // Redirects the intent first, then launches it.
        launchActivity(redirectIntent(intent));
    }

    /**
     * Returns the caller's intent unless it names the loaded package. In that case a copy is
     * returned that names the same class in this package.
     */
    public final synchronized Intent redirectIntent(final Intent intent) {
        if (packageContext != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(packageContext.getPackageName())) {
                Intent clone = (Intent) intent.clone();
                // redirect an intent aimed at the loaded package to our own package
                clone.setClassName(super.getPackageName(), intent.getComponent().getClassName());
                return clone;
            }
        }
        return intent;
    }

    /**
     * Unwrapping gives the base context. Any other context becomes its application context, or
     * stays itself when that is null.
     */
    public static Context unwrapBaseContext(final Context context) {
        if (context instanceof PackageContextWrapper) {
            return ((PackageContextWrapper) context).getBaseContext();
        }

        final Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }

    public static Context getAppContext(final Context context) {
        final Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }
}
