/*
 * Drives the analytics extension through the AIR host example and checks which reports reach the
 * analytics service's queue. Before each test, setUp clears the shared queue and online
 * parameters, builds a Robolectric activity, loads the extension on it and calls initConfig, so
 * every test starts configured with that one report already queued. Tests pass a key and its
 * arguments through call and then check the queue with reported. Only the presence of the expected
 * reports is checked, never their order or absence, except where a test asserts the queue is empty
 * or counts it.
 */
package com.dataeye.flashair;

import android.app.Activity;
import com.adobe.fre.FREContext;
import com.adobe.fre.HostExample;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

import static analytics.AnalyticsService.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DataEyeContextTest {
	private FREContext context;

	@Before
	public void setUp() throws Exception {
		// Both collections are static members of the analytics service and outlive a single test,
		// so they are emptied before the extension is loaded again.
		queue.clear();
		onlineParameters.clear();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = HostExample.load("com.dataeye.flashair.DataEyeExtension", activity);
		// This leaves exactly one report in the queue, which is why badArgumentsReportNothing
		// expects a size of 1.
		call("initConfig", "app", "store");
	}

	private Object call(String key, Object... args) throws Exception {
		return HostExample.call(context, key, args);
	}

	// Asserts each report is queued; they are written with ' for " and # for a duration.
	private void reported(String... reports) {
		for (String report : reports) {
			// After the quote swap, the whole report is quoted literally, and each # ends the
			// quote, inserts \d+ and reopens it. For example, onPause ['Activity',#] becomes
			// \QonPause ["Activity",\E\d+\Q]\E, which matches onPause ["Activity",1520] because
			// matches needs the whole entry to fit.
			String regex = Pattern.quote(report.replace('\'', '"')).replace("#", "\\E\\d+\\Q");
			// The failure message shows the expected report next to the full queue, so a mismatch
			// can be read off directly.
			assertTrue(report + " in " + queue, queue.stream().anyMatch(r -> r.matches(regex)));
		}
	}

	@Test
	public void setupAndSession() throws Exception {
		// The onResume then onPause pair is what yields the onPause report carrying a measured
		// number.
		call("onResume");
		call("onPause");
		call("reportError", "crash", "npe");
		reported("initConfig ['app','store']", "onPause ['Activity',#]", "reportError ['crash','npe']");
		// uploadNow empties the queue, and the checks that follow rely on starting from nothing.
		call("uploadNow");
		assertTrue(queue.isEmpty());
		call("setDebugMode", true);
		// With debug mode on, killing the process adds nothing to the queue.
		call("onKillProcessOrExit");
		assertTrue(queue.isEmpty());
		Object uid = call("getUID");
		assertFalse(uid.toString().isEmpty());
		// The UID is not empty and stays the same across calls.
		assertEquals(uid, call("getUID"));
	}

	@Test
	public void playerAccount() throws Exception {
		call("loginWithGameServer", "p1", "s1");
		assertEquals("p1", call("getAccountId"));
		call("logout");
		// After logout the account id comes back as an empty string, not null.
		assertEquals("", call("getAccountId"));
		call("tag", "vip", "gold");
		call("unTag", "vip", "gold");
		reported("loginWithGameServer ['p1','s1']", "logout []", "tag ['vip','gold']", "unTag ['vip','gold']");
	}

	@Test
	public void paymentAndCoins() throws Exception {
		// Doubles and integers are reported in the same JSON form they were passed in: 6.5 stays
		// 6.5, and 30 and 70 stay whole numbers.
		call("paymentSuccess", "o1", 6.5, "CNY", "card");
		call("lostCoin", "shop", "gold", 30, 70);
		reported("paymentSuccess ['o1',6.5,'CNY','card']", "lostCoin ['shop','gold',30,70]");
	}

	@Test
	public void customEvents() throws Exception {
		// The JSON text argument is reported as an embedded object, {'item':'sword'}, rather than
		// as a quoted string.
		call("onEventMap", "buy", "{\"item\":\"sword\"}");
		call("onEventBegin", "fight");
		call("onEventEnd", "fight");
		call("onEventBeginFlag", "boss", "{}", "a");
		// Ending flag b, which was never begun, reports a duration of exactly 0, while ending a,
		// begun with onEventBeginFlag, reports its measured digits.
		call("onEventEndFlag", "boss", "b");
		call("onEventEndFlag", "boss", "a");
		reported("onEventMap ['buy',{'item':'sword'}]", "onEventEnd ['fight',#]", "onEventEndFlag ['boss','b',0]",
				"onEventEndFlag ['boss','a',#]");
	}

	@Test
	public void cardGames() throws Exception {
		call("play", "r1", "vip", "gold", 100, 5, 95);
		call("update", "knight", 2);
		reported("play ['r1','vip','gold',100,5,95]", "update ['knight',2]");
	}

	@Test
	public void onlineParameters() throws Exception {
		assertEquals("d", call("getParameterString", "s", "d"));
		// assertEquals compares against Double 3.0, so the long getter answers with a Double even
		// when given the int default 3.
		assertEquals(3.0, call("getParameterLong", "n", 3));
		onlineParameters.put("s", "v");
		// Online parameters are stored as strings: "42" comes back as 42.0 and "true" as true. An
		// unset key falls back to the given default.
		onlineParameters.put("n", "42");
		onlineParameters.put("b", "true");
		assertEquals("v", call("getParameterString", "s", "d"));
		assertEquals(42.0, call("getParameterLong", "n", 3));
		assertEquals(true, call("getParameterBoolean", "b", false));
		assertEquals(false, call("getParameterBoolean", "unset", false));
	}

	@Test
	public void items() throws Exception {
		call("itemBuy", "sword", "weapon", 1, 9.9, "gold", "shop");
		call("itemUse", "potion", "drug", 2, "heal");
		reported("itemBuy ['sword','weapon',1,9.9,'gold','shop']", "itemUse ['potion','drug',2,'heal']");
	}

	@Test
	public void tasks() throws Exception {
		call("taskBegin", "t1", "main");
		call("taskFail", "t1", "timeout");
		reported("taskBegin ['t1','main']", "taskFail ['t1','timeout']");
	}

	@Test
	public void levels() throws Exception {
		call("levelComplete", "1-1");
		call("levelFail", "1-2", "died");
		reported("levelComplete ['1-1']", "levelFail ['1-2','died']");
	}

	@Test
	public void badArgumentsReportNothing() throws Exception {
		// A missing argument, a wrong-typed argument or malformed JSON makes the call return null
		// and queue nothing. Only the initConfig report from setUp remains.
		assertNull(call("setLevel"));
		assertNull(call("setLevel", "five"));
		assertNull(call("onEventMap", "buy", "{bad"));
		assertNull(call("getParameterString", "s"));
		assertEquals(1, queue.size());
	}
}
