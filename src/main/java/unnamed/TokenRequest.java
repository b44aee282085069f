/*
 * Carries a FirebaseInstanceId together with sender id, scope and extras strings, all fixed at
 * construction, and can be passed wherever an InstanceIdTokenFetcher.TokenCallback is expected.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRequest implements InstanceIdTokenFetcher.TokenCallback {

    public final FirebaseInstanceId instanceId;

    public final String senderId;

    public final String scope;

    public final String extras;

    public TokenRequest(FirebaseInstanceId instanceId, String senderId, String scope, String extras) {
        this.instanceId = instanceId;
        this.senderId = senderId;
        this.scope = scope;
        this.extras = extras;
    }
}
