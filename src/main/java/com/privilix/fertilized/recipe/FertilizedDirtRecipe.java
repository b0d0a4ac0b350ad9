/*
 * Defines a shaped crafting rule that upgrades a block through three tiers: a center item
 * surrounded by eight bone meal stacks gives the next tier. Both matches and assemble go through
 * getResult, so whether a grid matches and what it makes can't disagree. getResult reads the
 * center slot, picks the tier step and calls hasBoneMealRing with that step's per-slot minimum.
 * The serializer and the tier items come from registry holders on FertilizedDirtMod.
 */
package com.privilix.fertilized.recipe;

import com.privilix.fertilized.FertilizedDirtMod;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class FertilizedDirtRecipe extends CustomRecipe {
    public FertilizedDirtRecipe(CraftingBookCategory craftingBookCategory) {
        super(craftingBookCategory);
    }

    @Override
    public boolean matches(CraftingInput craftingInput, Level level) {
        return getResult(craftingInput).isPresent();
    }

    @Override
    public ItemStack assemble(CraftingInput craftingInput, HolderLookup.Provider provider) {
        // Wraps the matched item in a one-count stack, or returns EMPTY when no tier step matches.
        return getResult(craftingInput).map(ItemStack::new).orElse(ItemStack.EMPTY);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= 3 && height >= 3;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider provider) {
        // A fixed tier-1 stack used where one representative result is needed; the real output
        // comes from assemble.
        return new ItemStack(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get());
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return FertilizedDirtMod.FERTILIZED_DIRT_RECIPE_SERIALIZER.get();
    }

    private static Optional<Item> getResult(CraftingInput craftingInput) {
        // Only a full 3x3 input qualifies, which makes index 4 the center slot.
        if (craftingInput.width() != 3 || craftingInput.height() != 3 || craftingInput.size() != 9) {
            return Optional.empty();
        }

        ItemStack center = craftingInput.getItem(4);

        // Each center item fits at most one step, so order only sets which check runs first.
        // Example: a tier-1 center with 20 bone meal per ring slot fails this step and passes the
        // next (20 >= 16), giving tier 2.
        if (center.is(Items.DIRT) && hasBoneMealRing(craftingInput, 8)) {
            return Optional.of(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get());
        }
        if (center.is(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get()) && hasBoneMealRing(craftingInput, 16)) {
            return Optional.of(FertilizedDirtMod.FERTILIZED_DIRT_TIER_2_ITEM.get());
        }
        if (center.is(FertilizedDirtMod.FERTILIZED_DIRT_TIER_2_ITEM.get()) && hasBoneMealRing(craftingInput, 32)) {
            return Optional.of(FertilizedDirtMod.FERTILIZED_DIRT_TIER_3_ITEM.get());
        }
        return Optional.empty();
    }

    // Returns true if every slot except the center (index 4) has bone_meal with at least
    // requiredPerSlot count.
    private static boolean hasBoneMealRing(CraftingInput craftingInput, int requiredPerSlot) {
        for (int i = 0; i < craftingInput.size(); i++) {
            if (i == 4)
                continue;
            ItemStack itemStack = craftingInput.getItem(i);
            // An empty slot fails here too, as it isn't bone meal.
            if (!itemStack.is(Items.BONE_MEAL) || itemStack.getCount() < requiredPerSlot) {
                return false;
            }
        }
        return true;
    }
}
