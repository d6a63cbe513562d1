package com.sj4399.gamesdk;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.HostExample;
import com.sj4399.gamesdk.util.ActivityUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.GameServer;

/** Loads the game-service extension in the host example, against a new stand-in server with boards 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
    protected Activity host;
    protected FREContext context;

    @Before
    public void load() throws Exception {
        // The SDK's static context would otherwise carry the previous test's activity into this
        // one.
        restartProcess();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The server takes the app key the SDK reads from the host, so the SDK's requests are
        // accepted; only boards 1 and 2 exist.
        GameServer.start(ActivityUtil.getAppKey(host), "1,2");
        context = HostExample.load("com.sj4399.gamesdk.ane.FtnnGameSDKExtension", host);
    }

    @After
    public void stop() {
        GameServer.stop();
    }

    /** Drops what the SDK holds in memory, as a new process would. */
    protected static void restartProcess() throws Exception {
        // Only this in-memory field is reset; what the SDK has stored on the device survives, as
        // it would across a real restart.
        Field appContext = FtnnGameSDK.class.getDeclaredField("appContext");
        appContext.setAccessible(true);
        appContext.set(null, null);
    }

    protected Object call(String key, Object... args) throws Exception {
        return HostExample.call(context, key, args);
    }

    /** The status events since the last look. */
    protected List<JSONObject> events() throws Exception {
        List<JSONObject> events = new ArrayList<>();
        for (String event : HostExample.events(context)) {
            events.add(new JSONObject(event));
        }
        return events;
    }

    /**
     * Consumes the events, like events().
     */
    protected List<Integer> codes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        for (JSONObject event : events()) {
            codes.add(event.getInt("code"));
        }
        return codes;
    }

    /** Signs the player in on a freshly set-up SDK, after signing out whoever was in. */
    protected void signIn(String name) throws Exception {
        call("init");
        // Signing out first keeps a stored player from finishing doLogin without the sign-in page.
        call("doLogout");
        call("doLogin");
        HostExample.signIn(name, name);
        // Drops the sign-in's own events so the caller sees only those of its next calls.
        events();
    }

    protected String screen() {
        return HostExample.texts(HostExample.foreground(), new ArrayList<String>()).toString();
    }
}
