/*
 * Checks the screens the SDK opens and reads them back from the foreground view: the leaderboard
 * list with paging, own-row marking and refresh, its empty and error states, the nearby tab, and
 * the score screen shown after a submission. The last test drives MessageHandler directly and runs
 * its messages by idling the main looper. list returns the first shown ListView in the foreground.
 */
package com.sj4399.gamesdk.leaderboard;

import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.adobe.fre.HostExample;
import com.sj4399.gamesdk.GameHost;
import com.sj4399.gamesdk.internal.MessageHandler;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class ScreensTest extends GameHost {
    private ListView list() {
        return (ListView) HostExample.find(HostExample.foreground(), ListView.class, null);
    }

    @Test
    public void leaderboardPagesMarksTheOwnRowAndRefreshes() throws Exception {
        // Players p1 to p21 submit 10 to 210, so p20's 200 ranks 2, just behind p21's 210.
        for (int i = 1; i <= 21; i++) {
            signIn("p" + i);
            call("submitScore", 1, i * 10, false);
        }
        signIn("p20");
        call("showLeaderboard", 1);
        assertTrue(screen(), screen().contains("我的排名：第2名　分数：200"));
        assertTrue(screen().contains("加载更多"));
        // The first page holds 20 of the 21 rows. The signed-in player's row, index 1, gets a
        // different background colour from row 0.
        assertEquals(20, list().getAdapter().getCount());
        int own = ((ColorDrawable) list().getAdapter().getView(1, null, list()).getBackground()).getColor();
        assertNotEquals(own, ((ColorDrawable) list().getAdapter().getView(0, null, list()).getBackground()).getColor());
        HostExample.click("加载更多");
        // Loading more adds the 21st row, after which the load-more button is hidden. Refresh
        // returns the list to the first 20 rows.
        assertEquals(21, list().getAdapter().getCount());
        assertFalse(screen().contains("加载更多"));
        HostExample.click("刷新");
        assertEquals(20, list().getAdapter().getCount());
    }

    @Test
    public void emptyBoardStatusesAndFaults() throws Exception {
        signIn("alice");
        call("showLeaderboard", 2);
        // An empty board shows the no-data text. An unknown board gives code 400 and leaves no
        // leaderboard screen. A stopped server shows the network-error text on the screen.
        assertTrue(screen().contains("暂无数据"));
        HostExample.back();
        call("showLeaderboard", 9);
        assertEquals(Collections.singletonList(400), codes());
        assertFalse(screen().contains("刷新"));
        GameServer.stop();
        call("showLeaderboard", 1);
        assertTrue(screen().contains("网络异常，请稍后再试"));
        GameServer.start(GameServer.appKey, "1,2");
    }

    @Test
    public void nearbyListsThePlayersNearTheDevice() throws Exception {
        HostExample.location(39.90, 116.40);
        signIn("alice");
        call("submitScore", 1, 300, false);
        // Each score is submitted while the device reports a different position. With the device
        // at bob's position, the nearby tab lists one row, bob's.
        HostExample.location(31.23, 121.47);
        signIn("bob");
        call("submitScore", 1, 500, false);
        call("showLeaderboard", 1);
        HostExample.click("附近");
        assertEquals(1, list().getAdapter().getCount());
        assertTrue(screen().contains("bob"));
        assertFalse(screen().contains("alice"));
    }

    @Test
    public void scoreScreenShowsTheResultAndLetsTheGameContinue() throws Exception {
        signIn("alice");
        call("submitScore", 1, 450, true);
        // Submitting with true opens the score screen with this score and the best score and their
        // ranks, and continuing dispatches 300.
        assertTrue(screen(), screen().contains("本次分数：450　排名：1, 最佳分数：450　排名：1"));
        HostExample.click("继续游戏");
        assertEquals(Collections.singletonList(300), codes());
        // A failed submission gives 400 and the failure toast, and opens no score screen.
        call("submitScore", 9, 1, true);
        assertEquals(Collections.singletonList(400), codes());
        assertEquals("分数提交失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen().contains("继续游戏"));
    }

    @Test
    public void messageHandlerHandsEachCodeToTheListenerOfItsType() {
        final List<String> results = new ArrayList<>();
        MessageHandler handler = new MessageHandler();
        handler.setOnSubmitScoreListener(new LeaderboardInterface.OnSubmitScoreListener() {
            @Override
            public void onComplete(int code, String msg) {
                results.add("submit " + code);
            }
        });
        handler.setOnLeaderboardListener(new LeaderboardInterface.OnLeaderboardListener() {
            @Override
            public void onComplete(int code, String msg) {
                results.add("leaderboard " + code);
            }
        });
        // The first argument picks the listener: 0 goes to the submit listener and 1 to the
        // leaderboard listener. An empty message carrying only a code also reaches the submit
        // listener.
        handler.sendResult(0, 200);
        handler.sendResult(1, 400);
        handler.sendEmptyMessage(103);
        // Nothing is delivered until the main looper is idled, which then runs all three messages
        // in the order they were sent.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("submit 200", "leaderboard 400", "submit 103"), results);
    }
}
