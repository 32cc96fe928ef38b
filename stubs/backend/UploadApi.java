/*
 * Stand-in backend (see BackendServer): picture uploads through the OSS SDK: stores each object and serves it back.
 */
package backend;

class UploadApi {

    static void register(BackendServer server, Store store) {
    }
}
