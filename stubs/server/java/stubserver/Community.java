// Stand-in for the app's HTTP backend: community — topics, posts (stored with the articles), image upload, follows, user pages, collections.
package stubserver;

import com.google.gson.JsonObject;

final class Community {
    private Community() {}

    static void register(StubServer s) {
    }

    /** Whether the signed-in user follows another user. */
    static boolean follows(Req r, String target) {
        String uid = r.uid();
        return uid != null && target != null && r.store.find("follows", x -> uid.equals(J.s(x, "uid")) && target.equals(J.s(x, "target"))) != null;
    }
}
