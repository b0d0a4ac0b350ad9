// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// The grid's own stacks, row by row, so it also serves as the crafting container.
public record CraftingInput(int width, int height, List<ItemStack> items) implements Container {
    public int size() {
        return this.items.size();
    }

    @Override
    public int getContainerSize() {
        return this.size();
    }

    @Override
    public ItemStack getItem(int index) {
        return this.items.get(index);
    }
}
