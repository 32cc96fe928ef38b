/*
 * Stand-in backend's in-memory store (see BackendServer): tables of JSON rows with numeric ids,
 * the issued tokens, the SMS codes it sent, and the reference data read from reference-data.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;
    private JsonObject reference;

    public synchronized List<JsonObject> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId++);
        all(table).add(row);
        return row;
    }

    public synchronized JsonObject byId(String table, Object id) {
        if (id == null) {
            return null;
        }
        for (JsonObject row : all(table)) {
            if (row.get("id").getAsString().equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : all(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = where(table, test);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized boolean delete(String table, Object id) {
        return all(table).remove(byId(table, id));
    }

    /** Issues a new token for an account. */
    public synchronized String issueToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.get("id").getAsLong());
        return token;
    }

    public synchronized void revokeTokens(long accountId) {
        tokens.values().removeIf(id -> id == accountId);
    }

    public synchronized JsonObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("account", id);
    }

    /** Makes and remembers a 4-digit code for the phone. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("backend: SMS code for " + phone + " is " + code);
        return code;
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks a code; a used code is spent. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public synchronized JsonObject reference() {
        if (reference == null) {
            try (InputStream in = Store.class.getResourceAsStream("/backend/reference-data.json")) {
                reference = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("backend/reference-data.json is missing", e);
            }
        }
        return reference;
    }

    /** A deep copy, so that answers never share rows with the store. */
    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    public static String str(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
