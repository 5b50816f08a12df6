// Stand-in for the app's HTTP backend: Profile endpoints.
package stubserver;

final class Profile {
    private Profile() {}

    static void register(StubServer s) {
    }
}
