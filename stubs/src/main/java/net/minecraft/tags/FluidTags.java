// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.world.level.material.FluidState;

public final class FluidTags {
    /**
     * Not a TagKey.
     */
    public static final FluidState WATER = FluidState.WATER;

    private FluidTags() {
    }
}
