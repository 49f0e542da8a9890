package com.lorvibex.amethystresonance.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/** Settings of the Set Bonuses and perks, saved as config/amethyst_resonance.json. */
@Config(name = "amethyst_resonance")
public class ARConfig implements ConfigData {
    /** Extra shards a resonant pickaxe pops from an amethyst cluster. */
    public boolean crystalAffinity = true;
    public int bonusShardDrops = 1;

    /** Each worn piece cuts warden anger by this share, so a full set turns 40 into 16. */
    public boolean muffledPresence = true;
    public double wardenAngerReductionPerPiece = 0.15;

    /** Each worn piece adds this chance to drop a vibration, so a full set always does. */
    public boolean vibrationDampening = true;
    public double dampeningPerPiece = 0.25;

    public boolean silentMining = true;
    public boolean resonanceInfusion = true;
    public boolean sereneGaze = true;
}
