/*
 * Stand-in backend (see BackendServer): publishing and managing projects and their team requirements.
 */
package backend;

class ProjectManageApi {

    static void register(BackendServer server, Store store) {
    }
}
