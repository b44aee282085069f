// Stand-in for the OneSignal push SDK (renamed in the app's code): settings are kept, no push server is reached.
package unnamed;

import android.content.Context;
import android.util.Log;

public class PushNotifications {

    public enum DisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private boolean vibrate;
        private DisplayOption displayOption;
        private boolean renotify;
        private boolean promptLocation;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enableVibrate(boolean vibrate) {
            this.vibrate = vibrate;
            return this;
        }

        public Builder displayOption(DisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder renotify(boolean renotify) {
            this.renotify = renotify;
            return this;
        }

        public Builder promptLocation(boolean promptLocation) {
            this.promptLocation = promptLocation;
            return this;
        }

        /**
         * Only logs the collected settings; OneSignal's init instead starts its SDK, registers the
         * device and can prompt for location permission.
         */
        public void init() {
            Log.i("PushNotifications", "init " + context.getPackageName() + " vibrate=" + vibrate
                    + " display=" + displayOption + " renotify=" + renotify + " promptLocation=" + promptLocation);
        }
    }
}
