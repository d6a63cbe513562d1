// Stand-in for the analytics service that the analytics extension reports to: it records and prints each report, and
// hands the queue on as one printed batch on upload. It keeps the device id, the account, the online parameters and
// the start of each running duration event.
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AnalyticsService {
    /** Reports not yet uploaded, each its name and its values as a JSON array. */
    public static final List<String> queue = new ArrayList<>();
    /** The online parameters as the service's console set them. */
    public static final Map<String, String> onlineParameters = new HashMap<>();
    private static final Map<String, Long> started = new HashMap<>();
    private static Context context;
    private static String accountId = "";

    private AnalyticsService() {
    }

    public static void start(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized void report(String name, Object... values) {
        String report = name + " " + new JSONArray(Arrays.asList(values));
        queue.add(report);
        System.out.println("[analytics] " + report);
    }

    public static synchronized void upload() {
        System.out.println("[analytics] upload " + queue.size() + " reports: " + queue);
        queue.clear();
    }

    public static String deviceId() {
        SharedPreferences prefs = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        if (!prefs.contains("uid")) {
            prefs.edit().putString("uid", UUID.randomUUID().toString()).apply();
        }
        return prefs.getString("uid", null);
    }

    public static void login(String account) {
        accountId = account;
    }

    public static void logout() {
        accountId = "";
    }

    public static String accountId() {
        return accountId;
    }

    public static String parameter(String key) {
        return onlineParameters.get(key);
    }

    public static void begin(String event) {
        started.put(event, System.currentTimeMillis());
    }

    /** Milliseconds since the event began, or 0 when it never did. */
    public static long end(String event) {
        Long begin = started.remove(event);
        return begin == null ? 0 : System.currentTimeMillis() - begin;
    }
}
