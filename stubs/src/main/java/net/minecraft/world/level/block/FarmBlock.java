// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Lacks Minecraft's ticking and trampling.
 */
public class FarmBlock extends Block {
    public static final IntegerProperty MOISTURE = new IntegerProperty("moisture");

    public FarmBlock(Properties properties) {
        super(properties);
    }
}
