/*
 * Stand-in backend (see BackendServer): picture uploads through the OSS SDK: stores each object and serves it back.
 *
 * The app's UploadHelper builds its OSS client on the endpoint named by the system property
 * gys.oss.endpoint, which BackendServer.start() sets to http://127.0.0.1:<port>. For an IP
 * endpoint the SDK uses path-style addresses, so a PUT of the object goes to
 * http://127.0.0.1:<port>/<bucket>/<key> and the public URL it hands back is that same address:
 * a GET of it returns the stored bytes. Objects live in the store's "object" table.
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import backend.BackendServer.Raw;

class UploadApi {

    /** The bucket the app uploads to (UploadHelper.BUCKET_NAME). */
    static final String BUCKET = "jjb-supplier";
    /** Objects are kept in memory; larger ones are refused as OSS refuses an oversized entity. */
    static final int MAX_OBJECT_SIZE = 10 * 1024 * 1024;

    static void register(BackendServer server, Store store) {
        server.route("/" + BUCKET + "/**", true, req -> {
            // The path arrives decoded: /<bucket>/<key>.
            String key = req.path.substring(BUCKET.length() + 2);
            if (key.isEmpty()) {
                return error(400, "InvalidObjectName", "The object name is empty.");
            }
            if ("PUT".equals(req.method)) {
                byte[] data = req.raw == null ? new byte[0] : req.raw;
                if (data.length > MAX_OBJECT_SIZE) {
                    return error(400, "EntityTooLarge", "Your proposed upload exceeds the maximum allowed size.");
                }
                JsonObject object = object(store, key);
                if (object == null) {
                    object = new JsonObject();
                    object.addProperty("bucket", BUCKET);
                    object.addProperty("key", key);
                    store.insert("object", object);
                }
                String type = req.headers.get("content-type");
                object.addProperty("contentType", type == null ? "application/octet-stream" : type);
                object.addProperty("size", data.length);
                object.addProperty("etag", md5(data));
                object.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                object.addProperty("data", Base64.getEncoder().encodeToString(data));
                Raw ok = reply(200, "text/plain", new byte[0]);
                ok.headers.put("ETag", "\"" + object.get("etag").getAsString() + "\"");
                return ok;
            }
            if ("GET".equals(req.method) || "HEAD".equals(req.method)) {
                JsonObject object = object(store, key);
                if (object == null) {
                    return error(404, "NoSuchKey", "The specified key does not exist.");
                }
                Raw found = reply(200, object.get("contentType").getAsString(),
                        Base64.getDecoder().decode(object.get("data").getAsString()));
                found.headers.put("ETag", "\"" + object.get("etag").getAsString() + "\"");
                return found;
            }
            return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
        });
    }

    static JsonObject object(Store store, String key) {
        return store.first("object", o -> BUCKET.equals(Store.str(o, "bucket")) && key.equals(Store.str(o, "key")));
    }

    private static Raw reply(int status, String contentType, byte[] body) {
        Raw raw = new Raw(status, contentType, body);
        raw.headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return raw;
    }

    /** An error in the XML form the SDK parses into a ServiceException. */
    private static Raw error(int status, String code, String message) {
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        Raw raw = new Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        raw.headers.put("x-oss-request-id", requestId);
        return raw;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
