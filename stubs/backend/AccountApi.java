/*
 * Stand-in backend (see BackendServer): accounts, SMS codes, tokens and the user centre.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import backend.BackendServer.ApiError;

class AccountApi {

    static final int MAX_PWD_ERRORS = 5;

    static void register(BackendServer server, Store store) {
        server.route("/app/tenant/sendSms", true, req -> {
            String phone = req.param("phone");
            if (phone == null || phone.length() != 11) {
                throw new ApiError("请输入正确的手机号");
            }
            store.newSmsCode(phone);
            return new JsonObject();
        });

        server.route("/app/tenant/login", true, req -> {
            JsonObject account = account(store, req.param("username"));
            if (account == null) {
                throw new ApiError("该账号不存在");
            }
            int errors = account.has("pwdErrors") ? account.get("pwdErrors").getAsInt() : 0;
            if (errors >= MAX_PWD_ERRORS) {
                throw new ApiError("密码输入次数已用尽，请找回密码");
            }
            if (!account.get("password").getAsString().equals(req.param("password"))) {
                account.addProperty("pwdErrors", ++errors);
                if (errors >= MAX_PWD_ERRORS) {
                    throw new ApiError("密码输入次数已用尽，请找回密码");
                }
                JsonObject result = new JsonObject();
                result.addProperty("num", MAX_PWD_ERRORS - errors);
                return result;
            }
            account.addProperty("pwdErrors", 0);
            return loginResult(store, account, req.param("type"));
        });

        server.route("/app/team/selectInfo", false, req -> userCenter(store, req.user));
    }

    static JsonObject account(Store store, String phone) {
        return store.first("account", a -> a.get("phone").getAsString().equals(phone));
    }

    /** Makes an account; role 1 = company, 2 = team. */
    static JsonObject newAccount(Store store, String phone, String password, int role) {
        JsonObject account = new JsonObject();
        account.addProperty("phone", phone);
        account.addProperty("password", password);
        account.addProperty("role", role);
        account.addProperty("pwdErrors", 0);
        account.add("permissions", defaultPermissions(role));
        return store.insert("account", account);
    }

    static JsonArray defaultPermissions(int role) {
        JsonArray permissions = new JsonArray();
        if (role == 1) {
            permissions.add("apptenant:project:all");
        }
        return permissions;
    }

    static JsonObject loginResult(Store store, JsonObject account, String type) {
        if (type != null && !type.isEmpty() && !"0".equals(type)) {
            account.addProperty("role", Integer.parseInt(type));
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", store.issueToken(account));
        result.addProperty("id", account.get("id").getAsLong());
        result.add("permissions", account.get("permissions"));
        return result;
    }

    static JsonObject userCenter(Store store, JsonObject account) {
        long id = account.get("id").getAsLong();
        JsonObject team = store.first("team", t -> t.get("userId").getAsLong() == id);
        JsonObject company = store.first("company", c -> c.get("userId").getAsLong() == id);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("phone", account.get("phone").getAsString());
        result.addProperty("role", account.get("role").getAsInt());
        result.add("permissions", account.get("permissions"));
        result.addProperty("teamName", Store.str(team, "teamName"));
        result.addProperty("teamAvatarUrl", Store.str(team, "avatar"));
        result.addProperty("teamShowFlag", showFlag(team));
        result.addProperty("teamCheckFlag", team == null ? -1 : !team.has("checkFlag") ? 0 : team.get("checkFlag").getAsInt());
        result.addProperty("companyName", Store.str(company, "companyName"));
        result.addProperty("companyAvatarUrl", Store.str(company, "avatar"));
        result.addProperty("companyShowFlag", showFlag(company));
        result.addProperty("companyCheckFlag", company == null ? -1 : !company.has("checkFlag") ? 0 : company.get("checkFlag").getAsInt());
        return result;
    }

    /** -1 check flag: no info yet; show flag 1: the info has passed an audit and is shown (its "showFlag", else checkFlag 1). */
    static int showFlag(JsonObject row) {
        if (row == null) {
            return 0;
        }
        if (row.has("showFlag")) {
            return row.get("showFlag").getAsInt();
        }
        return row.has("checkFlag") && row.get("checkFlag").getAsInt() == 1 ? 1 : 0;
    }
}
