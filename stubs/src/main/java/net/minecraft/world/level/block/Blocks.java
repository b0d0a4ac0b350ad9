// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(new Properties(false)));
    /**
     * A plain Block; Minecraft's water is a LiquidBlock.
     */
    public static final Block WATER = register("water", new Block(new Properties(false)));
    public static final Block FARMLAND = register("farmland", new FarmBlock(new Properties(false).randomTicks()));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(new Properties(false)));

    private Blocks() {
    }

    private static Block register(String name, Block block) {
        return Registries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
