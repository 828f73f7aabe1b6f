package com.hz.stat.api;

import static com.hz.stat.StatTestSupport.await;
import static com.hz.stat.StatTestSupport.flushBiz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hz.sdk.core.utils.SPUtils;
import com.hz.stat.StatTestSupport;
import com.hz.stat.base.IEventListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/** HZReport events reaching the statistics server: batches, flushes, failures, once-a-day and timed events. */
@RunWith(RobolectricTestRunner.class)
public class HZReportTest {

    private StandInServer server;
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final IEventListener listener = new IEventListener() {
        @Override
        public void onSuccess(String msg) {
            heard.add("success " + msg);
        }

        @Override
        public void onFail(String msg) {
            heard.add("fail");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Waits for work left on the business thread, so it cannot upload into this test's server.
        flushBiz();
        server = StandInServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int stored() {
        String list = SPUtils.getInstance().getString("eventList");
        // An empty preference means none stored; otherwise the count is the size of the parsed
        // array.
        return list.isEmpty() ? 0 : JsonParser.parseString(list).getAsJsonArray().size();
    }

    private List<JsonArray> batches() {
        return server.eventBatches();
    }

    @Test
    public void eventsAreUploadedOnceFiveAreStored() throws Exception {
        // Four events stay under the threshold: they are stored, and nothing is sent.
        for (int i = 1; i <= 4; i++) {
            HZReport.eventStat("click", "p" + i);
        }
        flushBiz();
        assertEquals(4, stored());
        assertTrue(batches().isEmpty());

        HZReport.eventStat("click", "p5");
        // The fifth event starts an upload of all five, oldest first.
        await("batch", () -> batches().size() == 1);
        JsonArray batch = batches().get(0);
        assertEquals(5, batch.size());
        JsonObject first = batch.get(0).getAsJsonObject();
        assertEquals("click", first.get("eventKey").getAsString());
        assertEquals("p1", first.get("eventParam").getAsString());
        // After a successful upload, the list is saved as an empty array rather than removed.
        await("stored list emptied", () -> SPUtils.getInstance().getString("eventList").equals("[]"));
    }

    @Test
    public void eventsRecordedWhileUploadsAnswerAreEachSentOnce() throws Exception {
        // 300 events are recorded in a quick loop, so uploads run while more are still being
        // added.
        for (int i = 0; i < 300; i++) {
            HZReport.eventStat("tap", "" + i);
        }
        flushBiz();
        await("all sent", () -> {
            // Flushing inside the wait repeats until every stored event is out, since flushes made
            // during an upload do nothing.
            HZReport.uploadEvent();
            return stored() == 0 && batches().stream().mapToInt(JsonArray::size).sum() >= 300;
        });
        List<String> sent = new ArrayList<>();
        batches().forEach(b -> b.forEach(e -> sent.add(e.getAsJsonObject().get("eventParam").getAsString())));
        assertEquals(300, sent.size());
        // Equal counts of 300 before and after removing duplicates: no event was lost or sent
        // twice across batches.
        assertEquals(300, new HashSet<>(sent).size());
    }

    @Test
    public void manualFlushSendsAtMostFiftyAndKeepsTheRest() throws Exception {
        JSONArray list = new JSONArray();
        for (int i = 0; i < 55; i++) {
            // Written straight into preferences, so no upload is started by adding them.
            list.put(new JSONObject().put("eventKey", "k").put("eventParam", "" + i).put("eventTime", 1000L + i));
        }
        SPUtils.getInstance().put("eventList", list.toString());

        HZReport.uploadEvent();
        await("first batch", () -> batches().size() == 1);
        // The first flush takes 50 of the 55; the 5 kept start at param "50", the 51st event.
        assertEquals(50, batches().get(0).size());
        await("rest kept", () -> stored() == 5);
        assertEquals("50", new JSONArray(SPUtils.getInstance().getString("eventList"))
                .getJSONObject(0).getString("eventParam"));

        // The flush is repeated until the first upload has ended (before that it does nothing).
        await("second batch", () -> {
            HZReport.uploadEvent();
            return batches().size() == 2;
        });
        assertEquals(5, batches().get(1).size());
        await("nothing kept", () -> stored() == 0);
    }

    @Test
    public void failedUploadKeepsEventsForALaterFlush() throws Exception {
        // Stopped first, so the upload started by the fifth event fails.
        server.stop();
        for (int i = 1; i <= 5; i++) {
            HZReport.eventStat("view", "v" + i);
        }
        // The failed upload is logged under this tag; waiting for it shows the attempt was made.
        await("failed upload", () -> !ShadowLog.getLogsForTag("提交异常").isEmpty());
        // All five events are still stored after the failure.
        assertEquals(5, stored());
        server = StandInServer.start(18080);
        await("retried batch", () -> {
            HZReport.uploadEvent();
            return batches().size() == 1;
        });
        assertEquals(5, batches().get(0).size());
        await("nothing kept", () -> stored() == 0);
    }

    @Test
    public void oneDayEventIsStoredOncePerDayAndParam() throws Exception {
        HZReport.eventStat("open", "home", true);
        // The same key and param on the same day is dropped, while the new param "city" is stored,
        // so 2 of the 3 calls store an event.
        HZReport.eventStat("open", "home", true);
        HZReport.eventStat("open", "city", true);
        flushBiz();
        assertEquals(2, stored());

        // The preference named by key plus param, here "open" + "home", holds the time of the last
        // send; moving it back 86,400,000 ms, one day, lets the next call store again.
        SPUtils.getInstance().put("openhome", System.currentTimeMillis() - 86_400_000L);
        HZReport.eventStat("open", "home", true);
        flushBiz();
        assertEquals(3, stored());
    }

    @Test
    public void timedEventSendsDurationAndTellsListener() throws Exception {
        HZReport.addEventEndAction(8, listener);
        // Ending an event that was never started fails at once, on the calling thread, with no
        // wait needed.
        assertEquals("[fail]", heard.toString());
        heard.clear();

        // Started at id 7 and ended 50 ms later: the event goes out with key "7" and the elapsed
        // milliseconds as its param.
        HZReport.addEventStartAction(7);
        Thread.sleep(50);
        HZReport.addEventEndAction(7, listener);
        await("answer", () -> !heard.isEmpty());
        assertEquals("success {\"count\":1}", heard.get(0));
        JsonObject event = batches().get(0).get(0).getAsJsonObject();
        assertEquals("7", event.get("eventKey").getAsString());
        long ms = Long.parseLong(event.get("eventParam").getAsString());
        // At least the 50 ms slept; the upper bound rejects values far off from the real wait.
        assertTrue("duration " + ms, ms >= 50 && ms < 5000);

        server.stop();
        // A direct event sent with the server down reaches onFail.
        HZReport.addEventAction(9, "x", listener);
        await("failure", () -> heard.size() == 2);
        assertEquals("fail", heard.get(1));
        // Restarted so that tearDown has a running server to stop.
        server = StandInServer.start(18080);
    }
}
