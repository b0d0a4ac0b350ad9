// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<FluidState> tag) {
    public boolean is(TagKey<FluidState> tag) {
        return this.tag == tag;
    }
}
