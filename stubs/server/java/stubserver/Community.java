// Stand-in for the app's HTTP backend: Community endpoints.
package stubserver;

final class Community {
    private Community() {}

    static void register(StubServer s) {
    }
}
