// Stand-in for the JEI API.
package mezz.jei.api.gui.builder;

import net.minecraft.world.item.ItemStack;

/**
 * JEI's interface has more.
 */
public interface IRecipeSlotBuilder {
    IRecipeSlotBuilder setStandardSlotBackground();

    IRecipeSlotBuilder setOutputSlotBackground();

    IRecipeSlotBuilder addItemStack(ItemStack itemStack);
}
