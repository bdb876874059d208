package com.drabelio.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stub server in-process, at a fixed Wednesday 14:00: today's 13:00 match is on, 18:00 and 20:30 are to come. */
public class StubServerTest {
    private static final LocalDate WEDNESDAY = LocalDate.of(2024, 5, 15);
    private static final String V4 = "/rackservices/rest/v4/";
    private final HttpClient http = HttpClient.newHttpClient();
    private Store store;

    record Reply(int status, JsonNode json) {}

    @Before
    public void start() throws Exception {
        store = StubServer.start(0, at(0, "14:00"));
        for (String[] u : new String[][] {{"ana", "Ana"}, {"bea", "Bea"}, {"cris", "Cris"}})
            call("PUT", V4 + "user/update", null, "{\"uuid\":\"" + u[0] + "\",\"name\":\"" + u[1] + "\",\"since\":1990,\"idTeam\":1}");
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    private static Clock at(int days, String time) {
        return Clock.fixed(WEDNESDAY.plusDays(days).atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
    }

    private Reply call(String method, String path, String device, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + StubServer.port() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        if (device != null) b.header("X-UniqueDeviceId", device);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        return new Reply(r.statusCode(), r.body().isEmpty() ? null : Store.JSON.readTree(r.body()));
    }

    private Reply predict(String user, int match, int local, int visitor, boolean validate) throws Exception {
        return call("POST", V4 + "user/" + user + "/prediction?validate=" + validate, null,
                "{\"idMatch\":" + match + ",\"localScore\":" + local + ",\"visitorScore\":" + visitor + "}");
    }

    private static List<Integer> ints(JsonNode array, String field) {
        List<Integer> out = new ArrayList<>();
        array.forEach(n -> out.add(n.at(field).asInt()));
        return out;
    }

    @Test
    public void leagueTableComesFromFinishedResults() throws Exception {
        JsonNode table = call("POST", V4 + "fixture/classification", null, "10").json().get("classifications");
        assertEquals(List.of(1, 4, 6, 3, 2, 5), ints(table, "/idTeam"));
        assertEquals(List.of(6, 4, 3, 2, 1, 0), ints(table, "/points"));
        store.setClock(at(0, "23:30"));
        table = call("POST", V4 + "fixture/classification", null, "10").json().get("classifications");
        assertEquals("Sierra wins 1-2 away and passes Vega; Costa stays ahead on goal difference", List.of(1, 4, 6, 5, 3, 2), ints(table, "/idTeam"));
        assertEquals(1, table.get(3).get("pgv").asInt());
        assertEquals(3, table.get(0).get("pjl").asInt() + table.get(0).get("pjv").asInt());
    }

    @Test
    public void finishedFixturesComeLatestFirstAndATournamentAnswersAllItsFixtures() throws Exception {
        JsonNode league = call("POST", V4 + "fixture/nextFixtures", null, "{\"idLeague\":1}").json();
        assertEquals(List.of(202, 102, 201, 101), ints(league.get("previousFixtureList"), "/idFixture"));
        assertEquals(List.of(201, 202, 203), ints(call("POST", V4 + "fixture/fixtures", null, "20").json().get("fixturesList"), "/idFixture"));
    }

    @Test
    public void aLiveMatchsEventsHoldHalfTimeThroughTheBreakThenTheSecondHalf() throws Exception {
        for (String[] t : new String[][] {{"18:45", "[1, 2]"}, {"18:46", "[1, 2, 5]"}, {"19:00", "[1, 2, 5]"}, {"19:01", "[1, 2, 5, 6]"}, {"19:30", "[1, 2, 5, 6, 2]"}}) {
            store.setClock(at(0, t[0]));
            assertEquals(t[0], t[1], ints(call("POST", V4 + "fixture/eventsByMatch", null, "1032").json().get("eventList"), "/idEvent").toString());
        }
    }

    @Test
    public void predictionIsListedThenScoredAndRanked() throws Exception {
        assertEquals(200, predict("ana", 1032, 1, 2, true).status());
        assertEquals(200, predict("bea", 1032, 2, 0, true).status());
        JsonNode seenByBea = call("GET", V4 + "user/ana/prediction?filter=current", "bea", null).json().get(0);
        assertFalse(seenByBea.get("visible").asBoolean());
        assertTrue(seenByBea.get("localScore").isNull());
        JsonNode mine = call("GET", V4 + "user/ana/prediction?filter=current", "ana", null).json().get(0);
        assertEquals(List.of(1032, 0, 1), List.of(mine.at("/match/idMatch").asInt(), mine.get("state").asInt(), mine.get("localScore").asInt()));

        store.setClock(at(0, "21:00"));
        mine = call("GET", V4 + "user/ana/prediction?filter=current", "ana", null).json().get(0);
        assertEquals("exact result", 1, mine.get("state").asInt());
        assertEquals(3, mine.get("points").asInt());
        JsonNode ranking = call("GET", V4 + "user/bea/ranking/all?filter=CURRENT_WEEK", null, null).json();
        assertEquals("ana", ranking.at("/ranking/0/uuid").asText());
        assertEquals(3, ranking.at("/ranking/0/points").asInt());
        assertEquals("zero-based", 1, ranking.at("/me/pos").asInt());
        assertEquals(0, call("GET", V4 + "user/ana/ranking/all?filter=LAST_WEEK", null, null).json().at("/me/user/points").asInt());
    }

    @Test
    public void predictionRulesFollowMatchStateWeekAllowanceAndSubscription() throws Exception {
        assertEquals(2001, predict("ana", 1031, 1, 0, true).json().get("subCode").asInt());
        assertEquals(2002, predict("ana", 2021, 1, 0, true).json().get("subCode").asInt());
        assertEquals(2006, predict("ana", 1041, 1, 0, true).json().get("subCode").asInt());
        assertEquals(200, predict("ana", 1032, 1, 0, true).status());
        assertEquals(2000, predict("ana", 1032, 2, 0, true).json().get("subCode").asInt());
        assertEquals(200, predict("ana", 1033, 1, 0, true).status());
        assertEquals("two free predictions a week", 2009, predict("ana", 2031, 1, 0, true).json().get("subCode").asInt());
        assertEquals("an unvalidated one is extra credit", 200, predict("ana", 2031, 1, 0, false).status());
        JsonNode stats = call("GET", V4 + "user/ana", null, null).json().get("userStats");
        assertEquals(List.of(3, 1), List.of(stats.get("wPredDone").asInt(), stats.get("wPredExtraCredit").asInt()));
        Reply edit = call("PUT", V4 + "user/ana/prediction", null, "{\"idMatch\":1032,\"localScore\":3,\"visitorScore\":3}");
        assertEquals(2009, edit.json().get("subCode").asInt());

        store.subscribe("ana", "premium_month");
        assertEquals(3, call("PUT", V4 + "user/ana/prediction", null, "{\"idMatch\":1032,\"localScore\":3,\"visitorScore\":3}").json().get("localScore").asInt());
        assertEquals(200, predict("ana", 1041, 1, 0, true).status());
        assertEquals(200, call("DELETE", V4 + "user/ana/prediction?idMatch=1041", null, null).status());
    }

    @Test
    public void weekFiltersFollowTheCalendarWeek() throws Exception {
        store.subscribe("ana", "premium_year");
        predict("ana", 1033, 0, 1, true);
        predict("ana", 1041, 1, 1, true);
        assertEquals(List.of(1033), ints(call("GET", V4 + "user/ana/prediction?filter=current", null, null).json(), "/match/idMatch"));
        assertEquals(List.of(1041), ints(call("GET", V4 + "user/ana/prediction?filter=next", null, null).json(), "/match/idMatch"));
        store.setClock(at(7, "23:59"));
        assertEquals(List.of(1033), ints(call("GET", V4 + "user/ana/prediction?filter=previous", null, null).json(), "/match/idMatch"));
        assertEquals(List.of(1041), ints(call("GET", V4 + "user/ana/prediction?filter=current", null, null).json(), "/match/idMatch"));
        assertEquals(List.of(1041, 1042, 1043), ints(call("GET", V4 + "match?date=20240522", null, null).json(), "/idMatch"));
    }

    @Test
    public void recoveryCodeIsMadeForAnEmailAndLinksTheNewDevice() throws Exception {
        call("PUT", V4 + "user/email", "ana", "{\"email\":\"ana@mail.test\"}");
        assertEquals(404, call("PUT", V4 + "validate/email", null, "{\"email\":\"nobody@mail.test\"}").status());
        assertEquals(200, call("PUT", V4 + "validate/email", null, "{\"email\":\"Ana@mail.test\"}").status());
        String code = store.recoveryCode("ana@mail.test");
        assertEquals(4, code.length());
        assertEquals(403, call("PUT", V4 + "validate/recover_code", "new-phone", "{\"email\":\"ana@mail.test\",\"code\":\"0000\"}").status());
        assertEquals(200, call("PUT", V4 + "validate/recover_code", "new-phone", "{\"email\":\"ana@mail.test\",\"code\":\"" + code + "\"}").status());
        assertEquals("ana", call("GET", V4 + "user/new-phone", null, null).json().get("externalUuid").asText());
        assertEquals("a code works once", 403, call("PUT", V4 + "validate/recover_code", "x", "{\"email\":\"ana@mail.test\",\"code\":\"" + code + "\"}").status());
    }

    @Test
    public void aCodeAddsAFriendBothWays() throws Exception {
        String message = call("GET", V4 + "user/bea/code?locale=en", null, null).json().get("message").asText();
        String beaCode = message.substring(message.lastIndexOf(' ') + 1);
        String anaMessage = call("GET", V4 + "user/ana/code?locale=en", null, null).json().get("message").asText();
        assertEquals(2005, call("POST", V4 + "user/ana/friend", null, "{\"code\":\"" + anaMessage.substring(anaMessage.lastIndexOf(' ') + 1) + "\"}").json().get("subCode").asInt());
        assertEquals(1, call("POST", V4 + "user/ana/friend", null, "{\"code\":\"" + beaCode + "\"}").json().get("friendsCount").asInt());
        assertEquals(2004, call("POST", V4 + "user/ana/friend", null, "{\"code\":\"" + beaCode + "\"}").json().get("subCode").asInt());
        assertEquals(1, call("GET", V4 + "user/bea", null, null).json().get("friendsCount").asInt());
        assertEquals(List.of("ana", "bea"), call("GET", V4 + "user/ana/ranking/friends?filter=GLOBAL", null, null).json().get("ranking").findValuesAsText("uuid"));
        assertEquals("a friend adds a free prediction", 3L, store.allowance(store.users.get("ana")));
        assertEquals(200, call("DELETE", V4 + "user/bea/friend/ana", null, null).status());
        assertEquals(0, call("GET", V4 + "user/ana", null, null).json().get("friendsCount").asInt());
    }

    @Test
    public void duelsMoveFromPendingToAcceptedToDecidedOrExpired() throws Exception {
        predict("ana", 1032, 1, 2, true);
        predict("bea", 1032, 0, 0, true);
        predict("ana", 1033, 0, 1, true);
        assertEquals(List.of("bea", "cris"), call("GET", V4 + "duel/users?idMatch=1032", "ana", null).json().get("suggested").findValuesAsText("uuid"));
        assertEquals(200, call("POST", V4 + "duel", "ana", "{\"idMatch\":1032,\"uuidChallenged\":\"bea\",\"bet\":\"10\"}").status());
        assertEquals(403, call("POST", V4 + "duel", "bea", "{\"idMatch\":1033,\"uuidChallenged\":\"ana\",\"bet\":\"10\"}").status());
        assertEquals(200, call("POST", V4 + "duel", "ana", "{\"idMatch\":1033,\"uuidChallenged\":\"cris\",\"bet\":\"5\"}").status());
        assertEquals(403, call("POST", V4 + "duel/1/accept", "ana", null).status());
        assertEquals(0, call("GET", V4 + "duel?filter=CURRENT_WEEK", "bea", null).json().at("/0/state").asInt());
        assertEquals(200, call("POST", V4 + "duel/1/accept", "bea", null).status());
        JsonNode accepted = call("GET", V4 + "duel?filter=CURRENT_WEEK", "bea", null).json().get(0);
        assertEquals(1, accepted.get("state").asInt());
        assertNull(accepted.get("uuidUserWinner").textValue());

        store.setClock(at(0, "23:30"));
        JsonNode duels = call("GET", V4 + "duel?filter=CURRENT_WEEK", "ana", null).json();
        assertEquals("ana", duels.at("/0/uuidUserWinner").asText());
        assertEquals("not accepted before kick-off", 4, duels.at("/1/state").asInt());
        assertEquals(403, call("POST", V4 + "duel/2/accept", "cris", null).status());
        assertEquals(0, call("GET", V4 + "duel?filter=LAST_WEEK", "ana", null).json().size());
    }

    @Test
    public void dataServicesAnswerEachOperationWithTheRowsItsFilterPicks() throws Exception {
        call("POST", V4 + "team/manageSubscription", null, "{\"idSML\":2,\"idAllEvents\":2097150,\"idTeam\":5,\"negation\":0,\"requester\":{\"idDevice\":1001,\"idPlayer\":-1}}");
        String calendar = "{\"alias\":\"RETRIEVE TEAMCALENDAR\",\"ops\":[{\"metadata\":{\"entity\":\"TeamCalendar\",\"items\":0,\"filter\":{\"op\":\"and\","
                + "\"items\":[{\"op\":\"eq\",\"field\":\"idMode\",\"value\":1}],\"filters\":[{\"op\":\"or\",\"items\":[{\"op\":\"eq\",\"field\":\"idTeamLocal\",\"value\":5},"
                + "{\"op\":\"eq\",\"field\":\"idTeamVisitor\",\"value\":5}]}]}}},{\"metadata\":{\"entity\":\"Subscription\",\"filter\":{\"op\":\"and\","
                + "\"items\":[{\"op\":\"eq\",\"field\":\"idDevice\",\"value\":1001},{\"op\":\"eq\",\"field\":\"idMatch\",\"value\":null}]}}}]}";
        JsonNode reply = call("POST", "/data-services/rest/generic/", null, calendar).json();
        assertEquals("OK", reply.get("statusCode").asText());
        assertEquals(List.of(1013, 1022, 1032, 1041), ints(reply.at("/ops/0/data"), "/idMatch"));
        assertEquals(4, reply.at("/ops/0/metadata/items").asInt());
        assertEquals(5, reply.at("/ops/1/data/0/idTeam").asInt());
        call("POST", V4 + "team/manageSubscription", null, "{\"idSML\":2,\"idAllEvents\":0,\"idTeam\":5,\"negation\":0,\"requester\":{\"idDevice\":1001}}");
        assertEquals(0, call("POST", "/data-services/rest/generic/", null, calendar).json().at("/ops/1/metadata/items").asInt());
    }
}
