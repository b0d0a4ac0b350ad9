// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_CLIENTS = 2;

    public Block(Properties properties) {
        super(properties);
    }

    /**
     * Empty here; Minecraft's calls causeFallDamage with multiplier 1 and a fall source.
     */
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
    }

    public final BlockState defaultBlockState() {
        return new BlockState(this, 0);
    }

    @Override
    public String toString() {
        return String.valueOf(Registries.BLOCK.getKey(this));
    }
}
