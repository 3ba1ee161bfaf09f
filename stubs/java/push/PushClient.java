// Stand-in for the push service BaseApp starts (its SDK is not named in the code and none is served here):
// hands out this install's registration id, made once and kept in its own SharedPreferences.
package push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushClient {

    public static String register(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("push_client", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
