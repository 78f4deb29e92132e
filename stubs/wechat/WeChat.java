// Stand-in for WeChat's sign-in (the WeChat app's authorization of this app and WeChat's user-info lookup), which
// this machine lacks. It plays the WeChat account signed in on this phone: authorize() hands the app that account's
// identity (openid, unionid) with an access token it issues, userInfo() answers only for the tokens it issued.
// Signed in at first: the WeChat user that the stand-in server's seed ("wechat") links to doctor 1001.
package wechat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class WeChat {
    private static String[] account = {"wx-open-1001", "wx-union-1001"};
    private static final Map<String, String[]> tokens = new HashMap<>();

    private WeChat() {
    }

    /** What the app gets from a sign-in. */
    public static final class Identity {
        public final String openid;
        public final String unionid;
        public final String accessToken;

        Identity(String openid, String unionid, String accessToken) {
            this.openid = openid;
            this.unionid = unionid;
            this.accessToken = accessToken;
        }
    }

    /** The WeChat user signed in on this phone from now on. */
    public static synchronized void signIn(String openid, String unionid) {
        account = new String[] {openid, unionid};
    }

    /** No WeChat user is signed in any more; the access tokens issued end. */
    public static synchronized void signOut() {
        account = null;
        tokens.clear();
    }

    /** The user allows this app to sign in with WeChat; null when no WeChat user is signed in. */
    public static synchronized Identity authorize() {
        if (account == null) return null;
        String token = UUID.randomUUID().toString();
        tokens.put(token, account);
        return new Identity(account[0], account[1], token);
    }

    /** The unionid behind an access token issued for {@code openid}; null for any other token. */
    public static synchronized String userInfo(String accessToken, String openid) {
        String[] user = tokens.get(accessToken);
        return user != null && user[0].equals(openid) ? user[1] : null;
    }
}
