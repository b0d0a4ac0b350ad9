// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public abstract class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private boolean raining;

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Ignores flags and neighbour updates; always true.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        this.blocks.put(pos, state);
        return true;
    }

    public FluidState getFluidState(BlockPos pos) {
        return this.getBlockState(pos).getBlock() == Blocks.WATER ? FluidState.WATER : FluidState.EMPTY;
    }

    /**
     * Ignores pos; Minecraft also checks sky and biome.
     */
    public boolean isRainingAt(BlockPos pos) {
        return this.raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }
}
