// Stand-in for Play Games' players client: the signed-in account's player, with an id made from the account.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PlayersClient {
    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        String id = UUID.nameUUIDFromBytes(account.getEmail().getBytes(StandardCharsets.UTF_8)).toString();
        return new Task<Player>(new Player(id), null);
    }
}
