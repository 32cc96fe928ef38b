/*
 * Stand-in backend (see BackendServer): the company side: team lists, conditions, team detail, follows, chats.
 */
package backend;

class TeamBrowseApi {

    static void register(BackendServer server, Store store) {
    }
}
