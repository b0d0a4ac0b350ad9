// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public boolean isRandomlyTicking(BlockState state) {
        return this.properties.isRandomlyTicking();
    }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /**
     * Only the random-tick flag; Minecraft's properties hold many settings.
     */
    public record Properties(boolean isRandomlyTicking) {
        public static Properties ofFullCopy(BlockBehaviour block) {
            return block.properties;
        }

        public Properties randomTicks() {
            return new Properties(true);
        }
    }
}
