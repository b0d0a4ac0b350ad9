/*
 * Makes a farmland block whose moisture and growth follow its tier. Both scheduled and random
 * ticks refresh moisture through updateMoisture. A random tick may also pass one more random tick
 * to the block above, with chance growthBoost. fallOn is overridden without calling the FarmBlock
 * version, so landing on the block only deals fall damage.
 */
package com.privilix.fertilized;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FertilizedDirtBlock extends FarmBlock {
    /**
     * Chance per random tick of giving the block above an extra tick: 0.5 gives about half, and
     * 1.0 gives every one, since nextFloat is below 1.
     */
    private final float growthBoost;
    /**
     * When true, the first moisture update sets moisture to 7 and it stays there, whatever the
     * water or rain.
     */
    private final boolean alwaysMoist;

    public FertilizedDirtBlock(float growthBoost, boolean alwaysMoist, BlockBehaviour.Properties properties) {
        super(properties);
        this.growthBoost = growthBoost;
        this.alwaysMoist = alwaysMoist;
    }

    @Override
    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.causeFallDamage(fallDistance, 1.0F, level.damageSources().fall());
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.updateMoisture(state, level, pos);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.updateMoisture(state, level, pos);
        BlockPos abovePos = pos.above();
        BlockState aboveState = level.getBlockState(abovePos);
        // Blocks above that do not take random ticks are skipped. The random number is drawn only
        // for blocks that do.
        if (aboveState.isRandomlyTicking() && random.nextFloat() < this.growthBoost) {
            aboveState.randomTick(level, abovePos, random);
        }
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    private void updateMoisture(BlockState state, ServerLevel level, BlockPos pos) {
        int moisture = state.getValue(MOISTURE);
        int newMoisture = moisture;
        // Example: moisture 3 with no water or rain nearby becomes 2. With water within range it
        // jumps to 7, and at 0 it stays at 0.
        if (this.alwaysMoist || hasWaterNearby(level, pos) || level.isRainingAt(pos.above())) {
            newMoisture = 7;
        } else if (moisture > 0) {
            newMoisture = moisture - 1;
        }

        // The block is written only when moisture changes, so most ticks cause no update.
        // UPDATE_CLIENTS sends the new state to clients.
        if (newMoisture != moisture) {
            level.setBlock(pos, state.setValue(MOISTURE, newMoisture), Block.UPDATE_CLIENTS);
        }
    }

    private static boolean hasWaterNearby(Level level, BlockPos pos) {
        // Scans a 9 by 2 by 9 box, 162 positions: x and z from -4 to +4, and y at the block and
        // one above. It stops at the first water found.
        for (BlockPos nearbyPos : BlockPos.betweenClosed(pos.offset(-4, 0, -4), pos.offset(4, 1, 4))) {
            if (level.getFluidState(nearbyPos).is(FluidTags.WATER)) {
                return true;
            }
        }

        return false;
    }
}
