/*
 * Holds one fertilized dirt upgrade as JEI shows it: an id, the center input, the bone meal per
 * slot and the output. createRecipes builds a chain from dirt to tier 1, tier 1 to tier 2, and
 * tier 2 to tier 3. Each step uses the previous tier as its center.
 */
package com.privilix.fertilized.compat.jei;

import com.privilix.fertilized.FertilizedDirtMod;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public record FertilizedDirtJeiRecipe(
        ResourceLocation id,
        ItemStack center,
        int boneMealPerSlot,
        ItemStack output
) {
    /**
     * Reads the item holders, so it may run only after item registration. It returns an
     * unmodifiable list of the three tiers.
     */
    public static List<FertilizedDirtJeiRecipe> createRecipes() {
        return List.of(
                new FertilizedDirtJeiRecipe(
                        ResourceLocation.fromNamespaceAndPath(FertilizedDirtMod.MOD_ID, "fertilized_dirt_tier_1"),
                        new ItemStack(Items.DIRT),
                        8,
                        new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get())
                ),
                new FertilizedDirtJeiRecipe(
                        ResourceLocation.fromNamespaceAndPath(FertilizedDirtMod.MOD_ID, "fertilized_dirt_tier_2"),
                        new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get()),
                        16,
                        new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_2_ITEM.get())
                ),
                new FertilizedDirtJeiRecipe(
                        ResourceLocation.fromNamespaceAndPath(FertilizedDirtMod.MOD_ID, "fertilized_dirt_tier_3"),
                        new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_2_ITEM.get()),
                        32,
                        new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_3_ITEM.get())
                )
        );
    }

    /**
     * Builds a new stack on each call with the per-slot count, for example 16 bone meal for tier
     * 2.
     */
    public ItemStack boneMeal() {
        return new ItemStack(Items.BONE_MEAL, this.boneMealPerSlot);
    }
}
