// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * Drops the category, which Minecraft's keeps for category().
     */
    protected CustomRecipe(CraftingBookCategory category) {
    }

    public abstract boolean matches(CraftingInput input, Level level);

    public abstract ItemStack assemble(CraftingInput input, HolderLookup.Provider provider);

    public abstract boolean canCraftInDimensions(int width, int height);

    public abstract ItemStack getResultItem(HolderLookup.Provider provider);

    public abstract RecipeSerializer<?> getSerializer();
}
