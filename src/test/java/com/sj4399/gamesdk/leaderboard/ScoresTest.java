/*
 * Checks submitScore, getCurrentRanking and getRankingList: the toast after each submission, the
 * status codes that server answers and faults turn into, and the exact ranking JSON.
 * GameHost.signIn switches players between submissions, so several players share board 1. Because
 * signIn also empties the event list, codes() sees only the events dispatched since the last
 * switch.
 */
package com.sj4399.gamesdk.leaderboard;

import com.adobe.fre.HostExample;
import com.sj4399.gamesdk.GameHost;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ScoresTest extends GameHost {
    @Test
    public void submitScoreToastsTheRank() throws Exception {
        signIn("alice");
        call("submitScore", 1, 300, false);
        assertEquals("分数提交成功,当前排名1名", ShadowToast.getTextOfLatestToast());
        // Trace: alice's 300 ranks 1. Bob's 500 then takes first place, and his lower 100 gives
        // the toast without a rank. Alice's 400 then ranks 2, behind bob's 500.
        signIn("bob");
        call("submitScore", 1, 500, false);
        call("submitScore", 1, 100, false);
        assertEquals("分数提交成功,未上榜", ShadowToast.getTextOfLatestToast());
        signIn("alice");
        call("submitScore", 1, 400, false);
        assertEquals("分数提交成功,当前排名2名", ShadowToast.getTextOfLatestToast());
        // Only alice's last submission dispatched anything after her final sign-in, and it gave
        // 200.
        assertEquals(Collections.singletonList(200), codes());
    }

    @Test
    public void serverStatusesAndFaultsMapToCodes() throws Exception {
        String key = GameServer.appKey;
        signIn("alice");
        // Board 9, which the server does not have, gives 400; the negative score gives 202; a
        // changed server app key gives 500; the token refused after a restart gives 600; and a
        // stopped server gives 102.
        call("submitScore", 9, 100, false);
        call("submitScore", 1, -5, false);
        GameServer.appKey = "another-app";
        call("submitScore", 1, 5, false);
        GameServer.stop();
        GameServer.start(key, "1,2");
        call("submitScore", 1, 5, false);
        GameServer.stop();
        call("submitScore", 1, 5, false);
        GameServer.start(key, "1,2");
        assertEquals(Arrays.asList(400, 202, 500, 600, 102), codes());
        assertEquals("分数提交失败", ShadowToast.getTextOfLatestToast());
        HostExample.network(false);
        call("getCurrentRanking", 1);
        call("getRankingList", 1, 1, 20);
        // With the network off, both ranking calls dispatch code 0.
        assertEquals(Arrays.asList(0, 0), codes());
    }

    @Test
    public void rankingDataFollowsTheScores() throws Exception {
        signIn("alice");
        call("submitScore", 1, 300, false);
        // The quote in this nickname must come back escaped inside the JSON data.
        signIn("b\"ob");
        call("submitScore", 1, 500, false);
        // The submission events are discarded, so the indexes below count only the four ranking
        // calls.
        events();
        call("getCurrentRanking", 1);
        call("getCurrentRanking", 2);
        call("getRankingList", 1, 1, 20);
        call("getRankingList", 1, 2, 20);
        JSONObject[] events = events().toArray(new JSONObject[0]);
        // Players get user ids in sign-in order, 100001 and then 100002. Board 2 has no scores, so
        // its event carries no data field, and page 2 with 20 rows per page is an empty array.
        assertEquals("{\"userId\":\"100002\",\"nickName\":\"b\\\"ob\",\"score\":500,\"rank\":1}", events[0].getString("data"));
        assertFalse(events[1].has("data"));
        assertEquals("[{\"userId\":\"100002\",\"nickName\":\"b\\\"ob\",\"score\":500,\"rank\":1},"
                + "{\"userId\":\"100001\",\"nickName\":\"alice\",\"score\":300,\"rank\":2}]", events[2].getString("data"));
        assertEquals("[]", events[3].getString("data"));
    }

    @Test
    public void withNobodySignedInTheCallWaitsForSignIn() throws Exception {
        call("init");
        call("getRankingList", 1, 1, 20);
        // With no player signed in, the call shows the sign-in dialog and dispatches nothing.
        // After sign-in completes, the held call runs and its event names it as the callbackType.
        assertTrue(events().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        HostExample.signIn("alice", "alice");
        assertEquals("getRankingList", events().get(0).getString("callbackType"));
    }
}
