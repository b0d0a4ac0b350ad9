// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

// Holds the value of the one property that blocks here have.
public record BlockState(Block getBlock, int value) {
    public int getValue(IntegerProperty property) {
        return this.value;
    }

    /**
     * Accepts any property and value; Minecraft rejects unknown properties and out-of-range
     * values.
     */
    public BlockState setValue(IntegerProperty property, int value) {
        return new BlockState(this.getBlock, value);
    }

    public boolean isRandomlyTicking() {
        return this.getBlock.isRandomlyTicking(this);
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        this.getBlock.randomTick(this, level, pos, random);
    }
}
