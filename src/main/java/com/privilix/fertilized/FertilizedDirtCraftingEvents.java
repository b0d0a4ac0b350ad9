/*
 * After a player crafts any fertilized dirt tier, takes extra bone meal from every bone meal stack
 * in the crafting grid. The extra amounts are 7, 15 and 31, each one less than the 8, 16 and 32
 * per slot shown in the JEI recipes. Any other crafted result is left alone.
 */
package com.privilix.fertilized;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = FertilizedDirtMod.MOD_ID)
public final class FertilizedDirtCraftingEvents {
    private FertilizedDirtCraftingEvents() {
    }

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        int extraBoneMeal = extraBoneMealPerSlot(event.getCrafting());
        if (extraBoneMeal <= 0) {
            return;
        }

        Container craftingGrid = event.getInventory();
        for (int slot = 0; slot < craftingGrid.getContainerSize(); slot++) {
            ItemStack stack = craftingGrid.getItem(slot);
            if (stack.is(Items.BONE_MEAL)) {
                // A stack holding less than the extra amount is emptied, because shrink lowers the
                // count to zero or below.
                stack.shrink(extraBoneMeal);
            }
        }
    }

    /**
     * Chooses the extra amount by exact item match on the crafted result. It returns 0 for
     * anything that is not a fertilized dirt tier.
     */
    private static int extraBoneMealPerSlot(ItemStack result) {
        if (result.is(FertilizedDirtMod.FERTILIZED_DIRT_TIER_1_ITEM.get())) {
            return 7;
        }
        if (result.is(FertilizedDirtMod.FERTILIZED_DIRT_TIER_2_ITEM.get())) {
            return 15;
        }
        if (result.is(FertilizedDirtMod.FERTILIZED_DIRT_TIER_3_ITEM.get())) {
            return 31;
        }
        return 0;
    }
}
