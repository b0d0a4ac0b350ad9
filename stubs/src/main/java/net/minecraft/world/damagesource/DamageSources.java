// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

public final class DamageSources {
    /**
     * Not cached here.
     */
    public DamageSource fall() {
        return new DamageSource("fall");
    }
}
