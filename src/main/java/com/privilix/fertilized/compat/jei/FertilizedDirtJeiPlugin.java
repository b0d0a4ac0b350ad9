/*
 * Entry point JEI finds through @JeiPlugin. It registers the fertilized dirt category and the
 * three recipes from FertilizedDirtJeiRecipe.createRecipes. It also links the crafting table to
 * that category as a catalyst, so the recipes show when the table is looked up.
 */
package com.privilix.fertilized.compat.jei;

import com.privilix.fertilized.FertilizedDirtMod;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

@JeiPlugin
public class FertilizedDirtJeiPlugin implements IModPlugin {
    /**
     * Identifies this plugin to JEI under the mod's namespace.
     */
    private static final ResourceLocation UID = ResourceLocation.fromNamespaceAndPath(
            FertilizedDirtMod.MOD_ID,
            "jei_plugin"
    );

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new FertilizedDirtJeiCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        registration.addRecipes(FertilizedDirtJeiCategory.RECIPE_TYPE, FertilizedDirtJeiRecipe.createRecipes());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Uses the same RECIPE_TYPE, so the catalyst attaches to this category only.
        registration.addRecipeCatalyst(Blocks.CRAFTING_TABLE, FertilizedDirtJeiCategory.RECIPE_TYPE);
    }
}
