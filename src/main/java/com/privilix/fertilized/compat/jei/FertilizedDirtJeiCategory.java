/*
 * Describes how JEI shows a fertilized dirt recipe. It draws a 3 by 3 grid with the center input
 * in the middle and bone meal in the other eight slots, then an arrow, then the output.
 * FertilizedDirtJeiPlugin builds it with JEI's GUI helper, and the records it displays come from
 * FertilizedDirtJeiRecipe.createRecipes.
 */
package com.privilix.fertilized.compat.jei;

import com.privilix.fertilized.FertilizedDirtMod;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FertilizedDirtJeiCategory implements IRecipeCategory<FertilizedDirtJeiRecipe> {
    /**
     * Key shared by this category, the recipe list and the crafting table catalyst in the plugin.
     */
    public static final RecipeType<FertilizedDirtJeiRecipe> RECIPE_TYPE =
            RecipeType.create(FertilizedDirtMod.MOD_ID, "fertilized_dirt", FertilizedDirtJeiRecipe.class);

    private final IDrawable icon;
    private final IDrawable arrow;

    public FertilizedDirtJeiCategory(IGuiHelper guiHelper) {
        // Uses the tier 1 item, so the items must already be registered when JEI builds this
        // category.
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get()));
        this.arrow = guiHelper.getRecipeArrow();
    }

    @Override
    public RecipeType<FertilizedDirtJeiRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("jei.fertilized.fertilized_dirt");
    }

    @Override
    public int getWidth() {
        // The grid is 3 slots of 18 pixels, which gives the height of 54. The output at x 94 plus
        // 18 ends at 112, inside the width of 120.
        return 120;
    }

    @Override
    public int getHeight() {
        return 54;
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, FertilizedDirtJeiRecipe recipe, IFocusGroup focuses) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                // Slots run from 0 to 8 across the rows. Only slot 4, at row 1 and column 1, is
                // the center.
                int slot = row * 3 + column;
                ItemStack input = slot == 4 ? recipe.center() : recipe.boneMeal();
                // Slots sit 18 pixels apart, so the grid covers x and y from 0 to 54.
                builder.addInputSlot(column * 18, row * 18).setStandardSlotBackground().addItemStack(input);
            }
        }

        // Placed at y 18, level with the middle row and its center input.
        builder.addOutputSlot(94, 18).setOutputSlotBackground().addItemStack(recipe.output());
    }

    @Override
    public void draw(
            FertilizedDirtJeiRecipe recipe,
            IRecipeSlotsView recipeSlotsView,
            GuiGraphics guiGraphics,
            double mouseX,
            double mouseY
    ) {
        // The arrow sits at x 60, between the grid ending at 54 and the output at 94.
        this.arrow.draw(guiGraphics, 60, 18);
    }

    @Override
    public @Nullable ResourceLocation getRegistryName(FertilizedDirtJeiRecipe recipe) {
        // Gives each recipe a stable registry name for JEI, taken from the record's id.
        return recipe.id();
    }
}
