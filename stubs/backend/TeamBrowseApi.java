/*
 * Stand-in backend (see BackendServer): the company side: team lists, conditions, team detail, follows, chats.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.ApiError;

class TeamBrowseApi {

    static void register(BackendServer server, Store store) {
        // All teams, narrowed by name, service areas and the condition picker's category ids.
        server.route("/app/teaminfo/pageList", false, req -> page(filter(store, req, store.all("team")), req));

        // Teams matching mine: those of a type that one of my published projects still recruits.
        server.route("/app/teaminfo/selectList", false, req -> {
            Set<Long> wanted = recruitedTeamTypes(store, req.user.get("id").getAsLong());
            List<JsonObject> teams = store.where("team", t -> {
                for (long id : categoryIds(t)) {
                    if (wanted.contains(id)) {
                        return true;
                    }
                }
                return false;
            });
            return page(filter(store, req, teams), req);
        });

        // The condition groups, built from the reference trees under the names the screen looks for.
        server.route("/sys/category/queryTeamCondition", false, req -> {
            JsonObject categories = store.reference().getAsJsonObject("categories");
            JsonArray groups = new JsonArray();
            groups.add(group(root(categories, "team_type"), "队伍类别", 1, false));
            groups.add(group(root(categories, "equipment"), "自带设备", 1, false));
            JsonObject jobYear = root(categories, "job_year");
            groups.add(group(jobYear, jobYear.get("categoryName").getAsString(), 0, true));
            return groups;
        });

        server.route("/app/teaminfo/selectTeamShowDetail", false, req -> detail(store, req.user, team(store, req)));

        server.route("/company/focus/insert", false, req -> {
            JsonObject team = team(store, req);
            if (follow(store, req.user, team) == null) {
                JsonObject focus = new JsonObject();
                focus.addProperty("userId", req.user.get("id").getAsLong());
                focus.addProperty("type", "team");
                focus.addProperty("targetId", team.get("id").getAsLong());
                focus.addProperty("created", now());
                store.insert("focus", focus);
            }
            return new JsonObject();
        });

        server.route("/company/focus/delete", false, req -> {
            JsonObject team = team(store, req);
            JsonObject focus;
            while ((focus = follow(store, req.user, team)) != null) {
                store.delete("focus", focus.get("id"));
            }
            return new JsonObject();
        });

        server.route("/company/chat/insert", false, req -> {
            JsonObject team = team(store, req);
            long userId = req.user.get("id").getAsLong();
            long teamId = team.get("id").getAsLong();
            JsonObject chat = store.first("chat", c -> num(c, "userId") == userId
                    && "team".equals(Store.str(c, "type")) && num(c, "targetId") == teamId);
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("userId", userId);
                chat.addProperty("type", "team");
                chat.addProperty("targetId", teamId);
                chat.addProperty("created", now());
                store.insert("chat", chat);
            } else {
                chat.addProperty("created", now());
            }
            JsonObject result = new JsonObject();
            result.addProperty("id", chat.get("id").getAsLong());
            return result;
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static long num(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static JsonArray array(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject team(Store store, BackendServer.Request req) throws ApiError {
        JsonObject team = store.byId("team", req.param("teamId"));
        if (team == null) {
            throw new ApiError("暂无队伍信息");
        }
        return team;
    }

    private static JsonObject follow(Store store, JsonObject user, JsonObject team) {
        long userId = user.get("id").getAsLong();
        long teamId = team.get("id").getAsLong();
        return store.first("focus", f -> num(f, "userId") == userId
                && "team".equals(Store.str(f, "type")) && num(f, "targetId") == teamId);
    }

    private static JsonObject root(JsonObject categories, String code) {
        return categories.getAsJsonArray(code).get(0).getAsJsonObject();
    }

    private static JsonObject group(JsonObject root, String name, int moreFlag, boolean withChildren) {
        JsonObject group = new JsonObject();
        group.addProperty("id", root.get("id").getAsLong());
        group.addProperty("categoryName", name);
        group.addProperty("moreFlag", moreFlag);
        JsonArray children = new JsonArray();
        if (withChildren) {
            for (JsonElement c : array(root, "children")) {
                JsonObject child = new JsonObject();
                child.addProperty("id", c.getAsJsonObject().get("id").getAsLong());
                child.addProperty("categoryName", c.getAsJsonObject().get("categoryName").getAsString());
                children.add(child);
            }
        }
        group.add("children", children);
        return group;
    }

    /** The team type ids of the team (its categorys). */
    private static Set<Long> categoryIds(JsonObject team) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement c : array(team, "categorys")) {
            ids.add(num(c.getAsJsonObject(), "categoryId"));
        }
        return ids;
    }

    /** The equipment category ids the team has, at every level of its teamEquipments tree. */
    private static Set<Long> equipmentIds(JsonArray nodes, Set<Long> into) {
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject();
            if (node.has("categoryId")) {
                into.add(num(node, "categoryId"));
            }
            equipmentIds(array(node, "children"), into);
        }
        return into;
    }

    private static Set<Long> recruitedTeamTypes(Store store, long userId) {
        Set<Long> projects = new HashSet<>();
        for (JsonObject p : store.where("project", p -> num(p, "userId") == userId && num(p, "status") == 1)) {
            projects.add(p.get("id").getAsLong());
        }
        Set<Long> types = new HashSet<>();
        for (JsonObject w : store.where("work", w -> projects.contains(num(w, "projectId")) && num(w, "status") == 1)) {
            JsonElement type = w.get("teamType");
            if (type != null && type.isJsonObject()) {
                types.add(num(type.getAsJsonObject(), "categoryId"));
            }
        }
        return types;
    }

    /** The ids of the node with this id in the tree, and of everything under it; empty if absent. */
    private static Set<Long> subtree(JsonArray nodes, long id) {
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject();
            if (num(node, "id") == id) {
                Set<Long> ids = new HashSet<>();
                collect(node, ids);
                return ids;
            }
            Set<Long> below = subtree(array(node, "children"), id);
            if (!below.isEmpty()) {
                return below;
            }
        }
        return new HashSet<>();
    }

    private static void collect(JsonObject node, Set<Long> ids) {
        ids.add(num(node, "id"));
        for (JsonElement c : array(node, "children")) {
            collect(c.getAsJsonObject(), ids);
        }
    }

    private static final Pattern YEARS = Pattern.compile("(\\d+)");

    /**
     * Applies the list request's filters: teamName (part of the name), areaIds (a province, city
     * or district id of one of the team's service areas) and categoryIds (the condition picker's
     * choices: team types, equipment and years of experience; any choice within a group, every
     * group).
     */
    private static List<JsonObject> filter(Store store, BackendServer.Request req, List<JsonObject> teams) {
        JsonObject body = req.json();
        String name = req.param("teamName");
        Set<Long> areaIds = new HashSet<>();
        for (JsonElement e : array(body, "areaIds")) {
            areaIds.add(e.getAsLong());
        }
        JsonObject categories = store.reference().getAsJsonObject("categories");
        Set<Long> types = new HashSet<>();
        Set<Long> equipment = new HashSet<>();
        int minYears = -1;
        for (JsonElement e : array(body, "categoryIds")) {
            long id = e.getAsLong();
            types.addAll(subtree(categories.getAsJsonArray("team_type"), id));
            equipment.addAll(subtree(categories.getAsJsonArray("equipment"), id));
            for (long y : subtree(categories.getAsJsonArray("job_year"), id)) {
                JsonObject node = find(categories.getAsJsonArray("job_year"), y);
                Matcher m = YEARS.matcher(node.get("categoryName").getAsString());
                if (array(node, "children").size() == 0 && m.find()) {
                    minYears = Math.max(minYears, Integer.parseInt(m.group(1)));
                }
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject team : teams) {
            if (name != null && !name.isEmpty()
                    && (Store.str(team, "teamName") == null || !Store.str(team, "teamName").contains(name))) {
                continue;
            }
            if (!areaIds.isEmpty() && !servesArea(team, areaIds)) {
                continue;
            }
            if (!types.isEmpty() && disjoint(categoryIds(team), types)) {
                continue;
            }
            if (!equipment.isEmpty() && disjoint(equipmentIds(array(team, "teamEquipments"), new HashSet<>()), equipment)) {
                continue;
            }
            if (minYears >= 0 && num(team, "jobYear") < minYears) {
                continue;
            }
            result.add(team);
        }
        result.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return result;
    }

    private static JsonObject find(JsonArray nodes, long id) {
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject();
            if (num(node, "id") == id) {
                return node;
            }
            JsonObject below = find(array(node, "children"), id);
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    private static boolean disjoint(Set<Long> a, Set<Long> b) {
        for (long x : a) {
            if (b.contains(x)) {
                return false;
            }
        }
        return true;
    }

    private static boolean servesArea(JsonObject team, Set<Long> areaIds) {
        for (JsonElement e : array(team, "jobAreas")) {
            JsonObject area = e.getAsJsonObject();
            for (String key : new String[]{"provinceId", "cityId", "areaId"}) {
                long id = num(area, key);
                if (id != 0 && areaIds.contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A page of list records in the shape of TeamAllListResultBean / TeamMyListResultBean. */
    private static JsonObject page(List<JsonObject> teams, BackendServer.Request req) {
        int pageNo = Math.max(1, parse(req.param("pageNo"), 1));
        int pageSize = Math.max(1, parse(req.param("pageSize"), 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(teams.size(), pageNo * pageSize); i++) {
            JsonObject team = teams.get(i);
            JsonObject r = new JsonObject();
            r.addProperty("id", team.get("id").getAsLong());
            r.addProperty("teamName", Store.str(team, "teamName"));
            r.addProperty("avatarUrl", Store.str(team, "avatarUrl"));
            JsonArray typeNames = new JsonArray();
            for (JsonElement c : array(team, "categorys")) {
                typeNames.add(Store.str(c.getAsJsonObject(), "categoryName"));
            }
            r.add("teamTypeName", typeNames);
            r.addProperty("personNum", num(team, "personNum"));
            r.addProperty("jobYear", num(team, "jobYear"));
            JsonArray tags = new JsonArray();
            for (JsonElement t : array(team, "tags")) {
                JsonObject tag = new JsonObject();
                tag.addProperty("val", Store.str(t.getAsJsonObject(), "tagName"));
                tags.add(tag);
            }
            r.add("tagList", tags);
            records.add(r);
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", teams.size());
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNo);
        page.addProperty("pages", (teams.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The team as a company sees it, in the shape of TeamDetailResultBean. */
    private static JsonObject detail(Store store, JsonObject user, JsonObject team) {
        JsonObject d = new JsonObject();
        d.addProperty("id", team.get("id").getAsLong());
        d.addProperty("userId", num(team, "userId"));
        for (String key : new String[]{"teamName", "avatarUrl", "phone", "email", "teamDesc"}) {
            d.addProperty(key, Store.str(team, key));
        }
        d.addProperty("personNum", num(team, "personNum"));
        d.addProperty("jobYear", num(team, "jobYear"));
        JsonArray types = new JsonArray();
        for (JsonElement c : array(team, "categorys")) {
            JsonObject type = new JsonObject();
            type.addProperty("categoryName", Store.str(c.getAsJsonObject(), "categoryName"));
            types.add(type);
        }
        d.add("categorys", types);
        d.add("teamTypes", types);
        d.addProperty("focusFlag", follow(store, user, team) == null ? 0 : 1);
        int status = team.has("status") && !team.get("status").isJsonNull() ? (int) num(team, "status") : -1;
        d.addProperty("status", status);
        String statusText = status == -1 ? "暂无空档期" : status == 0 ? "正在找业务" : status * 30 + "天后空档期";
        d.addProperty("statusDay", statusText);
        d.addProperty("statusValue", statusText);
        JsonArray areas = new JsonArray();
        for (JsonElement e : array(team, "jobAreas")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject area = new JsonObject();
            area.addProperty("provinceName", Store.str(a, "provinceName"));
            area.addProperty("cityName", Store.str(a, "cityName"));
            area.addProperty("areaName", Store.str(a, "areaName"));
            areas.add(area);
        }
        d.add("teamJobArea", areas);
        d.add("tags", array(team, "tags"));
        d.add("honors", array(team, "honors"));
        JsonObject openMoney = new JsonObject();
        openMoney.addProperty("isOpenMoney", num(team, "isOpenMoney"));
        openMoney.addProperty("categoryName", Store.str(team, "openMoneyStr"));
        d.add("openMoney", openMoney);
        JsonArray docs = new JsonArray();
        String otherDocUrl = Store.str(team, "otherDocUrl");
        if (otherDocUrl != null) {
            for (String url : otherDocUrl.split(",")) {
                if (!url.trim().isEmpty()) {
                    JsonObject doc = new JsonObject();
                    doc.addProperty("url", url.trim());
                    docs.add(doc);
                }
            }
        }
        d.add("otherDoc", docs);
        d.add("persons", array(team, "persons"));
        d.add("teamWorks", array(team, "teamWorks"));
        d.add("teamProjects", array(team, "teamProjects"));
        d.add("teamEquipments", array(team, "teamEquipments"));
        JsonObject materials = new JsonObject();
        materials.addProperty("isProvideMaterials", num(team, "isProvideMaterials"));
        materials.add("materialInfos", array(team, "materialInfos"));
        d.add("materialInfos", materials);
        return Store.copy(d);
    }
}
