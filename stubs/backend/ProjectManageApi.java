/*
 * Stand-in backend (see BackendServer): publishing and managing projects and their team requirements.
 *
 * A project row is the ProjectInfoBean the app sends, without its requirement lists, plus userId,
 * companyId, status (0 unpublished, 1 published, -1 stopped), created and refreshTime (and stopTime
 * while stopped). Its requirements are rows of the work table: the WorkInfoListVosBean the app
 * sends plus projectId, status (1 recruiting, 0 closed) and teamNames (the teams taken on when it
 * was closed). Closing a requirement with team names makes one cooperation row per team.
 *
 * The tabs of the app's project management rest on these moves:
 *   insertPro makes status 0 and updatePro keeps the status; publishProject makes 0 (or a new
 *   project) 1, and republishing a published one saves it and bumps refreshTime;
 *   closeProject 1 -> -1 (and closes its open requirements); openProject -1 -> 1;
 *   refreshProject keeps 1 and bumps refreshTime; delete removes a project that is 0 or -1.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer.ApiError;

class ProjectManageApi {

    static final int UNPUBLISHED = 0;
    static final int PUBLISHED = 1;
    static final int STOPPED = -1;

    static final int WORK_OPEN = 1;
    static final int WORK_CLOSED = 0;

    static void register(BackendServer server, Store store) {
        server.route("/app/project/insertPro", false, req -> {
            JsonObject project = newProject(store, req.user, req.json());
            saveWorks(store, project, req.json());
            return new JsonObject();
        });

        server.route("/app/project/updatePro", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("id"));
            updateProject(project, req.json());
            saveWorks(store, project, req.json());
            return new JsonObject();
        });

        server.route("/app/project/publishProject", false, req -> {
            JsonObject body = req.json();
            int id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsInt() : 0;
            JsonObject project;
            if (id == 0) {
                project = newProject(store, req.user, body);
            } else {
                project = ownProject(store, req.user, String.valueOf(id));
                if (status(project) == STOPPED) {
                    throw new ApiError("已停招的项目请先开启");
                }
                updateProject(project, body);
            }
            saveWorks(store, project, body);
            if (openWorks(store, project).isEmpty()) {
                throw new ApiError("请添加至少一个队伍");
            }
            project.addProperty("status", PUBLISHED);
            project.addProperty("refreshTime", now());
            return new JsonObject();
        });

        server.route("/app/project/queryById", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("id"));
            JsonObject result = Store.copy(project);
            JsonArray open = new JsonArray();
            JsonArray closed = new JsonArray();
            for (JsonObject work : works(store, project)) {
                if (status(work) == WORK_OPEN) {
                    open.add(Store.copy(work));
                } else {
                    closed.add(stoppedWork(work));
                }
            }
            result.add("workInfoListVos", open);
            result.add("stopWorkListVos", closed);
            return result;
        });

        server.route("/app/project/selectListByStatus", false, req -> {
            int status = intParam(req.param("status"), "status");
            long userId = req.user.get("id").getAsLong();
            List<JsonObject> rows = store.where("project",
                    p -> p.get("userId").getAsLong() == userId && status(p) == status);
            rows.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "refreshTime"))
                    .thenComparing(p -> p.get("id").getAsLong()).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject p : rows) {
                list.add(listRow(store, p));
            }
            return list;
        });

        server.route("/app/project/selectProjectWorkNum", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("projectId"));
            JsonObject result = new JsonObject();
            result.addProperty("num", openWorks(store, project).size());
            return result;
        });

        server.route("/app/project/closeProject", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("projectId"));
            if (status(project) != PUBLISHED) {
                throw new ApiError("只有已发布的项目可以关闭");
            }
            for (JsonObject work : openWorks(store, project)) {
                work.addProperty("status", WORK_CLOSED);
            }
            project.addProperty("status", STOPPED);
            project.addProperty("stopTime", now());
            return new JsonObject();
        });

        server.route("/app/project/openProject", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("projectId"));
            if (status(project) != STOPPED) {
                throw new ApiError("只有已停招的项目可以开启");
            }
            project.addProperty("status", PUBLISHED);
            project.remove("stopTime");
            project.addProperty("refreshTime", now());
            return new JsonObject();
        });

        server.route("/app/project/refreshProject", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("projectId"));
            if (status(project) != PUBLISHED) {
                throw new ApiError("只有已发布的项目可以刷新");
            }
            project.addProperty("refreshTime", now());
            return new JsonObject();
        });

        server.route("/app/project/delete", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("id"));
            if (status(project) == PUBLISHED) {
                throw new ApiError("已发布的项目不能删除，请先关闭");
            }
            long id = project.get("id").getAsLong();
            for (JsonObject work : works(store, project)) {
                store.delete("work", work.get("id"));
            }
            for (JsonObject focus : store.where("focus", f -> "project".equals(Store.str(f, "type"))
                    && f.get("targetId").getAsLong() == id)) {
                store.all("focus").remove(focus);
            }
            store.delete("project", id);
            return new JsonObject();
        });

        server.route("/app/publish/work/insert", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("projectId"));
            if (status(project) == STOPPED) {
                throw new ApiError("已停招的项目不能添加队伍");
            }
            insertWork(store, project, req.json());
            return new JsonObject();
        });

        server.route("/app/publish/work/update", false, req -> {
            JsonObject work = ownWork(store, req.user, req.param("id"));
            updateWork(work, req.json());
            return new JsonObject();
        });

        server.route("/app/publish/work/closeWork", false, req -> {
            JsonObject work = ownWork(store, req.user, req.param("workId"));
            if (status(work) != WORK_OPEN) {
                throw new ApiError("该队伍需求已关闭");
            }
            JsonArray names = new JsonArray();
            List<JsonObject> teams = new ArrayList<>();
            JsonElement given = req.json().get("teamNames");
            if (given != null && given.isJsonArray()) {
                for (JsonElement e : given.getAsJsonArray()) {
                    String name = e.getAsString();
                    JsonObject team = store.first("team", t -> name.equals(Store.str(t, "teamName")));
                    if (team == null) {
                        throw new ApiError("未找到队伍：" + name);
                    }
                    if (!teams.contains(team)) {
                        teams.add(team);
                        names.add(name);
                    }
                }
            }
            long projectId = work.get("projectId").getAsLong();
            long workId = work.get("id").getAsLong();
            for (JsonObject team : teams) {
                long teamId = team.get("id").getAsLong();
                if (store.first("cooperation", c -> c.get("workId").getAsLong() == workId
                        && c.get("teamId").getAsLong() == teamId) != null) {
                    continue;
                }
                JsonObject cooperation = new JsonObject();
                cooperation.addProperty("companyUserId", req.user.get("id").getAsLong());
                cooperation.addProperty("teamId", teamId);
                cooperation.addProperty("teamName", Store.str(team, "teamName"));
                cooperation.addProperty("projectId", projectId);
                cooperation.addProperty("workId", workId);
                cooperation.addProperty("created", now());
                store.insert("cooperation", cooperation);
            }
            work.addProperty("status", WORK_CLOSED);
            work.add("teamNames", names);
            return new JsonObject();
        });

        server.route("/app/publish/work/openWork", false, req -> {
            JsonObject work = ownWork(store, req.user, req.param("workId"));
            JsonObject project = store.byId("project", work.get("projectId").getAsLong());
            if (status(project) == STOPPED) {
                throw new ApiError("项目已停招，请先开启项目");
            }
            work.addProperty("status", WORK_OPEN);
            return new JsonObject();
        });

        server.route("/app/publish/work/delete", false, req -> {
            JsonObject work = ownWork(store, req.user, req.param("workId"));
            JsonObject project = store.byId("project", work.get("projectId").getAsLong());
            if (status(project) != UNPUBLISHED) {
                throw new ApiError("已发布项目的队伍需求不能删除");
            }
            store.delete("work", work.get("id"));
            return new JsonObject();
        });

        server.route("/app/teaminfo/selectAllTeam", false, req -> {
            String name = req.param("teamName") == null ? "" : req.param("teamName").trim();
            JsonArray list = new JsonArray();
            for (JsonObject team : store.where("team", t -> Store.str(t, "teamName") != null
                    && Store.str(t, "teamName").contains(name))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", team.get("id").getAsLong());
                row.addProperty("teamName", Store.str(team, "teamName"));
                list.add(row);
            }
            return list;
        });

        server.route("/app/project/focus/selectTeamListByProjectId", false, req -> {
            JsonObject project = ownProject(store, req.user, req.param("projectId"));
            long projectId = project.get("id").getAsLong();
            String name = req.param("name");
            int pageNo = Math.max(1, intParam(req.param("pageNo"), 1));
            int pageSize = Math.max(1, intParam(req.param("pageSize"), 10));
            List<JsonObject> follows = store.where("focus", f -> "project".equals(Store.str(f, "type"))
                    && f.get("targetId").getAsLong() == projectId);
            follows.sort(Comparator.comparing((JsonObject f) -> String.valueOf(Store.str(f, "created"))).reversed());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject follow : follows) {
                long userId = follow.get("userId").getAsLong();
                JsonObject team = store.first("team", t -> t.get("userId").getAsLong() == userId);
                if (team == null) {
                    continue;
                }
                String teamName = Store.str(team, "teamName");
                if (name != null && !name.isEmpty() && (teamName == null || !teamName.contains(name))) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("teamId", team.get("id").getAsLong());
                row.addProperty("teamName", teamName);
                row.addProperty("avatarUrl", Store.str(team, "avatarUrl"));
                row.addProperty("personNum", intOf(team, "personNum"));
                row.addProperty("jobYear", intOf(team, "jobYear"));
                row.add("tags", TeamBrowseApi.array(team, "tags"));
                records.add(row);
            }
            return page(records, pageNo, pageSize);
        });
    }

    // ---- projects ----

    private static JsonObject newProject(Store store, JsonObject user, JsonObject body) throws ApiError {
        long userId = user.get("id").getAsLong();
        JsonObject company = store.first("company", c -> c.get("userId").getAsLong() == userId);
        if (company == null) {
            throw new ApiError("请先完善企业基础信息");
        }
        JsonObject project = projectFields(body);
        project.addProperty("userId", userId);
        project.addProperty("companyId", company.get("id").getAsLong());
        project.addProperty("status", UNPUBLISHED);
        String now = now();
        project.addProperty("created", now);
        project.addProperty("refreshTime", now);
        return store.insert("project", project);
    }

    private static void updateProject(JsonObject project, JsonObject body) {
        JsonObject fields = projectFields(body);
        for (String key : fields.keySet()) {
            project.add(key, fields.get(key));
        }
        project.addProperty("refreshTime", now());
    }

    /** What the app sends for a project, without the server's own fields and the requirement lists. */
    private static JsonObject projectFields(JsonObject body) {
        JsonObject fields = Store.copy(body);
        for (String key : new String[]{"id", "userId", "companyId", "status", "created", "refreshTime",
                "stopTime", "workInfoListVos", "stopWorkListVos"}) {
            fields.remove(key);
        }
        return fields;
    }

    private static JsonObject ownProject(Store store, JsonObject user, String id) throws ApiError {
        JsonObject project = id == null ? null : store.byId("project", id);
        if (project == null || project.get("userId").getAsLong() != user.get("id").getAsLong()) {
            throw new ApiError("项目不存在");
        }
        return project;
    }

    private static JsonObject listRow(Store store, JsonObject project) {
        long id = project.get("id").getAsLong();
        JsonObject row = new JsonObject();
        row.addProperty("projectId", id);
        row.addProperty("projectName", Store.str(project, "projectName"));
        JsonElement address = project.get("projectAddress");
        row.addProperty("projectAddress", address != null && address.isJsonObject()
                ? Store.str(address.getAsJsonObject(), "name") : null);
        row.addProperty("created", Store.str(project, "created"));
        row.addProperty("updated", Store.str(project, "refreshTime"));
        row.addProperty("stopTime", Store.str(project, "stopTime"));
        int open = 0;
        int closed = 0;
        for (JsonObject work : works(store, project)) {
            if (status(work) == WORK_OPEN) {
                open++;
            } else {
                closed++;
            }
        }
        row.addProperty("openTeamNum", open);
        row.addProperty("closeTeamNum", closed);
        row.addProperty("subNum", store.where("focus", f -> "project".equals(Store.str(f, "type"))
                && f.get("targetId").getAsLong() == id).size());
        return row;
    }

    // ---- team requirements (works) ----

    /**
     * Writes the requirement list sent with a project: entries with an id update that requirement,
     * the others are added, and open requirements left out of the list are removed. Without a list
     * the requirements stay as they are.
     */
    private static void saveWorks(Store store, JsonObject project, JsonObject body) throws ApiError {
        JsonElement list = body.get("workInfoListVos");
        if (list == null || !list.isJsonArray()) {
            return;
        }
        List<Long> kept = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject sent = e.getAsJsonObject();
            long id = sent.has("id") && !sent.get("id").isJsonNull() ? sent.get("id").getAsLong() : 0;
            JsonObject work = id > 0 ? store.byId("work", id) : null;
            if (work != null && work.get("projectId").getAsLong() == project.get("id").getAsLong()) {
                updateWork(work, sent);
            } else {
                work = insertWork(store, project, sent);
            }
            kept.add(work.get("id").getAsLong());
        }
        for (JsonObject work : openWorks(store, project)) {
            if (!kept.contains(work.get("id").getAsLong())) {
                store.delete("work", work.get("id"));
            }
        }
    }

    private static JsonObject insertWork(Store store, JsonObject project, JsonObject body) throws ApiError {
        JsonObject work = workFields(body);
        checkWork(work);
        work.addProperty("projectId", project.get("id").getAsLong());
        work.addProperty("status", WORK_OPEN);
        work.add("teamNames", new JsonArray());
        return store.insert("work", work);
    }

    private static void updateWork(JsonObject work, JsonObject body) throws ApiError {
        JsonObject fields = workFields(body);
        checkWork(fields);
        for (String key : fields.keySet()) {
            work.add(key, fields.get(key));
        }
    }

    private static void checkWork(JsonObject work) throws ApiError {
        JsonElement type = work.get("teamType");
        if (type == null || !type.isJsonObject() || Store.str(type.getAsJsonObject(), "categoryName") == null) {
            throw new ApiError("队伍类别不能为空");
        }
    }

    private static JsonObject workFields(JsonObject body) {
        JsonObject fields = Store.copy(body);
        for (String key : new String[]{"id", "projectId", "status", "teamNames"}) {
            fields.remove(key);
        }
        return fields;
    }

    private static JsonObject ownWork(Store store, JsonObject user, String id) throws ApiError {
        JsonObject work = id == null ? null : store.byId("work", id);
        JsonObject project = work == null ? null : store.byId("project", work.get("projectId").getAsLong());
        if (project == null || project.get("userId").getAsLong() != user.get("id").getAsLong()) {
            throw new ApiError("队伍需求不存在");
        }
        return work;
    }

    static List<JsonObject> works(Store store, JsonObject project) {
        long id = project.get("id").getAsLong();
        return store.where("work", w -> w.get("projectId").getAsLong() == id);
    }

    private static List<JsonObject> openWorks(Store store, JsonObject project) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject work : works(store, project)) {
            if (status(work) == WORK_OPEN) {
                open.add(work);
            }
        }
        return open;
    }

    /** A closed requirement as the detail's stopped list reads it: the teams taken on as one name. */
    private static JsonObject stoppedWork(JsonObject work) {
        JsonObject row = new JsonObject();
        row.addProperty("id", work.get("id").getAsLong());
        List<String> names = new ArrayList<>();
        JsonElement teamNames = work.get("teamNames");
        if (teamNames != null && teamNames.isJsonArray()) {
            for (JsonElement e : teamNames.getAsJsonArray()) {
                names.add(e.getAsString());
            }
        }
        row.addProperty("teamName", names.isEmpty() ? null : String.join("、", names));
        row.add("teamType", work.get("teamType"));
        row.add("tags", work.has("tags") ? work.get("tags") : new JsonArray());
        return row;
    }

    // ---- helpers ----

    static int status(JsonObject row) {
        return row.has("status") && !row.get("status").isJsonNull() ? row.get("status").getAsInt() : 0;
    }

    private static int intOf(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    private static int intParam(String value, String name) throws ApiError {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            throw new ApiError("参数错误：" + name);
        }
    }

    private static int intParam(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < rows.size() && i < pageNo * pageSize; i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNo);
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
