/*
 * Part of the stand-in for the app's server (see StubServer): the business screen's tile containers
 * and their items, made from the user's downline (rank, personal volume, legs' volumes, personally
 * enrolled), the rank report for any rank, and the user's order and choice of tiles.
 * Seed: seed/business.json.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

    private static JsonObject downline(StubServer server, StubServer.Request r) {
        JsonElement d = seed(server).getAsJsonObject("downlines").get(String.valueOf(r.get("distributor_id")));
        return d == null ? null : d.getAsJsonObject();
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
        JsonObject downline = downline(server, r);
        if (downline == null) return errorItem("No downline for this user");
        return rankReport(server, r.pathParams.get("tile_id"), downline, r.get("rank_id"));
    }

    private static JsonObject errorItem(String message) {
        JsonObject errors = new JsonObject();
        errors.addProperty("misc", message);
        return wrap("errors", errors);
    }

    private JsonObject item(StubServer server, String slug, String id, JsonObject user, JsonObject downline, String rankId) {
        if (downline == null) return errorItem("No downline for this user");
        switch (slug) {
            case "profile": {
                JsonObject p = new JsonObject();
                p.addProperty("id", Long.parseLong(id));
                p.addProperty("full_name", user.get("first_name").getAsString() + " " + user.get("last_name").getAsString());
                p.addProperty("title", rank(server, downline.get("rank_id").getAsInt()).get("title").getAsString());
                p.addProperty("enrollment_date", downline.get("enrollment_date").getAsString());
                p.addProperty("pv_value", downline.get("pv").getAsDouble());
                p.addProperty("gv_value", downline.get("pv").getAsDouble() + totalOv(downline));
                p.addProperty("last_order", downline.get("last_order").getAsString());
                p.addProperty("type", slug);
                return p;
            }
            case "rank-report-goal-exigo":
                return rankReport(server, id, downline, rankId);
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
        int current = downline.get("rank_id").getAsInt();
        JsonObject rank = rankId != null ? rank(server, Integer.parseInt(rankId)) : rank(server, current + 1);
        if (rank == null) rank = rank(server, current);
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

    private static JsonObject detail(String type, String description, int required, int actual) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("description", description);
        d.addProperty("required", required);
        d.addProperty("actual", actual);
        d.addProperty("qualifies", actual >= required);
        return d;
    }
}
