/*
 * Stand-in backend (see BackendServer): reference data (category trees and dictionaries) served
 * from reference-data.json beside this file.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class ReferenceApi {

    static void register(BackendServer server, Store store) {
        server.route("/sys/category/selectTree", false, req -> {
            JsonObject categories = store.reference().getAsJsonObject("categories");
            String code = req.param("categoryCode");
            return code != null && categories.has(code) ? categories.get(code) : new JsonArray();
        });
        server.route("/sys/dict/selectDictByCode", false, req -> {
            JsonObject dicts = store.reference().getAsJsonObject("dicts");
            String code = req.param("dictCode");
            return code != null && dicts.has(code) ? dicts.get(code) : new JsonArray();
        });
    }
}
