/*
 * Stand-in backend (see BackendServer): team basic info and company info with audit submission.
 *
 * team rows: the JSON the app sends to /team/insertBasicInfo (teamName, avatarUrl, personNum,
 * jobYear, phone, categorys, whereCity, whereCityIds, jobAreas, status, teamDesc ...) + userId +
 * checkFlag + showFlag + created. company rows: the JSON the app sends to /app/company/insert
 * (companyName, companyNatureStr, avatarUrl, companyPersonNum, phone, companyDesc,
 * companyAptitudes, companyPhotos, businessLicense ...) + userId + checkFlag + showFlag + created.
 * checkFlag is the audit state as the app reads it (0 waiting, 1 passed, 2 rejected, 3 in audit);
 * showFlag is 1 once the record has passed an audit. The back office is not part of the stand-in:
 * it passes a submission at once (a team's save, a company's checkCommit), recording it in the
 * audit table.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import backend.BackendServer.ApiError;

class ProfileApi {

    static final int CHECK_WAITING = 0;
    static final int CHECK_PASSED = 1;

    static void register(BackendServer server, Store store) {
        // ---- team basic info ----
        server.route("/team/queryBasicInfo", false, req -> {
            JsonObject team = teamOf(store, req.user);
            return team == null ? null : Store.copy(team);
        });

        server.route("/team/insertBasicInfo", false, req -> {
            JsonObject body = req.json();
            requireName(body, "teamName", "请填写队伍名称");
            if (teamOf(store, req.user) != null) {
                throw new ApiError("队伍信息已存在");
            }
            uniqueName(store, "team", "teamName", body, null, "存在相同队伍名称");
            JsonObject team = body.deepCopy();
            team.remove("id");
            team.addProperty("userId", userId(req.user));
            team.addProperty("memberId", userId(req.user));
            if (!team.has("status")) {
                team.addProperty("status", -1);
            }
            team.addProperty("created", now());
            store.insert("team", team);
            pass(store, team, "team", "teamName");
            return team.get("id").getAsInt();
        });

        server.route("/team/updateBasicInfo", false, req -> {
            JsonObject body = req.json();
            JsonObject team = owned(store, "team", req.param("id"), req.user, "队伍信息不存在");
            requireName(body, "teamName", "请填写队伍名称");
            uniqueName(store, "team", "teamName", body, team, "存在相同队伍名称");
            merge(team, body);
            team.addProperty("memberId", userId(req.user));
            pass(store, team, "team", "teamName");
            return team.get("id").getAsInt();
        });

        // ---- company info ----
        server.route("/app/company/selectCompanyDetail", false, req -> {
            String id = req.param("id");
            JsonObject company = id == null || id.isEmpty() || "0".equals(id)
                    ? companyOf(store, req.user) : store.byId("company", id);
            return company == null ? null : Store.copy(company);
        });

        server.route("/app/company/selectByName", false, req -> {
            String name = req.param("companyName");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError("请填写企业名称");
            }
            JsonObject result = new JsonObject();
            result.addProperty("companyName", name.trim());
            result.addProperty("companyNatureStr", nature(name.trim()));
            return result;
        });

        server.route("/app/company/insert", false, req -> {
            JsonObject body = req.json();
            requireName(body, "companyName", "请填写企业名称");
            if (companyOf(store, req.user) != null) {
                throw new ApiError("企业信息已存在");
            }
            uniqueName(store, "company", "companyName", body, null, "存在相同企业名称");
            JsonObject company = body.deepCopy();
            company.remove("id");
            company.addProperty("userId", userId(req.user));
            company.addProperty("checkFlag", CHECK_WAITING);
            company.addProperty("showFlag", 0);
            company.addProperty("created", now());
            store.insert("company", company);
            return company.get("id").getAsInt();
        });

        server.route("/app/company/update", false, req -> {
            JsonObject body = req.json();
            JsonObject company = owned(store, "company", req.param("id"), req.user, "企业信息不存在");
            requireName(body, "companyName", "请填写企业名称");
            uniqueName(store, "company", "companyName", body, company, "存在相同企业名称");
            merge(company, body);
            // Changed information waits for the next audit.
            company.addProperty("checkFlag", CHECK_WAITING);
            return new JsonObject();
        });

        server.route("/app/company/checkCommit", false, req -> {
            JsonObject company = owned(store, "company", req.param("id"), req.user, "企业信息不存在");
            pass(store, company, "company", "companyName");
            return new JsonObject();
        });
    }

    static long userId(JsonObject account) {
        return account.get("id").getAsLong();
    }

    static JsonObject teamOf(Store store, JsonObject account) {
        long id = userId(account);
        return store.first("team", t -> t.has("userId") && t.get("userId").getAsLong() == id);
    }

    static JsonObject companyOf(Store store, JsonObject account) {
        long id = userId(account);
        return store.first("company", c -> c.has("userId") && c.get("userId").getAsLong() == id);
    }

    /** The row with this id when it belongs to the signed-in account. */
    private static JsonObject owned(Store store, String table, String id, JsonObject account, String missing)
            throws ApiError {
        JsonObject row = store.byId(table, id);
        if (row == null || !row.has("userId") || row.get("userId").getAsLong() != userId(account)) {
            throw new ApiError(missing);
        }
        return row;
    }

    private static void requireName(JsonObject body, String field, String message) throws ApiError {
        String name = Store.str(body, field);
        if (name == null || name.trim().isEmpty()) {
            throw new ApiError(message);
        }
    }

    private static void uniqueName(Store store, String table, String field, JsonObject body, JsonObject self,
                                   String message) throws ApiError {
        String name = Store.str(body, field).trim();
        if (store.first(table, r -> r != self && name.equals(Store.str(r, field))) != null) {
            throw new ApiError(message);
        }
    }

    /** Takes the sent fields over the row; the keys the stand-in keeps stay as they are. */
    private static void merge(JsonObject row, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            switch (e.getKey()) {
                case "id":
                case "userId":
                case "checkFlag":
                case "showFlag":
                case "created":
                    break;
                default:
                    row.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** The back office passes the submission at once; its audit record shows the latest one. */
    private static void pass(Store store, JsonObject row, String type, String nameField) {
        String time = now();
        row.addProperty("checkFlag", CHECK_PASSED);
        row.addProperty("showFlag", 1);
        row.addProperty("checkTime", time);
        long targetId = row.get("id").getAsLong();
        JsonObject audit = store.first("audit", a -> type.equals(Store.str(a, "type"))
                && a.get("targetId").getAsLong() == targetId);
        if (audit == null) {
            audit = new JsonObject();
            audit.addProperty("userId", row.get("userId").getAsLong());
            audit.addProperty("type", type);
            audit.addProperty("targetId", targetId);
            store.insert("audit", audit);
        }
        audit.addProperty("name", Store.str(row, nameField));
        audit.addProperty("checkFlag", CHECK_PASSED);
        audit.addProperty("checkTime", time);
        audit.add("failReason", null);
    }

    /** The company's legal form, read from its registered name; null when the name shows none. */
    static String nature(String companyName) {
        if (companyName.contains("股份有限公司")) {
            return "股份有限公司";
        }
        if (companyName.contains("有限责任公司") || companyName.endsWith("有限公司")) {
            return "有限责任公司";
        }
        if (companyName.contains("合伙")) {
            return "合伙企业";
        }
        if (companyName.contains("个人独资")) {
            return "个人独资企业";
        }
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
