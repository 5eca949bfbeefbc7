/*
 * Part of the stand-in for the app's server (see StubServer): the business screen's tile containers
 * and their items, made from the user's downline (rank, personal volume, legs' volumes, personally
 * enrolled, earnings, autoship), the rank reports (a goal for any rank, attained, previous month) and rank
 * advancement for any rank, the report tiles of the standard layout, and the user's order and choice of tiles.
 * Seed: seed/business.json.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BusinessRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "tile_containers/index.json", r -> containers(server, r));
        server.route("GET", "tile_containers/set_user_sort_order.json", r -> sortOrder(server, r));
        server.route("GET", "tile_containers/{id}.json", r -> container(server, r));
        server.route("GET", "tile_containers/{id}/tile_items/{tile_id}.json", r -> rankTile(server, r));
    }

    private static JsonObject seed(StubServer server) {
        return server.seed("business");
    }

    /** The user's downline; what it has no record of (a new distributor's) is none yet: the lowest rank, joined today, legs without volume. */
    private static JsonObject downline(StubServer server, StubServer.Request r) {
        JsonElement d = seed(server).getAsJsonObject("downlines").get(String.valueOf(r.get("distributor_id")));
        JsonObject out = d == null ? new JsonObject() : d.getAsJsonObject().deepCopy();
        JsonElement lowest = seed(server).getAsJsonArray("ranks").get(0).getAsJsonObject().get("id");
        String today = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
        JsonObject none = obj("rank_id", lowest, "pv", 0, "enrollment_date", today, "previous", obj("rank_id", lowest, "pv", 0, "legs_ov", arr(new JsonPrimitive(0), new JsonPrimitive(0), new JsonPrimitive(0))),
                "legs", arr(obj("label", "Left leg", "short_label", "L", "ov", 0), obj("label", "Middle leg", "short_label", "M", "ov", 0), obj("label", "Right leg", "short_label", "R", "ov", 0)), "orders", new JsonArray(), "commissions", new JsonArray(), "autoship", new JsonArray(), "enrolled", new JsonArray());
        for (Map.Entry<String, JsonElement> e : none.entrySet()) {
            if (!out.has(e.getKey())) out.add(e.getKey(), e.getValue());
        }
        return out;
    }

    private static String fullName(JsonObject user) {
        return (SampleRoutes.text(user, "first_name") + " " + SampleRoutes.text(user, "last_name")).trim();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private Object containers(StubServer server, StubServer.Request r) {
        if (LoginRoutes.user(server, r) == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        synchronized (seed(server)) {
            return wrap("tile_containers", seed(server).getAsJsonArray("tile_containers").deepCopy());
        }
    }

    /** tile_containers[ID]=1|0 in the user's new order. */
    private Object sortOrder(StubServer server, StubServer.Request r) {
        synchronized (seed(server)) {
            int order = 0;
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                if (!p.getKey().startsWith("tile_containers[")) continue;
                JsonObject c = find(server, p.getKey().substring(16, p.getKey().length() - 1));
                if (c == null) continue;
                c.addProperty("sort_order", order++);
                c.addProperty("is_enabled", String.valueOf("1".equals(p.getValue())));
            }
        }
        return StubServer.success("The order was saved");
    }

    private static JsonObject find(StubServer server, String id) {
        for (JsonElement e : seed(server).getAsJsonArray("tile_containers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A container with its items, one for each of its slugs, the rank report for rank_id if given. */
    private Object container(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonObject c;
        synchronized (seed(server)) {
            JsonObject found = find(server, r.pathParams.get("id"));
            if (found == null) return new StubServer.Reply(404, StubServer.error("No tile container"));
            c = found.deepCopy();
        }
        JsonObject downline = downline(server, r);
        JsonArray items = new JsonArray();
        for (JsonElement slug : c.getAsJsonArray("tile_item_slugs")) {
            items.add(item(server, slug.getAsString(), c.get("id").getAsString(), user, downline, r.get("rank_id")));
        }
        c.add("tile_items", items);
        return wrap("tile_container", c);
    }

    private Object rankTile(StubServer server, StubServer.Request r) {
        if (LoginRoutes.user(server, r) == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        return rankReport(server, r.pathParams.get("tile_id"), downline(server, r), r.get("rank_id"));
    }

    private static JsonObject errorItem(String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty("misc", message);
        return wrap("errors", errors);
    }

    private JsonObject item(StubServer server, String slug, String id, JsonObject user, JsonObject downline, String rankId) {
        switch (slug) {
            case "profile": {
                JsonObject p = new JsonObject();
                p.addProperty("id", Long.parseLong(id));
                p.addProperty("full_name", fullName(user));
                p.addProperty("title", rank(server, downline.get("rank_id").getAsInt()).get("title").getAsString());
                p.addProperty("enrollment_date", downline.get("enrollment_date").getAsString());
                p.addProperty("pv_value", downline.get("pv").getAsDouble());
                p.addProperty("gv_value", downline.get("pv").getAsDouble() + totalOv(downline));
                p.add("last_order", downline.get("last_order"));
                p.addProperty("type", slug);
                return p;
            }
            case "rank-report-goal-exigo":
                return rankReport(server, id, downline, rankId);
            case "rank-report-goal":
            case "rank-report-attained":
            case "rank-report-previous":
                return rankReportItem(server, slug, downline, rankId);
            case "additional-services": {
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("slug", slug);
                JsonArray providers = seed(server).getAsJsonArray("providers").deepCopy();
                for (JsonElement p : providers) {
                    JsonObject o = p.getAsJsonObject();
                    o.addProperty("logo_url", server.url() + o.get("logo_url").getAsString());
                }
                s.add("providers", providers);
                return s;
            }
            case "new-enrollments":
                return newEnrollments(id, downline);
            case "leaderboard":
                return leaderboard(server, id, downline);
            case "orders-exigo":
                return orders(id, downline);
            case "active-downline":
                return activeDownline(id, downline);
            case "profile-with-volumes-exigo": {
                JsonObject rank = rank(server, downline.get("rank_id").getAsInt());
                JsonObject v = new JsonObject();
                v.addProperty("id", id);
                v.addProperty("slug", slug);
                v.add("first_name", user.get("first_name"));
                v.add("last_name", user.get("last_name"));
                v.add("join_date", downline.get("enrollment_date"));
                v.addProperty("is_qualified", downline.get("pv").getAsInt() >= rank.get("pv").getAsInt());
                JsonObject r = new JsonObject();
                r.add("id", rank.get("id"));
                r.add("title", rank.get("title"));
                v.add("rank", r);
                int cv = 0;
                for (JsonElement o : downline.getAsJsonArray("orders")) cv += o.getAsJsonObject().get("pv_total").getAsInt();
                JsonObject volumes = new JsonObject();
                volumes.add("pv", downline.get("pv"));
                volumes.addProperty("cv", cv);
                volumes.addProperty("ov", totalOv(downline));
                v.add("volumes", volumes);
                return v;
            }
            case "earnings":
                return earnings(downline);
            case "tools":
                return tools(server, id);
            case "my-autoship":
                return autoship(server, id, downline);
            case "rank-advancement":
                return rankAdvancement(server, downline, rankId);
            case "standard-rank-advancement":
                return standardRankAdvancement(server, downline);
            case "standard-order-history":
                return standardOrderHistory(downline);
            case "standard-personally-enrolled":
                return standardPersonallyEnrolled(downline);
            case "standard-rank-graph-extended-dynamic":
                return standardRankGraph(server, downline);
            case "standard-product-bonus":
                return productBonus(server, downline);
            case "standard-graph-dynamic":
                return standardGraph(server, downline);
            case "standard-graph-table-dynamic":
                return standardGraphTable(downline);
            case "profile-alex-morgan":
                return dashboard(server, user, downline);
            case "legs": {
                JsonArray legs = downline.getAsJsonArray("legs");
                return obj("leftLeg", leg(legs.get(0).getAsJsonObject()), "rightLeg", leg(legs.get(legs.size() - 1).getAsJsonObject()));
            }
            case "profile-exigo": {
                JsonObject rank = rank(server, downline.get("rank_id").getAsInt());
                String joined = downline.get("enrollment_date").getAsString();
                return obj("first_name", user.get("first_name"), "last_name", user.get("last_name"),
                        "join_date", joined.substring(0, 10) + " " + joined.substring(11, 19),
                        "is_qualified", downline.get("pv").getAsInt() >= rank.get("pv").getAsInt(),
                        "rank", obj("id", rank.get("id"), "title", rank.get("title")));
            }
            case "deeplink-banner": {
                JsonObject b = server.seed("media").getAsJsonArray("banners").get(0).getAsJsonObject();
                return obj("id", Long.parseLong(id), "title", b.get("title"), "url", b.get("target"),
                        "image_url", server.url() + b.get("image_url").getAsString());
            }
            default:
                return errorItem("This report is not available for your account");
        }
    }

    /** The people the user enrolled, newest first, with their days since enrolling and volumes. */
    private static JsonObject newEnrollments(String id, JsonObject downline) {
        JsonArray data = new JsonArray();
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.add("id", p.get("id"));
            d.add("full_name", p.get("full_name"));
            d.add("rank", p.get("rank"));
            d.add("level", p.get("level"));
            d.addProperty("days_enrolled", java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(p.get("enrolled").getAsString()), java.time.LocalDate.now()));
            d.add("sponsored_count", p.get("sponsored_count"));
            d.add("current_data", volumes(p.get("pv"), p.get("gv")));
            d.add("previous_data", volumes(p.get("previous_pv"), p.get("previous_gv")));
            int at = 0;
            while (at < data.size() && data.get(at).getAsJsonObject().get("days_enrolled").getAsLong()
                    <= d.get("days_enrolled").getAsLong()) at++;
            JsonArray sorted = new JsonArray();
            for (int i = 0; i < data.size(); i++) {
                if (i == at) sorted.add(d);
                sorted.add(data.get(i));
            }
            if (at == data.size()) sorted.add(d);
            data = sorted;
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", Long.parseLong(id));
        item.addProperty("slug", "new-enrollments");
        item.add("data", data);
        return item;
    }

    /** The people the user enrolled, with their e-mail and the day they enrolled. */
    private static JsonObject activeDownline(String id, JsonObject downline) {
        JsonArray users = new JsonArray();
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            JsonObject p = e.getAsJsonObject();
            String name = p.get("full_name").getAsString();
            JsonObject u = new JsonObject();
            u.add("id", p.get("id"));
            u.addProperty("first_name", name.substring(0, name.indexOf(' ')));
            u.addProperty("last_name", name.substring(name.indexOf(' ') + 1));
            u.add("email", p.get("email"));
            u.addProperty("enroll_date", p.get("enrolled").getAsString() + " 00:00:00");
            users.add(u);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("slug", "active-downline");
        item.addProperty("personally_sponsored_total", users.size());
        item.add("downline_users", users);
        return item;
    }

    /** The user's orders, newest first, and the money they came to this month. */
    private static JsonObject orders(String id, JsonObject downline) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : downline.getAsJsonArray("orders")) list.add(e.getAsJsonObject());
        list.sort((a, b) -> b.get("created_date").getAsString().compareTo(a.get("created_date").getAsString()));
        String month = java.time.YearMonth.now().toString();
        double total = 0;
        JsonArray orders = new JsonArray();
        for (JsonObject o : list) {
            if (o.get("created_date").getAsString().startsWith(month)) total += o.get("money_total").getAsDouble();
            orders.add(o);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("slug", "orders-exigo");
        item.addProperty("total_month_to_date", String.format(java.util.Locale.US, "%.2f", total));
        item.add("orders", orders);
        return item;
    }

    /** The site's distributors by how many people each enrolled, and the user's own count. */
    private static JsonObject leaderboard(StubServer server, String id, JsonObject downline) {
        JsonArray monthly = new JsonArray();
        for (Map.Entry<String, JsonElement> e : seed(server).getAsJsonObject("downlines").entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            JsonObject leader = new JsonObject();
            leader.addProperty("ID", e.getKey());
            leader.add("NAME", d.get("full_name"));
            leader.addProperty("ENROLLED", String.valueOf(d.getAsJsonArray("enrolled").size()));
            leader.add("COUNTRY", d.get("country"));
            leader.add("COUNTRY_NAME", d.get("country_name"));
            leader.addProperty("flag_url", server.url() + "/files/thumb.png");
            monthly.add(leader);
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("slug", "leaderboard");
        item.addProperty("month", java.time.YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.US)));
        item.addProperty("personal", String.valueOf(downline.getAsJsonArray("enrolled").size()));
        item.add("monthly", monthly);
        return item;
    }

    private static JsonArray volumes(JsonElement pv, JsonElement gv) {
        JsonArray out = new JsonArray();
        for (Object[] kv : new Object[][]{{"PV", pv}, {"GV", gv}}) {
            JsonObject o = new JsonObject();
            o.addProperty("key", (String) kv[0]);
            o.add("value", (JsonElement) kv[1]);
            out.add(o);
        }
        return out;
    }

    private static JsonObject rank(StubServer server, int id) {
        for (JsonElement e : seed(server).getAsJsonArray("ranks")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static int totalOv(JsonObject downline) {
        int total = 0;
        for (JsonElement leg : downline.getAsJsonArray("legs")) total += leg.getAsJsonObject().get("ov").getAsInt();
        return total;
    }

    /**
     * The report on a rank (rank_id, else the rank above the user's): personal volume, organisation
     * volume taken from the legs in turn until the rank's need is met, and active personally enrolled.
     */
    private JsonObject rankReport(StubServer server, String id, JsonObject downline, String rankId) {
        JsonObject rank = target(server, downline, rankId);
        if (rank == null) return errorItem("No such rank");

        int pv = downline.get("pv").getAsInt();
        JsonObject pvDetail = detail("pv", "Personal volume", rank.get("pv").getAsInt(), pv);

        int needOv = rank.get("ov").getAsInt();
        int used = 0;
        JsonObject legs = new JsonObject();
        String[] sides = {"left", "middle", "right"};
        JsonArray downLegs = downline.getAsJsonArray("legs");
        for (int i = 0; i < sides.length && i < downLegs.size(); i++) {
            JsonObject leg = downLegs.get(i).getAsJsonObject();
            int ov = leg.get("ov").getAsInt();
            int take = Math.min(ov, Math.max(0, needOv - used));
            used += take;
            JsonObject legOv = new JsonObject();
            legOv.addProperty("used", take);
            legOv.addProperty("unused", ov - take);
            legOv.addProperty("total", ov);
            JsonObject exigoLeg = new JsonObject();
            exigoLeg.add("label", leg.get("label"));
            exigoLeg.add("short_label", leg.get("short_label"));
            exigoLeg.add("ov", legOv);
            legs.add(sides[i], exigoLeg);
        }
        JsonObject ovDetail = detail("ov", "Organisation volume", needOv, used);
        ovDetail.add("legs", legs);

        int active = 0;
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            if (e.getAsJsonObject().get("active").getAsBoolean()) active++;
        }
        JsonObject enrolled = detail("personally_enrolled", "Active personally enrolled",
                rank.get("personally_enrolled").getAsInt(), active);

        JsonArray details = new JsonArray();
        details.add(pvDetail);
        details.add(ovDetail);
        details.add(enrolled);
        JsonObject data = new JsonObject();
        data.add("detail", details);
        data.addProperty("qualifies", pvDetail.get("qualifies").getAsBoolean()
                && ovDetail.get("qualifies").getAsBoolean() && enrolled.get("qualifies").getAsBoolean());
        JsonObject reportRank = new JsonObject();
        reportRank.add("id", rank.get("id"));
        reportRank.add("title", rank.get("title"));
        data.add("rank", reportRank);

        JsonArray ranks = new JsonArray();
        for (JsonElement e : seed(server).getAsJsonArray("ranks")) {
            JsonObject rk = new JsonObject();
            rk.add("id", e.getAsJsonObject().get("id"));
            rk.add("title", e.getAsJsonObject().get("title"));
            ranks.add(rk);
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", id);
        report.addProperty("slug", "rank-report-goal-exigo");
        report.addProperty("title", rank.get("title").getAsString());
        report.add("data", data);
        report.add("ranks", ranks);
        return report;
    }

    /**
     * A rank's needs against the user's volumes: goal (rank_id, else the rank above the user's), attained
     * (the user's rank this month) or previous (last month's rank and volumes). Its legs: the user's own
     * volumes first, then each leg's volume counted towards the rank's leg need and the rest; numbers as
     * text, as the app reads them after turning the items into maps and back.
     */
    private static JsonObject rankReportItem(StubServer server, String slug, JsonObject downline, String rankId) {
        boolean previous = slug.equals("rank-report-previous");
        JsonObject month = previous ? downline.getAsJsonObject("previous") : downline;
        JsonObject rank = slug.equals("rank-report-goal") ? target(server, downline, rankId) : rank(server, month.get("rank_id").getAsInt());
        if (rank == null) return errorItem("No such rank");
        int pv = month.get("pv").getAsInt(), legNeed = rank.get("leg_ov").getAsInt(), active = 0, ov = 0;
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            JsonObject p = e.getAsJsonObject();
            if (previous ? p.get("previous_pv").getAsInt() > 0 : p.get("active").getAsBoolean()) active++;
        }
        boolean qualifies = true;
        JsonArray legs = new JsonArray();
        JsonArray downLegs = downline.getAsJsonArray("legs");
        for (int i = 0; i < downLegs.size(); i++) {
            int legOv = previous ? month.getAsJsonArray("legs_ov").get(i).getAsInt() : downLegs.get(i).getAsJsonObject().get("ov").getAsInt();
            int counted = Math.min(legOv, legNeed);
            ov += legOv;
            qualifies &= legOv >= legNeed;
            legs.add(obj("Leg", "" + (i + 1), "RankAdjGV", "" + counted, "PAV", "" + (legOv - counted)));
        }
        qualifies &= pv >= rank.get("pv").getAsInt() && ov >= rank.get("ov").getAsInt() && active >= rank.get("personally_enrolled").getAsInt();
        JsonObject own = rank(server, month.get("rank_id").getAsInt());
        JsonArray allLegs = arr(obj("Leg", "0", "RankID", own.get("id").getAsString(), "RankDescription", own.get("title"), "PSV", "" + pv,
                "PSDistAct", "" + active, "PSDistCount", "" + downline.getAsJsonArray("enrolled").size(),
                "RankQualGV", "" + (pv + ov), "RankAdjGV", "" + ov, "PAV", "" + pv));
        allLegs.addAll(legs);
        JsonObject requirements = obj("RankID", rank.get("id").getAsString(), "RankDescription", rank.get("title"),
                "PSV", rank.get("pv").getAsString(), "GV", rank.get("ov").getAsString(), "MaxVolInSingleLeg", "" + legNeed,
                "PSDistAct", rank.get("personally_enrolled").getAsString(), "PSDistCount", rank.get("personally_enrolled").getAsString());
        String type = slug.substring("rank-report-".length());
        JsonObject item = obj("slug", slug, "title", rank.get("title"), "sub_title", Character.toUpperCase(type.charAt(0)) + type.substring(1),
                "data", obj("RankID", rank.get("id").getAsString(), "Type", type, "Success", qualifies, "Requirements", requirements, "legs", allLegs));
        if (type.equals("goal")) item.add("ranks", ranks(server));
        return item;
    }

    private static JsonObject detail(String type, String description, int required, int actual) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("description", description);
        d.addProperty("required", required);
        d.addProperty("actual", actual);
        d.addProperty("qualifies", actual >= required);
        return d;
    }

    /** The rank rank_id names, else the rank above the user's (or the user's own if there is none). */
    private static JsonObject target(StubServer server, JsonObject downline, String rankId) {
        int current = downline.get("rank_id").getAsInt();
        JsonObject rank = rankId != null ? rank(server, Integer.parseInt(rankId)) : rank(server, current + 1);
        return rank == null ? rank(server, current) : rank;
    }

    /** A JSON object of the given keys and values (JSON, numbers, booleans, or else their text). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    private static int activeEnrolled(JsonObject downline) {
        int active = 0;
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            if (e.getAsJsonObject().get("active").getAsBoolean()) active++;
        }
        return active;
    }

    /** A rank's requirements met by the downline: {description, required, actual}. */
    private static List<Object[]> requirements(JsonObject rank, JsonObject downline) {
        List<Object[]> out = new ArrayList<>();
        out.add(new Object[]{"Personal volume", rank.get("pv").getAsInt(), downline.get("pv").getAsInt()});
        out.add(new Object[]{"Organisation volume", rank.get("ov").getAsInt(), totalOv(downline)});
        for (JsonElement leg : downline.getAsJsonArray("legs")) {
            out.add(new Object[]{leg.getAsJsonObject().get("label").getAsString() + " volume",
                    rank.get("leg_ov").getAsInt(), leg.getAsJsonObject().get("ov").getAsInt()});
        }
        out.add(new Object[]{"Active personally enrolled", rank.get("personally_enrolled").getAsInt(), activeEnrolled(downline)});
        return out;
    }

    private static boolean met(Object[] requirement) {
        return (int) requirement[2] >= (int) requirement[1];
    }

    /** How far, in percent, the requirements are met on average (each counted up to its need). */
    private static int progress(List<Object[]> requirements) {
        double sum = 0;
        for (Object[] q : requirements) {
            sum += (int) q[1] == 0 ? 1 : Math.min(1, (int) q[2] / (double) (int) q[1]);
        }
        return (int) Math.round(100 * sum / requirements.size());
    }

    private static JsonArray ranks(StubServer server) {
        JsonArray ranks = new JsonArray();
        for (JsonElement e : seed(server).getAsJsonArray("ranks")) {
            ranks.add(obj("id", e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("title")));
        }
        return ranks;
    }

    /** A table: its headers' labels, then rows of cells (a Boolean cell shows a tick or a cross). */
    private static JsonObject table(String[] headers, List<Object[]> rows) {
        JsonArray h = new JsonArray();
        for (String label : headers) h.add(obj("label", label));
        JsonArray r = new JsonArray();
        for (Object[] row : rows) {
            JsonArray content = new JsonArray();
            for (Object cell : row) content.add(obj("type", cell instanceof Boolean ? "Boolean" : "String", "value", cell));
            r.add(obj("content", content));
        }
        return obj("headers", h, "rows", r);
    }

    private static List<Object[]> requirementRows(List<Object[]> requirements) {
        List<Object[]> rows = new ArrayList<>();
        for (Object[] q : requirements) rows.add(new Object[]{q[0], q[2] + "/" + q[1], met(q)});
        return rows;
    }

    /** Commissions paid in the last 7 and 30 days and in all. */
    private static JsonObject earnings(JsonObject downline) {
        double week = 0, month = 0, total = 0;
        for (JsonElement e : downline.getAsJsonArray("commissions")) {
            long days = java.time.temporal.ChronoUnit.DAYS.between(
                    java.time.LocalDate.parse(e.getAsJsonObject().get("date").getAsString()), java.time.LocalDate.now());
            double amount = e.getAsJsonObject().get("amount").getAsDouble();
            if (days < 7) week += amount;
            if (days < 30) month += amount;
            total += amount;
        }
        return obj("EARNINGS_WEEK", money(week), "EARNINGS_MONTH", money(month), "EARNINGS_TOTAL", money(total));
    }

    /** The site's banners and its services. */
    private JsonObject tools(StubServer server, String id) {
        JsonArray banners = new JsonArray();
        for (JsonElement e : server.seed("media").getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            banners.add(obj("name", b.get("title"), "location", b.get("target"), "url", server.url() + b.get("image_url").getAsString()));
        }
        JsonObject item = item(server, "additional-services", id, null, new JsonObject(), null).deepCopy();
        item.addProperty("slug", "tools");
        item.add("banners", banners);
        return item;
    }

    /** The products of the user's autoship and what they come to. */
    private static JsonObject autoship(StubServer server, String id, JsonObject downline) {
        int vol = 0;
        double price = 0;
        JsonArray products = downline.getAsJsonArray("autoship");
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            vol += p.get("qty").getAsInt() * p.get("vol").getAsInt();
            price += p.get("qty").getAsInt() * p.get("price").getAsDouble();
        }
        return obj("id", Long.parseLong(id), "slug", "my-autoship", "data", products.deepCopy(),
                "total", obj("vol", vol, "price", Double.valueOf(money(price))),
                "manage_autoship_button_label", "Manage autoship", "manage_autoship_button_link", server.url() + "/autoship");
    }

    /** The requirements of a rank (rank_id, else the user's) met or not, in one leg of responses. */
    private static JsonObject rankAdvancement(StubServer server, JsonObject downline, String rankId) {
        JsonObject rank = rank(server, rankId != null ? Integer.parseInt(rankId) : downline.get("rank_id").getAsInt());
        if (rank == null) return errorItem("No such rank");
        List<Object[]> requirements = requirements(rank, downline);
        JsonArray responses = new JsonArray();
        boolean all = true;
        for (Object[] q : requirements) {
            responses.add(obj("QualificationDescription", q[0], "Required", String.valueOf(q[1]),
                    "Actual", String.valueOf(q[2]), "Qualifies", met(q)));
            all &= met(q);
        }
        return obj("RankID", rank.get("id"), "RankDescription", rank.get("title"), "Qualifies", all,
                "Score", String.valueOf(progress(requirements)), "ranks", ranks(server),
                "PayeeQualificationLegs", obj("ArrayOfQualificationResponse", arr(obj("QualificationResponse", responses))));
    }

    /** A page per rank with its requirements; the days left in the month. */
    private static JsonObject standardRankAdvancement(StubServer server, JsonObject downline) {
        int current = downline.get("rank_id").getAsInt();
        JsonArray pages = new JsonArray();
        for (JsonElement e : seed(server).getAsJsonArray("ranks")) {
            JsonObject rank = e.getAsJsonObject();
            List<Object[]> requirements = requirements(rank, downline);
            pages.add(obj("sort_order", pages.size(), "id", rank.get("id"), "title", rank.get("title"),
                    "progress", String.valueOf(progress(requirements)),
                    "current_rank", rank.get("id").getAsInt() == current ? 1 : 0,
                    "table_content", table(new String[]{"Requirement", "Done", "Met"}, requirementRows(requirements))));
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        return obj("days_remaining", (today.lengthOfMonth() - today.getDayOfMonth()) + " days left this month",
                "current_rank", rank(server, current).get("title"), "current_rank_id", current, "ranks", pages);
    }

    /** The user's orders, newest first, in one page. */
    private static JsonObject standardOrderHistory(JsonObject downline) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : orders("0", downline).getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            rows.add(new Object[]{o.get("id").getAsString(), o.get("created_date").getAsString().substring(0, 10),
                    "$" + o.get("money_total").getAsString(), o.get("pv_total").getAsString()});
        }
        return obj("pagination", arr(obj("sort_order", 0, "id", 1, "title", "Orders",
                "table_content", table(new String[]{"Order", "Date", "Total", "PV"}, rows))));
    }

    /** The people the user enrolled: all of them, then the active ones. */
    private static JsonObject standardPersonallyEnrolled(JsonObject downline) {
        List<Object[]> all = new ArrayList<>(), active = new ArrayList<>();
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            JsonObject p = e.getAsJsonObject();
            Object[] row = {p.get("full_name").getAsString(), p.get("rank").getAsString(), p.get("pv").getAsString()};
            all.add(row);
            if (p.get("active").getAsBoolean()) active.add(row);
        }
        String[] headers = {"Name", "Rank", "PV"};
        return obj("pagination", arr(obj("sort_order", 0, "id", 1, "title", "All personally enrolled", "table_content", table(headers, all)),
                obj("sort_order", 1, "id", 2, "title", "Active personally enrolled", "table_content", table(headers, active))));
    }

    /** Each rank's status, the enrolled people's and the volumes' progress; the legs in detail. */
    private static JsonObject standardRankGraph(StubServer server, JsonObject downline) {
        int current = downline.get("rank_id").getAsInt();
        JsonArray ranks = new JsonArray();
        for (JsonElement e : seed(server).getAsJsonArray("ranks")) {
            JsonObject rank = e.getAsJsonObject();
            List<Object[]> requirements = requirements(rank, downline);
            boolean all = true;
            JsonArray items = new JsonArray();
            for (Object[] q : requirements) {
                items.add(obj("description", q[0] + " " + q[2] + "/" + q[1], "enabled", met(q)));
                all &= met(q);
            }
            JsonArray people = new JsonArray();
            for (JsonElement p : downline.getAsJsonArray("enrolled")) {
                people.add(obj("description", p.getAsJsonObject().get("full_name"), "enabled", p.getAsJsonObject().get("active")));
            }
            Object[] enrolled = requirements.get(requirements.size() - 1);
            ranks.add(obj("id", rank.get("id"), "title", rank.get("title"),
                    "status", arr(obj("title", all ? "Qualified" : "Not qualified", "description", rank.get("title").getAsString() + " requirements", "items", items)),
                    "enrolled", arr(obj("description", enrolled[0] + " " + enrolled[2] + "/" + enrolled[1], "items", people)),
                    "graphs", arr(graph("PV", requirements.get(0)), graph("OV", requirements.get(1)))));
        }
        JsonArray legGraphs = new JsonArray();
        List<Object[]> legRows = new ArrayList<>();
        for (JsonElement e : downline.getAsJsonArray("legs")) {
            JsonObject leg = e.getAsJsonObject();
            legGraphs.add(obj("title", leg.get("short_label"), "progress", 100f * leg.get("ov").getAsInt() / Math.max(1, totalOv(downline))));
            legRows.add(new Object[]{leg.get("label").getAsString(), leg.get("ov").getAsString()});
        }
        JsonObject detail = obj("content", "Organisation volume " + totalOv(downline) + " by leg", "graphs", legGraphs,
                "table_content", table(new String[]{"Leg", "OV"}, legRows));
        return obj("current_rank", rank(server, current).get("title"), "current_rank_id", String.valueOf(current),
                "description", "Your progress to each rank this month", "ranks", ranks,
                "cta_subtiles", arr(obj("label", "Organisation volume by leg", "tile_container", detail)));
    }

    private static JsonObject graph(String title, Object[] requirement) {
        int required = (int) requirement[1], actual = (int) requirement[2];
        return obj("title", title, "subtitle", requirement[0], "completed_value", String.valueOf(actual),
                "total_value", String.valueOf(required), "progress", required == 0 ? 100f : Math.min(100f, 100f * actual / required));
    }

    /** Unlocked by two people enrolled this month. */
    private static JsonObject productBonus(StubServer server, JsonObject downline) {
        String month = java.time.YearMonth.now().toString();
        int count = 0;
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            if (e.getAsJsonObject().get("enrolled").getAsString().startsWith(month)) count++;
        }
        return obj("number_of_enrollments", String.valueOf(count), "header1", count + " of 2 enrolled this month",
                "header2", count >= 2 ? "Unlocked" : "Locked", "unlocked", count >= 2,
                "content", "Enroll two people in a month to earn a free product with your next order.",
                "link", obj("label", "Learn more", "url", server.url() + "/pages/product-bonus"));
    }

    /** Personal and organisation volume towards the next rank. */
    private static JsonObject standardGraph(StubServer server, JsonObject downline) {
        JsonObject rank = target(server, downline, null);
        List<Object[]> requirements = requirements(rank, downline);
        return obj("header", "Next rank: " + rank.get("title").getAsString(), "subtitle", "Volumes this month",
                "graph_text", progress(requirements) + "%", "graph_subtext", "of the requirements met",
                "graphs", arr(graph("PV", requirements.get(0)), graph("OV", requirements.get(1))),
                "link", obj("label", "Learn more", "url", server.url() + "/pages/ranks"));
    }

    /** The share of personally enrolled people who are active, and their volumes. */
    private static JsonObject standardGraphTable(JsonObject downline) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : downline.getAsJsonArray("enrolled")) {
            JsonObject p = e.getAsJsonObject();
            rows.add(new Object[]{p.get("full_name").getAsString(), p.get("pv").getAsString(), p.get("gv").getAsString()});
        }
        return obj("graphs", arr(obj("title", "Active", "progress", 100f * activeEnrolled(downline) / Math.max(1, rows.size()))),
                "table_content", table(new String[]{"Name", "PV", "GV"}, rows));
    }

    /** The user's volumes and enrollments against the next rank's needs. */
    private static JsonObject dashboard(StubServer server, JsonObject user, JsonObject downline) {
        JsonObject next = target(server, downline, null);
        boolean qualified = true;
        for (Object[] q : requirements(rank(server, downline.get("rank_id").getAsInt()), downline)) qualified &= met(q);
        int pv = downline.get("pv").getAsInt();
        return obj("NAME", fullName(user),
                "JOIN_DATE", downline.get("enrollment_date").getAsString().substring(0, 10), "ACTIVE", pv > 0 ? 1 : 0,
                "QUALIFIED", qualified ? 1 : 0, "BV", String.valueOf(pv), "TOTAL_VOLUME", String.valueOf(pv + totalOv(downline)),
                "RANK_NEXT_FOR_VOLUME", next.get("title"), "PERSONAL_BV_TARGET", next.get("pv"),
                "RANK_VOLUME", String.valueOf(totalOv(downline)), "RANK_VOLUME_TARGET", next.get("ov"),
                "RANK_PERSONAL_ENROLLED", String.valueOf(activeEnrolled(downline)));
    }

    /** A leg's volume this month; it carries over at the month's end. */
    private static JsonObject leg(JsonObject leg) {
        java.time.LocalDate today = java.time.LocalDate.now();
        return obj("TOTAL_BV", leg.get("ov").getAsString(), "MONTH_DESC",
                today.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.US)),
                "CARRY_OVER_DATE", today.withDayOfMonth(today.lengthOfMonth()).toString(), "TIME_STAMP", today.toString());
    }
}
