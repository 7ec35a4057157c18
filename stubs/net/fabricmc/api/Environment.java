// Stand-in for Fabric Loader's @Environment, not the real loader: it only marks the side.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
