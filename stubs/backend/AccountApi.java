/*
 * Stand-in backend (see BackendServer): accounts, SMS codes, tokens and the user centre:
 * password and SMS-code login, register, reset and change password, log out, delete account.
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

        server.route("/app/tenant/phoneCodeLogin", true, req -> {
            String phone = req.param("phone");
            JsonObject account = account(store, phone);
            if (account == null) {
                throw new ApiError("该账号不存在");
            }
            checkCode(store, phone, req.param("codeNum"));
            return loginResult(store, account, req.param("type"));
        });

        server.route("/app/tenant/register", true, req -> {
            String phone = req.param("phone");
            String password = req.param("password");
            String type = req.param("type");
            if (phone == null || phone.length() != 11) {
                throw new ApiError("请输入正确的手机号");
            }
            if (password == null || password.length() < 6) {
                throw new ApiError("密码至少6位");
            }
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError("请选择注册身份");
            }
            if (account(store, phone) != null) {
                throw new ApiError("该手机号已注册");
            }
            checkCode(store, phone, req.param("code"));
            newAccount(store, phone, password, Integer.parseInt(type));
            return new JsonObject();
        });

        // Forgotten password: the code checked here allows one reset of that phone's password.
        server.route("/app/tenant/checkPhoneCode", true, req -> {
            String phone = req.param("phone");
            JsonObject account = account(store, phone);
            if (account == null) {
                throw new ApiError("该账号不存在");
            }
            checkCode(store, phone, req.param("code"));
            account.addProperty("resetAllowed", true);
            return new JsonObject();
        });

        server.route("/app/tenant/repass", true, req -> {
            JsonObject account = account(store, req.param("phone"));
            if (account == null || !account.has("resetAllowed") || !account.get("resetAllowed").getAsBoolean()) {
                throw new ApiError("请先验证手机号");
            }
            String password = req.param("password");
            if (password == null || password.length() < 6) {
                throw new ApiError("密码至少6位");
            }
            account.remove("resetAllowed");
            account.addProperty("password", password);
            account.addProperty("pwdErrors", 0);
            store.revokeTokens(account.get("id").getAsLong());
            return new JsonObject();
        });

        server.route("/app/team/updatePwd", false, req -> {
            JsonObject account = req.user;
            String phone = account.get("phone").getAsString();
            if (!account.get("password").getAsString().equals(req.param("currentPassword"))) {
                throw new ApiError("原密码错误");
            }
            String password = req.param("newPassword");
            if (password == null || password.length() < 6) {
                throw new ApiError("密码至少6位");
            }
            checkCode(store, phone, req.param("code"));
            account.addProperty("password", password);
            account.addProperty("pwdErrors", 0);
            store.revokeTokens(account.get("id").getAsLong());
            return new JsonObject();
        });

        server.route("/app/tenant/logout", false, req -> {
            store.revokeTokens(req.user.get("id").getAsLong());
            return new JsonObject();
        });

        // Deleting the account removes it with its team and company and ends every session.
        server.route("/app/tenant/delAccount", false, req -> {
            long id = req.user.get("id").getAsLong();
            for (String table : new String[]{"team", "company"}) {
                store.all(table).removeAll(store.where(table, r -> r.has("userId") && r.get("userId").getAsLong() == id));
            }
            store.delete("account", id);
            store.revokeTokens(id);
            return new JsonObject();
        });

        server.route("/app/team/selectInfo", false, req -> userCenter(store, req.user));
    }

    /** Checks and spends the SMS code sent to the phone. */
    static void checkCode(Store store, String phone, String code) throws ApiError {
        if (!store.useSmsCode(phone, code)) {
            throw new ApiError("验证码错误或已失效");
        }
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
            permissions.add("apptenant:company:all");
            permissions.add("apptenant:project:all");
        } else {
            permissions.add("apptenant:team:all");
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
        JsonObject team = ownRow(store, "team", id);
        JsonObject company = ownRow(store, "company", id);
        JsonObject result = new JsonObject();
        result.addProperty("id", id);
        result.addProperty("phone", account.get("phone").getAsString());
        result.addProperty("role", account.get("role").getAsInt());
        result.add("permissions", account.get("permissions"));
        result.addProperty("teamId", team == null ? 0 : team.get("id").getAsLong());
        result.addProperty("teamName", Store.str(team, "teamName"));
        result.addProperty("teamAvatarUrl", Store.str(team, "avatarUrl"));
        result.addProperty("teamCheckFlag", checkFlag(team));
        result.addProperty("teamShowFlag", showFlag(team));
        result.addProperty("teamStatus", team == null || Store.str(team, "status") == null ? -1 : team.get("status").getAsInt());
        result.add("jobAreas", team != null && team.has("jobAreas") ? team.get("jobAreas") : new JsonArray());
        result.addProperty("companyName", Store.str(company, "companyName"));
        result.addProperty("companyAvatarUrl", Store.str(company, "avatarUrl"));
        result.addProperty("companyCheckFlag", checkFlag(company));
        result.addProperty("companyShowFlag", showFlag(company));
        return result;
    }

    /** The user's own team or company row, or null. */
    static JsonObject ownRow(Store store, String table, long userId) {
        return store.first(table, r -> r.has("userId") && r.get("userId").getAsLong() == userId);
    }

    /** Audit state: -1 no information yet, 0 waiting, 1 passed, 2 rejected, 3 in audit. */
    static int checkFlag(JsonObject row) {
        if (row == null) {
            return -1;
        }
        return Store.str(row, "checkFlag") == null ? 0 : row.get("checkFlag").getAsInt();
    }

    /** 1 when an audited version is shown to others (kept in showFlag, else a passed audit). */
    static int showFlag(JsonObject row) {
        if (row == null) {
            return 0;
        }
        if (Store.str(row, "showFlag") != null) {
            return row.get("showFlag").getAsInt();
        }
        return checkFlag(row) == 1 ? 1 : 0;
    }
}
