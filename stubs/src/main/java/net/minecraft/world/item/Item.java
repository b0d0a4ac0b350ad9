// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;

public class Item {
    /**
     * Ignores properties here.
     */
    public Item(Properties properties) {
    }

    @Override
    public String toString() {
        return String.valueOf(Registries.ITEM.getKey(this));
    }

    public static class Properties {
    }
}
