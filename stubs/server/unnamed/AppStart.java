// The app's start in its host here: Robolectric runs the manifest's launcher with the flight-data server stand-in.
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Run with `mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`: starts the
 * server stand-in on 127.0.0.1, points the app's flightstatus.server setting at it, launches the
 * manifest's launcher activity and prints the screen it hands on to, with that screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        FlightDataServer server = FlightDataServer.start(Integer.getInteger("port", 0));
        System.setProperty("flightstatus.server", server.url());
        System.out.println("flight-data server stand-in: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("launcher " + launch.getComponent().getShortClassName() + " hands on to " + next.getComponent().getShortClassName());
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        printTexts(screen.getWindow().getDecorView());
        server.stop();
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
