/*
 * Stand-in backend (see BackendServer): team basic info and company info with audit submission.
 */
package backend;

class ProfileApi {

    static void register(BackendServer server, Store store) {
    }
}
