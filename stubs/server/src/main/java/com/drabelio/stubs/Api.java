// Stands in for the app API under /rackservices/rest/v4/ (Retrofit with Gson: settings, users, friends, predictions,
// rankings, duels, tournaments), the store (products; receipts are never confirmed) and the SDK dashboard's message API.
package com.drabelio.stubs;

import com.drabelio.stubs.Store.Duel;
import com.drabelio.stubs.Store.Live;
import com.drabelio.stubs.Store.Match;
import com.drabelio.stubs.Store.Prediction;
import com.drabelio.stubs.Store.User;
import com.drabelio.stubs.StubServer.Fail;
import com.drabelio.stubs.StubServer.Req;
import com.drabelio.stubs.StubServer.Res;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Routes the app's REST calls over one shared in-memory Store: handle dispatches on the first path
 * segment and passes the duel, user and validate paths to their own methods, while outside covers
 * the store products, receipt and SDK message paths. Callers are named by the X-UniqueDeviceId
 * header, which s.resolve can map through an alias to an account uuid, and refusals are thrown as
 * Fail with an HTTP status and a numeric code. Responses are built as ordered maps by the entity
 * helpers, which derive match state, points and week counts from Store on every call. Live match
 * state 0 means not started, 1 started and 3 finished, and the prediction and duel rules key off
 * it.
 */
final class Api {
    private Api() {}

    /**
     * Builds a JSON object from alternating key and value arguments; the LinkedHashMap keeps
     * fields in argument order, keys must be Strings, values may be null, and an odd argument
     * count throws ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * seg[0] picks the resource; ids in seg[1] go through Integer.parseInt, so a non-numeric id
     * throws NumberFormatException instead of a 404 Fail.
     */
    static Res handle(Store s, String[] seg, Req req) throws IOException {
        String m = req.method;
        int n = seg.length;
        switch (seg[0]) {
            case "settings": return StubServer.ok(s.data.get("settings"));
            case "announcement": {
                List<Object> out = new ArrayList<>();
                for (JsonNode a : s.data.get("announcements")) {
                    // The date is noon, in the store's zone, of the day that lies the
                    // announcement's day offset after s.base; with day 3 it is noon three days
                    // after base.
                    long date = s.base.plusDays(a.get("day").asInt()).atTime(LocalTime.NOON).atZone(s.zone).toInstant().toEpochMilli();
                    // An announcement stays hidden until s.now() reaches its date, and missing
                    // text fields come out as null through path(...).asText(null).
                    if (date <= s.now().toEpochMilli())
                        out.add(map("id", a.get("id").asLong(), "title", a.path("title").asText(null), "text", a.path("text").asText(null),
                                "ctaText", a.path("ctaText").asText(null), "ctaLink", a.path("ctaLink").asText(null), "date", date));
                }
                return StubServer.ok(out);
            }
            case "validate": return validate(s, seg[1], req);
            case "image": {
                // Only a GET of /image/{index} reads; any other method or path length is taken as
                // an upload.
                if (m.equals("GET") && n == 2) {
                    int i = Integer.parseInt(seg[1]);
                    if (i < 0 || i >= s.images.size()) throw new Fail(404, 0, "no such image");
                    // images and imageTypes are parallel lists filled together by upload, so one
                    // index gives both the bytes and their content type.
                    return new Res(200, null, s.images.get(i), s.imageTypes.get(i));
                }
                upload(s, req);
                // The new image is the last element, so its index is size - 1; the thumbnail and
                // full URL both point at it under req.base().
                String url = req.base() + "/rackservices/rest/v4/image/" + (s.images.size() - 1);
                return StubServer.ok(map("thumbnailUrl", url, "url", url));
            }
            case "duel": return duel(s, seg, req);
            case "user": return user(s, seg, req);
            case "tournament": {
                JsonNode t = s.tournaments.get(Integer.parseInt(seg[1]));
                if (t == null) throw new Fail(404, 0, "no such tournament");
                return StubServer.ok(map("idTournament", t.get("id").asLong(), "name", t.get("names").get(0).asText(), "orderBy", t.get("orderBy").asInt()));
            }
            case "fixture": {
                Store.Fixture f = s.fixtures.get(Integer.parseInt(seg[1]));
                if (f == null) throw new Fail(404, 0, "no such fixture");
                return StubServer.ok(map("idFixture", (long) f.id, "name", f.names.get(0)));
            }
            case "match": {
                // The date query is yyyyMMdd (BASIC_ISO_DATE); a match belongs to the day its
                // kickoff falls on in the store's zone, and results are ordered by kickoff.
                LocalDate day = LocalDate.parse(req.query.get("date"), DateTimeFormatter.BASIC_ISO_DATE);
                return StubServer.ok(s.matches.values().stream().filter(x -> x.kickoff.atZone(s.zone).toLocalDate().equals(day))
                        .sorted(Comparator.comparing(x -> x.kickoff)).map(x -> matchEntity(s, x)).toList());
            }
            case "playoff": {
                List<Object> out = new ArrayList<>();
                // seg[1] is compared as text with each playoff's tournament, so every entry for
                // that tournament contributes its rounds in data order.
                for (JsonNode p : s.data.get("playoffs")) {
                    if (!p.get("tournament").asText().equals(seg[1])) continue;
                    for (JsonNode round : p.get("rounds")) {
                        List<Object> ties = new ArrayList<>();
                        // endDate is the latest kickoff, in epoch millis, over every leg of every
                        // tie in the round; a round without ties keeps 0.
                        long end = 0;
                        for (JsonNode tie : round.get("ties")) {
                            // ties.size() before the add is this tie's zero-based position, which
                            // playOffMatch halves into a group number.
                            ties.add(playOffMatch(s, tie, ties.size()));
                            for (JsonNode id : tie) end = Math.max(end, s.matches.get(id.asInt()).kickoff.toEpochMilli());
                        }
                        out.add(map("title", round.get("names").get(0).asText(), "playoff", ties, "endDate", end));
                    }
                }
                return StubServer.ok(out);
            }
            default: throw new Fail(404, 0, "no such resource");
        }
    }

    /**
     * Two-step recovery: /validate/email issues a code, and any other second segment checks it;
     * the address is matched ignoring case and both steps key recoveryCodes by its lower-cased
     * form.
     */
    private static Res validate(Store s, String what, Req req) throws IOException {
        JsonNode b = req.json();
        String email = b.get("email").asText().toLowerCase();
        User u = s.users.values().stream().filter(x -> email.equalsIgnoreCase(x.email)).findFirst()
                .orElseThrow(() -> new Fail(404, 0, "unknown e-mail"));
        if (what.equals("email")) {
            // A new request overwrites any code still outstanding for the address.
            s.recoveryCodes.put(email, s.code(4));
            return StubServer.ok(null);
        }
        String code = s.recoveryCodes.get(email);
        // A missing or mismatched code is refused with 403; the comparison ignores case.
        if (code == null || !code.equalsIgnoreCase(b.get("code").asText())) throw new Fail(403, 0, "wrong code");
        // Removing the code makes it single-use.
        s.recoveryCodes.remove(email);
        String device = req.header("X-UniqueDeviceId");
        // Aliasing the requesting device to the found account lets later calls from that device,
        // which resolve through aliases, act as that user; the account's own uuid needs no alias.
        if (device != null && !device.equals(u.uuid)) s.aliases.put(device, u.uuid);
        return StubServer.ok(null);
    }

    /** Keeps the first part of a multipart body. */
    private static void upload(Store s, Req req) {
        // The boundary is read from the Content-Type header with quotes removed and prefixed with
        // -- as it appears in the body.
        String type = req.header("Content-Type"), boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so binary image data survives the trip
        // through String and the indexes below are byte offsets.
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        // head is the blank line that ends the first part's headers and end is the CRLF before the
        // next boundary, so the part's data runs from head + 4 up to end.
        int head = body.indexOf("\r\n\r\n", body.indexOf(boundary)), end = body.indexOf("\r\n" + boundary, head);
        // If any marker is missing the upload is refused before anything is stored.
        if (body.indexOf(boundary) < 0 || head < 0 || end < 0) throw new IllegalArgumentException("no multipart part");
        String headers = body.substring(body.indexOf(boundary), head).toLowerCase();
        int ct = headers.indexOf("content-type:");
        s.images.add(body.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        // The part's own content-type header, 13 characters long with its colon, gives the stored
        // type; without one it falls back to application/octet-stream.
        s.imageTypes.add(ct < 0 ? "application/octet-stream" : headers.substring(ct + 13).split("\r\n")[0].trim());
    }

    /**
     * Duel routes for the caller named by the device header: /duel/{id}/accept, /duel/users for
     * opponents on a match, then GET lists the caller's duels and any other method creates one.
     */
    private static Res duel(Store s, String[] seg, Req req) throws IOException {
        User me = me(s, req);
        if (seg.length == 3 && seg[2].equals("accept")) {
            Duel d = s.duels.stream().filter(x -> x.id == Integer.parseInt(seg[1])).findFirst().orElseThrow(() -> new Fail(404, 0, "no such duel"));
            // Only the challenged user may accept, and only while duelState reports 0, that is
            // before kickoff and not yet accepted.
            if (!d.challenged.equals(me.uuid)) throw new Fail(403, 0, "not your duel");
            if ((int) duelState(s, d)[0] != 0) throw new Fail(403, 0, "duel not pending");
            d.accepted = true;
            return StubServer.ok(null);
        }
        if (seg.length == 2 && seg[1].equals("users")) {
            int idMatch = Integer.parseInt(req.query.get("idMatch"));
            // busy holds everyone already in a duel with the caller on this match, the caller
            // included, so none of them is offered again.
            Set<String> busy = s.duels.stream().filter(d -> d.match == idMatch && (d.challenger.equals(me.uuid) || d.challenged.equals(me.uuid)))
                    .flatMap(d -> Stream.of(d.challenger, d.challenged)).collect(Collectors.toSet());
            List<Object> friends = new ArrayList<>(), suggested = new ArrayList<>();
            // Candidates are ordered by all-time points, highest first through the negated key,
            // then by name; every friend is listed, while non-friends fill suggested up to 10.
            s.users.values().stream().filter(u -> !u.uuid.equals(me.uuid) && !busy.contains(u.uuid))
                    .sorted(Comparator.comparingInt((User u) -> -s.points(u.uuid, null)).thenComparing(u -> u.name))
                    .forEach(u -> {
                        if (me.friends.contains(u.uuid)) friends.add(rankingEntity(s, u, null));
                        else if (suggested.size() < 10) suggested.add(rankingEntity(s, u, null));
                    });
            return StubServer.ok(map("friends", friends, "suggested", suggested));
        }
        if (req.method.equals("GET")) {
            // CURRENT_WEEK or LAST_WEEK keeps duels whose match kicks off in that week; any other
            // filter lists all.
            Integer week = week(req.query.get("filter"));
            return StubServer.ok(s.duels.stream().filter(d -> (d.challenger.equals(me.uuid) || d.challenged.equals(me.uuid))
                    && (week == null || s.week(s.matches.get(d.match).kickoff) == week)).map(d -> duelEntity(s, d, me.uuid)).toList());
        }
        JsonNode b = req.json();
        Match match = match(s, b.get("idMatch").asInt());
        // Creation checks run in order: match not started (2001), challenger already predicted it,
        // opponent exists and differs, and no duel links the same pair on this match.
        if (s.live(match).state() != 0) throw new Fail(403, 2001, "match started");
        if (prediction(s, me.uuid, match.id) == null) throw new Fail(403, 0, "make a prediction first");
        User other = user(s, b.get("uuidChallenged").asText());
        // Identity comparison works because both lookups return the stored User, so an id that
        // resolves to the caller's own account is refused too.
        if (other == me) throw new Fail(403, 0, "you can't challenge yourself");
        // Comparing the pair as a Set catches an existing duel in either direction.
        if (s.duels.stream().anyMatch(d -> d.match == match.id && Set.of(d.challenger, d.challenged).equals(Set.of(me.uuid, other.uuid))))
            throw new Fail(403, 0, "duel already exists");
        Duel d = new Duel();
        // Ids run 1, 2, 3 from the list size, which stays unique because nothing here removes a
        // duel.
        d.id = s.duels.size() + 1;
        d.match = match.id;
        d.challenger = me.uuid;
        d.challenged = other.uuid;
        d.bet = b.get("bet").asText();
        s.duels.add(d);
        return StubServer.ok(null);
    }

    /** State of a duel: 0 pending, 1 accepted (with the winner once the match is over, "" on a draw), 3 null, 4 expired. */
    static Object[] duelState(Store s, Duel d) {
        Live l = s.live(s.matches.get(d.match));
        // Before kickoff the state depends only on whether the challenged user accepted.
        if (l.state() == 0) return new Object[] {d.accepted ? 1 : 0, null};
        // Once the match has started an unaccepted duel can no longer be accepted and counts as
        // expired.
        if (!d.accepted) return new Object[] {4, null};
        if (l.state() != 3) return new Object[] {1, null};
        Prediction challenged = prediction(s, d.challenged, d.match);
        // A challenged user without a prediction on the match voids the duel.
        if (challenged == null) return new Object[] {3, null};
        // result(...)[1] is the points a prediction earned; with challenger 3 and challenged 1 the
        // winner is the challenger's uuid, and equal points give the empty string.
        int a = s.result(prediction(s, d.challenger, d.match))[1], b = s.result(challenged)[1];
        return new Object[] {1, a > b ? d.challenger : b > a ? d.challenged : ""};
    }

    private static Map<String, Object> duelEntity(Store s, Duel d, String viewer) {
        Object[] state = duelState(s, d);
        // Before acceptance both predictions are rendered for the requesting viewer, so the
        // opponent's score stays hidden until kickoff.
        Prediction challenged = prediction(s, d.challenged, d.match);
        // An accepted duel shows both sides' scores: each prediction as its owner sees it.
        return map("idDuel", d.id, "userPrediction", predictionEntity(s, prediction(s, d.challenger, d.match), d.accepted ? d.challenger : viewer),
                "userPredictionChallenged", challenged == null ? null : predictionEntity(s, challenged, d.accepted ? d.challenged : viewer),
                "user", rankingEntity(s, s.users.get(d.challenger), null), "userChallenged", rankingEntity(s, s.users.get(d.challenged), null),
                "uuidUserWinner", state[1], "bet", d.bet, "state", state[0]);
    }

    /**
     * User routes: update and email write, otherwise seg[1] names a user by uuid or aliased device
     * id and seg[2] picks the sub-resource.
     */
    private static Res user(Store s, String[] seg, Req req) throws IOException {
        String m = req.method;
        if (seg[1].equals("update") || seg[1].equals("email")) {
            JsonNode b = req.json();
            User u;
            if (seg[1].equals("update")) {
                String uuid = b.get("uuid").asText();
                // The team is checked first, so an unknown team leaves no half-made user.
                if (!s.teams.containsKey(b.get("idTeam").asInt())) throw new IllegalArgumentException("unknown team");
                // An unknown uuid creates the account under that raw uuid; an aliased device id
                // updates the account it points to.
                u = s.users.get(s.resolve(uuid));
                if (u == null) {
                    u = new User();
                    u.uuid = uuid;
                    // Friend codes are six characters, drawn again until no user already holds the
                    // same code ignoring case, as byCode matches.
                    do u.code = s.code(6); while (byCode(s, u.code) != null);
                    s.users.put(uuid, u);
                }
                u.name = b.get("name").asText();
                u.since = b.get("since").asLong();
                u.idTeam = b.get("idTeam").asInt();
                // name, since and idTeam are overwritten on every update; image changes only when
                // the body carries a non-null one.
                if (b.hasNonNull("image")) u.image = b.get("image");
            } else u = me(s, req);
            if (b.hasNonNull("email")) {
                String email = b.get("email").asText();
                User holder = u;
                // An address held by another user, ignoring case, is refused with 409; re-sending
                // one's own address passes.
                if (s.users.values().stream().anyMatch(x -> x != holder && email.equalsIgnoreCase(x.email))) throw new Fail(409, 0, "e-mail in use");
                u.email = email;
            }
            return StubServer.ok(userEntity(s, u));
        }
        if (seg.length == 2 && m.equals("GET") && !s.users.containsKey(s.resolve(seg[1]))) return StubServer.ok(map()); // an unknown device: a user without uuid (onboarding)
        User u = user(s, seg[1]);
        String what = seg.length > 2 ? seg[2] : "";
        switch (what) {
            case "": return StubServer.ok(userEntity(s, u));
            case "code": {
                // Spanish text only for locale es, English for any other or missing locale; both
                // carry the user's friend code.
                String text = "es".equals(req.query.get("locale")) ? "¡Juega conmigo! Añádeme con el código %s" : "Play with me! Add me with the code %s";
                return StubServer.ok(map("link", req.base() + "/friend/" + u.code, "message", String.format(text, u.code)));
            }
            case "friend": {
                if (m.equals("DELETE")) {
                    User f = user(s, seg[3]);
                    // The caller's list decides whether the two are friends, and the other side is
                    // cleared to match.
                    if (!u.friends.remove(f.uuid)) throw new Fail(404, 0, "not a friend");
                    f.friends.remove(u.uuid);
                    return StubServer.ok(null);
                }
                User f = byCode(s, req.json().get("code").asText());
                // An unknown or own code is refused with 2005 and an existing friend with 2004;
                // only the caller's friend count is held to maxFriends (2008).
                if (f == null || f == u) throw new Fail(403, 2005, "you can't be friend of this user");
                if (u.friends.contains(f.uuid)) throw new Fail(403, 2004, "you are friends");
                if (u.friends.size() >= s.rules.get("maxFriends").asInt()) throw new Fail(403, 2008, "you can't add more friends");
                // Friendship is stored on both users so each lists the other.
                u.friends.add(f.uuid);
                f.friends.add(u.uuid);
                return StubServer.ok(userEntity(s, f));
            }
            case "matchprediction":
                // Every prediction of the user, with no week filter, with state taken from
                // result()[0].
                return StubServer.ok(s.predictionsOf(u.uuid).stream().map(p -> map("localScore", p.local, "visitorScore", p.visitor,
                        "state", s.result(p)[0], "idMatch", (long) p.match)).toList());
            case "ranking": {
                Integer week = week(req.query.get("filter"));
                // seg[3] all ranks every user; any other value ranks the user and their friends,
                // by points for the chosen week, highest first, then name.
                List<User> pool = s.users.values().stream().filter(x -> seg[3].equals("all") || x == u || u.friends.contains(x.uuid))
                        .sorted(Comparator.comparingInt((User x) -> -s.points(x.uuid, week)).thenComparing(x -> x.name)).toList();
                // Only the first rankingSize entries are sent, but me.pos is the zero-based index
                // in the whole pool, so it can lie past the returned list.
                return StubServer.ok(map("ranking", pool.stream().limit(s.rules.get("rankingSize").asInt()).map(x -> rankingEntity(s, x, week)).toList(),
                        "me", map("pos", pool.indexOf(u), "user", rankingEntity(s, u, week))));
            }
            case "prediction": return prediction(s, u, req);
            default: throw new Fail(404, 0, "no such resource");
        }
    }

    /**
     * Predictions of u: GET lists, DELETE removes, PUT edits scores and any other method creates;
     * a non-empty subscriptions list unlocks edit, delete and predictions outside the current
     * week.
     */
    private static Res prediction(Store s, User u, Req req) throws IOException {
        boolean subscriber = !u.subscriptions.isEmpty();
        switch (req.method) {
            case "GET": {
                String f = req.query.get("filter");
                // This filter maps previous, next and any other value to -1, 1 and 0; no filter
                // means every week.
                Integer week = f == null ? null : f.equals("previous") ? -1 : f.equals("next") ? 1 : 0;
                // Others see a prediction's scores only after kickoff; without the header the
                // viewer is null and sees only started ones.
                String viewer = req.header("X-UniqueDeviceId") == null ? null : s.resolve(req.header("X-UniqueDeviceId"));
                return StubServer.ok(s.predictionsOf(u.uuid).stream().filter(p -> week == null || s.week(s.matches.get(p.match).kickoff) == week)
                        .sorted(Comparator.comparing(p -> s.matches.get(p.match).kickoff)).map(p -> predictionEntity(s, p, viewer)).toList());
            }
            case "DELETE": {
                // A missing prediction answers 404 before the subscription check (2009); the match
                // must still be open, and a prediction on a match where this user has a duel
                // cannot be removed.
                Prediction p = prediction(s, u.uuid, Integer.parseInt(req.query.get("idMatch")));
                if (p == null) throw new Fail(404, 0, "no such prediction");
                if (!subscriber) throw new Fail(403, 2009, "you can't perform this action");
                open(s, s.matches.get(p.match));
                if (s.duels.stream().anyMatch(d -> d.match == p.match && (d.challenger.equals(u.uuid) || d.challenged.equals(u.uuid))))
                    throw new Fail(403, 0, "prediction in a duel");
                s.predictions.remove(p);
                return StubServer.ok(null);
            }
            default: break;
        }
        JsonNode b = req.json();
        Match match = match(s, b.get("idMatch").asInt());
        // Scores are read before any other check, so an invalid score fails first.
        int local = score(b, "localScore"), visitor = score(b, "visitorScore");
        Prediction p = prediction(s, u.uuid, match.id);
        if (req.method.equals("PUT")) {
            if (p == null) throw new Fail(404, 0, "no such prediction");
            if (!subscriber) throw new Fail(403, 2009, "you can't perform this action");
            open(s, match);
        } else {
            // Creation allows one prediction per user and match (2000), needs the match open, and
            // limits non-subscribers to the current week (2006).
            if (p != null) throw new Fail(403, 2000, "prediction already done");
            open(s, match);
            if (!subscriber && s.week(match.kickoff) != 0) throw new Fail(403, 2006, "you only can make predictions of current week");
            // Unless validate=false is passed, the prediction is stored as validated and a
            // non-subscriber needs s.allowance(u) above 0; with validate=false that check is
            // skipped.
            boolean validate = !"false".equals(req.query.get("validate"));
            if (!subscriber && validate && s.allowance(u) <= 0) throw new Fail(403, 2009, "no free predictions left this week");
            p = new Prediction();
            // Ids come from the incremented s.nextId; the list size would repeat ids after a
            // DELETE.
            p.id = s.nextId++;
            p.uuid = u.uuid;
            p.match = match.id;
            p.validated = validate;
            p.created = s.now();
            s.predictions.add(p);
        }
        // Scores are set after the checks for both PUT and create, and the owner is the viewer, so
        // the reply shows them.
        p.local = local;
        p.visitor = visitor;
        return StubServer.ok(predictionEntity(s, p, u.uuid));
    }

    private static int score(JsonNode b, String name) {
        // asInt(-1) gives -1 for a value that does not convert to an int, so it and any negative
        // score are refused; a missing field makes b.get return null and throws
        // NullPointerException.
        int v = b.get(name).asInt(-1);
        if (v < 0) throw new IllegalArgumentException(name);
        return v;
    }

    private static void open(Store s, Match m) {
        // Only state 1 and 3 close a match; 0 and any other value let the change through.
        int state = s.live(m).state();
        if (state == 1) throw new Fail(403, 2001, "match started, can't make a prediction");
        if (state == 3) throw new Fail(403, 2002, "match finished, can't make a prediction");
    }

    /**
     * Handles /storeproducts and /receipt/validate; any other path is taken as an SDK message
     * post.
     */
    static Res outside(Store s, String path, Req req) throws IOException {
        if (path.equals("/storeproducts")) {
            String type = req.query.get("type");
            List<Object> out = new ArrayList<>();
            // Products are filtered by the type query when given, and only id and duration are
            // sent.
            for (JsonNode p : s.data.get("products"))
                if (type == null || type.equals(p.get("type").asText())) out.add(map("id", p.get("id").asText(), "duration", p.get("duration").asText()));
            return StubServer.ok(out);
        }
        JsonNode b = req.json();
        if (path.equals("/receipt/validate")) {
            // Every receipt is kept in s.receipts and then answered with 402, so no purchase is
            // confirmed.
            s.receipts.add(b);
            throw new Fail(402, 0, "purchase not confirmed");
        }
        for (String f : new String[] {"client", "chat", "message", "userName"})
            if (b.path(f).asText("").isBlank()) throw new IllegalArgumentException("missing " + f);
        // The body must be a JSON object for the cast; its deep copy gets a 1-based id from the
        // count and a received timestamp before it is kept.
        ObjectNode kept = ((ObjectNode) b).deepCopy().put("id", s.sdkMessages.size() + 1).put("received", s.now().toEpochMilli());
        s.sdkMessages.add(kept);
        return new Res(201, map("id", kept.get("id").asInt()), null, null);
    }

    private static Integer week(String filter) {
        // Integer.valueOf keeps the conditional of type Integer; with a plain 0 the whole
        // expression would be int and a null result would unbox into a NullPointerException.
        return "CURRENT_WEEK".equals(filter) ? Integer.valueOf(0) : "LAST_WEEK".equals(filter) ? Integer.valueOf(-1) : null;
    }

    private static User me(Store s, Req req) {
        // Caller-specific routes need the device header and answer 401 without it.
        String device = req.header("X-UniqueDeviceId");
        if (device == null) throw new Fail(401, 0, "missing X-UniqueDeviceId");
        return user(s, device);
    }

    private static User user(Store s, String id) {
        // resolve maps an aliased device id to its account uuid before the lookup, so a device
        // linked by validate finds that account.
        User u = s.users.get(s.resolve(id));
        if (u == null) throw new Fail(404, 0, "unknown user");
        return u;
    }

    private static User byCode(Store s, String code) {
        // Codes match ignoring case; the first hit wins and null means no user holds the code.
        return s.users.values().stream().filter(u -> u.code.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private static Match match(Store s, int id) {
        Match m = s.matches.get(id);
        if (m == null) throw new Fail(404, 0, "no such match");
        return m;
    }

    private static Prediction prediction(Store s, String uuid, int idMatch) {
        // A linear scan; creation refuses a second prediction for the same user and match, so the
        // first hit is the one.
        return s.predictions.stream().filter(p -> p.uuid.equals(uuid) && p.match == idMatch).findFirst().orElse(null);
    }

    static Map<String, Object> teamEntity(Store s, int id) {
        JsonNode t = s.teams.get(id);
        // The id is sent as a string and urlBadge is always empty.
        return map("idTeam", String.valueOf(id), "name", t.get("name").asText(), "shortName", t.get("short").asText(), "urlBadge", "");
    }

    static Map<String, Object> matchEntity(Store s, Match m) {
        Live l = s.live(m);
        JsonNode tv = null;
        // tv is the channel entry whose id equals the match's first listed channel, or null when
        // the match lists none.
        for (JsonNode c : s.data.get("tv")) if (m.tv.size() > 0 && c.get("id").equals(m.tv.get(0))) tv = c;
        return map("idTournament", (long) m.fixture.tournament, "idFixture", (long) m.fixture.id, "idMatch", (long) m.id,
                "localTeam", teamEntity(s, m.local), "visitorTeam", teamEntity(s, m.visitor), "date", m.kickoff.toEpochMilli(),
                "state", (long) l.state(), "localScore", l.local(), "visitorScore", l.visitor(), "tv", tv);
    }

    /** A prediction as its owner sees it; others see its score only once the match has started. */
    static Map<String, Object> predictionEntity(Store s, Prediction p, String viewer) {
        // r[0] is the prediction's state and r[1] its points; both are sent even while the scores
        // are hidden.
        int[] r = s.result(p);
        boolean visible = p.uuid.equals(viewer) || s.live(s.matches.get(p.match)).state() != 0;
        return map("idPrediction", p.id, "match", matchEntity(s, s.matches.get(p.match)), "localScore", visible ? p.local : null,
                "visitorScore", visible ? p.visitor : null, "points", (long) r[1], "state", r[0], "visible", visible);
    }

    /** A user's line in a ranking; week null: all weeks. */
    static Map<String, Object> rankingEntity(Store s, User u, Integer week) {
        // week null keeps every prediction; otherwise only those whose match kicks off in that
        // relative week.
        List<Prediction> ps = s.predictionsOf(u.uuid).stream().filter(p -> week == null || s.week(s.matches.get(p.match).kickoff) == week).toList();
        // State 1 and 2 count as right and 0 as pending; rate is the integer percentage of right
        // among the rest, so 3 right of 5 finished gives 60, and none finished gives 0.
        long pending = ps.stream().filter(p -> s.result(p)[0] == 0).count(), right = ps.stream().filter(p -> s.result(p)[0] == 1 || s.result(p)[0] == 2).count();
        long finished = ps.size() - pending;
        // wPredDone and lwPredDone ignore the week argument and always cover the current and the
        // previous week.
        return map("uuid", u.uuid, "name", u.name, "predDone", ps.size(), "predPending", pending, "rate", finished == 0 ? 0 : right * 100 / finished,
                "level", s.level(u.uuid), "points", s.points(u.uuid, week), "image", u.image == null ? null : u.image.path("url").asText(null),
                "wPredDone", s.weekCounts(u.uuid, 0)[0], "lwPredDone", s.weekCounts(u.uuid, -1)[0], "totalPredDone", s.predictionsOf(u.uuid).size());
    }

    static Map<String, Object> userEntity(Store s, User u) {
        // w[0] and w[1] are this week's prediction count and extra credit, sent as wPredDone and
        // wPredExtraCredit.
        long[] w = s.weekCounts(u.uuid, 0);
        // topWeekPoints is the best weekly total over the weeks in which the user has a
        // prediction, 0 with none.
        int top = s.predictionsOf(u.uuid).stream().mapToInt(p -> s.points(u.uuid, s.week(s.matches.get(p.match).kickoff))).max().orElse(0);
        return map("externalUuid", u.uuid, "name", u.name, "since", u.since, "team", teamEntity(s, u.idTeam),
                "userStats", map("lastUpdate", s.now().toEpochMilli(), "currentWeekPoints", s.points(u.uuid, 0), "lastWeekPoints", s.points(u.uuid, -1),
                        "topWeekPoints", top, "level", s.level(u.uuid), "totalPoints", s.points(u.uuid, null), "wPredDone", w[0], "wPredExtraCredit", w[1]),
                "friendsCount", u.friends.size(), "email", u.email, "subscriptions", u.subscriptions,
                "supporter", map("badgeVisible", !u.subscriptions.isEmpty()), "image", u.image);
    }

    private static Map<String, Object> playOffMatch(Store s, JsonNode tie, int index) {
        // A tie holds one or two match ids; the first is the first leg, and team1 is its home
        // side.
        Match a = s.matches.get(tie.get(0).asInt()), b = tie.size() > 1 ? s.matches.get(tie.get(1).asInt()) : null;
        Live la = s.live(a), lb = b == null ? null : s.live(b);
        // Second-leg scores appear only once that leg has started and are read swapped, team1
        // taking the second match's visitor score, so that leg is taken to have the sides
        // reversed.
        boolean second = lb != null && lb.state() != 0;
        Integer winner = s.tieWinner(tie);
        // group pairs neighbouring ties: positions 0 and 1 give group 0, 2 and 3 give group 1.
        return map("group", index / 2, "team1", map("idTeam", a.local, "name", s.teams.get(a.local).get("name").asText()),
                "team2", map("idTeam", a.visitor, "name", s.teams.get(a.visitor).get("name").asText()),
                "scoreTeam1First", la.state() == 0 ? null : la.local(), "scoreTeam2First", la.state() == 0 ? null : la.visitor(),
                "scoreTeam1Second", second ? lb.visitor() : null, "scoreTeam2Second", second ? lb.local() : null,
                "winner", winner == null ? null : winner.longValue(), "firstDate", a.kickoff.toEpochMilli(), "secondDate", b == null ? null : b.kickoff.toEpochMilli());
    }
}
