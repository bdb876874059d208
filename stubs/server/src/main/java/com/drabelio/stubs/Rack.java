// Stands in for the rackservices JSON POSTs under /rackservices/rest/v4/ (the com.ralririo transfer objects, read with
// codehaus Jackson: only their bean properties are sent) and for data-services' generic POST (GenericDto).
package com.drabelio.stubs;

import static com.drabelio.stubs.Api.map;

import com.drabelio.stubs.Store.Fixture;
import com.drabelio.stubs.Store.Live;
import com.drabelio.stubs.Store.Match;
import com.drabelio.stubs.StubServer.Req;
import com.drabelio.stubs.StubServer.Res;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class Rack {
    private Rack() {}

    private static final Map<String, Object> NOT_FOUND = map("errorCode", "404", "message", "not found");

    /** Answers a rackservices call, or null when the path is not one of them. */
    static Res handle(Store s, String path, Req req) throws IOException {
        if (!path.matches("(device|team|fixture)/.*")) return null;
        JsonNode b = req.json();
        switch (path) {
            case "device/registration": {
                String androidId = b.path("ANDROIDID").asText(null);
                if (androidId == null) return StubServer.ok(map("errorCode", "400", "message", "ANDROIDID missing"));
                long id = s.devices.computeIfAbsent(androidId, k -> 1000L + s.devices.size() + 1);
                s.registrations.put(id, b);
                return StubServer.ok(map("idDevice", id));
            }
            case "device/lastVersion": {
                JsonNode device = s.registrations.get(b.asLong()), last = s.data.get("lastVersion");
                if (device == null) return StubServer.ok(NOT_FOUND);
                boolean updated = compareVersions(device.path("appVer").asText("0"), last.get("android").asText()) >= 0;
                return StubServer.ok(map("updated", updated ? 1L : 0L, "message", last.get("message").asText()));
            }
            case "team/getLeagues": {
                List<Object> leagues = new ArrayList<>();
                for (JsonNode l : s.data.get("leagues")) {
                    List<Object> teams = new ArrayList<>();
                    s.teams.values().stream().filter(t -> t.get("league").equals(l.get("id"))).forEach(t -> teams.add(map("idTeam", t.get("id").asLong(),
                            "name", t.get("name").asText(), "nameShort", t.get("short").asText(), "idLeague", l.get("id").asLong(), "URLImage", "", "isNationalTeam", false)));
                    leagues.add(map("idLeague", l.get("id").asLong(), "messageList", ml(Store.texts(l.get("names"))), "teams", teams));
                }
                return StubServer.ok(map("leagues", leagues));
            }
            case "team/manageSubscription": return StubServer.ok(subscribe(s, b));
            case "fixture/tournaments": {
                List<Object> out = new ArrayList<>();
                for (JsonNode t : s.tournaments.values()) {
                    if (t.get("league").asInt() != b.asInt()) continue;
                    List<Match> ms = s.matches.values().stream().filter(m -> m.fixture.tournament == t.get("id").asInt()).toList();
                    out.add(map("idTournament", t.get("id").asLong(), "dateStart", ms.get(0).kickoff.toEpochMilli(),
                            "dateEnd", ms.get(ms.size() - 1).kickoff.toEpochMilli(), "imageName", t.get("image").asText(), "visibleApp", 1L,
                            "eventMessageList", ml(Store.texts(t.get("names"))), "isLeague", t.get("isLeague").asInt(), "status", t.get("status").asInt(),
                            "yearTournament", t.get("year").asInt()));
                }
                return StubServer.ok(out.isEmpty() ? NOT_FOUND : map("listTournament", out));
            }
            case "fixture/nextFixtures": {
                int league = b.path("idLeague").asInt();
                List<Object> next = new ArrayList<>(), previous = new ArrayList<>();
                Object table = null;
                for (JsonNode t : s.tournaments.values()) {
                    if (t.get("league").asInt() != league) continue;
                    if (t.get("isLeague").asInt() == 1) table = map("classifications", s.table(t.get("id").asInt()));
                    for (Fixture f : s.fixtures.values())
                        if (f.tournament == t.get("id").asInt())
                            (f.matches.stream().allMatch(m -> s.live(m).state() == 3) ? previous : next).add(fixture(s, f));
                }
                previous.sort(Comparator.comparingLong(f -> -(long) ((Map<?, ?>) f).get("dateEnd")));
                return StubServer.ok(next.isEmpty() && previous.isEmpty() ? NOT_FOUND
                        : map("nextFixturesList", next, "previousFixtureList", previous, "classification", table));
            }
            case "fixture/classification":
                return StubServer.ok(s.tournaments.containsKey(b.asInt()) ? map("classifications", s.table(b.asInt())) : NOT_FOUND);
            case "fixture/fixtures": return StubServer.ok(s.tournaments.containsKey(b.asInt())
                    ? map("fixturesList", s.fixtures.values().stream().filter(f -> f.tournament == b.asInt()).map(f -> fixture(s, f)).toList()) : NOT_FOUND);
            case "fixture/matches": return StubServer.ok(s.fixtures.containsKey(b.asInt()) ? map() : NOT_FOUND);
            case "fixture/eventsByMatch": {
                Match m = s.matches.get(b.asInt());
                return StubServer.ok(m == null ? NOT_FOUND : events(s, m));
            }
            case "fixture/click": {
                long id = b.path("idCampaign").asLong();
                boolean known = false;
                for (JsonNode c : s.data.get("campaigns")) known |= c.get("id").asLong() == id;
                if (!known) return StubServer.ok(NOT_FOUND);
                s.campaignClicks.merge(id, 1, Integer::sum);
                return StubServer.ok(map());
            }
            case "fixture/matchOfferDetail":
            case "fixture/updateMatchOfferStatus": {
                String key = b.path("idDevice").asLong() + ":" + b.path("idMatch").asLong();
                if (path.endsWith("Status")) s.offerStatus.put(key, b.path("status").asInt());
                return StubServer.ok(map("idDevice", b.path("idDevice").asLong(), "idMatch", b.path("idMatch").asLong(), "status", s.offerStatus.getOrDefault(key, 0)));
            }
            default: return null;
        }
    }

    /** Compares dotted versions part by part as numbers ("7.10.0" comes after "7.9.1"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    /** Multilingual texts as MultilangMessageTO: index 0 Spanish, 1 English. */
    static List<Object> ml(List<String> texts) {
        return texts.stream().map(t -> (Object) map("description", t)).toList();
    }

    /** Adds, changes or (all events off, no negation) removes the subscription of a device to a team or a match. */
    private static Map<String, Object> subscribe(Store s, JsonNode b) {
        JsonNode requester = b.path("requester");
        Integer device = requester.has("idDevice") ? Integer.valueOf(requester.get("idDevice").asInt())
                : requester.elements().hasNext() ? Integer.valueOf(requester.elements().next().asInt()) : null;
        Integer team = b.hasNonNull("idTeam") ? b.get("idTeam").asInt() : null, match = b.hasNonNull("idMatch") ? b.get("idMatch").asInt() : null;
        if (device == null || team == null && match == null) return map("errorCode", "400", "message", "device and team or match needed");
        if (team != null && !s.teams.containsKey(team) || match != null && !s.matches.containsKey(match)) return NOT_FOUND;
        int events = b.path("idAllEvents").asInt(), negation = b.path("negation").asInt();
        Map<String, Object> row = s.subscriptions.stream().filter(r -> r.get("idDevice").equals(device) && Objects.equals(r.get("idTeam"), team)
                && Objects.equals(r.get("idMatch"), match)).findFirst().orElse(null);
        if (events == 0 && negation == 0) {
            if (row != null) s.subscriptions.remove(row);
            return map("idAllEvents", 0L, "idMatch", match, "idSML", b.path("idSML").asLong(), "idSubscription", null, "idTeam", team, "negation", 0);
        }
        if (row == null) {
            row = map("idSubscription", (int) s.nextId++, "idDevice", device, "idMatch", match, "idTeam", team);
            s.subscriptions.add(row);
        }
        row.put("idAllEvents", events);
        row.put("idSML", b.path("idSML").asInt());
        row.put("negation", negation);
        return map("idAllEvents", (long) events, "idMatch", match, "idSML", b.path("idSML").asLong(), "idSubscription", row.get("idSubscription"),
                "idTeam", team, "negation", negation);
    }

    private static Map<String, Object> fixture(Store s, Fixture f) {
        List<Object> matches = new ArrayList<>(), campaigns = new ArrayList<>();
        for (Match m : f.matches) {
            Live l = s.live(m);
            JsonNode tie = s.tieOf(m.id);
            Integer winner = tie != null && tie.get(tie.size() - 1).asInt() == m.id ? s.tieWinner(tie) : null;
            String previous = "";
            if (tie != null && tie.size() > 1 && tie.get(1).asInt() == m.id) {
                Live first = s.live(s.matches.get(tie.get(0).asInt()));
                if (first.state() == 3) previous = first.visitor() + "-" + first.local();
            }
            matches.add(map("idMatch", (long) m.id, "idTeamLocal", (long) m.local, "idTeamVisitor", (long) m.visitor, "idTeamWinner", winner,
                    "matchState", l.state(), "matchSubstate", l.substate(), "minutes", l.state() == 1 ? String.valueOf(l.minute()) : null,
                    "dateMatch", m.kickoff.toEpochMilli(), "teamLocal", s.teams.get(m.local).get("short").asText(),
                    "teamVisitor", s.teams.get(m.visitor).get("short").asText(), "imageLocal", "", "imageVisitor", "",
                    "score", l.local() + "-" + l.visitor(), "previousMatchScore", previous, "listTV", tvNames(s, m), "dateMatchNotConfirmed", m.notConfirmed));
        }
        for (JsonNode c : s.data.get("campaigns"))
            if (c.get("fixture").asInt() == f.id)
                for (JsonNode t : c.get("texts"))
                    campaigns.add(map("idCampaign", c.get("id").asLong(), "screen", c.get("screen").asLong(), "description", t.get(0).asText(), "descriptionExt", t.get(1).asText()));
        long end = f.matches.get(f.matches.size() - 1).kickoff.toEpochMilli() + s.rules.get("matchMinutes").asLong() * 60000;
        return map("idFixture", (long) f.id, "idTournament", (long) f.tournament, "dateStart", f.matches.get(0).kickoff.toEpochMilli(), "dateEnd", end,
                "fixtureName", ml(f.names), "campaign_text", campaigns.isEmpty() ? null : campaigns, "fixtureMatchList", matches);
    }

    private static JsonNode league(Store s, JsonNode id) {
        for (JsonNode l : s.data.get("leagues")) if (l.get("id").equals(id)) return l;
        return null;
    }

    private static String tvNames(Store s, Match m) {
        List<String> names = new ArrayList<>();
        for (JsonNode id : m.tv) for (JsonNode c : s.data.get("tv")) if (c.get("id").equals(id)) names.add(c.get("name").asText());
        return names.isEmpty() ? null : String.join(", ", names);
    }

    /** The events of a match up to the current minute, and its line-ups from an hour before kick-off. */
    private static Map<String, Object> events(Store s, Match m) {
        Live l = s.live(m);
        List<Object> events = new ArrayList<>(), lineups = new ArrayList<>();
        JsonNode texts = s.data.get("eventTexts");
        int local = 0, visitor = 0;
        List<JsonNode> happened = new ArrayList<>();
        if (l.state() != 0) happened.add(Store.JSON.createObjectNode().put("m", 0).put("o", 2).put("t", 1));
        for (JsonNode e : m.events) if (e.get("m").asInt() <= l.minute() && l.state() != 0) happened.add(e);
        if (l.state() == 3) happened.add(Store.JSON.createObjectNode().put("m", 90).put("o", 2).put("t", 4));
        // Half time (5) and the second half's start (6) after the first half's events, in the order they happened.
        int half = (int) happened.stream().filter(e -> e.get("m").asInt() <= 45).count();
        boolean second = l.state() == 3 || l.minute() > 45;
        if (second) happened.add(half, Store.JSON.createObjectNode().put("m", 46).put("o", 2).put("t", 6));
        if (second || l.state() == 1 && l.substate() == 1) happened.add(half, Store.JSON.createObjectNode().put("m", 45).put("o", 2).put("t", 5));
        for (JsonNode e : happened) {
            int minute = e.get("m").asInt(), type = e.get("t").asInt();
            if (type == 2) { if (e.get("o").asInt() == 0) local++; else visitor++; }
            String player = e.path("p").asText("");
            events.add(map("dateIn", m.kickoff.toEpochMilli() + (minute + (minute > 45 ? 15 : 0)) * 60000L, "eventOwner", e.get("o").asLong(),
                    "idEvent", (long) type, "idEventOfMatch", m.id * 100L + events.size(), "score", local + "-" + visitor, "timeMatch", String.valueOf(minute),
                    "eventMessageList", ml(List.of(String.format(texts.get(String.valueOf(type)).get(0).asText(), player),
                            String.format(texts.get(String.valueOf(type)).get(1).asText(), player)))));
        }
        if (!s.now().isBefore(m.kickoff.minusSeconds(3600)))
            for (JsonNode lineup : m.lineups)
                lineups.add(map("dateIn", m.kickoff.toEpochMilli() - 3600000L, "eventOwner", Long.valueOf(lineup.asText().substring(0, 1)), "idEvent", 17L,
                        "idEventOfMatch", m.id * 100L + 90 + lineups.size(), "score", "0-0", "timeMatch", "0", "eventMessageList", ml(List.of(lineup.asText(), lineup.asText()))));
        return map("idMatch", (long) m.id, "stateMatch", (long) l.state(), "idTeamLocal", (long) m.local, "idTeamVisitor", (long) m.visitor,
                "minutes", l.state() == 0 ? null : String.valueOf(l.minute()), "eventList", events, "eventLineUpsList", lineups);
    }

    /** data-services: answers each operation of a GenericDto with the rows of its entity that pass its filter. */
    static Res generic(Store s, Req req) throws IOException {
        ObjectNode g = (ObjectNode) req.json();
        for (JsonNode op : g.path("ops")) {
            ObjectNode meta = (ObjectNode) op.get("metadata");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : rows(s, meta.path("entity").asText()))
                if (test(meta.get("filter"), row) && !(meta.path("paginated").asBoolean() && meta.hasNonNull("pageSize") && rows.size() >= meta.get("pageSize").asInt()))
                    rows.add(row);
            meta.put("items", rows.size());
            ((ObjectNode) op).set("data", Store.JSON.valueToTree(rows));
        }
        g.put("statusCode", "OK").put("statusMessage", "OK");
        return StubServer.ok(g);
    }

    private static boolean test(JsonNode filter, Map<String, Object> row) {
        if (filter == null || filter.isNull()) return true;
        List<Boolean> results = new ArrayList<>();
        for (JsonNode item : filter.path("items")) {
            Object actual = row.get(item.get("field").asText());
            JsonNode v = item.get("value");
            boolean equal = v == null || v.isNull() ? actual == null
                    : actual instanceof Number ? v.isNumber() && ((Number) actual).longValue() == v.asLong() : actual != null && actual.toString().equals(v.asText());
            results.add(item.get("op").asText().equals("ne") != equal);
        }
        for (JsonNode nested : filter.path("filters")) results.add(test(nested, row));
        return "or".equalsIgnoreCase(filter.path("op").asText()) ? results.isEmpty() || results.contains(true) : !results.contains(false);
    }

    private static List<Map<String, Object>> rows(Store s, String entity) {
        List<Map<String, Object>> out = new ArrayList<>();
        long stamp = s.base.atStartOfDay(s.zone).toInstant().toEpochMilli();
        switch (entity) {
            case "Subscription": s.subscriptions.forEach(r -> out.add(map("idSubscription", r.get("idSubscription"), "idDevice", r.get("idDevice"),
                    "idMatch", r.get("idMatch"), "idTeam", r.get("idTeam"), "idAllEvents", r.get("idAllEvents"), "idSML", r.get("idSML"), "negation", r.get("negation"))));
                break;
            case "SML": s.data.get("smls").forEach(r -> out.add(Store.JSON.convertValue(r, Map.class)));
                break;
            case "Team": s.teams.values().forEach(t -> out.add(map("idTeam", t.get("id").asInt(), "name", t.get("name").asText(), "nameShort", t.get("short").asText(),
                    "nameTiny", t.get("tiny").asText(), "urlImage", "", "idMode", t.get("league").asInt(), "isNationalTeam", 0, "revision", 1, "birth", stamp,
                    "modified", stamp, "deleted", null)));
                break;
            case "TeamCalendar":
                for (Match m : s.matches.values()) {
                    Live l = s.live(m);
                    JsonNode t = s.tournaments.get(m.fixture.tournament), lt = s.teams.get(m.local), vt = s.teams.get(m.visitor);
                    long end = m.fixture.matches.get(m.fixture.matches.size() - 1).kickoff.toEpochMilli() + s.rules.get("matchMinutes").asLong() * 60000;
                    out.add(map("idMatch", m.id, "idTeamLocal", m.local, "idTeamVisitor", m.visitor, "localNameShort", lt.get("short").asText(),
                            "localNameTiny", lt.get("tiny").asText(), "visitorNameShort", vt.get("short").asText(), "visitorNameTiny", vt.get("tiny").asText(),
                            "idRound", m.fixture.id, "roundDescription", m.fixture.names.get(0), "roundStartDate", m.fixture.matches.get(0).kickoff.toEpochMilli(),
                            "roundEndDate", end, "dateMatch", m.kickoff.toEpochMilli(), "dateMatchNotConfirmed", m.notConfirmed ? 1 : 0, "listTV", tvNames(s, m),
                            "scoreLocal", l.state() == 0 ? null : l.local(), "scoreVisitor", l.state() == 0 ? null : l.visitor(), "matchState", l.state(),
                            "tournamentStatus", t.get("status").asInt(), "idTournament", t.get("id").asInt(), "tournamentName", t.get("names").get(0).asText(),
                            "idMode", t.get("league").asInt(), "modeName", league(s, t.get("league")).get("names").get(0).asText(), "revision", 1,
                            "birth", stamp, "modified", stamp, "deleted", null));
                }
                break;
            case "Message": s.data.get("messages").forEach(r -> {
                    Map<String, Object> row = Store.JSON.convertValue(r, Map.class);
                    row.putAll(map("birth", stamp, "modified", stamp, "deleted", null, "revision", 1));
                    out.add(row);
                });
                break;
            case "AppAdvice": s.data.get("advices").forEach(r -> {
                    Map<String, Object> row = Store.JSON.convertValue(r, Map.class);
                    row.putAll(map("startDate", stamp + ((Number) row.remove("startDay")).longValue() * 86400000L,
                            "endDate", stamp + ((Number) row.remove("endDay")).longValue() * 86400000L,
                            "birth", stamp, "modified", stamp, "deleted", null, "revision", 1));
                    out.add(row);
                });
                break;
            default: break;
        }
        return out;
    }
}
