// The host example: plays an AIR app under Robolectric. It loads an extension through its initializer, creates its
// context with a host activity and runs the call script -Dscript against it, one call a line: the key, then its
// arguments as a JSON array. A line that starts with @ is the player's hand or the device: @signin USER NICKNAME,
// @back, @click TEXT, @network on|off, @location LATITUDE LONGITUDE, @server restart, @param KEY VALUE (an online
// parameter of the analytics service), @screen NAME (prints the foreground's texts and saves target/host/NAME.png).
package com.adobe.fre;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import analytics.AnalyticsService;
import standin.GameServer;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample {
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static Activity host;
    private static NetworkInfo network;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String key = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("ftnn_app_key");
        GameServer.start(key, System.getProperty("boards", "1,2"));
        FREContext context = load(System.getProperty("extension"), activity);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            int toasts = ShadowToast.shownToastCount();
            if (line.startsWith("@")) {
                act(line.substring(1));
            } else {
                String[] call = line.split(" ", 2);
                JSONArray json = new JSONArray(call.length > 1 ? call[1] : "[]");
                Object[] args = new Object[json.length()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = json.isNull(i) ? null : json.get(i);
                }
                System.out.println("  returned: " + call(context, call[0], args));
            }
            for (String event : events(context)) {
                System.out.println("  status event: " + event);
            }
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        GameServer.stop();
    }

    private static void act(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "signin": signIn(words[1], words[2]); break;
            case "back": back(); break;
            case "click": click(line.substring(6)); break;
            case "network": network(words[1].equals("on")); break;
            case "location": location(Double.parseDouble(words[1]), Double.parseDouble(words[2])); break;
            case "server": GameServer.stop(); GameServer.start(GameServer.appKey, GameServer.boards); break;
            case "param": AnalyticsService.onlineParameters.put(words[1], words[2]); break;
            case "screen": screen(words[1]); break;
            default: throw new IllegalArgumentException("unknown host line @" + words[0]);
        }
        settle();
    }

    /** Loads an extension as the AIR runtime does: through its initializer, with the host activity. */
    public static FREContext load(String initializer, Activity activity) throws Exception {
        // As in the AIR runtime, the extension is built through its no-argument constructor and
        // initialized before a context is made. Unlike AIR, which passes the context type the
        // ActionScript side asked for, createContext here always receives the empty string.
        FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext("");
        // The activity is written straight into a field of the context, whereas in AIR an
        // extension obtains the app's activity through FREContext.getActivity().
        context.activity = activity;
        host = activity;
        screens.clear();
        return context;
    }

    /** Calls a function by its key, lets the posted and background work finish, and answers the value returned. */
    public static Object call(FREContext context, String key, Object... args) throws Exception {
        FREObject[] objects = new FREObject[args.length];
        for (int i = 0; i < args.length; i++) {
            objects[i] = args[i] == null ? null : new FREObject(args[i]);
        }
        // Unlike AIR, where a call returns as soon as the function does, this one also waits in
        // settle for main-looper messages, serial AsyncTask work and the SDK's request executor
        // before answering.
        FREObject result = context.getFunctions().get(key).call(context, objects);
        settle();
        return result == null ? null : result.value;
    }

    /** The status events dispatched since the last look. */
    public static List<String> events(FREContext context) {
        // Status events pile up in a list that this copies and empties, whereas AIR delivers each
        // dispatched event to the ActionScript ExtensionContext as a StatusEvent.
        List<String> events = new ArrayList<>(context.events);
        context.events.clear();
        return events;
    }

    public static void settle() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Field requests = Class.forName("com.sj4399.gamesdk.leaderboard.ranking.RequestExecutor").getDeclaredField("executor");
        requests.setAccessible(true);
        while (true) {
            drain(AsyncTask.SERIAL_EXECUTOR);
            drain((Executor) requests.get(null));
            if (main.isIdle() && !launchScreens()) {
                return;
            }
            main.idle();
        }
    }

    private static void drain(Executor executor) throws Exception {
        FutureTask<Void> marker = new FutureTask<>(() -> { }, null);
        executor.execute(marker);
        marker.get(30, TimeUnit.SECONDS);
    }

    /** Starts the activities asked for and ends the finished ones, as the system would; true when any changed. */
    @SuppressWarnings("unchecked")
    private static boolean launchScreens() throws Exception {
        boolean changed = false;
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                screens.remove(screen);
                changed = true;
            }
        }
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            screens.add(Robolectric.buildActivity(type, intent).setup());
            changed = true;
        }
        return changed;
    }

    /** The player signs in on the open sign-in page, which answers with its redirect to the page's client. */
    public static void signIn(String userName, String nickName) throws Exception {
        WebView page = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View web = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), WebView.class, null) : null;
            page = web != null ? (WebView) web : page;
        }
        HttpURLConnection form = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        form.setInstanceFollowRedirects(false);
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write(("username=" + URLEncoder.encode(userName, "UTF-8") + "&nickname="
                    + URLEncoder.encode(nickName, "UTF-8")).getBytes("UTF-8"));
        }
        String redirect = form.getHeaderField("Location");
        System.out.println("  sign-in page answered " + form.getResponseCode() + " " + redirect);
        if (redirect != null) {
            shadowOf(page).getWebViewClient().onPageStarted(page, redirect, null);
        }
        settle();
    }

    public static void back() throws Exception {
        Dialog dialog = foregroundDialog();
        if (dialog != null) {
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else {
            screens.get(screens.size() - 1).get().onBackPressed();
        }
        settle();
    }

    public static void click(String text) throws Exception {
        find(foreground(), TextView.class, text).performClick();
        settle();
    }

    public static void network(boolean on) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    public static void location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
    }

    /** Prints the foreground's visible texts, and saves it as a PNG the way a person would see it. */
    private static void screen(String name) throws Exception {
        View root = foreground();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        for (String text : texts(root, new ArrayList<>())) {
            System.out.println("  | " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/host/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    /** The visible texts of the view and those inside it. */
    public static List<String> texts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private static Dialog foregroundDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            top = dialog.isShowing() ? dialog : top;
        }
        return top;
    }

    /** The top dialog, else the top screen, else the host activity. */
    public static View foreground() {
        Dialog dialog = foregroundDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return (screens.isEmpty() ? host : screens.get(screens.size() - 1).get()).getWindow().getDecorView();
    }

    /** The first shown view of the type, with the text when one is given. */
    public static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && view.isShown()
                && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
