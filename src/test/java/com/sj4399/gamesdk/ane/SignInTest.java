/*
 * Checks the game extension's sign-in, stored-player and sign-out keys from the AIR side: their
 * return values, the status event codes they dispatch, and the dialogs and toasts they leave
 * behind. Each test inherits from GameHost a freshly loaded extension and a started GameServer,
 * and calls init before relying on any key, because keys called earlier do nothing. The codes used
 * are 100 for a completed sign-in, 101 when the sign-in page is dismissed, 102 without a network
 * and 104 for sign-out.
 */
package com.sj4399.gamesdk.ane;

import android.webkit.WebView;

import com.adobe.fre.HostExample;
import com.sj4399.gamesdk.FtnnGameSDK;
import com.sj4399.gamesdk.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends GameHost {
    @Test
    public void keysBeforeInitReturnQuietlyAndInitTakesTheHostActivity() throws Exception {
        // Before init, each of these keys, given the same three arguments, returns null,
        // dispatches no event and shows no dialog.
        for (String key : new String[]{"getUser", "doLogin", "doLogout", "submitScore", "showLeaderboard",
                "getCurrentRanking", "getRankingList"}) {
            assertNull(call(key, 1, 10, false));
        }
        assertTrue(events().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
        call("init");
        // init keeps the very activity that GameHost built as the SDK context.
        assertSame(host, FtnnGameSDK.getContext());
    }

    @Test
    public void signInCompletesWithThePlayer() throws Exception {
        call("init");
        call("doLogin");
        WebView page = (WebView) HostExample.find(HostExample.foreground(), WebView.class, null);
        // The sign-in page is a WebView in a dialog, and it loads the login endpoint with the
        // manifest's app key as a query parameter.
        assertEquals("https://dev.api.example/Rest?ac=login&app_key=a1b2c3d4e5f6", shadowOf(page).getLastLoadedUrl());
        // The nickname contains = and &, so reading it back intact from the event shows that the
        // redirect's values are decoded correctly.
        HostExample.signIn("alice", "Alice=A&B");
        JSONObject event = events().get(0);
        assertEquals(100, event.getInt("code"));
        assertEquals("Alice=A&B", event.getJSONObject("data").getString("nickName"));
        JSONObject user = new JSONObject((String) call("getUser"));
        assertEquals("alice", user.getString("userName"));
        // getUser answers a JSON string whose uid equals the uid from the sign-in event.
        assertEquals(event.getJSONObject("data").getString("uid"), user.getString("uid"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void callbackWithoutExpiryStillSignsIn() throws Exception {
        call("init");
        call("doLogin");
        WebView page = (WebView) HostExample.find(HostExample.foreground(), WebView.class, null);
        // A redirect carrying uid, username and an access token, but no expiry, still produces a
        // single 100 event.
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://www.portal.example/?uid=7&username=carol&access_token=t", null);
        assertEquals(Collections.singletonList(100), codes());
    }

    @Test
    public void backCloseAndNoNetworkEndSignIn() throws Exception {
        call("init");
        call("doLogin");
        HostExample.back();
        call("doLogin");
        HostExample.click("关闭");
        HostExample.network(false);
        call("doLogin");
        // Back and the close button each end a sign-in with 101. Without a network, doLogin gives
        // 102 and a toast instead of opening the page, and no player is kept.
        assertEquals(Arrays.asList(101, 101, 102), codes());
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(call("getUser"));
    }

    @Test
    public void storedTokenIsCheckedWithTheServer() throws Exception {
        signIn("alice");
        // With a token already stored, doLogin checks it against the server and completes with 100
        // without showing the page.
        call("doLogin");
        JSONObject event = events().get(0);
        assertEquals(100, event.getInt("code"));
        assertEquals("alice", event.getJSONObject("data").getString("userName"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        GameServer.stop();
        GameServer.start(GameServer.appKey, "1,2");
        // After a server restart, the stored token is expected to be refused, so doLogin
        // dispatches nothing and shows the sign-in dialog again.
        call("doLogin");
        assertTrue(events().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void playerOutlivesRestartsUntilLogout() throws Exception {
        signIn("alice");
        // After the static context is dropped and init runs again, the player is still known.
        // Clearing the ftnn_game_sdk preferences file does not remove the player either.
        restartProcess();
        call("init");
        assertTrue(((String) call("getUser")).contains("\"alice\""));
        RuntimeEnvironment.getApplication().getSharedPreferences("ftnn_game_sdk", 0).edit().clear().commit();
        assertTrue(((String) call("getUser")).contains("\"alice\""));
        call("doLogout");
        call("doLogout");
        // A second doLogout, with nobody signed in, dispatches nothing, so only one 104 is seen.
        assertEquals(Collections.singletonList(104), codes());
        assertNull(call("getUser"));
    }
}
