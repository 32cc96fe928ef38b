/*
 * Stand-in backend (see BackendServer): the team side: project lists, project detail, follows, chats, complaints, team requirement detail, company detail.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer.ApiError;

class ProjectBrowseApi {

    /** Group id of the period group, which has no reference category of its own. */
    static final int GROUP_PROJECT_TIME = 9002;

    static void register(BackendServer server, Store store) {
        // ---- project lists (team side) ----
        server.route("/app/teaminfo/queryAllProjectPageList", false, req -> {
            JsonObject q = req.json();
            List<JsonObject> rows = store.where("project", p -> intOf(p, "status", 0) == 1
                    && matchesName(store, p, str(q, "name"), intOf(q, "code", 0))
                    && matchesAreas(p, ints(q.get("areaIds")))
                    && matchesCategories(store, p, ints(q.get("categoryIds")))
                    && matchesTime(p, q.get("limitTime")));
            return page(sortByRefresh(rows), pageNo(req), pageSize(req), p -> projectListRow(store, p));
        });

        server.route("/app/teaminfo/queryProjectPageList", false, req -> {
            JsonObject team = teamOf(store, uid(req));
            List<JsonObject> rows = team == null ? new ArrayList<>()
                    : store.where("project", p -> intOf(p, "status", 0) == 1 && fitsTeam(store, p, team));
            return page(sortByRefresh(rows), pageNo(req), pageSize(req), p -> projectListRow(store, p));
        });

        server.route("/app/teaminfo/selectListByName", false, req -> {
            String name = req.param("name");
            int code = intParam(req, "code", 0);
            Set<String> names = new LinkedHashSet<>();
            if (name == null || name.isEmpty()) {
                return new JsonArray();
            }
            for (JsonObject p : sortByRefresh(store.where("project", p -> intOf(p, "status", 0) == 1))) {
                String companyName = Store.str(companyOfProject(store, p), "companyName");
                String projectName = Store.str(p, "projectName");
                if (code != 2 && companyName != null && companyName.contains(name)) {
                    names.add(companyName);
                }
                if (code != 1 && projectName != null && projectName.contains(name)) {
                    names.add(projectName);
                }
            }
            JsonArray list = new JsonArray();
            names.forEach(list::add);
            return list;
        });

        server.route("/sys/category/queryWorkCondition", false, req -> workConditions(store));

        // ---- project detail ----
        server.route("/app/project/projectDetail", false, req -> {
            JsonObject project = project(store, req.param("projectId"));
            return projectDetail(store, project, uid(req));
        });
        server.route("/app/project/focus/insert", false, req -> {
            JsonObject project = project(store, req.param("projectId"));
            follow(store, uid(req), "project", id(project));
            return new JsonObject();
        });
        server.route("/app/project/focus/delete", false, req -> {
            unfollow(store, uid(req), "project", longParam(req, "projectId"));
            return new JsonObject();
        });
        server.route("/app/team/chat/insert", false, req -> {
            JsonObject project = project(store, req.param("projectId"));
            long uid = uid(req);
            JsonObject chat = store.first("chat", c -> c.get("userId").getAsLong() == uid
                    && "project".equals(Store.str(c, "type")) && c.get("targetId").getAsLong() == id(project));
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("userId", uid);
                chat.addProperty("type", "project");
                chat.addProperty("targetId", id(project));
                chat.addProperty("created", now());
                store.insert("chat", chat);
            } else {
                chat.addProperty("created", now());
            }
            return new JsonObject();
        });
        server.route("/customer/complaint/submitComplaint", false, req -> {
            JsonObject complaint = req.json().deepCopy();
            String desc = Store.str(complaint, "issueDesc");
            if (desc == null || desc.trim().isEmpty() || Store.str(complaint, "issueTypeName") == null) {
                throw new ApiError("请填写举报内容");
            }
            complaint.addProperty("userId", uid(req));
            complaint.addProperty("created", now());
            store.insert("complaint", complaint);
            return new JsonObject();
        });
        server.route("/app/publish/work/selectById", false, req -> {
            JsonObject work = store.byId("work", req.param("workId"));
            if (work == null) {
                throw new ApiError("队伍需求不存在");
            }
            return workDetail(store, work);
        });

        // ---- company detail ----
        server.route("/app/company/queryById", false, req -> {
            JsonObject company = store.byId("company", req.param("id"));
            if (company == null) {
                throw new ApiError("企业不存在");
            }
            return companyDetail(store, company, uid(req));
        });
        server.route("/focus/company/insert", false, req -> {
            JsonObject company = store.byId("company", req.param("companyId"));
            if (company == null) {
                throw new ApiError("企业不存在");
            }
            follow(store, uid(req), "company", id(company));
            return new JsonObject();
        });
        server.route("/focus/company/delete", false, req -> {
            unfollow(store, uid(req), "company", longParam(req, "companyId"));
            return new JsonObject();
        });
        server.route("/app/project/currentCompanyProject", false, req -> {
            long companyId = longParam(req, "companyId");
            List<JsonObject> rows = store.where("project", p -> intOf(p, "status", 0) == 1
                    && companyId == longOf(companyOfProject(store, p), "id", -1));
            return page(sortByRefresh(rows), pageNo(req), pageSize(req), p -> {
                JsonObject r = new JsonObject();
                r.addProperty("id", id(p));
                r.addProperty("projectName", Store.str(p, "projectName"));
                r.addProperty("projectAddress", addressName(p));
                r.addProperty("created", Store.str(p, "created"));
                r.add("tags", projectTags(p));
                return r;
            });
        });
    }

    // ================= rules =================

    /** code 1 searches company names, 2 project names, anything else both. */
    static boolean matchesName(Store store, JsonObject project, String name, int code) {
        if (name == null || name.isEmpty()) {
            return true;
        }
        String projectName = Store.str(project, "projectName");
        String companyName = Store.str(companyOfProject(store, project), "companyName");
        boolean byCompany = companyName != null && companyName.contains(name);
        boolean byProject = projectName != null && projectName.contains(name);
        return code == 1 ? byCompany : code == 2 ? byProject : byCompany || byProject;
    }

    /** A project is in the areas when any chosen province, city or district id is on its address. */
    static boolean matchesAreas(JsonObject project, List<Long> areaIds) {
        if (areaIds.isEmpty()) {
            return true;
        }
        List<Long> cityIds = addressIds(project);
        for (Long id : areaIds) {
            if (cityIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The chosen category ids are grouped by the reference category tree they come from; the
     * project must match at least one id of every group (its own categories, its company's
     * qualifications and its open team requirements, each with its parent categories).
     */
    static boolean matchesCategories(Store store, JsonObject project, List<Long> categoryIds) {
        if (categoryIds.isEmpty()) {
            return true;
        }
        Set<Long> facets = projectFacets(store, project);
        Map<String, Boolean> groups = new LinkedHashMap<>();
        for (Long id : categoryIds) {
            String group = categoryTree(store, id);
            groups.put(group, groups.getOrDefault(group, false) || facets.contains(id));
        }
        return !groups.containsValue(false);
    }

    /** The project's period (yyyy-MM) must lie inside the chosen months. */
    static boolean matchesTime(JsonObject project, JsonElement limit) {
        if (limit == null || !limit.isJsonObject()) {
            return true;
        }
        String start = Store.str(limit.getAsJsonObject(), "startDate");
        String end = Store.str(limit.getAsJsonObject(), "endDate");
        String from = month(Store.str(project, "startTime"));
        String to = month(Store.str(project, "endTime"));
        if (start != null && !start.isEmpty() && (from == null || from.compareTo(month(start)) < 0)) {
            return false;
        }
        return end == null || end.isEmpty() || (to != null && to.compareTo(month(end)) <= 0);
    }

    /**
     * "Matching mine": an open requirement asks for one of the team's categories, and the project
     * lies in one of the team's job areas (a team without job areas takes any area).
     */
    static boolean fitsTeam(Store store, JsonObject project, JsonObject team) {
        Set<Long> teamTypes = new HashSet<>();
        for (JsonElement c : array(team, "categorys")) {
            teamTypes.add(longOf(c.getAsJsonObject(), "categoryId", -1));
        }
        boolean typeFits = false;
        for (JsonObject work : openWorks(store, project)) {
            long type = longOf(obj(work, "teamType"), "categoryId", -1);
            for (Long t : teamTypes) {
                if (ancestry(store, type).contains(t) || ancestry(store, t).contains(type)) {
                    typeFits = true;
                }
            }
        }
        if (!typeFits) {
            return false;
        }
        JsonArray areas = array(team, "jobAreas");
        if (areas.size() == 0) {
            return true;
        }
        List<Long> cityIds = addressIds(project);
        for (JsonElement e : areas) {
            JsonObject area = e.getAsJsonObject();
            long areaId = longOf(area, "areaId", -1);
            long cityId = longOf(area, "cityId", -1);
            long provinceId = longOf(area, "provinceId", -1);
            long wanted = areaId > 0 ? areaId : cityId > 0 ? cityId : provinceId;
            if (wanted > 0 && cityIds.contains(wanted)) {
                return true;
            }
        }
        return false;
    }

    static Set<Long> projectFacets(Store store, JsonObject project) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement t : array(project, "projectType")) {
            ids.add(longOf(t.getAsJsonObject(), "categoryId", -1));
        }
        for (JsonElement a : array(companyOfProject(store, project), "companyAptitudes")) {
            ids.add(longOf(a.getAsJsonObject(), "categoryId", -1));
        }
        for (JsonObject work : openWorks(store, project)) {
            ids.add(longOf(obj(work, "teamType"), "categoryId", -1));
            for (String key : new String[]{"jobYear", "bigAmount", "openMoney"}) {
                ids.add(longOf(work, key, -1));
            }
            for (String key : new String[]{"equipmentsTree", "materialTree"}) {
                for (JsonElement top : array(work, key)) {
                    ids.add(longOf(top.getAsJsonObject(), "categoryId", -1));
                    for (JsonElement child : array(top.getAsJsonObject(), "children")) {
                        ids.add(longOf(child.getAsJsonObject(), "categoryId", -1));
                    }
                }
            }
        }
        Set<Long> all = new HashSet<>();
        for (Long id : ids) {
            all.addAll(ancestry(store, id));
        }
        return all;
    }

    // ================= answers =================

    static JsonObject projectListRow(Store store, JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id(p));
        r.addProperty("projectName", Store.str(p, "projectName"));
        r.addProperty("projectAddress", addressName(p));
        r.addProperty("refreshTime", Store.str(p, "refreshTime"));
        r.add("tags", projectTags(p));
        return r;
    }

    /** 项目工期 in days (the app adds 天), 项目金额 (the app adds 元), 技术等级. */
    static JsonArray projectTags(JsonObject p) {
        JsonArray tags = new JsonArray();
        String from = month(Store.str(p, "startTime"));
        String to = month(Store.str(p, "endTime"));
        if (from != null && to != null) {
            try {
                YearMonth start = YearMonth.parse(from);
                YearMonth end = YearMonth.parse(to);
                long days = ChronoUnit.DAYS.between(start.atDay(1), end.atEndOfMonth()) + 1;
                tags.add(tag("项目工期", String.valueOf(days)));
            } catch (RuntimeException ignored) {
                // no period tag for a malformed month
            }
        }
        if (p.has("projectAmount") && !p.get("projectAmount").isJsonNull()) {
            tags.add(tag("项目金额", p.get("projectAmount").getAsString()));
        }
        String art = Store.str(obj(p, "artLevel"), "artLevelStr");
        if (art != null) {
            tags.add(tag("技术等级", art));
        }
        return tags;
    }

    static JsonObject projectDetail(Store store, JsonObject p, long uid) {
        JsonObject company = companyOfProject(store, p);
        JsonObject d = new JsonObject();
        d.addProperty("id", id(p));
        d.addProperty("projectName", Store.str(p, "projectName"));
        JsonArray types = new JsonArray();
        for (JsonElement t : array(p, "projectType")) {
            JsonObject type = new JsonObject();
            type.addProperty("categoryName", Store.str(t.getAsJsonObject(), "categoryName"));
            types.add(type);
        }
        d.add("projectType", types);
        JsonObject address = new JsonObject();
        address.addProperty("name", addressName(p));
        d.add("projectAddress", address);
        d.addProperty("created", Store.str(p, "created"));
        d.addProperty("artLevelStr", Store.str(obj(p, "artLevel"), "artLevelStr"));
        d.addProperty("startTime", Store.str(p, "startTime"));
        d.addProperty("endTime", Store.str(p, "endTime"));
        d.addProperty("projectAmount", longOf(p, "projectAmount", 0));
        d.addProperty("projectDesc", Store.str(p, "projectDesc"));
        d.add("proveDoc", array(p, "proveDoc"));
        d.addProperty("companyId", longOf(company, "id", 0));
        d.addProperty("companyName", Store.str(company, "companyName"));
        d.addProperty("companyAddress", Store.str(obj(p, "companyAddress"), "name"));
        d.addProperty("avatarUrl", Store.str(company, "avatarUrl"));
        JsonArray aptitudes = new JsonArray();
        for (JsonElement a : array(company, "companyAptitudes")) {
            String name = Store.str(a.getAsJsonObject(), "name");
            aptitudes.add(name != null ? name : Store.str(a.getAsJsonObject(), "categoryNameStr"));
        }
        d.add("companyAptitudeStr", aptitudes);
        d.addProperty("userId", longOf(p, "userId", 0));
        d.addProperty("subFlag", isFollowing(store, uid, "project", id(p)) ? 1 : 0);

        JsonObject team = teamOf(store, uid);
        Set<Long> teamTypes = new HashSet<>();
        for (JsonElement c : array(team, "categorys")) {
            teamTypes.add(longOf(c.getAsJsonObject(), "categoryId", -1));
        }
        JsonArray mine = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject work : openWorks(store, p)) {
            JsonObject w = new JsonObject();
            w.addProperty("id", id(work));
            JsonObject teamType = new JsonObject();
            teamType.addProperty("categoryName", Store.str(obj(work, "teamType"), "categoryName"));
            w.add("teamType", teamType);
            w.add("tags", array(work, "tags"));
            long type = longOf(obj(work, "teamType"), "categoryId", -1);
            boolean fits = false;
            for (Long t : teamTypes) {
                fits |= ancestry(store, type).contains(t) || ancestry(store, t).contains(type);
            }
            (fits ? mine : others).add(w);
        }
        d.add("myList", mine);
        d.add("otherWorkList", others);
        return d;
    }

    /** A team requirement as TeamRequireDetailActivity reads it (status 1 recruiting, 2 stopped). */
    static JsonObject workDetail(Store store, JsonObject work) {
        JsonObject project = store.byId("project", Store.str(work, "projectId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", id(work));
        d.addProperty("status", intOf(work, "status", 1) == 1 ? 1 : 2);
        JsonObject teamType = new JsonObject();
        teamType.addProperty("categoryName", Store.str(obj(work, "teamType"), "categoryName"));
        d.add("teamType", teamType);
        d.addProperty("jobAddress", project == null ? null : addressName(project));
        d.addProperty("jobYearStr", Store.str(work, "jobYearStr"));
        d.addProperty("personNum", intOf(work, "personNum", 0));
        d.addProperty("bigAmountStr", Store.str(work, "bigAmountStr"));
        d.addProperty("openMoneyStr", Store.str(work, "openMoneyStr"));
        d.addProperty("jobDesc", Store.str(work, "jobDesc"));
        d.add("tags", array(work, "tags"));
        JsonArray equipments = new JsonArray();
        if (array(work, "equipmentsTree").size() > 0) {
            JsonObject all = new JsonObject();
            all.addProperty("categoryName", "自带设备要求");
            all.add("children", array(work, "equipmentsTree"));
            equipments.add(all);
        }
        d.add("equipmentsTree", equipments);
        d.add("materialTree", array(work, "materialTree"));
        return d;
    }

    static JsonObject companyDetail(Store store, JsonObject company, long uid) {
        JsonObject d = new JsonObject();
        d.addProperty("id", id(company));
        d.addProperty("companyName", Store.str(company, "companyName"));
        d.addProperty("avatarUrl", Store.str(company, "avatarUrl"));
        d.addProperty("companyPersonNum", intOf(company, "companyPersonNum", 0));
        d.addProperty("companyNature", Store.str(company, "companyNatureStr"));
        d.addProperty("companyAddress", companyAddress(store, company));
        d.addProperty("companyDesc", Store.str(company, "companyDesc"));
        d.addProperty("focusFlag", isFollowing(store, uid, "company", id(company)) ? 1 : 0);
        JsonArray aptitudes = new JsonArray();
        for (JsonElement a : array(company, "companyAptitudes")) {
            JsonObject apt = new JsonObject();
            apt.addProperty("name", Store.str(a.getAsJsonObject(), "name"));
            apt.addProperty("categoryNameStr", Store.str(a.getAsJsonObject(), "categoryNameStr"));
            aptitudes.add(apt);
        }
        d.add("companyAptitudes", aptitudes);
        d.add("companyPhotos", array(company, "companyPhotos"));
        d.add("businessLicense", array(company, "businessLicense"));
        d.add("businessInfo", company.has("businessInfo") ? company.get("businessInfo") : null);
        return d;
    }

    /**
     * The condition groups of the project filter, from the reference categories: the screen tells
     * the picker groups apart by the names 企业资质, 项目工期, 队伍类别 and 自带设备.
     */
    static JsonArray workConditions(Store store) {
        JsonObject categories = store.reference().getAsJsonObject("categories");
        JsonArray groups = new JsonArray();
        JsonObject aptitude = categories.getAsJsonArray("company_aptitude").get(0).getAsJsonObject();
        groups.add(group(id(aptitude), "企业资质", 1, children(aptitude)));
        groups.add(group(GROUP_PROJECT_TIME, "项目工期", 0, new JsonArray()));
        JsonArray projectTypes = new JsonArray();
        for (JsonElement root : categories.getAsJsonArray("project_type")) {
            projectTypes.addAll(children(root.getAsJsonObject()));
        }
        groups.add(group(id(categories.getAsJsonArray("project_type").get(0).getAsJsonObject()), "工程类别", 1, projectTypes));
        JsonObject teamType = categories.getAsJsonArray("team_type").get(0).getAsJsonObject();
        groups.add(group(id(teamType), "队伍类别", 1, children(teamType)));
        JsonObject equipment = categories.getAsJsonArray("equipment").get(0).getAsJsonObject();
        groups.add(group(id(equipment), "自带设备", 1, children(equipment)));
        JsonObject jobYear = categories.getAsJsonArray("job_year").get(0).getAsJsonObject();
        groups.add(group(id(jobYear), "施工经验", 0, children(jobYear)));
        return groups;
    }

    private static JsonObject group(long id, String name, int moreFlag, JsonArray children) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("categoryName", name);
        g.addProperty("moreFlag", moreFlag);
        g.addProperty("selected", false);
        g.add("children", children);
        return g;
    }

    private static JsonArray children(JsonObject node) {
        JsonArray out = new JsonArray();
        for (JsonElement c : array(node, "children")) {
            out.add(condition(c.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject condition(JsonObject node) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id(node));
        c.addProperty("parentId", longOf(node, "parentId", 0));
        c.addProperty("categoryName", Store.str(node, "categoryName"));
        c.addProperty("selected", false);
        return c;
    }

    // ================= shared helpers (MessageApi uses them too) =================

    static long uid(BackendServer.Request req) {
        return req.user.get("id").getAsLong();
    }

    static long id(JsonObject row) {
        return row.get("id").getAsLong();
    }

    static JsonObject project(Store store, String id) throws ApiError {
        JsonObject project = store.byId("project", id);
        if (project == null) {
            throw new ApiError("项目不存在");
        }
        return project;
    }

    static JsonObject teamOf(Store store, long userId) {
        return store.first("team", t -> longOf(t, "userId", -1) == userId);
    }

    static JsonObject companyOfProject(Store store, JsonObject project) {
        if (project == null) {
            return null;
        }
        JsonObject company = store.byId("company", Store.str(project, "companyId"));
        if (company == null) {
            long owner = longOf(project, "userId", -1);
            company = store.first("company", c -> longOf(c, "userId", -2) == owner);
        }
        return company;
    }

    /** The company's address: the one given on its latest project. */
    static String companyAddress(Store store, JsonObject company) {
        for (JsonObject p : sortByRefresh(store.where("project", p -> companyOfProject(store, p) == company))) {
            String name = Store.str(obj(p, "companyAddress"), "name");
            if (name != null) {
                return name;
            }
        }
        return Store.str(company, "companyAddress");
    }

    static List<JsonObject> openWorks(Store store, JsonObject project) {
        long pid = id(project);
        return store.where("work", w -> longOf(w, "projectId", -1) == pid && intOf(w, "status", 1) == 1);
    }

    static String addressName(JsonObject project) {
        return Store.str(obj(project, "projectAddress"), "name");
    }

    static List<Long> addressIds(JsonObject project) {
        return ints(obj(project, "projectAddress") == null ? null : obj(project, "projectAddress").get("cityIds"));
    }

    static boolean isFollowing(Store store, long uid, String type, long targetId) {
        return focus(store, uid, type, targetId) != null;
    }

    static JsonObject focus(Store store, long uid, String type, long targetId) {
        return store.first("focus", f -> longOf(f, "userId", -1) == uid && type.equals(Store.str(f, "type"))
                && longOf(f, "targetId", -1) == targetId);
    }

    static void follow(Store store, long uid, String type, long targetId) {
        if (focus(store, uid, type, targetId) == null) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", uid);
            f.addProperty("type", type);
            f.addProperty("targetId", targetId);
            f.addProperty("created", now());
            store.insert("focus", f);
        }
    }

    static void unfollow(Store store, long uid, String type, long targetId) throws ApiError {
        JsonObject f = focus(store, uid, type, targetId);
        if (f == null) {
            throw new ApiError("未关注");
        }
        store.delete("focus", id(f));
    }

    /** The category id with its parents up the reference tree (just the id when unknown). */
    static Set<Long> ancestry(Store store, long id) {
        Set<Long> out = new LinkedHashSet<>();
        out.add(id);
        JsonObject categories = store.reference().getAsJsonObject("categories");
        for (Map.Entry<String, JsonElement> tree : categories.entrySet()) {
            List<Long> path = new ArrayList<>();
            if (findPath(tree.getValue().getAsJsonArray(), id, path)) {
                out.addAll(path);
            }
        }
        return out;
    }

    /** The code of the reference tree the id belongs to ("?id" when it is in none). */
    static String categoryTree(Store store, long id) {
        JsonObject categories = store.reference().getAsJsonObject("categories");
        for (Map.Entry<String, JsonElement> tree : categories.entrySet()) {
            if (findPath(tree.getValue().getAsJsonArray(), id, new ArrayList<>())) {
                return tree.getKey();
            }
        }
        return "?" + id;
    }

    private static boolean findPath(JsonArray nodes, long id, List<Long> path) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            path.add(id(node));
            if (id(node) == id || findPath(array(node, "children"), id, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    interface Mapper {
        JsonObject map(JsonObject row);
    }

    /** A page as the app's paged beans read it. */
    static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize, Mapper mapper) {
        int size = pageSize <= 0 ? 10 : pageSize;
        int current = Math.max(pageNo, 1);
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(rows.size(), current * size); i++) {
            records.add(mapper.map(rows.get(i)));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    static List<JsonObject> sortByRefresh(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparing((JsonObject p) -> {
            String t = Store.str(p, "refreshTime");
            return t != null ? t : Store.str(p, "created") != null ? Store.str(p, "created") : "";
        }).thenComparing(p -> id(p)).reversed());
        return sorted;
    }

    static int pageNo(BackendServer.Request req) {
        return intParam(req, "pageNo", 1);
    }

    static int pageSize(BackendServer.Request req) {
        return intParam(req, "pageSize", 10);
    }

    static int intParam(BackendServer.Request req, String name, int fallback) {
        String v = req.param(name);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static long longParam(BackendServer.Request req, String name) throws ApiError {
        String v = req.param(name);
        try {
            return Long.parseLong(v);
        } catch (RuntimeException e) {
            throw new ApiError("参数错误：" + name);
        }
    }

    static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    static JsonArray array(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static int intOf(JsonObject o, String key, int fallback) {
        return (int) longOf(o, key, fallback);
    }

    static long longOf(JsonObject o, String key, long fallback) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull() || !o.get(key).isJsonPrimitive()) {
            return fallback;
        }
        try {
            return (long) o.get(key).getAsDouble();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static List<Long> ints(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(x.getAsLong());
                }
            }
        }
        return out;
    }

    static String month(String time) {
        return time == null || time.length() < 7 ? null : time.substring(0, 7);
    }

    static JsonObject tag(String name, String val) {
        JsonObject t = new JsonObject();
        t.addProperty("name", name);
        t.addProperty("val", val);
        return t;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
