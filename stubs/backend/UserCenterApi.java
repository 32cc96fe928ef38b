/*
 * Stand-in backend (see BackendServer): the user centre: account data, team status and areas, phone change, announcements, audit records, my team's profile.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import backend.BackendServer.ApiError;

class UserCenterApi {

    /** Labels of the team availability states 1..3 (statusDay). */
    private static final String[] STATUS_DAYS = {"30天后空档期", "60天后空档期", "90天后空档期"};

    /** Keys of a team row that the team profile passes on as they are (filled on the PC site). */
    private static final String[] PROFILE_LISTS = {"teamTags", "honors", "teamFiles", "persons", "teamWorks",
            "teamProjects", "teamEquipments"};

    static void register(BackendServer server, Store store) {
        server.route("/app/team/updateTeamStatus", false, req -> {
            String status = req.param("status");
            int value = status == null ? -2 : Integer.parseInt(status);
            if (value < -1 || value > 3) {
                throw new ApiError("队伍状态有误");
            }
            myTeam(store, req.user).addProperty("status", value);
            return new JsonObject();
        });

        server.route("/app/team/updateTeamArea", false, req -> {
            if (req.body == null || !req.body.isJsonArray() || req.body.getAsJsonArray().size() == 0) {
                throw new ApiError("请选择承接区域");
            }
            myTeam(store, req.user).add("jobAreas", req.body.getAsJsonArray().deepCopy());
            return new JsonObject();
        });

        // Change phone: the code was sent to the new phone; every session ends.
        server.route("/app/team/updateAccount", false, req -> {
            String phone = req.param("newPhone");
            if (phone == null || phone.length() != 11) {
                throw new ApiError("请输入正确的手机号");
            }
            if (AccountApi.account(store, phone) != null) {
                throw new ApiError("该手机号已注册");
            }
            AccountApi.checkCode(store, phone, req.param("code"));
            req.user.addProperty("phone", phone);
            store.revokeTokens(req.user.get("id").getAsLong());
            return new JsonObject();
        });

        server.route("/app/announcement/listByUser", false, req -> {
            long userId = req.user.get("id").getAsLong();
            String size = req.param("pageSize");
            int pageSize = size == null || Integer.parseInt(size) <= 0 ? 10 : Integer.parseInt(size);
            List<JsonObject> rows = announcements(store, userId);
            rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "sendTime"))).reversed());
            JsonArray list = new JsonArray();
            int unread = 0;
            for (JsonObject row : rows) {
                boolean read = isRead(store, row, userId);
                if (!read) {
                    unread++;
                }
                if (list.size() < pageSize) {
                    JsonObject item = message(row);
                    item.addProperty("id", row.get("id").getAsLong());
                    item.addProperty("readFlag", read ? 1 : 0);
                    list.add(item);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("anntMsgTotal", unread);
            result.add("anntMsgList", list);
            result.addProperty("sysMsgTotal", 0);
            result.add("sysMsgList", new JsonArray());
            return result;
        });

        server.route("/app/announcement/queryById", false, req ->
                message(announcement(store, req.user, req.param("id"))));

        server.route("/app/announcementSend/editByAnntIdAndUserId", false, req -> {
            JsonObject row = announcement(store, req.user, req.param("anntId"));
            markRead(store, row, req.user.get("id").getAsLong());
            JsonObject result = new JsonObject();
            result.addProperty("id", row.get("id").getAsLong());
            return result;
        });

        server.route("/app/announcementSend/readAll", false, req -> {
            long userId = req.user.get("id").getAsLong();
            for (JsonObject row : announcements(store, userId)) {
                markRead(store, row, userId);
            }
            return new JsonObject();
        });

        server.route("/app/teaminfo/selectCheckList", false, req -> {
            long userId = req.user.get("id").getAsLong();
            List<JsonObject> rows = store.where("audit", a -> a.get("userId").getAsLong() == userId);
            rows.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "checkTime"))).reversed());
            JsonArray companies = new JsonArray();
            JsonArray teams = new JsonArray();
            for (JsonObject row : rows) {
                boolean company = "company".equals(Store.str(row, "type"));
                JsonObject item = new JsonObject();
                item.addProperty("id", row.get("id").getAsLong());
                item.addProperty(company ? "companyName" : "teamName", Store.str(row, "name"));
                item.addProperty("checkTime", Store.str(row, "checkTime"));
                item.addProperty("checkFlag", row.get("checkFlag").getAsInt());
                item.addProperty(company ? "refuseReason" : "failReason", Store.str(row, "failReason"));
                (company ? companies : teams).add(item);
            }
            JsonObject result = new JsonObject();
            result.add("companyInfoCheckVos", companies);
            result.add("teamInfoCheckVos", teams);
            return result;
        });

        server.route("/app/teaminfo/queryCheckById/*", false, req -> {
            JsonObject row = store.byId("audit", req.pathTail());
            if (row == null || row.get("userId").getAsLong() != req.user.get("id").getAsLong()) {
                throw new ApiError("审核记录不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("failReason", Store.str(row, "failReason"));
            return result;
        });

        server.route("/team/selectTeamInfo", false, req -> teamProfile(myTeam(store, req.user)));
    }

    static JsonObject myTeam(Store store, JsonObject user) throws ApiError {
        JsonObject team = AccountApi.ownRow(store, "team", user.get("id").getAsLong());
        if (team == null) {
            throw new ApiError("暂无队伍信息");
        }
        return team;
    }

    /** The team row in the shape of the team profile (TeamIntroResultBean). */
    static JsonObject teamProfile(JsonObject team) {
        JsonObject result = new JsonObject();
        result.addProperty("id", team.get("id").getAsLong());
        for (String key : new String[]{"teamName", "avatarUrl", "phone", "email", "teamDesc"}) {
            result.addProperty(key, Store.str(team, key));
        }
        for (String key : new String[]{"personNum", "jobYear", "isProvideMaterials"}) {
            result.addProperty(key, Store.str(team, key) == null ? 0 : team.get(key).getAsInt());
        }
        int status = Store.str(team, "status") == null ? -1 : team.get("status").getAsInt();
        result.addProperty("status", status);
        result.addProperty("statusDay", status >= 1 && status <= 3 ? STATUS_DAYS[status - 1] : null);
        JsonArray categorys = team.has("categorys") && team.get("categorys").isJsonArray()
                ? team.getAsJsonArray("categorys") : new JsonArray();
        result.add("categorys", categorys.deepCopy());
        result.add("teamTypes", categorys.deepCopy());
        result.add("jobAreas", list(team, "jobAreas"));
        JsonObject openMoney = new JsonObject();
        openMoney.addProperty("isOpenMoney", Store.str(team, "isOpenMoney") == null ? 0 : team.get("isOpenMoney").getAsInt());
        openMoney.addProperty("categoryName", Store.str(team, "openMoneyName"));
        result.add("teamOpenMoney", openMoney);
        for (String key : PROFILE_LISTS) {
            result.add(key, list(team, key));
        }
        if (team.has("materialInfos")) {
            result.add("materialInfos", team.get("materialInfos").deepCopy());
        }
        return result;
    }

    private static JsonElement list(JsonObject row, String key) {
        return row.has(key) && row.get(key).isJsonArray() ? row.get(key).deepCopy() : new JsonArray();
    }

    /** The announcements a user sees: the system's and those sent to the user. */
    static List<JsonObject> announcements(Store store, long userId) {
        return store.where("announcement", a -> Store.str(a, "userId") == null || a.get("userId").getAsLong() == userId);
    }

    static JsonObject announcement(Store store, JsonObject user, String id) throws ApiError {
        JsonObject row = store.byId("announcement", id);
        long userId = user.get("id").getAsLong();
        if (row == null || (Store.str(row, "userId") != null && row.get("userId").getAsLong() != userId)) {
            throw new ApiError("消息不存在");
        }
        return row;
    }

    static boolean isRead(Store store, JsonObject announcement, long userId) {
        long id = announcement.get("id").getAsLong();
        return store.first("announcement_read", r -> r.get("announcementId").getAsLong() == id
                && r.get("userId").getAsLong() == userId) != null;
    }

    static void markRead(Store store, JsonObject announcement, long userId) {
        if (!isRead(store, announcement, userId)) {
            JsonObject read = new JsonObject();
            read.addProperty("announcementId", announcement.get("id").getAsLong());
            read.addProperty("userId", userId);
            store.insert("announcement_read", read);
        }
    }

    static JsonObject message(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("title", Store.str(row, "title"));
        item.addProperty("msgContent", Store.str(row, "msgContent"));
        item.addProperty("sendTime", Store.str(row, "sendTime"));
        return item;
    }
}
