// Stands in for the data and state behind the servers the code calls: stub-data.json plus what the clients send.
package com.drabelio.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    static final ObjectMapper JSON = new ObjectMapper();
    final JsonNode data, rules;
    final ZoneId zone = ZoneId.systemDefault();
    final LocalDate base;
    private volatile Clock clock;
    final Map<Integer, JsonNode> teams = new LinkedHashMap<>(), tournaments = new LinkedHashMap<>();
    final Map<Integer, Fixture> fixtures = new LinkedHashMap<>();
    final Map<Integer, Match> matches = new LinkedHashMap<>();
    final Map<String, Long> devices = new HashMap<>();
    public final Map<Long, JsonNode> registrations = new HashMap<>();
    public final List<Map<String, Object>> subscriptions = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> aliases = new HashMap<>(), recoveryCodes = new HashMap<>();
    final List<Prediction> predictions = new ArrayList<>();
    final List<Duel> duels = new ArrayList<>();
    final List<byte[]> images = new ArrayList<>();
    final List<String> imageTypes = new ArrayList<>();
    final Map<String, Integer> offerStatus = new HashMap<>();
    final Map<Long, Integer> campaignClicks = new HashMap<>();
    public final List<JsonNode> receipts = new ArrayList<>(), sdkMessages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    long nextId = 1;

    static final class Fixture { int id, tournament, number; List<String> names; final List<Match> matches = new ArrayList<>(); }
    static final class Match { int id, local, visitor; Fixture fixture; Instant kickoff; int[] score; JsonNode events, lineups, tv; boolean notConfirmed; }
    record Live(int state, int minute, Integer substate, int local, int visitor) {}
    static final class User {
        String uuid, name, email, code; long since; int idTeam; JsonNode image;
        final Set<String> friends = new LinkedHashSet<>();
        final List<Map<String, Object>> subscriptions = new ArrayList<>();
    }
    static final class Prediction { long id; String uuid; int match, local, visitor; boolean validated; Instant created; }
    static final class Duel { int id, match; String challenger, challenged, bet; boolean accepted; }

    public Store(Clock clock) {
        this.clock = clock;
        base = clock.instant().atZone(zone).toLocalDate();
        try (InputStream in = Store.class.getResourceAsStream("/stub-data.json")) {
            data = JSON.readTree(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        rules = data.get("rules");
        data.get("teams").forEach(t -> teams.put(t.get("id").asInt(), t));
        data.get("tournaments").forEach(t -> tournaments.put(t.get("id").asInt(), t));
        for (JsonNode f : data.get("fixtures")) {
            Fixture fx = new Fixture();
            fx.id = f.get("id").asInt();
            fx.tournament = f.get("tournament").asInt();
            fx.number = f.get("number").asInt();
            fx.names = f.has("names") ? texts(f.get("names")) : List.of("Jornada " + fx.number, "Matchday " + fx.number);
            for (JsonNode m : f.get("matches")) {
                Match x = new Match();
                x.id = m.get("id").asInt();
                x.local = m.get("local").asInt();
                x.visitor = m.get("visitor").asInt();
                x.fixture = fx;
                x.kickoff = base.plusDays(f.get("day").asInt()).atTime(LocalTime.parse(m.get("time").asText())).atZone(zone).toInstant();
                x.score = new int[] {m.get("score").get(0).asInt(), m.get("score").get(1).asInt()};
                x.events = m.path("events");
                x.lineups = m.path("lineups");
                x.tv = m.path("tv");
                x.notConfirmed = m.path("notConfirmed").asBoolean();
                fx.matches.add(x);
                matches.put(x.id, x);
            }
            fixtures.put(fx.id, fx);
        }
    }

    /** Moves the server's clock; the schedule stays fixed to the day the store was made. */
    public void setClock(Clock clock) { this.clock = clock; }

    /** A test's own call standing in for a confirmed store purchase (the receipt endpoint never confirms one). */
    public synchronized void subscribe(String uuid, String productId) {
        users.get(uuid).subscriptions.add(Api.map("purchaseToken", "test-" + nextId++, "productId", productId));
    }

    public synchronized String recoveryCode(String email) { return recoveryCodes.get(email.toLowerCase()); }

    Instant now() { return clock.instant(); }

    LocalDate today() { return now().atZone(zone).toLocalDate(); }

    static List<String> texts(JsonNode array) {
        List<String> out = new ArrayList<>();
        array.forEach(n -> out.add(n.asText()));
        return out;
    }

    String code(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    Live live(Match m) {
        if (now().isBefore(m.kickoff)) return new Live(0, 0, null, 0, 0);
        long el = Duration.between(m.kickoff, now()).toMinutes();
        if (el >= rules.get("matchMinutes").asInt()) return new Live(3, 90, null, m.score[0], m.score[1]);
        int minute = (int) (el <= 45 ? el : Math.max(45, Math.min(90, el - 15)));
        int local = 0, visitor = 0;
        for (JsonNode e : m.events)
            if (e.get("t").asInt() == 2 && e.get("m").asInt() <= minute) { if (e.get("o").asInt() == 0) local++; else visitor++; }
        return new Live(1, minute, el > 45 && el <= 60 ? 1 : 0, local, visitor);
    }

    /** Week of an instant relative to the current week (Monday to Sunday): -1 last, 0 current, 1 next. */
    int week(Instant t) {
        return (int) ChronoUnit.WEEKS.between(today().with(DayOfWeek.MONDAY), t.atZone(zone).toLocalDate().with(DayOfWeek.MONDAY));
    }

    /** League table of a tournament from its finished matches: per team local and visitor played/won/lost/drawn/for/against. */
    List<Map<String, Object>> table(int idTournament) {
        JsonNode t = tournaments.get(idTournament);
        List<Map<String, Object>> out = new ArrayList<>();
        if (t == null || t.get("isLeague").asInt() != 1) return out;
        Map<Integer, long[]> rows = new LinkedHashMap<>();
        teams.forEach((id, team) -> { if (team.get("league").asInt() == t.get("league").asInt()) rows.put(id, new long[12]); });
        for (Fixture f : fixtures.values()) {
            if (f.tournament != idTournament) continue;
            for (Match m : f.matches) {
                Live s = live(m);
                if (s.state() != 3) continue;
                add(rows.get(m.local), 0, s.local(), s.visitor());
                add(rows.get(m.visitor), 6, s.visitor(), s.local());
            }
        }
        List<Map.Entry<Integer, long[]>> sorted = new ArrayList<>(rows.entrySet());
        sorted.sort(Comparator.<Map.Entry<Integer, long[]>>comparingLong(e -> -points(e.getValue()))
                .thenComparingLong(e -> -(e.getValue()[4] + e.getValue()[10] - e.getValue()[5] - e.getValue()[11]))
                .thenComparingLong(e -> -(e.getValue()[4] + e.getValue()[10])).thenComparing(Map.Entry::getKey));
        long maxPlayed = rows.values().stream().mapToLong(r -> r[0] + r[6]).max().orElse(0);
        JsonNode colors = rules.get("colors");
        String[] names = {"pjl", "pgl", "ppl", "pel", "gfl", "gcl", "pjv", "pgv", "ppv", "pev", "gfv", "gcv"};
        for (int i = 0; i < sorted.size(); i++) {
            long[] r = sorted.get(i).getValue();
            Map<String, Object> row = Api.map("idTeam", (long) sorted.get(i).getKey(), "idTournament", (long) idTournament);
            for (int k = 0; k < names.length; k++) row.put(names[k], r[k]);
            row.put("points", points(r));
            row.put("color", colors.get(Math.min(i, colors.size() - 1)).asLong());
            row.put("orderColor", r[0] + r[6] == maxPlayed ? 0L : 1L);
            row.put("ordre", (long) i + 1);
            out.add(row);
        }
        return out;
    }

    private static void add(long[] r, int o, int scored, int conceded) {
        r[o]++;
        r[o + (scored > conceded ? 1 : scored < conceded ? 2 : 3)]++;
        r[o + 4] += scored;
        r[o + 5] += conceded;
    }

    private static long points(long[] r) { return 3 * (r[1] + r[7]) + r[3] + r[9]; }

    /** State and points of a prediction: 0 pending, 1 right result, 2 right sign, 3 wrong. */
    int[] result(Prediction p) {
        Live s = live(matches.get(p.match));
        if (s.state() != 3) return new int[] {0, 0};
        if (p.local == s.local() && p.visitor == s.visitor()) return new int[] {1, rules.get("pointsExact").asInt()};
        if (Integer.signum(p.local - p.visitor) == Integer.signum(s.local() - s.visitor())) return new int[] {2, rules.get("pointsSign").asInt()};
        return new int[] {3, 0};
    }

    List<Prediction> predictionsOf(String uuid) {
        return predictions.stream().filter(p -> p.uuid.equals(uuid)).toList();
    }

    /** Points of a user's predictions on matches of one week (null: all weeks). */
    int points(String uuid, Integer week) {
        return predictionsOf(uuid).stream().filter(p -> week == null || week(matches.get(p.match).kickoff) == week)
                .mapToInt(p -> result(p)[1]).sum();
    }

    /** Predictions a user made in the current week, and those of them made without validation (extra credit). */
    long[] weekCounts(String uuid, int week) {
        long done = 0, extra = 0;
        for (Prediction p : predictionsOf(uuid)) {
            if (week(p.created) != week) continue;
            done++;
            if (!p.validated) extra++;
        }
        return new long[] {done, extra};
    }

    int level(String uuid) { return 1 + points(uuid, null) / rules.get("levelPoints").asInt(); }

    /** The free predictions a non-subscriber has left this week: the default plus one per friend, less the validated ones made. */
    long allowance(User u) {
        long[] c = weekCounts(u.uuid, 0);
        return data.get("settings").get("defPrediction").asLong() + u.friends.size() - (c[0] - c[1]);
    }

    /** The cup tie (first leg, second leg) a match belongs to, or null. */
    JsonNode tieOf(int idMatch) {
        for (JsonNode p : data.get("playoffs"))
            for (JsonNode round : p.get("rounds"))
                for (JsonNode tie : round.get("ties"))
                    for (JsonNode id : tie) if (id.asInt() == idMatch) return tie;
        return null;
    }

    /** Winner of a tie once its last match is over: more goals over both legs, then more away goals; null while open or level. */
    Integer tieWinner(JsonNode tie) {
        Match a = matches.get(tie.get(0).asInt()), b = tie.size() > 1 ? matches.get(tie.get(1).asInt()) : null;
        Live la = live(a), lb = b == null ? null : live(b);
        if ((lb == null ? la : lb).state() != 3) return null;
        int first = la.local() + (lb == null ? 0 : lb.visitor()), second = la.visitor() + (lb == null ? 0 : lb.local());
        if (first == second && lb != null) { first = lb.visitor(); second = la.visitor(); }
        return first > second ? a.local : second > first ? a.visitor : null;
    }

    String resolve(String id) { return aliases.getOrDefault(id, id); }
}
