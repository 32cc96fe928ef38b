/*
 * Stand-in backend (see BackendServer): the messages tab: followed and cooperated companies, teams and projects.
 */
package backend;

class MessageApi {

    static void register(BackendServer server, Store store) {
    }
}
