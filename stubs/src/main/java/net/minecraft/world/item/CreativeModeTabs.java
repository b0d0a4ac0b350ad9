// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
    /**
     * A ResourceLocation, not ResourceKey.
     */
    public static final ResourceLocation NATURAL_BLOCKS = ResourceLocation.withDefaultNamespace("natural_blocks");

    private CreativeModeTabs() {
    }
}
