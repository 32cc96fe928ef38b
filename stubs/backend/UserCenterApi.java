/*
 * Stand-in backend (see BackendServer): the user centre: account data, team status and areas, phone change, announcements, audit records, my team's profile.
 */
package backend;

class UserCenterApi {

    static void register(BackendServer server, Store store) {
    }
}
