// Stand-in for the analytics service BaseApp starts (its SDK is not named in the code and none is served here):
// sends nothing; it only records, in its own SharedPreferences, when it was last started.
package analytics;

import android.content.Context;

public class Analytics {

    public static void start(Context context) {
        context.getSharedPreferences("analytics", Context.MODE_PRIVATE).edit()
                .putLong("started_at", System.currentTimeMillis()).apply();
    }
}
