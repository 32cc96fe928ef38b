/*
 * Stand-in backend (see BackendServer): the team side: project lists, project detail, follows, chats, complaints, team requirement detail, company detail.
 */
package backend;

class ProjectBrowseApi {

    static void register(BackendServer server, Store store) {
    }
}
