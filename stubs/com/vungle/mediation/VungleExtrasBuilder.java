// Stand-in for Vungle's mediation extras builder: the settings as a Bundle.
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final Bundle extras = new Bundle();

    public VungleExtrasBuilder(String[] placements) {
        extras.putStringArray("placements", placements);
    }

    public VungleExtrasBuilder setSoundEnabled(boolean soundEnabled) {
        extras.putBoolean("soundEnabled", soundEnabled);
        return this;
    }

    public Bundle build() {
        return extras;
    }
}
