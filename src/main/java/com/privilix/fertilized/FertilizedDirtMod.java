/*
 * Sets up deferred registers for blocks, items and recipe serializers. It then declares three
 * fertilized dirt tiers, a block item for each, and one crafting recipe serializer. The holders
 * are created when the class loads, but their values exist only once the registers are attached to
 * the mod event bus in the constructor and registration has run. Calling get() before that fails.
 * The constructor also adds the three items to the natural blocks creative tab.
 */
package com.privilix.fertilized;

import com.privilix.fertilized.recipe.FertilizedDirtRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(FertilizedDirtMod.MOD_ID)
public class FertilizedDirtMod {
    /**
     * Namespace for every registry name here, the crafting event subscriber and the JEI recipe
     * ids.
     */
    public static final String MOD_ID = "fertilized";
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, MOD_ID);

    /**
     * Tier 1 gives the block above an extra random tick about half the time, and its moisture
     * depends on water or rain.
     */
    public static final DeferredHolder<Block, Block> FERTILIZED_DIRT_TIER_1 = registerDirt(
            "fertilized_dirt_tier_1",
            0.5f,
            false
    );
    public static final DeferredHolder<Block, Block> FERTILIZED_DIRT_TIER_2 = registerDirt(
            "fertilized_dirt_tier_2",
            0.7f,
            false
    );
    /**
     * Tier 3 gives an extra tick on every random tick and is always moist.
     */
    public static final DeferredHolder<Block, Block> FERTILIZED_DIRT_TIER_3 = registerDirt(
            "fertilized_dirt_tier_3",
            1.0f,
            true
    );

    /**
     * Each item takes the same name as its block, so the block and its item share one id.
     */
    public static final DeferredHolder<Item, Item> FERTILIZED_DIRT_TIER_1_ITEM = registerBlockItem(
            "fertilized_dirt_tier_1",
            FERTILIZED_DIRT_TIER_1
    );
    public static final DeferredHolder<Item, Item> FERTILIZED_DIRT_TIER_2_ITEM = registerBlockItem(
            "fertilized_dirt_tier_2",
            FERTILIZED_DIRT_TIER_2
    );
    public static final DeferredHolder<Item, Item> FERTILIZED_DIRT_TIER_3_ITEM = registerBlockItem(
            "fertilized_dirt_tier_3",
            FERTILIZED_DIRT_TIER_3
    );
    /**
     * Builds FertilizedDirtRecipe through its constructor reference. The JEI display is made
     * separately in FertilizedDirtJeiRecipe.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<FertilizedDirtRecipe>> FERTILIZED_DIRT_RECIPE_SERIALIZER =
            RECIPE_SERIALIZERS.register(
                    "fertilized_dirt",
                    () -> new SimpleCraftingRecipeSerializer<>(FertilizedDirtRecipe::new)
            );

    public FertilizedDirtMod(IEventBus modEventBus) {
        // Without these calls, no block, item or serializer would be registered, and every
        // holder's get() would fail.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
        modEventBus.addListener(this::addCreativeTabItems);
    }

    private static DeferredHolder<Block, Block> registerDirt(String name, float growthBoost, boolean alwaysMoist) {
        // Copies every farmland property and adds randomTicks, so the block receives the random
        // ticks that drive moisture and the growth boost.
        return BLOCKS.register(
                name,
                () -> new FertilizedDirtBlock(
                        growthBoost,
                        alwaysMoist,
                        BlockBehaviour.Properties.ofFullCopy(Blocks.FARMLAND).randomTicks()
                )
        );
    }

    private static DeferredHolder<Item, Item> registerBlockItem(String name, DeferredHolder<Block, Block> block) {
        // block.get() sits inside the supplier, so it runs only when items are registered and not
        // when the class loads.
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    private void addCreativeTabItems(BuildCreativeModeTabContentsEvent event) {
        // Other creative tabs get nothing from this listener.
        if (event.getTabKey() == CreativeModeTabs.NATURAL_BLOCKS) {
            event.accept(FERTILIZED_DIRT_TIER_1_ITEM.get());
            event.accept(FERTILIZED_DIRT_TIER_2_ITEM.get());
            event.accept(FERTILIZED_DIRT_TIER_3_ITEM.get());
        }
    }

}
