package com.lorvibex.amethystresonance.perks;

/** Pure decision functions for the Set Bonuses, so the trade-offs stay unit-testable
 *  outside the game's event surface. */
public final class PerkLogic {
    private PerkLogic() {}

    /** Vibration Dampening vs one candidate event: chance grows linearly with worn pieces. */
    public static boolean blocksVibration(int pieces, double perPiece, double roll) {
        // No pieces never blocks, even with a large perPiece.
        if (pieces <= 0) return false;
        // roll is expected in [0, 1). For example, 3 pieces at 0.15 gives a 0.45 chance, and any
        // product of 1 or more always blocks.
        return roll < pieces * perPiece;
    }

    /** Serene Gaze applies only when enabled and the resonant helmet is worn. */
    public static boolean gazeBlocked(boolean gazeEnabled, boolean helmetWorn) {
        return gazeEnabled && helmetWorn;
    }

    /** Muffled Presence: scales anger down per worn piece, never below zero. */
    public static int scaledAnger(int base, int pieces, double reductionPerPiece) {
        if (pieces <= 0) return base;
        // The factor is clamped at 0. For example, base 35, 2 pieces at 0.2 gives factor 0.6 and
        // 21 anger; 4 pieces at 0.3 gives factor 0 and 0 anger.
        double factor = Math.max(0.0, 1.0 - pieces * reductionPerPiece);
        return (int) Math.max(0, Math.round(base * factor));
    }

    /** Crystal Affinity bonus: only with the perk enabled, the resonant pickaxe and a mature cluster. */
    public static int bonusShards(boolean perkEnabled, boolean resonantPick, boolean matureCluster,
                                  int configured) {
        if (!perkEnabled || !resonantPick || !matureCluster) return 0;
        // A negative configured amount yields no shards rather than a negative stack count.
        return Math.max(0, configured);
    }
}
