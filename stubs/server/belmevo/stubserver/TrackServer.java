// Stand-in for the tracking API: answers each number from the tracking events a test gives it.
package belmevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.SignatureUtil;

/**
 * Stands in for the tracking API: answers each number from the tracking events the run gives it
 * ({@link #put}, {@link #putDestination}); a number it has no events for, or asked with another carrier, comes
 * back without "track" (no result). Request {"token", "guid", "data": [{"num", "fc", "sc"}]}, signed as the client
 * signs it; answer {"ret": 1, "g": cursor, "dat": [{"no", "delay", "track"}]}. As the real service
 * fetches from the carriers first, a new query (no known cursor) answers every number as pending
 * (delay 2 s), and the next poll with the cursor it got answers them all.
 */
public final class TrackServer {
    /** One tracking event: time as the carrier writes it ("yyyy-MM-dd HH:mm"), place, what happened. */
    public static final class Event {
        final String time, location, detail;

        public Event(String time, String location, String detail) {
            this.time = time;
            this.location = location;
            this.detail = detail;
        }
    }

    private static final class Parcel {
        int carrier, state, destination;
        List<Event> events, destinationEvents = new ArrayList<>();
    }

    private final StubServer server;
    private final Map<String, Parcel> parcels = new HashMap<>();
    private final Set<String> cursors = new HashSet<>();
    /** New queries the firewall lets through before it answers ret -8 (enter a captcha), until a captcha is passed. */
    public int queriesBeforeCaptcha = Integer.MAX_VALUE;
    private int queries;

    TrackServer(StubServer server) {
        this.server = server;
    }

    /** Gives a number its carrier, package state (e.g. 10 in transit, 40 delivered) and events. */
    public void put(String number, int carrier, int state, Event... events) {
        synchronized (server) {
            Parcel p = new Parcel();
            p.carrier = carrier;
            p.state = state;
            p.events = sorted(events);
            parcels.put(number, p);
        }
    }

    /** Gives a number put before its destination carrier and that carrier's events (z2, beside the origin's z1). */
    public void putDestination(String number, int carrier, Event... events) {
        synchronized (server) {
            Parcel p = parcels.get(number);
            p.destination = carrier;
            p.destinationEvents = sorted(events);
        }
    }

    private static List<Event> sorted(Event... events) {
        List<Event> list = new ArrayList<>(Arrays.asList(events));
        list.sort(Comparator.comparing((Event e) -> e.time).reversed());
        return list;
    }

    /** A number in transit with these events, carrier not named. */
    public void put(String number, Event... events) {
        put(number, 0, 10, events);
    }

    /** A passed captcha clears the client: the firewall asks no more. */
    void captchaPassed() {
        queriesBeforeCaptcha = Integer.MAX_VALUE;
    }

    StubServer.Reply answer(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String guid = str(request, "guid");
        JsonArray data = request.has("data") ? request.getAsJsonArray("data") : new JsonArray();
        // The client signs guid + numbers + first codes ("0" when empty) + second codes (kept when empty, else "0").
        List<String> numbers = new ArrayList<>(), firsts = new ArrayList<>(), seconds = new ArrayList<>();
        for (JsonElement e : data) {
            JsonObject item = e.getAsJsonObject();
            String fc = str(item, "fc"), sc = str(item, "sc");
            numbers.add(str(item, "num") == null ? "" : str(item, "num"));
            firsts.add(fc == null || fc.isEmpty() ? "0" : fc);
            seconds.add(sc == null || sc.isEmpty() ? String.valueOf(sc) : "0");
        }
        String source = (guid == null ? "" : guid) + String.join(",", numbers) + String.join(",", firsts) + String.join(",", seconds);
        if (!SignatureUtil.sign(source).equals(str(request, "token"))) return reply(-1, guid, "The token does not match the request", null);
        if (data.size() > 40) return reply(-2, guid, "At most 40 numbers in one query", null);
        boolean polled = guid != null && cursors.contains(guid);
        if (!polled && queries++ >= queriesBeforeCaptcha) return reply(-8, guid, "Too many queries: enter the captcha", null);
        String cursor = polled ? guid : UUID.randomUUID().toString();
        cursors.add(cursor);
        JsonArray results = new JsonArray();
        for (int i = 0; i < data.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("no", numbers.get(i));
            item.addProperty("delay", polled ? 0 : 2);
            JsonObject track = polled ? result(numbers.get(i), str(data.get(i).getAsJsonObject(), "fc")) : null;
            if (track != null) item.add("track", track);
            results.add(item);
        }
        return reply(1, cursor, "", results);
    }

    private StubServer.Reply reply(int ret, String cursor, String message, JsonArray results) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", ret);
        r.addProperty("g", cursor);
        r.addProperty("msg", message);
        r.add("dat", results);
        return server.json(r);
    }

    /** The TrackResult fields for a number asked with a first carrier code, or null when it has none. */
    private JsonObject result(String number, String fc) {
        Parcel p = parcels.get(number);
        int asked;
        try {
            asked = fc == null || fc.isEmpty() ? 0 : Integer.parseInt(fc);
        } catch (NumberFormatException e) {
            asked = -1;
        }
        if (p == null || (asked != 0 && asked != p.carrier)) return null;
        JsonObject t = new JsonObject();
        t.addProperty("w1", p.carrier);
        t.addProperty("w2", p.destination);
        t.addProperty("b", StubServer.countryOf(p.carrier));
        t.addProperty("c", StubServer.countryOf(p.destination));
        t.addProperty("e", p.state);
        t.addProperty("is1", 1);
        String now = StubServer.time(System.currentTimeMillis());
        t.addProperty("ylt1", now);
        t.addProperty("ylt2", now);
        t.addProperty("ln1", "en");
        t.addProperty("ln2", "en");
        t.add("z1", events(p.events));
        t.add("z2", events(p.destinationEvents));
        List<Event> newest = p.destinationEvents.isEmpty() ? p.events : p.destinationEvents;
        if (!newest.isEmpty()) t.add("z0", event(newest.get(0)));
        return t;
    }

    private static JsonArray events(List<Event> events) {
        JsonArray array = new JsonArray();
        events.forEach(e -> array.add(event(e)));
        return array;
    }

    private static JsonObject event(Event e) {
        JsonObject o = new JsonObject();
        o.addProperty("a", e.time);
        o.addProperty("c", e.location);
        o.addProperty("z", e.detail);
        return o;
    }

    /** The newest event the tracking data has for a number, or null. */
    JsonObject latestEvent(String number) {
        Parcel p = parcels.get(number);
        return p == null || p.events.isEmpty() ? null : event(p.events.get(0));
    }

    int state(String number) {
        Parcel p = parcels.get(number);
        return p == null ? 0 : p.state;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
