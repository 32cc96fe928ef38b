/*
 * Inserts rows into the backend Store for the team-side tests, in the shapes the app sends. Each
 * method builds a Gson object and returns what store.insert gives back, which carries the row's
 * id. Later methods read that id: company before project, project before work, and team plus work
 * before cooperation. The Store is taken from TestBackend at construction, which starts the server
 * if it is not running yet.
 */
package com.beldeno.gys.testing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.Store;

/**
 * Rows for the team-side tests, in the store shapes the app itself sends (company, project, team
 * requirement, team, cooperation).
 */
public final class TeamSideSeeds {

    private final Store store;

    public TeamSideSeeds() {
        // Creating the seeds starts the backend server if it is not running yet.
        store = TestBackend.get().store();
    }

    public Store store() {
        return store;
    }

    /** A company account with its audited company row. */
    public JsonObject company(String name, int... aptitudeIds) {
        // The account is inserted first, because the company row needs the id the store gives it.
        JsonObject account = new JsonObject();
        // The phone number is 139 plus eight digits taken from nanoTime. For example, 123456789012
        // % 100000000 = 56789012 gives "13956789012", so accounts made in a row get different
        // numbers.
        account.addProperty("phone", "139" + String.format("%08d", System.nanoTime() % 100000000));
        account.addProperty("password", "secret1");
        // Role 1 is a company account, as in TestBackend.signIn.
        account.addProperty("role", 1);
        account.add("permissions", new JsonArray());
        store.insert("account", account);
        JsonObject company = new JsonObject();
        company.addProperty("companyName", name);
        company.addProperty("companyPersonNum", 120);
        company.addProperty("companyNatureStr", "民营企业");
        company.addProperty("companyDesc", name + "简介");
        JsonArray aptitudes = new JsonArray();
        for (int id : aptitudeIds) {
            JsonObject a = new JsonObject();
            a.addProperty("categoryId", id);
            // Id 114 gets a fixed name and every other id a generated one, so 115 becomes "资质115".
            a.addProperty("name", id == 114 ? "建筑工程一级" : "资质" + id);
            a.addProperty("parentId", 113);
            a.addProperty("categoryNameStr", "施工总承包");
            aptitudes.add(a);
        }
        company.add("companyAptitudes", aptitudes);
        // This relies on store.insert having set "id" on this same object. Otherwise get("id") is
        // null and getAsLong throws.
        company.addProperty("userId", account.get("id").getAsLong());
        // A checkFlag of 1 marks the company as audited.
        company.addProperty("checkFlag", 1);
        return store.insert("company", company);
    }

    /**
     * A project of the company: address ids province/city[/district] with its name, period
     * yyyy-MM, status (1 published) and refresh time.
     */
    public JsonObject project(JsonObject company, String name, String address, int[] cityIds,
                              String start, String end, int status, String refreshTime) {
        // These fields are fixed and parsed from a JSON text. The company address inside stays the
        // same whatever project address is passed.
        JsonObject p = JsonParser.parseString("{\"artLevel\":{\"id\":1,\"artLevelStr\":\"一级\"},"
                + "\"projectType\":[{\"categoryId\":132,\"categoryName\":\"住宅\",\"parentId\":131}],"
                + "\"projectAmount\":5000000,\"projectDesc\":\"项目概况\",\"proveDoc\":[],"
                + "\"companyAddress\":{\"cityIds\":[440000,440300],\"name\":\"广东省深圳市\"}}").getAsJsonObject();
        p.addProperty("projectName", name);
        p.addProperty("startTime", start);
        p.addProperty("endTime", end);
        JsonObject addr = new JsonObject();
        JsonArray ids = new JsonArray();
        // The ids are copied in the order given, so {440000, 440300} is province then city, and a
        // third id adds a district.
        for (int id : cityIds) {
            ids.add(id);
        }
        addr.add("cityIds", ids);
        addr.addProperty("name", address);
        p.add("projectAddress", addr);
        // Links the project to the company by both the owner's userId and the company row id.
        p.addProperty("userId", company.get("userId").getAsLong());
        p.addProperty("companyId", company.get("id").getAsLong());
        p.addProperty("status", status);
        // Both created and refreshTime take the same value, so a project counts as refreshed when
        // it is made.
        p.addProperty("created", refreshTime);
        p.addProperty("refreshTime", refreshTime);
        return store.insert("project", p);
    }

    /** An open team requirement of the project asking for the team type. */
    public JsonObject work(JsonObject project, int teamTypeId, String teamTypeName) {
        // The fixed requirement fields; the tags repeat the experience and size texts as
        // name/value pairs.
        JsonObject w = JsonParser.parseString("{\"jobYear\":139,\"jobYearStr\":\"3年以上\",\"bigAmount\":149,"
                + "\"bigAmountStr\":\"500万以内\",\"openMoney\":143,\"openMoneyStr\":\"无需垫资\",\"personNum\":30,"
                + "\"jobDesc\":\"持证上岗\",\"equipmentsTree\":[],\"materialTree\":[],"
                + "\"tags\":[{\"name\":\"施工经验\",\"val\":\"3年以上\"},{\"name\":\"队伍规模\",\"val\":\"30\"}]}").getAsJsonObject();
        JsonObject type = new JsonObject();
        type.addProperty("categoryId", teamTypeId);
        type.addProperty("categoryName", teamTypeName);
        type.addProperty("parentId", 0);
        w.add("teamType", type);
        // The requirement's teamName is the same as its team type name.
        w.addProperty("teamName", teamTypeName);
        w.addProperty("projectId", project.get("id").getAsLong());
        // Status 1 makes the requirement open.
        w.addProperty("status", 1);
        return store.insert("work", w);
    }

    /** The signed-in user's team: its types and job areas ({provinceId, cityId, areaId} or null parts). */
    public JsonObject team(long userId, String name, int[] typeIds, Integer[][] jobAreas) {
        JsonObject t = new JsonObject();
        t.addProperty("teamName", name);
        t.addProperty("personNum", 25);
        t.addProperty("jobYear", 5);
        t.addProperty("phone", "13800000000");
        t.addProperty("whereCity", "广东省深圳市");
        JsonArray categorys = new JsonArray();
        for (int id : typeIds) {
            JsonObject c = new JsonObject();
            c.addProperty("categoryId", id);
            // Type names are generated from the id, so 7 becomes "类型7".
            c.addProperty("categoryName", "类型" + id);
            categorys.add(c);
        }
        t.add("categorys", categorys);
        JsonArray areas = new JsonArray();
        for (Integer[] a : jobAreas) {
            JsonObject area = new JsonObject();
            // Each job area must have at least three elements. A null element is stored as JSON
            // null, so {440000, 440300, null} leaves the area unset.
            area.addProperty("provinceId", a[0]);
            area.addProperty("cityId", a[1]);
            area.addProperty("areaId", a[2]);
            areas.add(area);
        }
        t.add("jobAreas", areas);
        // The team belongs to the userId passed in, usually the signed-in account's.
        t.addProperty("userId", userId);
        t.addProperty("checkFlag", 1);
        return store.insert("team", t);
    }

    /** A cooperation row: the company user took the team on for the requirement. */
    public JsonObject cooperation(JsonObject company, JsonObject team, JsonObject work, String created) {
        JsonObject c = new JsonObject();
        c.addProperty("companyUserId", company.get("userId").getAsLong());
        c.addProperty("teamId", team.get("id").getAsLong());
        c.addProperty("teamName", team.get("teamName").getAsString());
        // The project id comes from the work row, so work must be a row made by work().
        c.addProperty("projectId", work.get("projectId").getAsLong());
        c.addProperty("workId", work.get("id").getAsLong());
        c.addProperty("created", created);
        return store.insert("cooperation", c);
    }

    /** A follow of the user: type project / company / team. */
    public JsonObject focus(long userId, String type, JsonObject target, String created) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("type", type);
        // Only the target's id is stored. type says which table it belongs to, and the type string
        // is taken as given, unchecked.
        f.addProperty("targetId", target.get("id").getAsLong());
        f.addProperty("created", created);
        return store.insert("focus", f);
    }
}
