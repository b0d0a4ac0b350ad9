// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

/**
 * Just two of Minecraft's items.
 */
public final class Items {
    public static final Item DIRT = register("dirt");
    public static final Item BONE_MEAL = register("bone_meal");

    private Items() {
    }

    private static Item register(String name) {
        return Registries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
