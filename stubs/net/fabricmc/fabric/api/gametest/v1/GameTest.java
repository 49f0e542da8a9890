// Stand-in for Fabric API's @GameTest.
package net.fabricmc.fabric.api.gametest.v1;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GameTest {}
