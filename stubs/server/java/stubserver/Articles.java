// Stand-in for the app's HTTP backend: Articles endpoints.
package stubserver;

final class Articles {
    private Articles() {}

    static void register(StubServer s) {
    }
}
