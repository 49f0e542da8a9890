package com.lorvibex.amethystresonance;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import standin.*;

/** Applies the mixins before JUnit links the test classes, which can load a mixin target too early. */
public class MixinSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Launcher.applyMixins("fabric");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
