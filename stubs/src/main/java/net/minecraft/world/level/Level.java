// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

// A plain world in memory: air where no block was set, water where a water block stands.
public abstract class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private boolean raining;

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public BlockState getBlockState(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        this.blocks.put(pos, state);
        return true;
    }

    public FluidState getFluidState(BlockPos pos) {
        return new FluidState(this.getBlockState(pos).getBlock() == Blocks.WATER ? FluidTags.WATER : null);
    }

    public boolean isRainingAt(BlockPos pos) {
        return this.raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }
}
