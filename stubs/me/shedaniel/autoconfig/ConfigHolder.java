// Stand-in for Cloth Config's ConfigHolder: holds a registered config's loaded object.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
