// Stand-in for Minecraft.
package net.minecraft.world.level.material;

// A fluid tag here is the one fluid state that it matches.
public enum FluidState {
    EMPTY,
    WATER;

    public boolean is(FluidState tag) {
        return this == tag;
    }
}
