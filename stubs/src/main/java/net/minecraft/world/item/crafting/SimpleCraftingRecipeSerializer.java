// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

/**
 * No codecs here.
 */
public record SimpleCraftingRecipeSerializer<T extends CustomRecipe>(Factory<T> factory) implements RecipeSerializer<T> {
    public interface Factory<T extends CustomRecipe> {
        T create(CraftingBookCategory category);
    }
}
