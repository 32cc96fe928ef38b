/*
 * Stand-in backend (see BackendServer): the messages tab: followed companies / teams / projects, cooperation lists and detail.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.ProjectBrowseApi.array;
import static backend.ProjectBrowseApi.addressName;
import static backend.ProjectBrowseApi.companyAddress;
import static backend.ProjectBrowseApi.companyOfProject;
import static backend.ProjectBrowseApi.id;
import static backend.ProjectBrowseApi.intOf;
import static backend.ProjectBrowseApi.longOf;
import static backend.ProjectBrowseApi.longParam;
import static backend.ProjectBrowseApi.obj;
import static backend.ProjectBrowseApi.page;
import static backend.ProjectBrowseApi.pageNo;
import static backend.ProjectBrowseApi.pageSize;
import static backend.ProjectBrowseApi.teamOf;
import static backend.ProjectBrowseApi.uid;
import static backend.ProjectBrowseApi.unfollow;

class MessageApi {

    static void register(BackendServer server, Store store) {
        // ---- what I follow ----
        server.route("/focus/company/subCompanyList", false, req -> {
            List<JsonObject> companies = followed(store, uid(req), "company", "company");
            companies.removeIf(c -> !contains(Store.str(c, "companyName"), req.param("companyName")));
            return page(companies, pageNo(req), pageSize(req), c -> companyRow(store, c));
        });
        server.route("/company/focus/selectSubTeamList", false, req -> {
            List<JsonObject> teams = followed(store, uid(req), "team", "team");
            teams.removeIf(t -> !contains(Store.str(t, "teamName"), req.param("teamName")));
            return page(teams, pageNo(req), pageSize(req), MessageApi::followedTeamRow);
        });
        server.route("/company/focus/delete", false, req -> {
            unfollow(store, uid(req), "team", longParam(req, "teamId"));
            return new JsonObject();
        });
        server.route("/app/project/focus/pageList", false, req -> {
            List<JsonObject> projects = followed(store, uid(req), "project", "project");
            projects.removeIf(p -> !contains(Store.str(p, "projectName"), req.param("name")));
            return page(projects, pageNo(req), pageSize(req), p -> {
                JsonObject r = new JsonObject();
                r.addProperty("chatId", 0);
                r.addProperty("projectId", id(p));
                r.addProperty("projectName", Store.str(p, "projectName"));
                r.addProperty("projectAddress", addressName(p));
                r.addProperty("created", Store.str(p, "created"));
                r.addProperty("status", intOf(p, "status", 0));
                return r;
            });
        });

        // ---- whom I cooperated with ----
        server.route("/app/project/teamworkCompanyList", false, req -> {
            Set<JsonObject> companies = new LinkedHashSet<>();
            for (JsonObject row : asTeam(store, uid(req))) {
                JsonObject company = companyOfProject(store, store.byId("project", Store.str(row, "projectId")));
                if (company != null && contains(Store.str(company, "companyName"), req.param("name"))) {
                    companies.add(company);
                }
            }
            return page(new ArrayList<>(companies), pageNo(req), pageSize(req), c -> companyRow(store, c));
        });
        server.route("/app/teaminfo/selectTeamworkList", false, req -> {
            Set<JsonObject> teams = new LinkedHashSet<>();
            for (JsonObject row : asCompany(store, uid(req))) {
                JsonObject team = store.byId("team", Store.str(row, "teamId"));
                String name = team != null ? Store.str(team, "teamName") : Store.str(row, "teamName");
                if (team != null && contains(name, req.param("name"))) {
                    teams.add(team);
                }
            }
            return page(new ArrayList<>(teams), pageNo(req), pageSize(req), t -> {
                JsonObject r = new JsonObject();
                r.addProperty("teamId", id(t));
                r.addProperty("teamName", Store.str(t, "teamName"));
                r.addProperty("avatarUrl", Store.str(t, "avatarUrl"));
                r.addProperty("personNum", intOf(t, "personNum", 0));
                r.addProperty("jobYear", intOf(t, "jobYear", 0));
                return r;
            });
        });
        server.route("/app/project/teamworkProjectList", false, req -> {
            List<JsonObject> projects = cooperationProjects(store, cooperation(store, uid(req)));
            projects.removeIf(p -> !contains(Store.str(p, "projectName"), req.param("name")));
            return page(projects, pageNo(req), pageSize(req), MessageApi::cooperationProjectRow);
        });
        server.route("/app/project/selectProjectListByCompanyId", false, req -> {
            long companyId = longParam(req, "companyId");
            List<JsonObject> rows = asTeam(store, uid(req));
            rows.removeIf(r -> longOf(companyOfProject(store, store.byId("project", Store.str(r, "projectId"))), "id", -1) != companyId);
            return page(cooperationProjects(store, rows), pageNo(req), pageSize(req), MessageApi::cooperationProjectRow);
        });
        server.route("/app/teaminfo/selectProjectListByTeamId", false, req -> {
            long teamId = longParam(req, "teamId");
            List<JsonObject> rows = asCompany(store, uid(req));
            rows.removeIf(r -> longOf(r, "teamId", -1) != teamId);
            return page(cooperationProjects(store, rows), pageNo(req), pageSize(req), MessageApi::cooperationProjectRow);
        });
        server.route("/app/teaminfo/teamworkDetail", false, req -> {
            long projectId = longParam(req, "projectId");
            JsonObject project = ProjectBrowseApi.project(store, String.valueOf(projectId));
            JsonObject d = new JsonObject();
            d.addProperty("projectId", projectId);
            d.addProperty("projectName", Store.str(project, "projectName"));
            JsonObject address = new JsonObject();
            address.addProperty("name", addressName(project));
            d.add("projectAddress", address);
            d.addProperty("startTime", Store.str(project, "startTime"));
            d.addProperty("endTime", Store.str(project, "endTime"));
            JsonArray works = new JsonArray();
            Set<Long> seen = new LinkedHashSet<>();
            for (JsonObject row : cooperation(store, uid(req))) {
                JsonObject work = store.byId("work", Store.str(row, "workId"));
                if (longOf(row, "projectId", -1) != projectId || work == null || !seen.add(id(work))) {
                    continue;
                }
                JsonObject w = new JsonObject();
                w.addProperty("workId", id(work));
                JsonObject types = new JsonObject();
                types.addProperty("categoryName", Store.str(obj(work, "teamType"), "categoryName"));
                w.add("types", types);
                w.add("tags", array(work, "tags"));
                works.add(w);
            }
            d.add("workTeams", works);
            return d;
        });
    }

    /** The rows of a table that the user follows with the given focus type, latest follow first. */
    static List<JsonObject> followed(Store store, long uid, String type, String table) {
        List<JsonObject> focus = store.where("focus", f -> longOf(f, "userId", -1) == uid && type.equals(Store.str(f, "type")));
        focus.sort(Comparator.comparing((JsonObject f) -> String.valueOf(Store.str(f, "created")))
                .thenComparing(f -> id(f)).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : focus) {
            JsonObject row = store.byId(table, Store.str(f, "targetId"));
            if (row != null) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Cooperation rows the user is in: as the publishing company, or as the owner of the team taken on. */
    static List<JsonObject> cooperation(Store store, long uid) {
        JsonObject team = teamOf(store, uid);
        long teamId = team == null ? -1 : id(team);
        List<JsonObject> rows = store.where("cooperation", c -> longOf(c, "companyUserId", -1) == uid
                || longOf(c, "teamId", -2) == teamId);
        rows.sort(Comparator.comparing((JsonObject c) -> String.valueOf(Store.str(c, "created")))
                .thenComparing(c -> id(c)).reversed());
        return rows;
    }

    /** Cooperation rows where the user's team was taken on. */
    static List<JsonObject> asTeam(Store store, long uid) {
        JsonObject team = teamOf(store, uid);
        List<JsonObject> rows = cooperation(store, uid);
        rows.removeIf(c -> team == null || longOf(c, "teamId", -1) != id(team));
        return rows;
    }

    /** Cooperation rows where the user, as the publishing company, took a team on. */
    static List<JsonObject> asCompany(Store store, long uid) {
        List<JsonObject> rows = cooperation(store, uid);
        rows.removeIf(c -> longOf(c, "companyUserId", -1) != uid);
        return rows;
    }

    static List<JsonObject> cooperationProjects(Store store, List<JsonObject> rows) {
        Set<JsonObject> projects = new LinkedHashSet<>();
        for (JsonObject row : rows) {
            JsonObject project = store.byId("project", Store.str(row, "projectId"));
            if (project != null) {
                projects.add(project);
            }
        }
        return new ArrayList<>(projects);
    }

    static JsonObject cooperationProjectRow(JsonObject p) {
        JsonObject r = new JsonObject();
        r.addProperty("projectId", id(p));
        r.addProperty("projectName", Store.str(p, "projectName"));
        r.addProperty("projectAddress", addressName(p));
        r.addProperty("startTime", Store.str(p, "startTime"));
        r.addProperty("endTime", Store.str(p, "endTime"));
        return r;
    }

    static JsonObject companyRow(Store store, JsonObject c) {
        JsonObject r = new JsonObject();
        r.addProperty("companyId", id(c));
        r.addProperty("companyName", Store.str(c, "companyName"));
        r.addProperty("avatarUrl", Store.str(c, "avatarUrl"));
        r.addProperty("companyNatureStr", Store.str(c, "companyNatureStr"));
        r.addProperty("companyAddress", companyAddress(store, c));
        JsonArray aptitude = new JsonArray();
        for (JsonElement a : array(c, "companyAptitudes")) {
            JsonObject apt = new JsonObject();
            apt.addProperty("name", Store.str(a.getAsJsonObject(), "name"));
            aptitude.add(apt);
        }
        r.add("aptitude", aptitude);
        return r;
    }

    static JsonObject followedTeamRow(JsonObject t) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id(t));
        r.addProperty("teamName", Store.str(t, "teamName"));
        r.addProperty("avatarUrl", Store.str(t, "avatarUrl"));
        JsonArray typeNames = new JsonArray();
        for (JsonElement c : array(t, "categorys")) {
            typeNames.add(Store.str(c.getAsJsonObject(), "categoryName"));
        }
        r.add("teamTypeName", typeNames);
        r.addProperty("personNum", intOf(t, "personNum", 0));
        r.addProperty("jobYear", intOf(t, "jobYear", 0));
        JsonArray tags = new JsonArray();
        if (Store.str(t, "whereCity") != null) {
            JsonObject tag = new JsonObject();
            tag.addProperty("val", Store.str(t, "whereCity"));
            tags.add(tag);
        }
        r.add("tagList", tags);
        return r;
    }

    static boolean contains(String value, String search) {
        return search == null || search.isEmpty() || (value != null && value.contains(search));
    }
}
